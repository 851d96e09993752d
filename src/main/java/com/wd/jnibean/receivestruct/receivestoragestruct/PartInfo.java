/*
 * Describes one mounted partition or volume: its label, partition name, path, file system, total,
 * free and unavailable space, and read-only and used flags. There is no constructor, so the four
 * Strings start null, the three longs start at 0 and both flags start false. The space figures are
 * independent fields; nothing checks that total equals free plus unFree, so callers must set all
 * three consistently.
 */
package com.wd.jnibean.receivestruct.receivestoragestruct;

/**
 * 分区信息
 */
public class PartInfo {

    /**
     *　分区可用空间
     */
    private long mFree;
    /**
     *　卷标
     */
    private String mPartLabel;
    /**
     *　卷对应的分区名
     */
    private String mPartName;
    /**
     *　分区对应的物理路径
     */
    private String mPath;
    /**
     *　是否是只读
     */
    private boolean mReadOnly;
    /**
     *　分区所用文件系统
     */
    private String mSystem;
    /**
     *　分区总空间
     */
    private long mTotal;
    /**
     *　不可用空间大小
     */
    private long mUnFree;
    /**
     *　是否使用
     */
    private boolean mUsed;

    /**
     * get Method
     */
    public long getFree() {
        return mFree;
    }

    public String getPartLabel() {
        return mPartLabel;
    }

    public String getPartName() {
        return mPartName;
    }

    public String getPath() {
        return mPath;
    }

    public String getSystem() {
        return mSystem;
    }

    public long getTotal() {
        return mTotal;
    }

    public long getUnFree() {
        return mUnFree;
    }

    /**
     * The boolean fields use the is prefix for their getters. A new object reports false here and
     * in isUsed.
     */
    public boolean isReadOnly() {
        return mReadOnly;
    }

    public boolean isUsed() {
        return mUsed;
    }

    /**
     * set Method
     */
    public void setFree(long free) {
        mFree = free;
    }

    public void setPartLabel(String partLabel) {
        mPartLabel = partLabel;
    }

    public void setPartName(String partName) {
        mPartName = partName;
    }

    public void setPath(String path) {
        mPath = path;
    }

    public void setReadOnly(boolean readOnly) {
        mReadOnly = readOnly;
    }

    public void setSystem(String system) {
        mSystem = system;
    }

    public void setTotal(long total) {
        mTotal = total;
    }

    public void setUnFree(long unFree) {
        mUnFree = unFree;
    }

    public void setUsed(boolean used) {
        mUsed = used;
    }

}
