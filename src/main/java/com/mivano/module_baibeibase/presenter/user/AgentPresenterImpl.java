/*
 * Carries out the agent requests. applyAgent reads the code from the view, rejects an empty one
 * locally and otherwise sends it, while isAgent fetches the agent state. Both go through
 * createObservable and an observer that routes errors and results to the matching view callbacks.
 */
package com.mivano.module_baibeibase.presenter.user;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import com.bramerel.sdk.Empty;
import com.mivano.module_baibeibase.http.BramerelApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.model.ResAgentModel;
import com.mivano.module_baibeibase.presenter.BasePresenter;

public class AgentPresenterImpl extends BasePresenter<AgentContract.View> implements AgentContract.Presenter {

    /**
     * Obtained from the base presenter's API provider when the instance is built.
     */
    protected IUserApi mUserApi = getApiProvider().getUserApi();

    public AgentPresenterImpl(AgentContract.View view) {
        super(view);
    }

    @Override
    public void applyAgent() {
        String orgCode = mView.getOrgCode();
        // An empty code shows a short toast and sends nothing, so neither onSuccess nor onFailed
        // is called for it.
        if (TextUtils.isEmpty(orgCode)) {
            Toast.makeText(mContext, "微圈编号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        createObservable(mUserApi.applyAgent(orgCode))
                .subscribe(new BramerelApiDefaultObserver<Empty, AgentContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull AgentContract.View view, String msg) {
                        mView.onFailed(msg);
                    }

                    @Override
                    protected void accept(@NonNull AgentContract.View view, Empty empty) {
                        // The reply carries no data, so success only notifies the view.
                        mView.onSuccess();
                    }
                });
    }

    @Override
    public void isAgent() {
        createObservable(mUserApi.isAgent())
                .subscribe(new BramerelApiDefaultObserver<ResAgentModel, AgentContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull AgentContract.View view, String msg) {
                        mView.onAgentStateFailed(msg);
                    }

                    @Override
                    protected void accept(@NonNull AgentContract.View view, ResAgentModel resAgentModel) {
                        mView.onAgentStateSuccess(resAgentModel);
                    }
                });
    }
}
