/*
 * Declares the contract for the product description screen. The view provides the product ID, and
 * a single description request is reported three ways: as the raw model, as label-and-value text
 * rows, and as an image URL. Each of the three has its own failure callback.
 */
package com.mivano.module_baibeibase.presenter.mall;

import com.mivano.module_baibeibase.model.ResProductDetailDesModel;
import com.mivano.module_baibeibase.model.ResProductDetailDesTxtModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

import java.util.List;

public interface ProductDetailDecContract {

    interface View extends IAppPresenterView {

        String getProductId();

        void onFailedProductDetailDes(String msg);

        void onSuccessProductDetailDes(ResProductDetailDesModel model);

        void onFailedProductDetailDesTxt(String msg);

        void onSuccessProductDetailDesTxt(List<ResProductDetailDesTxtModel> list);

        void onFailedProductDetailDesImg(String msg);

        void onSuccessProductDetailDesImg(String imgUrl);
    }

    interface Presenter extends IAppPresenter {

        void getProductDetailDes();
    }

}
