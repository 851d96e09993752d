/*
 * Wraps a PopupWindow around an inflated ListView of labels. It can be shown either directly
 * against an anchor, or at a spot stored beforehand by setPosition and then opened with show.
 * Clicks go to whichever item listener was set, and that listener is expected to call dismissPopup
 * itself.
 */
package com.jd.battery.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jd.battery.R;

/**
 * A popup menu: a list of labels (with icons when given) of the given width; a click on an item
 * goes to the listener, whose list's items are the labels.
 */
public class ActionPopup {

	private final PopupWindow popup;
	private final ListView list;
	/**
	 * Only setPosition sets these, and they stay 0 until it is called.
	 */
	private int x, y;

	public ActionPopup(Context context, String[] items, int width) {
		this(context, items, null, width);
	}

	/**
	 * When icons is given, it needs an entry for every item index.
	 */
	public ActionPopup(Context context, String[] items, final int[] icons, int width) {
		View content = LayoutInflater.from(context).inflate(R.layout.popup_action_list, null);
		list = (ListView) content.findViewById(R.id.upload_path_list);
		list.setAdapter(new ArrayAdapter<String>(context, R.layout.item_action_popup, items) {
			@Override
			public View getView(int position, View view, ViewGroup parent) {
				TextView text = (TextView) super.getView(position, view, parent);
				// A value of 0 puts no icon on the row, so rows stay text-only when icons is null.
				text.setCompoundDrawablesWithIntrinsicBounds(icons == null ? 0 : icons[position], 0, 0, 0);
				return text;
			}
		});
		// The window is focusable, so it takes key input, such as Back, while it is open.
		popup = new PopupWindow(content, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popup.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.pop_bg));
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		list.setOnItemClickListener(listener);
	}

	/**
	 * Does the same as setOnItemClickListener.
	 */
	public void setMenuClickListener(AdapterView.OnItemClickListener listener) {
		setOnItemClickListener(listener);
	}

	public void setPopupBackground(Drawable background) {
		popup.setBackgroundDrawable(background);
	}

	public void showBelow(View anchor, int xOffset, int yOffset) {
		popup.showAsDropDown(anchor, xOffset, yOffset);
	}

	public void showAligned(View anchor, int gravity) {
		// Anchors the window with the given gravity and no offset.
		popup.showAsDropDown(anchor, 0, 0, gravity);
	}

	/** Places the popup under anchor, moved by xOffset and yOffset; show() then opens it there. */
	public void setPosition(View anchor, int xOffset, int yOffset) {
		int[] location = new int[2];
		// These are window coordinates. Example: an anchor at (40, 100) with height 48 and offsets
		// 0 and 8 gives x = 40 and y = 156.
		anchor.getLocationInWindow(location);
		x = location[0] + xOffset;
		y = location[1] + anchor.getHeight() + yOffset;
	}

	public void show(View parent, int gravity) {
		// showAtLocation reads x and y relative to the gravity edge, so they land on the spot
		// computed above only with a top-left gravity.
		popup.showAtLocation(parent, gravity, x, y);
	}

	public void dismissPopup() {
		popup.dismiss();
	}
}
