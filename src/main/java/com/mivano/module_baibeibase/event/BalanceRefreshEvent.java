/*
 * Carries the loaded balance model to EventBus subscribers in a public field set at construction.
 */
package com.mivano.module_baibeibase.event;

import com.mivano.module_baibeibase.model.ResBalanceModel;

/**
 * EventBus event: new balances were loaded.
 */
public class BalanceRefreshEvent {
    public ResBalanceModel balanceModel;

    public BalanceRefreshEvent(ResBalanceModel balanceModel) {
        this.balanceModel = balanceModel;
    }
}
