/*
 * Carries one disk-removal notice as two Strings, the disk name and the disk type. Both start as
 * empty strings, so the getters never return null unless a setter is given null.
 */
package com.wd.jnibean.receivestruct.receivestoragestruct;

/**
 * 监听磁盘拨出状态
 */
public class ListenDiskInfo {

    /**
     * 磁盘名称(sdb,sdc只标识磁盘不标识分区)
     */
    private String mDiskName = "";
    /**
     * 是否是 U盘或者硬盘(disk：硬盘,usb：U盘)
     */
    private String mDiskType = "";

    public String getmDiskName() {
        return mDiskName;
    }

    public String getmDiskType() {
        return mDiskType;
    }

    public void setmDiskName(String mDiskName) {
        this.mDiskName = mDiskName;
    }

    public void setmDiskType(String mDiskType) {
        this.mDiskType = mDiskType;
    }
}
