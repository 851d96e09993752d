/*
 * Stores ten descriptive strings about a device in a bean filled field by field through setters.
 * They include a name, version, vendor, the SN and XLSN values, two MAC strings, a compatibility
 * string, a type line and a modules string.
 */
package com.wd.jnibean.receivestruct.receivesystemstruct;

public class DevInfo {
    /**
     * No constructor is declared, so the implicit one leaves every field null, and any getter
     * returns null until its setter has been called.
     */
    private String mName;
    private String mVersion;
    private String mVendor;
    private String mSN;
    private String mXLSN;
    private String mCompatibility;
    /**
     * The two MAC values are kept as separate strings with no format check; setMac0 and setMac1
     * store whatever text they receive.
     */
    private String mMac0;
    private String mMac1;
    private String mTypeLine;
    private String mModules;

    public String getCompatibility() {
        return mCompatibility;
    }

    public String getMac0() {
        return mMac0;
    }

    public String getMac1() {
        return mMac1;
    }

    public String getModules() {
        return mModules;
    }

    public String getName() {
        return mName;
    }

    public String getSN() {
        return mSN;
    }

    public String getTypeLine() {
        return mTypeLine;
    }

    public String getVendor() {
        return mVendor;
    }

    public String getVersion() {
        return mVersion;
    }

    public String getXLSN() {
        return mXLSN;
    }

    public void setCompatibility(String Compatibility) {
        mCompatibility = Compatibility;
    }

    public void setMac0(String Mac0) {
        mMac0 = Mac0;
    }

    public void setMac1(String Mac1) {
        mMac1 = Mac1;
    }

    public void setModules(String Modules) {
        mModules = Modules;
    }

    public void setName(String Name) {
        mName = Name;
    }

    public void setSN(String SN) {
        mSN = SN;
    }

    public void setTypeLine(String TypeLine) {
        mTypeLine = TypeLine;
    }

    public void setVendor(String Vendor) {
        mVendor = Vendor;
    }

    public void setVersion(String Version) {
        mVersion = Version;
    }

    public void setXLSN(String XLSN) {
        mXLSN = XLSN;
    }

}
