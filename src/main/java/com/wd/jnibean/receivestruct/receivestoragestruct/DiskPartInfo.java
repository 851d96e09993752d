/*
 * Describes one partition of a disk. The path, ID, file system, table type and flag are Strings,
 * while the position and space figures are longs and the used marker is a boolean. Start, end and
 * size are stored separately, so nothing here keeps size equal to end minus start, or total equal
 * to free plus unFree. Callers must keep these figures consistent themselves, in whatever units
 * they supply.
 */
package com.wd.jnibean.receivestruct.receivestoragestruct;

// 磁盘分区测试信息

public class DiskPartInfo {
    private String mPath;// sdb1
    private long mStart;// 起始位置
    private long mEnd;// 结束位置
    private long mSize;// 容量
    private String mPartID;// 分区ID
    private String mPartFS;// 分区文件系统
    private String mPartType;// 分区表类型
    private String mPartFlag;// 分区标记
    private boolean mUsed;// 是否被挂载
    /**
     * Space totals for the partition, kept apart from mSize and stored exactly as each setter
     * receives them.
     */
    private long mTotal;
    private long mFree;
    private long mUnFree;

    /**
     * Zeroes the six long fields and sets the used flag to false. The five String fields are not
     * assigned and stay null until set.
     */
    public DiskPartInfo() {
        this.mStart = 0;
        this.mEnd = 0;
        this.mSize = 0;
        this.mUsed = false;
        this.mTotal = 0;
        this.mFree = 0;
        this.mUnFree = 0;
    }

    public long getEnd() {
        return this.mEnd;
    }

    public long getFree() {
        return this.mFree;
    }

    public String getPartFS() {
        return this.mPartFS;
    }

    public String getPartFlag() {
        return this.mPartFlag;
    }

    public String getPartID() {

        return this.mPartID;
    }

    public String getPartType() {
        return this.mPartType;
    }

    public String getPath() {
        return this.mPath;
    }

    public long getSize() {
        return this.mSize;
    }

    public long getStart() {
        return this.mStart;
    }

    public long getTotal() {
        return this.mTotal;
    }

    public long getUnFree() {
        return this.mUnFree;
    }

    /**
     * Returns false for a freshly built object, because the constructor sets mUsed to false.
     */
    public boolean isUsed() {
        return this.mUsed;
    }

    public void setEnd(long end) {
        this.mEnd = end;
    }

    public void setFree(long free) {
        this.mFree = free;
    }

    public void setPartFS(String partFS) {
        this.mPartFS = partFS;
    }

    public void setPartFlag(String partFlag) {
        this.mPartFlag = partFlag;
    }

    public void setPartID(String partID) {
        this.mPartID = partID;
    }

    public void setPartType(String partType) {
        this.mPartType = partType;
    }

    public void setPath(String path) {
        this.mPath = path;
    }

    public void setSize(long size) {
        this.mSize = size;
    }

    public void setStart(long start) {
        this.mStart = start;
    }

    public void setTotal(long total) {
        this.mTotal = total;
    }

    public void setUnFree(long unFree) {
        this.mUnFree = unFree;
    }

    public void setUsed(boolean used) {
        this.mUsed = used;
    }

}
