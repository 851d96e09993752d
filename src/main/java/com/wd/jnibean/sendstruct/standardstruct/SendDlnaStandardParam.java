/*
 * Carries the arguments of a DLNA browse request together with the connection settings held in a
 * SendStandardParam. Each browse field starts at a default and changes only through its setter.
 * The SendStandardParam stays null until initSendStandardParam or setSendStandardParam is called.
 */
package com.wd.jnibean.sendstruct.standardstruct;

public class SendDlnaStandardParam
{
    private String mFilter = "*";
    /**
     * Starts at -1 and is passed on unchanged unless setRequestedCount replaces it; no range or
     * sign check is made here or on mStartingIndex.
     */
    private long mRequestedCount = -1;
    private SendStandardParam mSendStandardParam;
    private String mSortCriteria = "+dc:title";
    private long mStartingIndex = 0;
    
    public String getFilter()
    {
        return mFilter;
    }
    
    public long getRequestedCount()
    {
        return mRequestedCount;
    }
    
    public SendStandardParam getSendStandardParam()
    {
        return mSendStandardParam;
    }
    
    public String getSortCriteria()
    {
        return mSortCriteria;
    }
    
    public long getStartingIndex()
    {
        return mStartingIndex;
    }
    
    /**
     * Replaces any earlier SendStandardParam with a new one built from these six values, given in
     * the order the SendStandardParam constructor takes them.
     */
    public void initSendStandardParam(String iP, int port, String cspName, String fName, String opt, String func)
    {
        mSendStandardParam = new SendStandardParam(iP, port, cspName, fName, opt, func);
    }
    
    public void setFilter(String filter)
    {
        this.mFilter = filter;
    }
    
    public void setRequestedCount(long requestedCount)
    {
        this.mRequestedCount = requestedCount;
    }
    
    public void setSendStandardParam(SendStandardParam sendStandardParam)
    {
        this.mSendStandardParam = sendStandardParam;
    }
    
    public void setSortCriteria(String sortCriteria)
    {
        this.mSortCriteria = sortCriteria;
    }
    
    public void setStartingIndex(long startingIndex)
    {
        this.mStartingIndex = startingIndex;
    }
}
