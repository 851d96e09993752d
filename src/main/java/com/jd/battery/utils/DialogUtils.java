package com.jd.battery.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 确认对话框
 */
public final class DialogUtils {

	/**
	 * Shows message with OK and Cancel; OK calls listener, Cancel only closes.
	 */
	public static void showConfirm(Context context, String message, DialogInterface.OnClickListener listener) {
		new AlertDialog.Builder(context).setMessage(message)
				.setPositiveButton(android.R.string.ok, listener)
				.setNegativeButton(android.R.string.cancel, null).show();
	}

	public static void showConfirmDialog(Context context, String message, DialogInterface.OnClickListener listener) {
		showConfirm(context, message, listener);
	}
}
