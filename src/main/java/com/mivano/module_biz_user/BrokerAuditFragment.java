/*
 * Shows a broker application's org code and audit state, taken from the "code" and "type"
 * arguments set by newInstance. TYPE_AUDIT_RESULT shows the rejection text with the re-audit
 * button visible; any other type shows the pending text and hides the button. The click handlers
 * ask a hosting BrokerActivity to swap in the result page with the same code, or the apply page.
 */
package com.mivano.module_biz_user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivano.module_base.base.AbsBaseFragment;

/**
 * Description : 经纪人 审核
 */
public class BrokerAuditFragment extends AbsBaseFragment {

    @BindView(R2.id.tv_code) TextView mTvCode;
    @BindView(2131493193) TextView mTvAuditResult;
    @BindView(R2.id.btn_reaudit) Button mBtnReaudit;

    public static BrokerAuditFragment newInstance(String code, int type) {
        BrokerAuditFragment fm = new BrokerAuditFragment();
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        bundle.putInt("type", type);
        fm.setArguments(bundle);
        return fm;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initSubData() {

        // A missing code leaves the text view empty.
        mTvCode.setText(getArguments().getString("code"));

        // A missing "type" reads as 0, TYPE_APPLY, which takes the pending branch.
        int type = getArguments().getInt("type");
        if (type != BrokerActivity.TYPE_AUDIT_RESULT) {
            mTvAuditResult.setText("您的申请，正在审核中");
            mBtnReaudit.setVisibility(View.GONE);
        } else {
            mTvAuditResult.setText("您的申请，已拒绝");
            mBtnReaudit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getContextView() {
        return R.layout.fm_broker_audit;
    }

    @Override
    public boolean onHandleBack(String tag) {
        return false;
    }

    /**
     * Passes the code currently shown so the result page displays the same value.
     */
    @OnClick(2131493193)
    public void onClickResult() {
        // 查看审核结果
        if (mActivity instanceof BrokerActivity) {
            ((BrokerActivity) mActivity).enterFrag(BrokerActivity.TYPE_AUDIT_RESULT, mTvCode.getText().toString());
        }
    }

    /**
     * Passes a null code, since the apply page reads its code from its own input field.
     */
    @OnClick(R2.id.btn_reaudit)
    public void onClickReaudit() {
        // 重新提交审核
        if (mActivity instanceof BrokerActivity) {
            ((BrokerActivity) mActivity).enterFrag(BrokerActivity.TYPE_APPLY, null);
        }
    }
}
