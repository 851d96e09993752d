/*
 * Builds and shows an AlertDialog in three stages: settings stored in fields, then a builder, then
 * a live dialog. Each setter writes to the latest stage that exists. build(context) copies the
 * non-empty stored settings into a new builder and registers this object as key and button
 * listener. show() creates the dialog from the builder once and reuses it afterwards. The order
 * must be setters, then build, then show.
 */
package com.jd.battery.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

/**
 * 弹出框控件
 */
public class DialogController implements DialogInterface.OnClickListener, DialogInterface.OnKeyListener{
	/**
	 * 是否开启返回键取消对话框
	 */
	private boolean cancelable = false;
	protected AlertDialog dialog;
	protected AlertDialog.Builder builder;
	/**
	 * 标题
	 */
	private CharSequence title;
	/**
	 * 内容
	 */
	private CharSequence message;
	/**
	 * 积极的按钮的文字
	 */
	private CharSequence positiveText;
	/**
	 * 中立按钮的文字
	 */
	private CharSequence neutralText;
	/**
	 * 消极按钮的文字
	 */
	private CharSequence negativeText;
	/**
	 * 自定义视图部分
	 */
	private View customView;
	
	/**
	 * 显示对话框
	 */

	public final void show() {
		// The dialog is created only once, so later show calls redisplay the same instance with
		// any changes made through the setters.
		if (dialog != null) {
			dialog.show();
		} else {
			if (builder != null) {
				dialog = builder.show();
			} else {
				// This is reached when show is called before build.
				throw new RuntimeException(
						"builder is null, need init this controller");
			}
		}
	}
	/**
	 * 构造对弹出框
	 */
	public final void build(Context context){
		// A new builder replaces any earlier one, but once a dialog exists show keeps using it, so
		// calling build again has no visible effect. Setters called after this point write to the
		// builder, not to the fields.
		builder = new AlertDialog.Builder(context);
		//设置标题
		if (!TextUtils.isEmpty(title)) {
			builder.setTitle(title);
		}
		//设置引导内容
		if (!TextUtils.isEmpty(message)) {
			builder.setMessage(message);
		}
		//设置自定义控件
		if(customView!=null){
			builder.setView(customView);
		}
		//设置系统返回按钮监听
		builder.setOnKeyListener(this);
		//设置积极按钮
		if (!TextUtils.isEmpty(positiveText)) {
			builder.setPositiveButton(positiveText, this);
		}
		//设置中立按钮
		if (!TextUtils.isEmpty(neutralText)) {
			builder.setNeutralButton(neutralText, this);
		}
		//设置消极按钮
		if(!TextUtils.isEmpty(negativeText)){
			builder.setNegativeButton(negativeText, this);
		}
	}
	/**
	 * 设置标题
	 */
	public final void setTitle(CharSequence title){
		// Stored fields are read only by build, so a title set after build never reaches them.
		if (dialog != null) {
			dialog.setTitle(title);
		} else if (builder != null) {
			builder.setTitle(title);
		} else {
			this.title = title;
		}
	}
	/**
	 * 设置内容
	 */
	public final void setMessage(CharSequence message){
		if (dialog != null) {
			dialog.setMessage(message);
		} else if (builder != null) {
			builder.setMessage(message);
		} else {
			this.message = message;
		}
	}
	
	/**
	 * 设置积极按钮的文字
	 */
	public final void setPositiveText(CharSequence text){
		if (dialog != null) {
			if (TextUtils.isEmpty(text)) {
				// On a live dialog, empty text hides the positive button instead of setting an
				// empty label.
				dialog.getButton(DialogInterface.BUTTON_POSITIVE).setVisibility(
						View.GONE);
			} else {
				dialog.setButton(AlertDialog.BUTTON_POSITIVE, text, this);
			}
		} else if (builder != null) {
			builder.setPositiveButton(text, this);
		} else {
			this.positiveText = text;
		}
	}
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Returning true consumes the back key so the dialog is not cancelled while cancelable is
		// false; other keys return false and get default handling.
		if(!cancelable&&KeyEvent.KEYCODE_BACK==keyCode){
			//屏蔽对话框的返回键取消功能
			return true;
		}
		return false;
	}
	/**
	 * Every button uses this empty handler; subclasses can override it to react to the button
	 * index.
	 */
	@Override
	public void onClick(DialogInterface dialog, int position) {
	}
}
