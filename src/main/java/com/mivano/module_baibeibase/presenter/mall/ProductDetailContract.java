/*
 * Declares the contract for a product detail screen. The view supplies the product ID the
 * presenter needs before any request. It receives banner pictures, product info, the full detail
 * model and a list of flag labels, or a failure message. Success and failure callbacks for the
 * description part are declared here too.
 */
package com.mivano.module_baibeibase.presenter.mall;

import com.mivano.module_baibeibase.model.ResAdModel;
import com.mivano.module_baibeibase.model.ResMallModel;
import com.mivano.module_baibeibase.model.ResProductDetailDesModel;
import com.mivano.module_baibeibase.model.ResProductDetailModel;
import com.mivano.module_baibeibase.model.ResProductFlagModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

import java.util.List;

public interface ProductDetailContract {

    interface View extends IAppPresenterView {

        String getProductId();

        void onShowBanner(List<ResAdModel> list);

        void onShowDetail(ResMallModel model);

        void onSuccessListFlagModel(List<ResProductFlagModel> list);

        void onSuccessProductDetail(ResProductDetailModel model);

        void onFailedProductDetail(String msg);

        void onFailedProductDetailDes(String msg);

        void onSuccessProductDetailDes(ResProductDetailDesModel model);
    }

    interface Presenter extends IAppPresenter {

        void getProductDetail();

        void getProductDetailDes();
    }

}
