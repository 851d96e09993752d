package com.jd.battery.view;

/**
 * Lets an object report whether it is valid through one boolean method.
 */
public interface Validatable {
	boolean isValid();
}
