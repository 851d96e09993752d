/*
 * Wraps a growable list of DiskInfo records that starts empty. addListDiskInfo appends in call
 * order and clearList empties the list. The getter returns the stored list object itself.
 */
package com.wd.jnibean.receivestruct.receivestoragestruct;

import java.util.ArrayList;
import java.util.List;

/**
 * 磁盘信息集合
 */
public class DiskInfoList {

    private List<DiskInfo> mListDiskInfo = null;

    public DiskInfoList() {
        this.mListDiskInfo = new ArrayList<DiskInfo>();
    }

    public void addListDiskInfo(DiskInfo diskInfo) {
        mListDiskInfo.add(diskInfo);
    }

    public void clearList() {
        mListDiskInfo.clear();
    }

    public List<DiskInfo> getmListDiskInfo() {
        return mListDiskInfo;
    }

    public void setmListDiskInfo(List<DiskInfo> mListDiskInfo) {
        this.mListDiskInfo = mListDiskInfo;
    }

}
