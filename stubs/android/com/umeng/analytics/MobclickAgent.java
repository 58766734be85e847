// Stand-in for the Umeng analytics SDK's MobclickAgent: the analytics service is not rebuilt,
// so events are neither recorded nor sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    private MobclickAgent() {
    }

    public static void init(Context context, String channel) {
        // Nothing to do: there is no analytics service behind this stand-in.
    }

    public static void onPageStart(String page) {
        // Nothing to do: there is no analytics service behind this stand-in.
    }

    public static void onPageEnd(String page) {
        // Nothing to do: there is no analytics service behind this stand-in.
    }

    public static void onEvent(Context context, String eventId, String label) {
        // Nothing to do: there is no analytics service behind this stand-in.
    }
}
