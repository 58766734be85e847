/*
 * Plain data holder for the server's switches, which AppConfig reads.
 */
package com.mivano.module_baibeibase.model;

/**
 * App switches from config/global.do: "1" opens the game or requires an invite code.
 */
public class ResAppSwitchModel {
    /**
     * AppConfig.isOpenGameForNetWork compares this with "1"; any other value, or null, means the
     * game is closed.
     */
    private String gameSwitch;
    /**
     * Used only while the local override is off and this value is not empty; otherwise AppConfig
     * falls back to path_game.
     */
    private String gameUrl;
    private String gameTitle;
    /**
     * Follows the same "1" rule and is read by AppConfig.isOpenInviteCode.
     */
    private String inviteCodeSwitch;

    public ResAppSwitchModel() {
    }

    public String getGameSwitch() {
        return gameSwitch;
    }

    public void setGameSwitch(String gameSwitch) {
        this.gameSwitch = gameSwitch;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    public String getGameTitle() {
        return gameTitle;
    }

    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }

    public String getInviteCodeSwitch() {
        return inviteCodeSwitch;
    }

    public void setInviteCodeSwitch(String inviteCodeSwitch) {
        this.inviteCodeSwitch = inviteCodeSwitch;
    }
}
