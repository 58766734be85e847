// Stand-in for the JPush SDK's JPushMessageReceiver: the base of the app's push-result receiver.
// The push service is not rebuilt, so no result broadcast ever arrives; any broadcast is ignored.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
