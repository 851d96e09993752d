/*
 * Wraps the "pro_stop" action, verb "set", as a strUdn string plus a SendStandardParam constructed
 * with host, port, "control.csp", "UPnP", the action and the verb.
 */
package com.wd.jnibean.sendstruct.sendupnpstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

public class SetProStop {
    private SendStandardParam mSendStandardParam;
    private String strUdn;

    public SetProStop(String strUdn){
        mSendStandardParam = new SendStandardParam("127.0.0.1",8201,
                "control.csp", "UPnP",
                "pro_stop",
                "set");
        this.strUdn = strUdn;
    }

    public SetProStop(String strUdn,String strHost){
        mSendStandardParam = new SendStandardParam(strHost,8201,
                "control.csp", "UPnP",
                "pro_stop",
                "set");
        this.strUdn = strUdn;
    }
    /**
     * The caller picks both host and port, and this is the only way to use a port other than 8201.
     */
    public SetProStop(String strUdn,String strHost,int port){
        mSendStandardParam = new SendStandardParam(strHost,port,
                "control.csp", "UPnP",
                "pro_stop",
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

    /**
     * Replaces the constructor-built descriptor, including its "pro_stop" action.
     */
    public void setmSendStandardParam(SendStandardParam mSendStandardParam) {
        this.mSendStandardParam = mSendStandardParam;
    }
}
