/*
 * Menu entry laid out vertically: an icon and, when a text resource is given, a label under it.
 * onDraw picks the icon from the enabled, disabled and pressed resources by the view's state, and
 * the label color from selector lists. One constructor builds a weighted item with a label and
 * textId as its id. The other builds an icon-only item 60 px wide with side padding and the enable
 * icon as its id, and reuses the enable icon for the disabled state.
 */
package com.jd.battery.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.battery.R;

public class MenuViewLinearLayout extends LinearLayout {
	
	private TextView textView;
	private ImageView imageView;
	
	private int enableIconId;
	
	private int unEnableIconId;	

	private int pressedIconId;

	private int textId = 0;
	
	/**
	 * Values for the side argument: LEFT adds 5 px of right padding, RIGHT adds 5 px of left
	 * padding, and any other value adds none.
	 */
	public static final int LEFT = 1;
	
	public static final int RIGHT = 2;
	
	public MenuViewLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MenuViewLinearLayout(Context context, int textId,
			int enableIconId, int unEnableIconId , int pressedIconId) {
		super(context);		
		this.textId = textId;
		this.enableIconId = enableIconId;
		this.unEnableIconId = unEnableIconId;
		this.pressedIconId = pressedIconId;		
		this.setBackgroundResource(R.drawable.menu_background_selector);
		this.setOrientation(LinearLayout.VERTICAL);
		// The view id reuses the text resource id, so items with different labels get different
		// ids.
		this.setId(textId);
		init(context);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		params.weight = 1;
		this.setLayoutParams(params);
	}
	
	public MenuViewLinearLayout(Context context, int enableIconId ,int pressedIconId,
		int linearLayoutId,int weight,int side) {
		super(context);
		this.enableIconId = enableIconId;
		this.unEnableIconId = enableIconId;
		this.pressedIconId = pressedIconId;
		this.setBackgroundResource(linearLayoutId);
		this.setOrientation(LinearLayout.VERTICAL);
		this.setId(enableIconId);
		init(context);
		LayoutParams params = new LayoutParams(60, LayoutParams.MATCH_PARENT);
		params.weight = weight;
		switch(side){
		case LEFT:
			setPadding(0, 0, 5, 0);
			break;
		case RIGHT:
			setPadding(5,0,0,0);
			break;
		default:
				
		}
		this.setLayoutParams(params);
	}
	
	private void init(Context context) {		
		imageView = new ImageView(context);
		imageView.setLayoutParams(new LayoutParams(50, 35));
		imageView.setImageResource(enableIconId);
		imageView.setFocusable(false);
		this.addView(imageView);	
		
		// A textId of 0 means no label. The icon-only constructor leaves it at 0.
		if (textId != 0) {
			textView = new TextView(context);
			textView.setPadding(0, 2, 0, 0);
			textView.setTextSize(14);
			textView.setText(textId);
			textView.setGravity(Gravity.CENTER);
			textView.setFocusable(false);
			this.addView(textView);
		}		
		this.setGravity(Gravity.CENTER);
	}	

	@Override
	protected void onDraw(Canvas canvas) {
		
		// The icon is chosen again on every draw. A selected or pressed enabled item shows the
		// pressed icon, and a disabled one shows unEnableIconId whatever its other state.
		if (this.isEnabled()) {
			if (textView != null) {
				textView.setTextColor(getResources().getColorStateList(R.color.text_color_selector));
			}
			if (imageView != null) {
				if(isSelected() || isPressed() ){
					imageView.setImageResource(pressedIconId);
				}else{
					imageView.setImageResource(enableIconId);
				}
				
			}
		} else {
			if (textView != null) {
				textView.setTextColor(getResources().getColorStateList(R.color.text_disable_color_selector));
			}			
			if (imageView != null) {
				imageView.setImageResource(unEnableIconId);
			}
		}
		super.onDraw(canvas);
	}
}
