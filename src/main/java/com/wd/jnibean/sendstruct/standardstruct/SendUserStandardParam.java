/*
 * Holds a name and two password strings, plus a SendStandardParam for the request. The three user
 * fields can be filled by the three-argument constructor, by setUserInfo within this package, or
 * one at a time; every route ends in the same setters. The SendStandardParam stays null until
 * initSendStandardParam or setSendStandardParam runs.
 */
package com.wd.jnibean.sendstruct.standardstruct;

public class SendUserStandardParam
{
    private String mName;
    private String mPwd1;
    private String mPwd2;
    private SendStandardParam mSendStandardParam;
    
    public SendUserStandardParam()
    {
    }
    
    public SendUserStandardParam(String name, String pwd1, String pwd2)
    {
        setName(name);
        setPwd1(pwd1);
        setPwd2(pwd2);
    }
    
    public String getName()
    {
        return mName;
    }
    
    public String getPwd1()
    {
        return mPwd1;
    }
    
    public String getPwd2()
    {
        return mPwd2;
    }
    
    public SendStandardParam getSendStandardParam()
    {
        return mSendStandardParam;
    }
    
    public void initSendStandardParam(String iP, int port, String cspName, String fName, String opt, String func)
    {
        mSendStandardParam = new SendStandardParam(iP, port, cspName, fName, opt, func);
    }
    
    public void setName(String name)
    {
        this.mName = name;
    }
    
    public void setPwd1(String pwd1)
    {
        this.mPwd1 = pwd1;
    }
    
    public void setPwd2(String pwd2)
    {
        this.mPwd2 = pwd2;
    }
    
    public void setSendStandardParam(SendStandardParam sendStandardParam)
    {
        this.mSendStandardParam = sendStandardParam;
    }
    
    /**
     * Package-private, so only classes in this package can reset all three values at once; it
     * repeats the constructor's steps on an existing object.
     */
    void setUserInfo(String name, String pwd1, String pwd2)
    {
        setName(name);
        setPwd1(pwd1);
        setPwd2(pwd2);
    }
}
