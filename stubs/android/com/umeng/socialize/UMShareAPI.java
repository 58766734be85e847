// Stand-in for the Umeng share SDK's UMShareAPI: no share ever leaves the app here, so no
// activity result ever belongs to a share.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Nothing to finish: ShareAction.share() never hands over to another app.
    }
}
