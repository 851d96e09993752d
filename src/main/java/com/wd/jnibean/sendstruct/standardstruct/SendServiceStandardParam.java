/*
 * Pairs an action flag with a SendStandardParam that initSendStandardParam creates or
 * setSendStandardParam attaches; until then getSendStandardParam returns null.
 */
package com.wd.jnibean.sendstruct.standardstruct;

public class SendServiceStandardParam
{
    private boolean mAction;
    private SendStandardParam mSendStandardParam;
    
    /**
     * Leaves mAction false, the Java default for boolean.
     */
    public SendServiceStandardParam()
    {
    }
    
    public SendServiceStandardParam(boolean action)
    {
        this.mAction = action;
    }
    
    public SendStandardParam getSendStandardParam()
    {
        return mSendStandardParam;
    }
    
    public void initSendStandardParam(String iP, int port, String cspName, String fName, String opt, String func)
    {
        mSendStandardParam = new SendStandardParam(iP, port, cspName, fName, opt, func);
    }
    
    public boolean isAction()
    {
        return mAction;
    }
    
    public void setAction(boolean action)
    {
        this.mAction = action;
    }
    
    /**
     * Keeps the given reference, so changes made through a SendStandardParam shared with another
     * wrapper show up in both.
     */
    public void setSendStandardParam(SendStandardParam sendStandardParam)
    {
        this.mSendStandardParam = sendStandardParam;
    }
}
