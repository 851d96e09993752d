/*
 * Holds an enable value, an anonymous flag, domain and host names and a list of item entries. The
 * list is created empty in the constructor and extended through addItemInfo. Domain and host stay
 * null until set.
 */
package com.wd.jnibean.receivestruct.receiveservicestruct;

import java.util.ArrayList;
import java.util.List;

public class SambaInfo {


    private int mEnable = 0;

    /**
     * This setter sits above the field it writes, which Java allows, because member order inside a
     * class does not matter.
     */
    public void setAnon(boolean mAnon) {
        this.mAnon = mAnon;
    }

    private boolean mAnon;
    private String mDomainName;
    private String mHostName;
    /**
     * This field has package access, so other classes in this package can reach the list directly
     * as well as through the getter and setter.
     */
    List<SambaItemInfo> mListSmbItem = null;

    public SambaInfo (){
        mListSmbItem = new ArrayList<>();
    }

    public void addItemInfo(SambaItemInfo mItemInfo){
        mListSmbItem.add(mItemInfo);
    }

    public String getDomainName() {
        return mDomainName;
    }

    public int getEnable() {
        return mEnable;
    }

    public String getHostName() {
        return mHostName;
    }

    public List<SambaItemInfo> getListSmbItem() {
        return mListSmbItem;
    }

    public boolean isAnon() {
        return mAnon;
    }

    public void setDomainName(String mDomainName) {
        this.mDomainName = mDomainName;
    }

    public void setEnable(int mEnable) {
        this.mEnable = mEnable;
    }

    public void setHostName(String mHostName) {
        this.mHostName = mHostName;
    }

    /**
     * Replaces the list that addItemInfo appends to, so a null argument makes later additions
     * throw NullPointerException.
     */
    public void setListSmbItem(List<SambaItemInfo> mListSmbItem) {
        this.mListSmbItem = mListSmbItem;
    }
}
