/*
 * A title bar that inflates its layout into itself, binds annotated view fields, and sets up a
 * left and a right button plus title text from XML attributes. Each side is a FrameLayout whose
 * first child is the Button; setUpBtn makes the frame the click target, fits the button under a 50
 * dp height, and hides the frame when it has neither text nor drawable. Clicks on frames go by
 * view id to the TitleClickListener, if one is set.
 */
package com.jd.battery.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.battery.R;
import com.jd.battery.utils.ScreenUtil;

public class TitleView3 extends RelativeLayout implements View.OnClickListener {
	private TitleClickListener onTitleClickListener;
	@ViewInject(viewId = R.id.lyContent)
	private RelativeLayout lyContent;
	@ViewInject(viewId = R.id.tvTitle)
	private TextView tvTitle;
	@ViewInject(viewId = R.id.ly_left_1)
	private FrameLayout lyLeft;
	@ViewInject(viewId = R.id.ly_right_2)
	private FrameLayout lyRight;
	/**
	 * One-element arrays behind the position arguments below: index 0 is lyLeft or lyRight, and
	 * any other index throws ArrayIndexOutOfBoundsException.
	 */
	private FrameLayout[] leftlyArr, rightlyArr;

	public TitleView3(Context context) {
		super(context);
		init(null, 0);
	}

	public TitleView3(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs, 0);
	}

	public TitleView3(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs, defStyle);
	}

	/**
	 * Shrinks a button whose background is taller than maxHeight, keeping its aspect ratio: a 120
	 * by 150 drawable with maxHeight 100 gives scale 1.5 and size 80 by 100. Shorter or missing
	 * backgrounds leave the layout params alone.
	 */
	private void adjustButtonSize(Button b, int maxHeight) {
		Drawable drawable = b.getBackground();

		if (drawable != null) {
			int w = drawable.getIntrinsicWidth();
			int h = drawable.getIntrinsicHeight();

			if (h > maxHeight) {
				float scale = (float) h / maxHeight;

				ViewGroup.LayoutParams params = b.getLayoutParams();
				params.width = (int) (w / scale);
				params.height = (int) (h / scale);

				b.setLayoutParams(params);
			}
		}
	}

	/**
	 * A null frame gives null; an empty frame also gives null, since getChildAt returns null out
	 * of range.
	 */
	private Button getBtn(ViewGroup container) {
		if (container == null) {
			return null;
		}
		return (Button) container.getChildAt(0);
	}

	/**
	 * Styled attributes are copied out and the TypedArray recycled before the layout is inflated
	 * and bound, and only then applied to the bound frames and title.
	 */
	private void init(AttributeSet attrs, int defStyle) {
		final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TitleView, defStyle, 0);

		// Indexes 0, 2, 5, 6 and 8 within R.styleable.TitleView supply the left text, right text,
		// title, left drawable and right drawable.
		String leftString = a.getString(0);
		String rightString = a.getString(2);
		String titleText = a.getString(5);

		Drawable leftDrawable = null;
		if (a.hasValue(6)) {
			leftDrawable = a.getDrawable(6);
			leftDrawable.setCallback(this);
		}

		Drawable rightDrawable = null;
		if (a.hasValue(8)) {
			rightDrawable = a.getDrawable(8);
			rightDrawable.setCallback(this);
		}
		a.recycle();

		final LayoutInflater mInflater = LayoutInflater.from(getContext());
		mInflater.inflate(R.layout.layout_title, this, true);
		ViewHelper.bindViews(this, this);

		leftlyArr = new FrameLayout[] { lyLeft };
		rightlyArr = new FrameLayout[] { lyRight };

		setUpBtn(lyLeft, leftString, leftDrawable);
		setUpBtn(lyRight, rightString, rightDrawable);

		if (tvTitle != null) {
			if (!TextUtils.isEmpty(titleText)) {
				tvTitle.setText(titleText);
			}
		}
	}


 
	/**
	 * A null frame is skipped entirely; a frame without a Button still gets the click listener but
	 * nothing else.
	 */
	private void setUpBtn(ViewGroup viewGroup, String text, Drawable background) {
		if (viewGroup == null) {
			return;
		}
		viewGroup.setOnClickListener(this);
		Button btn = getBtn(viewGroup);
		if (btn == null) {
			return;
		}

		viewGroup.getLayoutParams();

		if (!TextUtils.isEmpty(text)) {
			btn.setText(text);
		} else {
			// With empty text the old text stays but is drawn at size 0.
			btn.setTextSize(0);
		}

		if (background != null) {
			btn.setBackgroundDrawable(background);
			adjustButtonSize(btn, ScreenUtil.dpToPx(50));
		}

		// INVISIBLE still reserves the frame's space in layout.
		if (TextUtils.isEmpty(text) && background == null) {
			viewGroup.setVisibility(View.INVISIBLE);
		} else {
			viewGroup.setVisibility(View.VISIBLE);
		}
	}

	public Button getLeftButton(int position) {
		ViewGroup container = leftlyArr[position];
		return getBtn(container);
	}

	public TitleClickListener getOnTitleClickListener() {
		return onTitleClickListener;
	}

	public FrameLayout getRightBtnContainer(int position) {
		return rightlyArr[position];
	}

	public String getTitleValue() {
		return tvTitle.getText().toString();
	}

	/**
	 * The two bound frames report onButtonClick with 0 for left and 1 for right, and three other
	 * frame ids report onSideButtonClick with 0, 1 and 2; other ids, or no listener, do nothing.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ly_left_frame_2:
			if (onTitleClickListener != null) {
				onTitleClickListener.onSideButtonClick(0);
			}
			break;
		case R.id.ly_left_frame_3:
			if (onTitleClickListener != null) {
				onTitleClickListener.onSideButtonClick(1);
			}
			break;
		case R.id.ly_right_frame_3:
			if (onTitleClickListener != null) {
				onTitleClickListener.onSideButtonClick(2);
			}
			break;
		case R.id.ly_left_1:
			if (onTitleClickListener != null) {
				onTitleClickListener.onButtonClick(0);

			}
			break;
		case R.id.ly_right_2:
			if (onTitleClickListener != null) {
				onTitleClickListener.onButtonClick(1);
			}
			break;

		}

	}

	/**
	 * Reapplies setUpBtn, so empty text and a null drawable hide that side; number must be 0.
	 */
	public void setLeftBtnValue(String text, Drawable background, int number) {
		setUpBtn(leftlyArr[number], text, background);
	}

	public void setOnTitleClickListener(TitleClickListener onTitleClickListener) {
		this.onTitleClickListener = onTitleClickListener;
	}


	public void setRightBtnValue(String text, Drawable background, int number) {

		setUpBtn(rightlyArr[number], text, background);
	}

	public void setTitleBackground(int drawableId) {
		lyContent.setBackgroundResource(drawableId);
	}

	public void setTitleBackgroundColor(int color) {
		lyContent.setBackgroundColor(color);
	}

	public void setTitleString(String string) {
		tvTitle.setText(string);
	}

	public void setTitleTextColor(int color) {
		tvTitle.setTextColor(color);
	}

}
