/*
 * Subclasses the JPush message receiver and overrides nothing.
 */
package com.mivano.module_baibeibase.jpush;

import cn.jpush.android.service.JPushMessageReceiver;

public class BramerelJPushMessageReceiver extends JPushMessageReceiver {
}
