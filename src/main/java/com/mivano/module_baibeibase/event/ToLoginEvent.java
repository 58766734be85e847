package com.mivano.module_baibeibase.event;

/**
 * EventBus event: the login expired and the user must log in again.
 */
public class ToLoginEvent {
}
