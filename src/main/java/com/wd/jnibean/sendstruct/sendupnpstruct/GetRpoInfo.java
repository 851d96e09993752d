package com.wd.jnibean.sendstruct.sendupnpstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

public class GetRpoInfo {

    /**
     * Package-private, so code in this package can change it without going through setStrUdn.
     */
    String strUdn;
    private SendStandardParam mSendStandardParam;

    public GetRpoInfo(String strUdn){
        mSendStandardParam = new SendStandardParam("127.0.0.1",8201,
                "control.csp", "UPnP",
                "pro_getinfo",
                "get");
        this.strUdn = strUdn;
    }

    public GetRpoInfo(String strUdn,String strHost){
        mSendStandardParam = new SendStandardParam(strHost,8201,
                "control.csp", "UPnP",
                "pro_getinfo",
                "get");
        this.strUdn = strUdn;
    }
    public GetRpoInfo(String strUdn,String strHost,int port){
        mSendStandardParam = new SendStandardParam(strHost,port,
                "control.csp", "UPnP",
                "pro_getinfo",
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
     * Replacing the descriptor drops the host, port and action chosen by the constructor.
     */
    public void setmSendStandardParam(SendStandardParam mSendStandardParam) {
        this.mSendStandardParam = mSendStandardParam;
    }
}
