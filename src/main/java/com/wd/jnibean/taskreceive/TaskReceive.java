/*
 * Bundles the outcome of a task: an error record, an int recall type and the received data as an
 * untyped Object. The error record and the data stay null until set, so callers must check for
 * null and cast the data themselves.
 */
package com.wd.jnibean.taskreceive;

public class TaskReceive
{
    private RecErrorInfo mErrorinfo = null;
    
    private int mRecallType;
    
    private Object mReceiveData = null;
    
    public RecErrorInfo getErrorinfo()
    {
        return mErrorinfo;
    }
    
    public int getRecallType()
    {
        return mRecallType;
    }
    
    public Object getReceiveData()
    {
        return mReceiveData;
    }
    
    public void setErrorinfo(RecErrorInfo errorinfo)
    {
        this.mErrorinfo = errorinfo;
    }
    
    public void setRecallType(int recallType)
    {
        this.mRecallType = recallType;
    }
    
    public void setReceiveData(Object receiveData)
    {
        this.mReceiveData = receiveData;
    }
}
