package com.bramerel.sdk;

/**
 * 用于接受token变化的事件通知
 */
public class TokenEvent {
}
