package com.jd.battery.utils;

/**
 * Marks the chrome-client extensions (geolocation) as available; WebActivity creates it before setting them up.
 */
public class WebChromeHelper {
}
