/*
 * Holds two LED states as ints, one for the internet light and one for the wifi light, each coded
 * by its own group of constants. The internet group runs from -1 to 1 and the wifi group from -1
 * to 3. The setters store any int without checking these ranges.
 */
package com.wd.jnibean.receivestruct.receivewifinetstruct;

public class LedStatus {
    /**
     * internet led none
     **/
    public final static int WIFINET_INTERNET_LED_STATUS_NONE = -1;
    /**
     * internet led bright
     **/
    public final static int WIFINET_INTERNET_LED_STATUS_BRIGHT = 0;
    /**
     * internet led drown
     **/
    public final static int WIFINET_INTERNET_LED_STATUS_DROWN = 1;

    /**
     * wifi led none
     **/
    public final static int WIFINET_WIFI_LED_STATUS_NONE = -1;
    /**
     * wifi led bright
     **/
    public final static int WIFINET_WIFI_LED_STATUS_BRIGHT = 0;
    /**
     * wifi led drown
     **/
    public final static int WIFINET_WIFI_LED_STATUS_DROWN = 1;
    /**
     * wifi led flash
     **/
    public final static int WIFINET_WIFI_LED_STATUS_FLASH = 2;
    /**
     * wifi led brightalways
     **/
    public final static int WIFINET_WIFI_LED_STATUS_BRIGHTALWAYS = 3;

    private int mInternetLedStatus;
    private int mWifiLedStatus;

    public LedStatus() {

        mInternetLedStatus = WIFINET_INTERNET_LED_STATUS_NONE;
        // Uses the internet-group constant, but its value -1 equals WIFINET_WIFI_LED_STATUS_NONE,
        // so both fields start in the none state.
        mWifiLedStatus = WIFINET_INTERNET_LED_STATUS_NONE;

    }

    public int getInternetLedStatus() {
        return this.mInternetLedStatus;
    }

    public int getWifiLedStatus() {
        return this.mWifiLedStatus;
    }

    public void setInternetLedStatus(int InternetLedStatus) {
        this.mInternetLedStatus = InternetLedStatus;
    }

    public void setWifiLedStatus(int WifiLedStatus) {
        this.mWifiLedStatus = WifiLedStatus;
    }

}
