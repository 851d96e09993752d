/*
 * Collects ListenDiskInfo entries in call order, in a list that starts empty. There is no clear
 * method. setListListenDiskInfo replaces the list object, and the getter returns that same object.
 */
package com.wd.jnibean.receivestruct.receivestoragestruct;

import java.util.ArrayList;
import java.util.List;

public class ListenDiskInfoList {

    private List<ListenDiskInfo> mListListenDiskInfo = null;

    public ListenDiskInfoList() {
        this.mListListenDiskInfo = new ArrayList<ListenDiskInfo>();
    }

    public void addListenDiskInfo(ListenDiskInfo listenDiskInfo) {
        mListListenDiskInfo.add(listenDiskInfo);
    }

    public List<ListenDiskInfo> getListListenDiskInfo() {
        return mListListenDiskInfo;
    }

    public void setListListenDiskInfo(List<ListenDiskInfo> mListListenDiskInfo) {
        this.mListListenDiskInfo = mListListenDiskInfo;
    }
}
