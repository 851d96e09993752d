/*
 * Declares a runtime-retained annotation for fields or types whose single required element,
 * target, holds a Class.
 */
package com.jd.battery.view;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.TYPE })
public @interface ClassBinding {
    Class target();
}
