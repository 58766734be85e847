package com.mivano.module_baibeibase.biz;

import android.content.Context;
import android.net.Uri;

import com.mivano.module_baibeibase.model.ResHomeCommonImgTxtModel;
import com.mivano.module_baibeibase.route.AppRouter;

/**
 * Where a home-page entry leads, by its areaDetailsUrlType: "1" the app route appUrl, "2" the web
 * page h5Url, anything else the product series areaDetailsCode.
 */
public class JumpAdapterForV2Utils {

    public static void jump(Context context, ResHomeCommonImgTxtModel model) {
        // A null entry does nothing.
        if (model == null) {
            return;
        }
        if ("1".equals(model.getAreaDetailsUrlType())) {
            AppRouter.route(context, model.getAppUrl());
        } else if ("2".equals(model.getAreaDetailsUrlType())) {
            AppRouter.routeToWebView(context, model.getH5Url(), model.getAreaDetailsName());
        } else {
            // Every type other than "1" or "2", null included, ends here. AppRouter.route turns
            // the query back into String extras detailsId and title.
            Uri series = new Uri.Builder().path("/mall/list_series")
                    .appendQueryParameter("detailsId", model.getAreaDetailsCode())
                    .appendQueryParameter("title", model.getAreaDetailsName())
                    .build();
            AppRouter.route(context, series.toString());
        }
    }
}
