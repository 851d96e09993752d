package com.jd.battery.view;

/**
 * Declares an empty interface with no methods to implement.
 */
public interface Tracker {}
