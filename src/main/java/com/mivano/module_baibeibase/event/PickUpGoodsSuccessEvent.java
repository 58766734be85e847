package com.mivano.module_baibeibase.event;

/**
 * EventBus event: goods were picked up, so the 待提 list changed.
 */
public class PickUpGoodsSuccessEvent {
}
