package com.mivano.module_baibeibase.event;

/**
 * EventBus event: a new account was registered.
 */
public class RegisterEvent {
}
