package com.wd.jnibean.sendstruct.sendupnpstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

public class SetProVolume {
    private SendStandardParam mSendStandardParam;
    private String strUdn;
    /**
     * The volume is kept as text, so a value such as "50" is stored unparsed, and no range check
     * happens in this class.
     */
    private String strDesiredVolume;

    public SetProVolume(String strUdn,String strDesiredVolume){
        mSendStandardParam = new SendStandardParam("127.0.0.1",8201,
                "control.csp", "UPnP",
                "pro_setvolume",
                "set");
        this.strUdn = strUdn;
        this.strDesiredVolume = strDesiredVolume;
    }

    public SetProVolume(String strUdn,String strDesiredVolume,String strHost){
        mSendStandardParam = new SendStandardParam(strHost,8201,
                "control.csp", "UPnP",
                "pro_setvolume",
                "set");
        this.strUdn = strUdn;
        this.strDesiredVolume = strDesiredVolume;
    }
    public SetProVolume(String strUdn,String strDesiredVolume,String strHost,int port){
        mSendStandardParam = new SendStandardParam(strHost,port,
                "control.csp", "UPnP",
                "pro_setvolume",
                "set");
        this.strUdn = strUdn;
        this.strDesiredVolume = strDesiredVolume;
    }


    public String getStrDesiredVolume() {
        return strDesiredVolume;
    }

    public String getStrUdn() {
        return strUdn;
    }

    public SendStandardParam getmSendStandardParam() {
        return mSendStandardParam;
    }

    /**
     * Changes only the volume text; the descriptor stays as it was built.
     */
    public void setStrDesiredVolume(String strDesiredVolume) {
        this.strDesiredVolume = strDesiredVolume;
    }

    public void setStrUdn(String strUdn) {
        this.strUdn = strUdn;
    }

    public void setmSendStandardParam(SendStandardParam mSendStandardParam) {
        this.mSendStandardParam = mSendStandardParam;
    }
}
