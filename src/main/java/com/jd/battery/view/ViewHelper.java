package com.jd.battery.view;

import android.view.View;

import java.lang.reflect.Field;

/**
 * Sets each @ViewInject field of target to the view with its viewId found under root.
 */
final class ViewHelper {

	static void bindViews(Object target, View root) {
		for (Field field : target.getClass().getDeclaredFields()) {
			ViewInject inject = field.getAnnotation(ViewInject.class);
			if (inject != null) {
				field.setAccessible(true);
				try {
					field.set(target, root.findViewById(inject.viewId()));
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
