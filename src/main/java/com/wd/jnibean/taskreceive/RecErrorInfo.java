/*
 * Carries a numeric error code and a message, where the defaults 0 and "" mean no error.
 */
package com.wd.jnibean.taskreceive;

public class RecErrorInfo
{
    private long mErrCode;
    private String mErrString = "";
    
    public long getErrCode()
    {
        return mErrCode;
    }
    
    public String getErrString()
    {
        return mErrString;
    }
    
    /**
     * True when either part is set, so code 0 with message "x" gives true. The message must not be
     * null, since equals is called on it.
     */
    public boolean isError()
    {
        if (mErrCode != 0 || !mErrString.equals("")) {
            return true;
        } else {
            return false;
        }
    }
    
    public void setErrCode(long errCode)
    {
        this.mErrCode = errCode;
    }
    
    public void setErrString(String errString)
    {
        this.mErrString = errString;
    }
    
}
