package com.wd.jnibean.sendstruct.sendupnpstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

public class SetProPause {
    private SendStandardParam mSendStandardParam;
    private String strUdn;

    public SetProPause(String strUdn){
        mSendStandardParam = new SendStandardParam("127.0.0.1",8201,
                "control.csp", "UPnP",
                "pro_pause",
                "set");
        this.strUdn = strUdn;
    }
    public SetProPause(String strUdn, String strHost){
        mSendStandardParam = new SendStandardParam(strHost,8201,
                "control.csp", "UPnP",
                "pro_pause",
                "set");
        this.strUdn = strUdn;
    }
    public SetProPause(String strUdn, String strHost,int port){
        mSendStandardParam = new SendStandardParam(strHost,port,
                "control.csp", "UPnP",
                "pro_pause",
                "set");
        this.strUdn = strUdn;
    }


    public String getStrUdn() {
        return strUdn;
    }

    public SendStandardParam getmSendStandardParam() {
        return mSendStandardParam;
    }

    /**
     * No validation is done, so null is stored as is.
     */
    public void setStrUdn(String strUdn) {
        this.strUdn = strUdn;
    }

    /**
     * The new descriptor is stored as given, so nothing here re-applies the "pro_pause" action or
     * verb to it.
     */
    public void setmSendStandardParam(SendStandardParam mSendStandardParam) {
        this.mSendStandardParam = mSendStandardParam;
    }
}
