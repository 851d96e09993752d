/*
 * Declares a runtime-retained field annotation holding a view id in viewId, which defaults to 0.
 */
package com.jd.battery.view;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewInject {
    int viewId() default 0;
}
