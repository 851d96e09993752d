package com.wd.jnibean.sendstruct.sendupnpstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

public class SetProPlayUri {
    private SendStandardParam mSendStandardParam;
    private String strUdn;
    private String strCurrentUri;
    /**
     * Only stored and returned; nothing in this class reads it.
     */
    private boolean isLocal;

    public SetProPlayUri(String strUdn,String strCurrentUri,boolean isLocal){
        mSendStandardParam = new SendStandardParam("127.0.0.1",8201,
                "control.csp", "UPnP",
                "pro_setplayuri",
                "set");
        this.strUdn = strUdn;
        this.strCurrentUri = strCurrentUri;
        this.isLocal = isLocal;
    }

    /**
     * The host follows the three payload arguments, so the argument order is udn, URI, flag, host.
     */
    public SetProPlayUri(String strUdn,String strCurrentUri,boolean isLocal,String strHost){
        mSendStandardParam = new SendStandardParam(strHost,8201,
                "control.csp", "UPnP",
                "pro_setplayuri",
                "set");
        this.strUdn = strUdn;
        this.strCurrentUri = strCurrentUri;
        this.isLocal = isLocal;
    }
    public SetProPlayUri(String strUdn,String strCurrentUri,boolean isLocal,String strHost,int port){
        mSendStandardParam = new SendStandardParam(strHost,port,
                "control.csp", "UPnP",
                "pro_setplayuri",
                "set");
        this.strUdn = strUdn;
        this.strCurrentUri = strCurrentUri;
        this.isLocal = isLocal;
    }


    public boolean getIsLocal() {
        return isLocal;
    }

    public String getStrCurrentUri() {
        return strCurrentUri;
    }

    public String getStrUdn() {
        return strUdn;
    }

    public SendStandardParam getmSendStandardParam() {
        return mSendStandardParam;
    }

    public void setIsLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    /**
     * Can be changed after construction; the descriptor is not affected.
     */
    public void setStrCurrentUri(String strCurrentUri) {
        this.strCurrentUri = strCurrentUri;
    }

    public void setStrUdn(String strUdn) {
        this.strUdn = strUdn;
    }

    public void setmSendStandardParam(SendStandardParam mSendStandardParam) {
        this.mSendStandardParam = mSendStandardParam;
    }
}
