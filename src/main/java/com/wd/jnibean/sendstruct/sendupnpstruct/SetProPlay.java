/*
 * Wraps the "pro_play" action with verb "set": a strUdn string plus a SendStandardParam made from
 * host, port, "control.csp", "UPnP", the action and the verb.
 */
package com.wd.jnibean.sendstruct.sendupnpstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

public class SetProPlay {
    private SendStandardParam mSendStandardParam;
    private String strUdn;

    public SetProPlay(String strUdn){
        mSendStandardParam = new SendStandardParam("127.0.0.1",8201,
                "control.csp", "UPnP",
                "pro_play",
                "set");
        this.strUdn = strUdn;
    }

    /**
     * Keeps port 8201 and takes only the host.
     */
    public SetProPlay(String strUdn,String strHost){
        mSendStandardParam = new SendStandardParam(strHost,8201,
                "control.csp", "UPnP",
                "pro_play",
                "set");
        this.strUdn = strUdn;
    }
    /**
     * This is the only overload that lets the port differ from 8201.
     */
    public SetProPlay(String strUdn,String strHost,int port){
        mSendStandardParam = new SendStandardParam(strHost,port,
                "control.csp", "UPnP",
                "pro_play",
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
     * Overwrites the whole descriptor and leaves the stored strUdn untouched.
     */
    public void setmSendStandardParam(SendStandardParam mSendStandardParam) {
        this.mSendStandardParam = mSendStandardParam;
    }
}
