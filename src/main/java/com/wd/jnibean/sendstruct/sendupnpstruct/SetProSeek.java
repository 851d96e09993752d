package com.wd.jnibean.sendstruct.sendupnpstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

public class SetProSeek {
    private SendStandardParam mSendStandardParam;
    private String strUdn;
    /**
     * Stored as a plain string with no parsing or range check in this class.
     */
    private String strTarget;

    public SetProSeek(String strUdn,String strTarget){
        mSendStandardParam = new SendStandardParam("127.0.0.1",8201,
                "control.csp", "UPnP",
                "pro_seek",
                "set");
        this.strUdn = strUdn;
        this.strTarget = strTarget;
    }

    public SetProSeek(String strUdn,String strTarget,String strHost){
        mSendStandardParam = new SendStandardParam(strHost,8201,
                "control.csp", "UPnP",
                "pro_seek",
                "set");
        this.strUdn = strUdn;
        this.strTarget = strTarget;
    }
    /**
     * The argument order is udn, target, host, port; swapping the first two strings still compiles
     * but changes the request.
     */
    public SetProSeek(String strUdn,String strTarget,String strHost,int port){
        mSendStandardParam = new SendStandardParam(strHost,port,
                "control.csp", "UPnP",
                "pro_seek",
                "set");
        this.strUdn = strUdn;
        this.strTarget = strTarget;
    }


    public String getStrTarget() {
        return strTarget;
    }

    public String getStrUdn() {
        return strUdn;
    }

    public SendStandardParam getmSendStandardParam() {
        return mSendStandardParam;
    }

    public void setStrTarget(String strTarget) {
        this.strTarget = strTarget;
    }

    public void setStrUdn(String strUdn) {
        this.strUdn = strUdn;
    }

    public void setmSendStandardParam(SendStandardParam mSendStandardParam) {
        this.mSendStandardParam = mSendStandardParam;
    }
}
