/*
 * Holds the IP, opt and port values on its own, without wrapping a SendStandardParam as the other
 * classes in this package do.
 */
package com.wd.jnibean.sendstruct.standardstruct;

public class SendStandardWebdavParam
{
    private String mIP;
    private String mOpt;
    private int mPort;
    
    public SendStandardWebdavParam()
    {
    }
    
    /**
     * Takes opt before port, the reverse of the order in the SendStandardParam constructor.
     */
    public SendStandardWebdavParam(String iP, String opt, int port)
    {
        this.mIP = iP;
        this.mPort = port;
        this.mOpt = opt;
    }
    
    public String getIP()
    {
        return mIP;
    }
    
    public String getOpt()
    {
        return mOpt;
    }
    
    public int getPort()
    {
        return mPort;
    }
    
    public void setIP(String iP)
    {
        this.mIP = iP;
    }
    
    public void setOpt(String opt)
    {
        this.mOpt = opt;
    }
    
    public void setPort(int port)
    {
        this.mPort = port;
    }
}
