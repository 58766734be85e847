/*
 * Holds the server switch model in a static field set by init, and answers the game and invite
 * questions from it. The public flag isValidGameSwitch overrides the game answers with
 * isOpenGameByLocation and the path_game string. Before init, or with a null model, every
 * server-based check gives false or null.
 */
package com.mivano.module_baibeibase.config;

import android.text.TextUtils;

import com.mivano.module_baibeibase.R;
import com.mivano.module_baibeibase.model.ResAppSwitchModel;
import com.mivano.module_baibeibase.ui.BramerelBaseApplication;

/**
 * The switches the server sends at start. While isValidGameSwitch is set, the game follows the
 * local switch isOpenGameByLocation and the local address path_game instead.
 */
public class AppConfig {

    public static boolean isValidGameSwitch;
    public static boolean isOpenGameByLocation;
    private static ResAppSwitchModel sSwitchModel;

    public static void init(ResAppSwitchModel switchModel) {
        sSwitchModel = switchModel;
    }

    public static boolean isOpenGameForNetWork() {
        return sSwitchModel != null && "1".equals(sSwitchModel.getGameSwitch());
    }

    public static String getGameUrlForNetWork() {
        return sSwitchModel == null ? null : sSwitchModel.getGameUrl();
    }

    public static boolean isOpenGame() {
        return isValidGameSwitch ? isOpenGameByLocation : isOpenGameForNetWork();
    }

    public static String getGameUrl() {
        String netUrl = getGameUrlForNetWork();
        // Example: with the override off and an empty server url, the local path_game is used. A
        // non-empty server url is used only while the override is off.
        return isValidGameSwitch || TextUtils.isEmpty(netUrl) ? BramerelBaseApplication.sInstance.getString(R.string.path_game) : netUrl;
    }

    public static String getGameTitle() {
        return sSwitchModel == null || TextUtils.isEmpty(sSwitchModel.getGameTitle()) ? "超级返" : sSwitchModel.getGameTitle();
    }

    public static boolean isOpenInviteCode() {
        return sSwitchModel != null && "1".equals(sSwitchModel.getInviteCodeSwitch());
    }
}
