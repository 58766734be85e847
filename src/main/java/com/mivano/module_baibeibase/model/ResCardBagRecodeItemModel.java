package com.mivano.module_baibeibase.model;

public class ResCardBagRecodeItemModel {

    /**
     * money : 0.01
     * id : WGJW
     * ordernum : 20200320154830CEB4736E7EFB
     * balance : 180.32
     * assetno : 2a00053620200320010351599298
     * wid : edbab49408194ce7b9108e0f5fbe417d
     * flag : 0
     * createdate : 2020-03-20 15:48:30
     * updatedate : null
     */

    public float money;
    public String id;
    public String ordernum;
    public String balance;
    public String assetno;
    public String wid;
    public String flag;
    public String createdate;
    public String updatedate;
}
