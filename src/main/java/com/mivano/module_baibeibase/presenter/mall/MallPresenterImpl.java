/*
 * Drives the mall home screen: start fires three requests (announcement, banner and home payload),
 * each through createObservable and a default observer bound to the view. The home response is
 * split across the section callbacks. The announcement response is checked against a timestamp
 * kept in the app config, so a dialog appears only for a start time newer than the last one shown.
 * The two requests that need it send the platform name, a "V"-prefixed version name and the
 * application's channel.
 */
package com.mivano.module_baibeibase.presenter.mall;

import android.support.annotation.NonNull;

import com.mivano.module_baibeibase.config.IAppConfig;
import com.mivano.module_baibeibase.http.BramerelApi;
import com.mivano.module_baibeibase.http.BramerelApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.IMallApi;
import com.mivano.module_baibeibase.model.ResAdModel;
import com.mivano.module_baibeibase.model.ResAnnouncementDialogModel;
import com.mivano.module_baibeibase.model.ResHomeModel;
import com.mivano.module_baibeibase.model.ResSeriesModel;
import com.mivano.module_baibeibase.presenter.BasePresenter;
import com.mivano.module_baibeibase.ui.BramerelBaseApplication;
import com.mivano.module_base.utils.PackageUtils;

import java.util.List;

public class MallPresenterImpl extends BasePresenter<MallContract.View> implements MallContract.Presenter {

    protected IMallApi mMallApi;

    public MallPresenterImpl(MallContract.View view) {
        super(view);

        mMallApi = BramerelApi.getInstance().getMallApi();
    }

    @Override
    public void start() {
        // The three requests are subscribed in this order, but none uses another's result.
        getAnnouncement();

        getBanner();
        getHomeMall();
    }

    @Override
    public void getBanner() {
        // Requests the banner list with the fixed argument "001"; the list is handed to the view
        // unchanged, even when it is empty.
        createObservable(mMallApi.getBanner("001"))
                .subscribe(new BramerelApiDefaultObserver<List<ResAdModel>, MallContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull MallContract.View view, String msg) {
                        mView.onBannerFailed(msg);
                    }

                    @Override
                    protected void accept(@NonNull MallContract.View view, List<ResAdModel> list) {
                        mView.onBannerSuccess(list);
                    }
                });
    }

    @Override
    public void getHomeMall() {
        // Example: a version name of 2.3.0 becomes "V2.3.0".
        String version = "V" + PackageUtils.getVersionName();
        // The cast assumes the application instance is a BramerelBaseApplication; any other type
        // fails here with ClassCastException.
        String channel = ((BramerelBaseApplication) BramerelBaseApplication.sInstance).getChannel();
        createObservable(mMallApi.getHomeMall("Android", version, channel))
                .subscribe(new BramerelApiDefaultObserver<ResHomeModel, MallContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull MallContract.View view, String msg) {
                        mView.onGetHomeAllFailed(msg);
                    }

                    @Override
                    protected void accept(@NonNull MallContract.View view, ResHomeModel model) {
                        // The whole model goes to the view first, then each part goes to its own
                        // section callback, so a view that needs the full model has it before any
                        // section callback runs.
                        mView.onGetHomeAllSuccess(model);

                        mView.onShowGuide(model.getB());
                        mView.onShowWelfare(model.getC());

                        // Two parts of the home model are wrapped into one ResSeriesModel, so the
                        // series section receives both in a single callback.
                        ResSeriesModel seriesModel = new ResSeriesModel();
                        seriesModel.setBannerD(model.getD());
                        seriesModel.setSeriesE(model.getE());

                        mView.onShowSeries(seriesModel);
                        mView.onShowProductList(model.getF());
                        mView.onBannerShopCardSuccess(model.getH());
                        mView.onShowTitle(model.getT());
                        mView.onShowSearch(model.getS());
                    }
                });

    }

    @Override
    public void getAnnouncement() {
        String version = "V" + PackageUtils.getVersionName();
        // The version and channel are derived the same way as in getHomeMall, including the cast.
        String channel = ((BramerelBaseApplication) BramerelBaseApplication.sInstance).getChannel();
        createObservable(mMallApi.getAnnouncement("Android", version, channel))
                .subscribe(new BramerelApiDefaultObserver<ResAnnouncementDialogModel, MallContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull MallContract.View view, String msg) {

                    }

                    @Override
                    protected void accept(@NonNull MallContract.View view, ResAnnouncementDialogModel model) {
                        // getConfig comes from BasePresenter; the stored announce time holds the
                        // start time of the newest announcement already shown.
                        IAppConfig config = getConfig();
                        long onAnnounceTime = config.getAnnounceTime();
                        // Only show announcements newer than the last one shown
                        if (model.isShow() && model.startTime > onAnnounceTime) {
                            // The time is saved before the dialog is shown. Example: with 100
                            // stored, a show-flagged model with startTime 150 saves 150 and is
                            // shown, while a later response with startTime 150 fails 150 > 150 and
                            // stays hidden.
                            config.setAnnounceTime(model.startTime);
                            mView.onShowAnnouncementDialog(model);
                        }
                    }
                });
    }

    @Override
    public void getMallList() {
    }
}
