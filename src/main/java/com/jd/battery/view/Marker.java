package com.jd.battery.view;

/**
 * Declares an empty interface with no methods for classes to implement.
 */
public interface Marker {
}
