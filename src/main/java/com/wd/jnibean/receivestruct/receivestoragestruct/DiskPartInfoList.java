/*
 * Describes one disk device together with its partitions. It holds the device name, size,
 * partition table type, logical and physical sector sizes, and an ordered list of DiskPartInfo.
 * The constructor installs an empty list, so add and clear calls work at once. mDevName and
 * mPartTable stay null until they are set.
 */
package com.wd.jnibean.receivestruct.receivestoragestruct;

import java.util.ArrayList;
import java.util.List;

public class DiskPartInfoList {

    private String mDevName;// 设备名
    private long mSize;// 分区大小
    private String mPartTable;// 分区表类型
    private long mLSector;// 逻辑扇区大小
    private long mPSector;// 物理扇区大小
    private List<DiskPartInfo> mListDiskPartInfo;// 分区信息

    public DiskPartInfoList() {
        this.mSize = 0;
        this.mLSector = 0;
        this.mPSector = 0;
        // Routes through the setter rather than assigning the field directly. The effect is the
        // same: the field ends up holding a fresh, empty ArrayList.
        this.setListDiskPartInfo(new ArrayList<DiskPartInfo>());
    }

    public void addListPartInfo(DiskPartInfo partInfo) {
        mListDiskPartInfo.add(partInfo);
    }

    public void clearList() {
        mListDiskPartInfo.clear();
    }

    public String getDevName() {
        return this.mDevName;
    }

    public long getLSector() {
        return this.mLSector;
    }

    public List<DiskPartInfo> getListDiskPartInfo() {
        return this.mListDiskPartInfo;
    }

    public long getPSector() {
        return this.mPSector;
    }

    public String getPartTable() {
        return this.mPartTable;
    }

    public long getSize() {
        return this.mSize;
    }

    public void setDevName(String devName) {
        this.mDevName = devName;
    }

    public void setLSector(long lSector) {
        this.mLSector = lSector;
    }

    /**
     * Adopts the caller's list object as it is, so later appends go into that list. Passing null
     * makes addListPartInfo and clearList throw NullPointerException.
     */
    public void setListDiskPartInfo(List<DiskPartInfo> listDiskPartInfo) {
        this.mListDiskPartInfo = listDiskPartInfo;
    }

    public void setPSector(long pSector) {
        this.mPSector = pSector;
    }

    public void setPartTable(String partTable) {
        this.mPartTable = partTable;
    }

    public void setSize(long size) {
        this.mSize = size;
    }

}
