/*
 * Declares no methods; sendRequest only null-checks values of this type.
 */
package com.jd.battery.api;

public interface ResponseCallback {
}
