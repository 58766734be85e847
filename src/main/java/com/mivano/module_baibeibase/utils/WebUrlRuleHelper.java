/*
 * Fills "{name}" placeholders in a web URL template and returns it with http upgraded to https.
 * with() sets the URL on one lazily created shared instance, each setter swaps every occurrence of
 * its token and stores the result, and getUrl reads it out. All callers share that one URL field,
 * so a chain from with() to getUrl() must finish before another with() starts.
 */
package com.mivano.module_baibeibase.utils;

import android.text.TextUtils;

import com.galvaren.swift.session.SessionManager;
import com.mivano.module_baibeibase.model.TokenInfo;

/**
 * ############ 协定 ############
 * 在传入 url 中设置，那么下面统一调用规则
 */
public class WebUrlRuleHelper {

    private static volatile WebUrlRuleHelper sInstance;

    private WebUrlRuleHelper() { }

    /**
     * Double-checked locking on the volatile field creates the instance once; the URL is then
     * reset on every call.
     */
    public static WebUrlRuleHelper with(String url) {
        if (sInstance == null) {
            synchronized (WebUrlRuleHelper.class) {
                if (sInstance == null) {
                    sInstance = new WebUrlRuleHelper();
                }
            }
        }
        WebUrlRuleHelper.sInstance.setUrl(url);
        return WebUrlRuleHelper.sInstance;
    }

    private String mWebUrl;

    public WebUrlRuleHelper setUrl(String url) {
        // Null or empty becomes "", so the later replace calls never act on null.
        this.mWebUrl = TextUtils.isEmpty(url) ? "" : url;
        return this;
    }

    public WebUrlRuleHelper setDomain(String domain) {
        domain = TextUtils.isEmpty(domain) ? "https://web.example/ct-frontend/".replace("ct-frontend/", "") : domain;
        return setUrl(mWebUrl.replace("{domain}", domain));
    }

    public WebUrlRuleHelper setPriceValue(String value) {
        // String.replace throws NullPointerException on a null value, so each setter needs a
        // non-null argument; a token absent from the URL leaves it unchanged.
        return setUrl(mWebUrl.replace("{value}", value));
    }

    public WebUrlRuleHelper setCardPriceValue(String cardPrice) {
        return setUrl(mWebUrl.replace("{cardPrice}", cardPrice));
    }

    public WebUrlRuleHelper setGoodsNo(String goodsNo) {
        return setUrl(mWebUrl.replace("{goodsNo}", goodsNo));
    }

    public WebUrlRuleHelper setGoodsId(String goodId) {
        return setUrl(mWebUrl.replace("{goodId}", goodId));
    }

    public WebUrlRuleHelper setInvitationCode(String invitationCode) {
        return setUrl(mWebUrl.replace("{invitationCode}", invitationCode));
    }

    public WebUrlRuleHelper setGameCode(String gameCode) {
        return setUrl(mWebUrl.replace("{gameCode}", gameCode));
    }

    public WebUrlRuleHelper setVisitingTeamCode(String visitingTeamCode) {
        return setUrl(mWebUrl.replace("{visitingTeamCode}", visitingTeamCode));
    }

    public WebUrlRuleHelper setHomeTeamCode(String homeTeamCode) {
        return setUrl(mWebUrl.replace("{homeTeamCode}", homeTeamCode));
    }

    public WebUrlRuleHelper setLeagueId(String leagueId) {
        return setUrl(mWebUrl.replace("{leagueId}", leagueId));
    }

    public WebUrlRuleHelper setId(String id) {
        return setUrl(mWebUrl.replace("{id}", id));
    }

    public WebUrlRuleHelper setMemberId() {
        TokenInfo tokeninfo = (TokenInfo) SessionManager.getDefault().getUserToken();
        // Falls back to "001" when the session holds no token.
        return setMemberId(tokeninfo != null ? tokeninfo.getUnitNo() : "001");
    }

    public WebUrlRuleHelper setMemberId(String memberId) {
        return setUrl(mWebUrl.replace("{memberId}", memberId));
    }

    public WebUrlRuleHelper setBalance(String balance) {
        return setUrl(mWebUrl.replace("{balance}", balance));
    }

    public String getUrl() {
        return replaceHttp(mWebUrl);
    }

    public String replaceHttp(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        } else if (url.startsWith("http") && !url.startsWith("https")) {
            return url.replaceFirst("http", "https");
        }
        return url;
    }


}
