/*
 * Data holder for the logged-in user's profile and balances. Every field is a string as received,
 * and only isAgent interprets one of them. Amounts such as balance, kingBeanBalance and
 * sumAssetbalance are kept as text, so callers that compute with them have to parse them first.
 */
package com.mivano.module_baibeibase.model;

/**
 * 会话用户信息: the logged-in user's profile and balances, as customerInfo.do sends it.
 */
public class UserInfo {
    private String wid;
    private String memberUnitsId;
    private String unitNo;
    private String mobile;
    private String balance;
    private String kingBeanBalance;
    private String sumAssetbalance;
    /**
     * The raw agent state; in this class only isAgent checks it.
     */
    private String agentStatus;
    private String agentCode;
    private String invatationCode;

    public UserInfo() {
    }

    /**
     * An approved agent has agentStatus "2"; "1" is an application under review.
     */
    public boolean isAgent() {
        // Example: agentStatus "1" gives false here, as does null or any other value, and only "2"
        // gives true. Calling equals on the literal keeps a null status from throwing.
        return "2".equals(agentStatus);
    }

    public String getWid() {
        return wid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public String getMemberUnitsId() {
        return memberUnitsId;
    }

    public void setMemberUnitsId(String memberUnitsId) {
        this.memberUnitsId = memberUnitsId;
    }

    public String getUnitNo() {
        return unitNo;
    }

    public void setUnitNo(String unitNo) {
        this.unitNo = unitNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getKingBeanBalance() {
        return kingBeanBalance;
    }

    public void setKingBeanBalance(String kingBeanBalance) {
        this.kingBeanBalance = kingBeanBalance;
    }

    public String getSumAssetbalance() {
        return sumAssetbalance;
    }

    public void setSumAssetbalance(String sumAssetbalance) {
        this.sumAssetbalance = sumAssetbalance;
    }

    public String getAgentStatus() {
        return agentStatus;
    }

    public void setAgentStatus(String agentStatus) {
        this.agentStatus = agentStatus;
    }

    public String getAgentCode() {
        return agentCode;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public String getInvatationCode() {
        return invatationCode;
    }

    public void setInvatationCode(String invatationCode) {
        this.invatationCode = invatationCode;
    }
}
