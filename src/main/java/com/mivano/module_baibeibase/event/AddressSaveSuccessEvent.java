package com.mivano.module_baibeibase.event;

import com.mivano.module_baibeibase.model.ResAddrssModel;

/**
 * EventBus event: the delivery address was saved.
 */
public class AddressSaveSuccessEvent {
    /**
     * The address as it was saved, handed to subscribers as is.
     */
    public ResAddrssModel addrssModel;

    public AddressSaveSuccessEvent(ResAddrssModel addrssModel) {
        this.addrssModel = addrssModel;
    }
}
