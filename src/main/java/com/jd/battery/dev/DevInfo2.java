/*
 * Empty type whose instance InfoCallback stores as the connector's session.
 */
package com.jd.battery.dev;

public final class DevInfo2 {
}
