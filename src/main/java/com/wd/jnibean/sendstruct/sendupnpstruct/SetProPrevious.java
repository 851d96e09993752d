/*
 * Holds a "pro_previous" request, verb "set", made of a strUdn string and a SendStandardParam. The
 * constructor builds that descriptor from host, port, "control.csp", "UPnP", the action and the
 * verb.
 */
package com.wd.jnibean.sendstruct.sendupnpstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

public class SetProPrevious {

    private SendStandardParam mSendStandardParam;
    private String strUdn;

    public SetProPrevious(String strUdn){
        mSendStandardParam = new SendStandardParam("127.0.0.1",8201,
                "control.csp", "UPnP",
                "pro_previous",
                "set");
        this.strUdn = strUdn;
    }

    /**
     * The host comes from the caller and the port is still 8201.
     */
    public SetProPrevious(String strUdn,String strHost){
        mSendStandardParam = new SendStandardParam(strHost,8201,
                "control.csp", "UPnP",
                "pro_previous",
                "set");
        this.strUdn = strUdn;
    }
    public SetProPrevious(String strUdn,String strHost,int port){
        mSendStandardParam = new SendStandardParam(strHost,port,
                "control.csp", "UPnP",
                "pro_previous",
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
     * Swapping the descriptor can point this object at any action, and the class does not check
     * it.
     */
    public void setmSendStandardParam(SendStandardParam mSendStandardParam) {
        this.mSendStandardParam = mSendStandardParam;
    }
}
