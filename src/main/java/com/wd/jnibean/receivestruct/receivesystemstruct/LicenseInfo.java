/*
 * Pairs a device string with a license string, which can be set one at a time or together.
 */
package com.wd.jnibean.receivestruct.receivesystemstruct;

public class LicenseInfo {
    private String mDevice;
    private String mLicense;

    public String getDevice() {
        return mDevice;
    }

    public String getLicense() {
        return mLicense;
    }

    public void setDevice(String device) {
        mDevice = device;
    }

    public void setLicense(String license) {
        mLicense = license;
    }

    /**
     * Sets both fields in one call, overwriting any earlier values.
     */
    public void setValue(String device,String license) {
        mDevice = device;
        mLicense = license;
    }
}
