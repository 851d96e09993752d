package com.jd.battery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows an int quantity as its number; "quantity" is animatable with ObjectAnimator.ofInt.
 */
public class QuantityTextView extends TextView {

	private int quantity;

	public QuantityTextView(Context context) {
		super(context);
	}

	public QuantityTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
		setText(String.valueOf(quantity));
	}
}
