package com.wd.jnibean.sendstruct.sendupnpstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

public class SetRpoNextPlay {
    private SendStandardParam mSendStandardParam;
    private String strUdn;
    private String strNextUri;
    /**
     * Stored and returned unchanged; no logic in this class depends on it.
     */
    private boolean isLocal;

    public SetRpoNextPlay(String strUdn,String strNextUri,boolean isLocal){
        mSendStandardParam = new SendStandardParam("127.0.0.1",8201,
                "control.csp", "UPnP",
                "pro_setnextplay",
                "set");
        this.strUdn = strUdn;
        this.strNextUri = strNextUri;
        this.isLocal = isLocal;
    }
    public SetRpoNextPlay(String strUdn,String strNextUri,boolean isLocal,String strHost){
        mSendStandardParam = new SendStandardParam(strHost,8201,
                "control.csp", "UPnP",
                "pro_setnextplay",
                "set");
        this.strUdn = strUdn;
        this.strNextUri = strNextUri;
        this.isLocal = isLocal;
    }

    /**
     * In the full form the argument order is udn, URI, flag, host, port.
     */
    public SetRpoNextPlay(String strUdn,String strNextUri,boolean isLocal,String strHost,int port){
        mSendStandardParam = new SendStandardParam(strHost,port,
                "control.csp", "UPnP",
                "pro_setnextplay",
                "set");
        this.strUdn = strUdn;
        this.strNextUri = strNextUri;
        this.isLocal = isLocal;
    }


    public boolean getIsLocal() {
        return isLocal;
    }

    public String getStrNextUri() {
        return strNextUri;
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

    public void setStrNextUri(String strNextUri) {
        this.strNextUri = strNextUri;
    }

    public void setStrUdn(String strUdn) {
        this.strUdn = strUdn;
    }

    /**
     * Replacing the descriptor leaves strNextUri and isLocal as they were.
     */
    public void setmSendStandardParam(SendStandardParam mSendStandardParam) {
        this.mSendStandardParam = mSendStandardParam;
    }
}
