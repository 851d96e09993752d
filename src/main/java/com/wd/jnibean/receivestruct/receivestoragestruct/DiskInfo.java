/*
 * Describes one disk as a mutable record of ten String fields and four int fields, each with a
 * plain getter and setter and no validation. There is no constructor, so the String fields start
 * as null and the int fields as 0 until a setter runs. Callers that read the text fields must
 * allow for null. The status, used, mount and RAID values are stored as raw ints. DiskInfoList
 * collects these records in order.
 */
package com.wd.jnibean.receivestruct.receivestoragestruct;

/**
 * 磁盘信息
 */
public class DiskInfo {

    /**
     *　磁盘名
     */
    private String mDiskName;
    /**
     *　容量
     */
    private String mCapacity;
    /**
     *　厂商
     */
    private String mVendor;
    /**
     *　序列号
     */
    private String mSerial;
    /**
     *　Cache
     */
    private String mCache;
    /**
     *　固件版本号
     */
    private String mFirmware;
    /**
     *　分区方式
     */
    private String mHost;
    /**
     *　磁盘ID
     */
    private String mDiskID;
    /**
     *　磁盘状态
     */
    private int mStatus;
    /**
     * 磁盘是否被使用　0:未使用 1:使用
     */
    private int mUsed;
    /**
     * 磁盘是否挂载　0:未挂载 1:挂载
     */
    private int mMount;
    /**
     * 磁盘是否是RAID中的磁盘　0:非RAID磁盘 1:RAID磁盘
     */
    private int mRaid;
    /**
     * 磁盘昵称
     */
    private String mNicky;
    /**
     * 磁盘二级昵称
     */
    private String mNickySecond;

    /**
     * get Method
     */
    public String getCache() {
        return mCache;
    }

    /**
     * Capacity is kept as a String, not a number, so a caller that needs arithmetic must parse it
     * first.
     */
    public String getCapacity() {
        return mCapacity;
    }

    public String getDiskID() {
        return mDiskID;
    }

    public String getDiskName() {
        return mDiskName;
    }

    public String getFirmware() {
        return mFirmware;
    }

    public String getHost() {
        return mHost;
    }

    /**
     * Returns 0 both for a disk whose mount flag was set to 0 and for one whose flag was never
     * set, because the field defaults to 0.
     */
    public int getMount() {
        return mMount;
    }

    public String getNicky() {
        return mNicky;
    }

    public String getNickySecond() {
        return mNickySecond;
    }

    public int getRaid() {
        return mRaid;
    }

    public String getSerial() {
        return mSerial;
    }

    public int getStatus() {
        return mStatus;
    }

    public int getUsed() {
        return mUsed;
    }

    public String getVendor() {
        return mVendor;
    }

    /**
     * set Method
     */
    public void setCache(String cache) {
        mCache = cache;
    }

    public void setCapacity(String capacity) {
        mCapacity = capacity;
    }

    public void setDiskID(String diskID) {
        mDiskID = diskID;
    }

    public void setDiskName(String diskName) {
        mDiskName = diskName;
    }

    public void setFirmware(String firmware) {
        mFirmware = firmware;
    }

    public void setHost(String host) {
        mHost = host;
    }

    public void setMount(int mount) {
        mMount = mount;
    }

    public void setNicky(String nicky) {
        mNicky = nicky;
    }

    public void setNickySecond(String nickySecond) {
        mNickySecond = nickySecond;
    }

    public void setRaid(int raid) {
        mRaid = raid;
    }

    public void setSerial(String serial) {
        mSerial = serial;
    }

    /**
     * The setters accept any int, so values other than those documented on the fields are stored
     * unchanged. For example, setUsed(2) makes getUsed return 2.
     */
    public void setStatus(int status) {
        mStatus = status;
    }

    public void setUsed(int used) {
        mUsed = used;
    }

    public void setVendor(String vendor) {
        mVendor = vendor;
    }

}
