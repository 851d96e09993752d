/*
 * Holds six connection and call values that the wrapper classes in this package build through
 * their initSendStandardParam methods. Wrappers keep the reference rather than a copy, so a setter
 * call here is seen through every wrapper holding this object.
 */
package com.wd.jnibean.sendstruct.standardstruct;

public class SendStandardParam
{
    
    private String mCspName;
    private String mFName;
    private String mFunc;
    private String mIP;
    private String mOpt;
    private int mPort;
    
    /**
     * With no default constructor, every instance needs all six values up front; nothing is
     * checked, so null strings and any int port are accepted.
     */
    public SendStandardParam(String iP, int port, String cspName, String fName, String opt, String func)
    {
        this.mIP = iP;
        this.mPort = port;
        this.mCspName = cspName;
        this.mFName = fName;
        this.mOpt = opt;
        this.mFunc = func;
    }
    
    public String getCspName()
    {
        return mCspName;
    }
    
    public String getFName()
    {
        return mFName;
    }
    
    public String getFunc()
    {
        return mFunc;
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
    
    public void setCspName(String cspName)
    {
        this.mCspName = cspName;
    }
    
    public void setFName(String name)
    {
        this.mFName = name;
    }
    
    public void setFunc(String func)
    {
        this.mFunc = func;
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
