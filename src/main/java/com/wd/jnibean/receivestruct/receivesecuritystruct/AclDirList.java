/*
 * Groups path entries into four separate lists: a general list and lists for read, write and no
 * access. Each list is created empty in the constructor and filled through its own add method.
 * clearList empties all four lists.
 */
package com.wd.jnibean.receivestruct.receivesecuritystruct;

import java.util.ArrayList;
import java.util.List;

public class AclDirList {

    private List<AclPathInfo> mListAclInfo;
    private List<AclPathInfo> mListReadAclInfo;
    private List<AclPathInfo> mListWriteAclInfo;
    private List<AclPathInfo> mListNoneAclInfo;

    public AclDirList() {
        mListAclInfo = new ArrayList<AclPathInfo>();
        mListReadAclInfo = new ArrayList<AclPathInfo>();
        mListWriteAclInfo = new ArrayList<AclPathInfo>();
        mListNoneAclInfo = new ArrayList<AclPathInfo>();
    }

    /**
     * None of the add methods checks the other lists, so the same entry can be added to several
     * lists or added twice to one.
     */
    public void addListAclInfo(AclPathInfo mAclInfo){
        mListAclInfo.add(mAclInfo);
    }

    public void addListNoneAclInfo(AclPathInfo mAclInfo){
        mListNoneAclInfo.add(mAclInfo);
    }

    public void addListReadAclInfo(AclPathInfo mAclInfo){
        mListReadAclInfo.add(mAclInfo);
    }

    public void addListWriteAclInfo(AclPathInfo mAclInfo){
        mListWriteAclInfo.add(mAclInfo);
    }

    /**
     * Clears the lists in place, so list references that callers got from the getters earlier are
     * emptied too.
     */
    public void clearList(){
        mListAclInfo.clear();
        mListReadAclInfo.clear();
        mListWriteAclInfo.clear();
        mListNoneAclInfo.clear();
    }

    /**
     * Returns the live list, not a copy, so changes a caller makes to it change this object.
     */
    public List<AclPathInfo> getListAclInfo() {
        return mListAclInfo;
    }

    public List<AclPathInfo> getListNoneAclInfo() {
        return mListNoneAclInfo;
    }

    public List<AclPathInfo> getListReadAclInfo() {
        return mListReadAclInfo;
    }

    public List<AclPathInfo> getListWriteAclInfo() {
        return mListWriteAclInfo;
    }

    /**
     * Replaces the stored reference, so after this call the add and clear methods act on the
     * caller's list; passing null makes those later calls throw NullPointerException.
     */
    public void setListAclInfo(List<AclPathInfo> mListAclInfo) {
        this.mListAclInfo = mListAclInfo;
    }

    public void setListNoneAclInfo(List<AclPathInfo> mListNoneAclInfo) {
        this.mListNoneAclInfo = mListNoneAclInfo;
    }

    public void setListReadAclInfo(List<AclPathInfo> mListReadAclInfo) {
        this.mListReadAclInfo = mListReadAclInfo;
    }

    public void setListWriteAclInfo(List<AclPathInfo> mListWriteAclInfo) {
        this.mListWriteAclInfo = mListWriteAclInfo;
    }
}
