/*
 * Declares the agent screen's view and presenter: the presenter applies with the code the view
 * supplies and queries the current agent state, and each answer returns through a success or
 * failure callback.
 */
package com.mivano.module_baibeibase.presenter.user;

import com.mivano.module_baibeibase.model.ResAgentModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface AgentContract {

    interface View extends IAppPresenterView {

        void onSuccess();

        void onFailed(String msg);

        String getOrgCode();

        void onAgentStateSuccess(ResAgentModel agentState);

        void onAgentStateFailed(String msg);
    }

    interface Presenter extends IAppPresenter {

        void applyAgent();

        void isAgent();
    }
}
