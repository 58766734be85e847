// Stand-in for the JPush SDK's JPushInterface. The push service is not rebuilt: init and the alias
// calls do nothing, and no alias result is ever delivered.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private JPushInterface() {
    }

    public static void init(Context context) {
    }

    /** The context may be null (JPushUtils may not have been initialised); it is not used. */
    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }
}
