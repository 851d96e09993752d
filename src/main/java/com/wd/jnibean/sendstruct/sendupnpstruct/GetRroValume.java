package com.wd.jnibean.sendstruct.sendupnpstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

public class GetRroValume {

    private SendStandardParam mSendStandardParam;
    /**
     * Package-private, unlike the descriptor field, so same-package code can read or set it
     * directly.
     */
    String strUdn;

    public GetRroValume(String strUdn){
        mSendStandardParam = new SendStandardParam("127.0.0.1",8201,
                "control.csp", "UPnP",
                "pro_getvolume",
                "get");
        this.strUdn = strUdn;
    }

    public GetRroValume(String strUdn,String strHost){
        mSendStandardParam = new SendStandardParam(strHost,8201,
                "control.csp", "UPnP",
                "pro_getvolume",
                "get");
        this.strUdn = strUdn;
    }
    public GetRroValume(String strUdn,String strHost,int port){
        mSendStandardParam = new SendStandardParam(strHost,port,
                "control.csp", "UPnP",
                "pro_getvolume",
                "get");
        this.strUdn = strUdn;
    }

    public String getStrUdn() {
        return strUdn;
    }

    public SendStandardParam getmSendStandardParam() {
        return mSendStandardParam;
    }

    public void setStrUdn(String strUdn) {
        this.strUdn = strUdn;
    }

    public void setmSendStandardParam(SendStandardParam mSendStandardParam) {
        this.mSendStandardParam = mSendStandardParam;
    }
}
