/*
 * Declares the card bag rules contract: the presenter fetches the rules, and the view receives
 * them as strings or gets an error message.
 */
package com.mivano.module_baibeibase.presenter.user;

import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

import java.util.List;

public interface CardBagRuleContract {

    interface View extends IAppPresenterView {
        void onGetCardRuleSuccess(List<String> rules);

        void onGetCardRuleFailed(String msg);
    }

    interface Presenter extends IAppPresenter {
        void getCardBagRule();
    }

}
