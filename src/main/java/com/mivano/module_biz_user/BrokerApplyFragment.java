/*
 * Lets the user enter an org code and apply as a broker through an AgentContract presenter of its
 * own. On success it asks a hosting BrokerActivity to switch to the auditing page with the same
 * code, then posts an AgentApplySuccessEvent. On failure the message appears both as a toast and
 * in mTvTips. The agent-state callbacks are not used by this page.
 */
package com.mivano.module_biz_user;

import android.support.annotation.Nullable;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivano.module_baibeibase.event.AgentApplySuccessEvent;
import com.mivano.module_baibeibase.model.ResAgentModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.user.AgentContract;
import com.mivano.module_baibeibase.presenter.user.AgentPresenterImpl;
import com.mivano.module_baibeibase.ui.BramerelBaseFragment;
import com.mivano.module_widget.et.ClearEditText;

import org.greenrobot.eventbus.EventBus;

public class BrokerApplyFragment extends BramerelBaseFragment implements AgentContract.View {

    @BindView(R2.id.cet_code) ClearEditText mEtCode;
    @BindView(R2.id.tv_tips) TextView mTvTips;

    AgentContract.Presenter mPresenter;

    @Override
    protected int getContextView() {
        return R.layout.fm_broker_apply;
    }

    @Override
    protected void initView() {

    }

    @Nullable @Override public IAppPresenter getAppPresenter() {
        return mPresenter;
    }

    @Override
    protected void initSubData() {
        // getAppPresenter returns null until this runs.
        mPresenter = new AgentPresenterImpl(this);
    }

    @Override
    public boolean onHandleBack(String tag) {
        return false;
    }

    @OnClick(R2.id.btn_submit) public void onClickSubmit() {
        mPresenter.applyAgent();
    }

    @Override public String getOrgCode() {
        return mEtCode.getText().toString();
    }

    @Override public void onSuccess() {
        // The cast is guarded, so under any other host only the event below is posted.
        if (mActivity instanceof BrokerActivity) {
            ((BrokerActivity) mActivity).enterFrag(BrokerActivity.TYPE_AUDITING, mEtCode.getText().toString());
        }
        // Type "1" is the value BrokerActivity.getType maps to TYPE_AUDITING.
        EventBus.getDefault().post(new AgentApplySuccessEvent("1", getOrgCode()));
    }

    @Override public void onFailed(String message) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
        mTvTips.setText(message);
    }

    /**
     * The agent-state callbacks are part of the shared contract and are not used on this page.
     */
    @Override public void onAgentStateFailed(String message) { }
    @Override public void onAgentStateSuccess(ResAgentModel data) { }
}
