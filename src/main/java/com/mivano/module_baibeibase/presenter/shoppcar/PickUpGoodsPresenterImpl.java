/*
 * Builds a pick-up order from what the view holds and sends it. submitOrder first checks the
 * session token, then the address fields, and stops at the first failed check after reporting it.
 * Only then does it turn the goods into a JSON array and send it to the shopping-cart API,
 * together with the amount, remark, receiver and joined address. The reply string goes to
 * onSubmitSuccess, and errors go to onSubmitFailed.
 */
package com.mivano.module_baibeibase.presenter.shoppcar;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.galvaren.swift.session.SessionManager;
import com.mivano.module_baibeibase.http.BramerelApi;
import com.mivano.module_baibeibase.http.BramerelApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.IShoppingCartApi;
import com.mivano.module_baibeibase.model.ResAddrssModel;
import com.mivano.module_baibeibase.model.ResMallModel;
import com.mivano.module_baibeibase.model.TokenInfo;
import com.mivano.module_baibeibase.presenter.BasePresenter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PickUpGoodsPresenterImpl extends BasePresenter<PickUpGoodsContract.View> implements PickUpGoodsContract.Presenter{
    IShoppingCartApi mShoppingCarApi = BramerelApi.getInstance().getShoppingCartApi();
    public PickUpGoodsPresenterImpl(PickUpGoodsContract.View view) {
        super(view);
    }

    @Override
    public void submitOrder(){
        TokenInfo tokenInfo = (TokenInfo) SessionManager.getDefault().getUserToken();
        // A missing token or an empty wid ends the submission with a login-timeout message,
        // because the request is sent with the token's wid.
        if( tokenInfo == null || TextUtils.isEmpty(tokenInfo.getWid()) ){
            mView.onSubmitFailed("登录超时，请重新登录操作");
            return;
        }

        ResAddrssModel addrss = mView.getAddressModel();
        // When checkAddressIsFailed returns true it has already reported the reason to the view,
        // so this only needs to stop.
        if( checkAddressIsFailed(addrss)){
            return;
        }

        List<ResMallModel> goods = mView.getGoods();
        JSONArray array = new JSONArray();
        // Each item becomes an object holding goodsNo and num, with countSel stored as a string.
        // For example, goodsNo "A1" with countSel 2 gives {"goodsNo":"A1","num":"2"}.
        for( int index=0; index < goods.size();index++){
            ResMallModel item = goods.get(index);
            JSONObject goods_item = new JSONObject();
            try {
                goods_item.put("goodsNo", item.goodsNo);
                goods_item.put("num", ""+item.countSel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(goods_item);
        }

        String amount = mView.getAmount();
        String remark = mView.getRemark();
        // Province, city, region and detail address are joined with no separator; for example,
        // "P", "C", "R", "No.1" gives "PCRNo.1".
        String area = String.format("%1$s%2$s%3$s%4$s",addrss.getProvince(),addrss.getCity(),addrss.getRegion(),addrss.getDetailAddress());
        // Every double quote becomes a single quote before sending, so the example item above goes
        // out as {'goodsNo':'A1','num':'2'}.
        String good_each_info = array.toString().replace("\"","'");
        // Arguments go in this order: wid, amount, remark, receiver name, phone, joined area, an
        // empty string, then the goods string.
        createObservable(mShoppingCarApi.submitOrder(tokenInfo.getWid(),amount,remark,addrss.getReceiveName(),addrss.getPhoneNo(),
                area,"", good_each_info))
                .subscribe(new BramerelApiDefaultObserver<String, PickUpGoodsContract.View>(mView){
                    @Override
                    protected void onError(@NonNull PickUpGoodsContract.View view, String msg) {
                        mView.onSubmitFailed(msg);
                    }

                    @Override
                    protected void accept(@NonNull PickUpGoodsContract.View view, String s) {
                        mView.onSubmitSuccess(s);
                    }
                });
    }

    /**
     * Returns true after reporting the first missing field. Fields are checked in this order: the
     * address object, receiver name, phone number, then detail address or region. Province and
     * city are not checked here.
     */
    private boolean checkAddressIsFailed( ResAddrssModel address){
        if( address == null ){
            mView.onSubmitFailed("请填写收货信息");
            return true;
        }

        if( TextUtils.isEmpty(address.getReceiveName())){
            mView.onSubmitFailed("请填写收货人");
            return true;
        }

        if( TextUtils.isEmpty(address.getPhoneNo())){
            mView.onSubmitFailed("请填写手机号码");
            return true;
        }

        if( TextUtils.isEmpty(address.getDetailAddress()) || TextUtils.isEmpty(address.getRegion())){
            mView.onSubmitFailed("请填写收货地址");
            return true;
        }

        return false;
    }

}
