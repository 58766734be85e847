/*
 * Hosts the broker flow. initDataSub asks an AgentContract presenter for the current agent state,
 * and onAgentStateSuccess shows one of three pages in fl_container. getType maps the state's type
 * string to a page, and createFragment maps the page to a fragment. enterFrag is public so hosted
 * fragments can switch pages; each call replaces whatever fragment is in the container. Of the
 * View callbacks, only a failed state request does anything, showing a toast.
 */
package com.mivano.module_biz_user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mivano.module_baibeibase.model.ResAgentModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.user.AgentContract;
import com.mivano.module_baibeibase.presenter.user.AgentPresenterImpl;
import com.mivano.module_baibeibase.ui.BramerelBaseActivity;
import com.mivano.module_base.base.AbsBaseFragment;
import com.mivano.module_widget.titlebar.XTitleBar;

/**
 * Description : 0: 申请  1: 审核中  2: 审核拒绝
 */
@Route(path = "/user/broker")
public class BrokerActivity extends BramerelBaseActivity implements AgentContract.View {

    /**
     * Page kinds shared with createFragment, BrokerApplyFragment and BrokerAuditFragment.
     */
    public static final int TYPE_APPLY = 0;
    public static final int TYPE_AUDITING = 1;
    public static final int TYPE_AUDIT_RESULT = 2;

    @BindView(R2.id.tb) XTitleBar mTitleBar;

    AgentContract.Presenter mPresenter;

    @Override
    protected int getContextView() {
        return R.layout.activity_broker;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override protected String getTitleForStatistic() {
        return mTitleBar.getTextCentent();
    }

    @Nullable @Override public IAppPresenter getAppPresenter() {
        return mPresenter;
    }

    @Override
    protected void initDataSub(@Nullable Bundle savedInstanceState) {
        mPresenter = new AgentPresenterImpl(this);
        mPresenter.isAgent();
    }

    /**
     * The fragment most recently placed by enterFrag.
     */
    AbsBaseFragment mFrag;

    public void enterFrag(int type, String code) {
        mFrag = createFragment(type, code);
        // The tag is the fragment's simple class name. commitAllowingStateLoss lets the swap go
        // through even after the activity state is saved, and the change is then lost if that
        // state is restored.
        mFragmentManager.beginTransaction()
                .replace(R.id.fl_container, mFrag, mFrag.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    private AbsBaseFragment createFragment(int type, String code) {
        AbsBaseFragment frag = null;
        // Any value other than TYPE_APPLY or TYPE_AUDITING opens the audit page in result mode.
        switch (type) {
            case TYPE_APPLY:
                frag = new BrokerApplyFragment();
                break;
            case TYPE_AUDITING:
                frag = BrokerAuditFragment.newInstance(code, TYPE_AUDITING);
                break;
            default:
                frag = BrokerAuditFragment.newInstance(code, TYPE_AUDIT_RESULT);
                break;
        }
        return frag;
    }

    /**
     * "0" maps to TYPE_AUDIT_RESULT, "1" to TYPE_AUDITING, and anything else, null included, to
     * TYPE_APPLY. For example, type "1" with org code X opens the auditing page showing X.
     */
    private int getType(String type) {
        if ("0".equalsIgnoreCase(type)) {
            return TYPE_AUDIT_RESULT;
        }
        if ("1".equalsIgnoreCase(type)) {
            return TYPE_AUDITING;
        }
        return TYPE_APPLY;
    }

    @Override public String getOrgCode() {
        return null;
    }

    @Override public void onSuccess() {

    }

    @Override public void onFailed(String message) {

    }

    @Override public void onAgentStateFailed(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override public void onAgentStateSuccess(ResAgentModel data) {
        // Expects a non-null data model from the presenter.
        enterFrag(getType(data.getType()), data.getOrgCode());
    }
}
