/*
 * Handles JPush broadcasts by their action string and logs each intent with a readable dump of its
 * extras. Registration, custom message, notification received, rich-push callback and connection
 * changes are only logged. Opening a notification is the one action with an effect: it routes
 * through AppRouter to the url in the notification's extra JSON. All the work runs inside one try
 * block, so an exception raised while reading the intent is logged instead of escaping onReceive.
 */
package com.mivano.module_baibeibase.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_base.utils.Logger;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class BramerelJPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // printBundle runs for every action, before the dispatch below.
            Logger.d(TAG, "[BramerelJPushReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                Log.d(TAG, "[BramerelJPushReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[BramerelJPushReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[BramerelJPushReceiver] 接收到推送下来的通知");
                // Bundle.getInt returns 0 when the key is missing or holds another type.
                int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.d(TAG, "[BramerelJPushReceiver] 接收到推送下来的通知的ID: " + notificationId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.d(TAG, "[BramerelJPushReceiver] 用户点击打开了通知");
                // This is the only branch that acts on the push; the others just log.
                openNotification(context, bundle);

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d(TAG, "[BramerelJPushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w(TAG, "[BramerelJPushReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(TAG, "[BramerelJPushReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            Log.e(TAG, "[BramerelJPushReceiver] onReceive failed", e);
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one line per extra, each starting with a newline. The notification id and
        // connection flag are read through their typed getters, and the EXTRA JSON is expanded
        // into one line per key.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or absent EXTRA adds nothing to the dump and only logs a note.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        // Example: EXTRA {"url":"x"} adds the line key:cn.jpush.android.EXTRA,
                        // value: [url - x].
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed EXTRA JSON is logged and left out of the dump.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // Any other key is appended through its value's string form.
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    /**
     * Expects EXTRA to be a JSON object with a url string; bad JSON or a missing url key throws
     * JSONException, which is printed, and no route is opened.
     */
    private void openNotification(Context context, Bundle bundle) {
        String myValue = bundle.getString("cn.jpush.android.EXTRA");

        try {
            JSONObject extrasJson = new JSONObject(myValue);
            String url = extrasJson.getString("url");
            Logger.i(TAG, "url = " + url);
            AppRouter.route(context, url, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
