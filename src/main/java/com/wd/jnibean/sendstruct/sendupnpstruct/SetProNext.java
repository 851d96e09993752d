/*
 * Represents the "pro_next" action sent with verb "set". It keeps a strUdn string and a
 * SendStandardParam created once in the constructor.
 */
package com.wd.jnibean.sendstruct.sendupnpstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

public class SetProNext {
    private SendStandardParam mSendStandardParam;
    String strUdn;

    public SetProNext(String strUdn){
        mSendStandardParam = new SendStandardParam("127.0.0.1",8201,
                "control.csp", "UPnP",
                "pro_next",
                "set");
        this.strUdn = strUdn;
    }
    /**
     * The host is caller-supplied but the port stays 8201, so a host h is targeted as h on port
     * 8201.
     */
    public SetProNext(String strUdn,String strHost){
        mSendStandardParam = new SendStandardParam(strHost,8201,
                "control.csp", "UPnP",
                "pro_next",
                "set");
        this.strUdn = strUdn;
    }
    /**
     * Both host and port come from the caller, and the port is passed on as given with no range
     * check here.
     */
    public SetProNext(String strUdn,String strHost,int port){
        mSendStandardParam = new SendStandardParam(strHost,port,
                "control.csp", "UPnP",
                "pro_next",
                "set");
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
