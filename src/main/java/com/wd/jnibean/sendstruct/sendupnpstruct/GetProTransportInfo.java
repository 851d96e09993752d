package com.wd.jnibean.sendstruct.sendupnpstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

/**
 * Holds one "pro_transport_info" get request; strUdn is stored as given, with no null or empty
 * check.
 */
public class GetProTransportInfo {
    private SendStandardParam mSendStandardParam;
    private String strUdn;

    public GetProTransportInfo(String strUdn){
        mSendStandardParam = new SendStandardParam("127.0.0.1",8201,
                "control.csp", "UPnP",
                "pro_transport_info",
                "get");
        this.strUdn = strUdn;
    }

    public GetProTransportInfo(String strUdn,String strHost){
        mSendStandardParam = new SendStandardParam(strHost,8201,
                "control.csp", "UPnP",
                "pro_transport_info",
                "get");
        this.strUdn = strUdn;
    }
    public GetProTransportInfo(String strUdn,String strHost,int port){
        mSendStandardParam = new SendStandardParam(strHost,port,
                "control.csp", "UPnP",
                "pro_transport_info",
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

    /**
     * Replaces every constructor-set value, including "get", so the caller must keep them
     * consistent.
     */
    public void setmSendStandardParam(SendStandardParam mSendStandardParam) {
        this.mSendStandardParam = mSendStandardParam;
    }
}
