/*
 * Keeps an ordered list of PartInfo records, starting as an empty ArrayList. addListPartInfo
 * appends and clearList empties the list. The getter returns the stored list object itself, so
 * changes made through it affect this holder.
 */
package com.wd.jnibean.receivestruct.receivestoragestruct;

import java.util.ArrayList;
import java.util.List;

/**
 * 　分区信息集合
 */
public class PartInfoList {

    private List<PartInfo> mListPartInfo = null;

    public PartInfoList() {
        this.mListPartInfo = new ArrayList<PartInfo>();
    }

    public void addListPartInfo(PartInfo partInfo) {
        mListPartInfo.add(partInfo);
    }

    public void clearList() {
        mListPartInfo.clear();
    }

    public List<PartInfo> getmListPartInfo() {
        return mListPartInfo;
    }

    public void setmListPartInfo(List<PartInfo> mListPartInfo) {
        this.mListPartInfo = mListPartInfo;
    }

}
