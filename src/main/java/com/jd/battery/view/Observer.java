package com.jd.battery.view;

/**
 * Declares an empty interface; implementing it adds no methods to a class.
 */
public interface Observer {}
