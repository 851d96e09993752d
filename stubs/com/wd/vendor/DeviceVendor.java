// Stand-in for the power bank's native communication library: the vendor name it was built for.
package com.wd.vendor;

public class DeviceVendor {
    public static final String DEVICEVENDOR = "POWERBANK";
}
