/*
 * Builds a title bar by inflating view_title_bar into itself, then fills five button containers
 * and a title from styled attributes. init reads strings and drawables by index from
 * R.styleable.TitleView, binds the @ViewInject fields through ViewHelper.bindViews, and hands each
 * container's text and drawable to setUpBtn, which the position-based setters reuse later. A click
 * on any container reaches onClick, which reports it by id to the TitleClickListener. Positions in
 * leftlyArr arrive as onButtonClick and positions in rightlyArr as onSideButtonClick.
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

public class TitleView extends RelativeLayout implements View.OnClickListener {

    @ViewInject(viewId = R.id.lyContent)
    private RelativeLayout lyContent;
    /**
     * lyLeft takes the view with id btnRight and lyRight the one with id btnBack; onClick and the
     * position arrays follow these bindings.
     */
    @ViewInject(viewId = R.id.btnRight)
    private FrameLayout lyLeft;
    @ViewInject(viewId = R.id.btnBack)
    private FrameLayout lyRight;
    @ViewInject(viewId = R.id.tvTitle)
    private TextView tvTitle;
    @ViewInject(viewId = R.id.btnRightSub2)
    private FrameLayout lyRight2;
    @ViewInject(viewId = R.id.btnRightSub3)
    private FrameLayout lyRight3;
    @ViewInject(viewId = R.id.btnBack2)
    private FrameLayout lyLeft2;

    /**
     * Index 0 is lyLeft and index 1 is lyLeft2; the pos argument of the left-side methods indexes
     * this array, so any other value throws.
     */
    private FrameLayout[] leftlyArr;
    /**
     * Index 0 to 2 are lyRight, lyRight2 and lyRight3.
     */
    private FrameLayout[] rightlyArr;

    private TitleClickListener onTitleClickListener;

    public TitleView(Context context) {
        super(context);
        init(null, 0);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * Shrinks the button to maxHeight and keeps the background's aspect ratio. A 60x120 drawable
     * with maxHeight 100 gives scale 1.2 and a 50x100 button. A button with no background, or one
     * already short enough, is left as it is.
     */
    private void adjustButtonSize(Button bt, int maxHeight) {
        Drawable drawable = bt.getBackground();
        if (drawable != null) {
            int w = drawable.getIntrinsicWidth();
            int h = drawable.getIntrinsicHeight();
            if (h <= maxHeight) {
                return;
            }

            float scale = (float) h / maxHeight;
            ViewGroup.LayoutParams params = bt.getLayoutParams();
            params.width = (int) (w / scale);
            params.height = (int) (h / scale);
            bt.setLayoutParams(params);
        }

    }

    private Button getBtn(ViewGroup vg) {
        // The container's first child must be a Button, or the cast throws ClassCastException.
        return vg != null ? (Button) vg.getChildAt(0) : null;
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.TitleView, defStyle, 0);

        // Indices 0 to 4 feed stLeft, stLeft2, stRight, stRight2 and stRight3, index 5 the title,
        // and 6 to 10 the drawables in the same button order.
        String stLeft = a.getString(0);
        String stLeft2 = a.getString(1);
        String stRight = a.getString(2);
        String stRight2 = a.getString(3);
        String stRight3 = a.getString(4);
        String stTitle = a.getString(5);

        Drawable drawLeft = null;
        Drawable drawLeft2 = null;
        Drawable drawRight = null;
        Drawable drawRight2 = null;
        Drawable drawRight3 = null;
        if (a.hasValue(6)) {
            drawLeft = a.getDrawable(6);
            // Each drawable gets this view as callback so it can request redraws.
            drawLeft.setCallback(this);
        }
        if (a.hasValue(7)) {
            drawLeft2 = a.getDrawable(7);
            drawLeft2.setCallback(this);
        }
        if (a.hasValue(8)) {
            drawRight = a.getDrawable(8);
            drawRight.setCallback(this);
        }
        if (a.hasValue(9)) {
            drawRight2 = a.getDrawable(9);
            drawRight2.setCallback(this);
        }
        if (a.hasValue(10)) {
            drawRight3 = a.getDrawable(10);
            drawRight3.setCallback(this);
        }

        // Recycled before inflation, since every value is already held in a local.
        a.recycle();

        LayoutInflater.from(getContext()).inflate(R.layout.view_title_bar, this, true);

        // Binding must follow inflate because the annotated ids exist only in the inflated layout,
        // and the arrays must follow binding or they would hold nulls.
        ViewHelper.bindViews(this, this);
        leftlyArr = new FrameLayout[]{
                lyLeft, lyLeft2
        };

        rightlyArr = new FrameLayout[]{
                lyRight, lyRight2, lyRight3
        };
        setUpBtn(lyLeft, stLeft, drawLeft);
        setUpBtn(lyLeft2, stLeft2, drawLeft2);
        setUpBtn(lyRight, stRight, drawRight);
        setUpBtn(lyRight2, stRight2, drawRight2);
        setUpBtn(lyRight3, stRight3, drawRight3);

        if (tvTitle != null && !TextUtils.isEmpty(stTitle)) {
            tvTitle.setText(stTitle);
        }

    }

    private void setUpBtn(ViewGroup vg, String st, Drawable drawable) {
        if (vg != null) {
            vg.setOnClickListener(this);
            Button btn = getBtn(vg);
            if (btn != null) {
                ViewGroup.LayoutParams params = vg.getLayoutParams();
                if (!TextUtils.isEmpty(st)) {
                    btn.setText(st);
                } else {
                    // An empty label gets text size 0, so only the background shows.
                    btn.setTextSize(0);
                }

                if (drawable != null) {
                    btn.setBackgroundDrawable(drawable);
                    // Caps the button height at 50 dp, converted to pixels.
                    adjustButtonSize(btn, ScreenUtil.dpToPx(50));
                }

                // A container with neither text nor drawable is hidden with GONE. A later call
                // with a null drawable keeps any earlier background.
                int visibility = (TextUtils.isEmpty(st) && drawable == null) ? View.GONE : View.VISIBLE;
                vg.setVisibility(visibility);
            }
        }
    }

    public Button getLeftButton(int pos) {
        return getBtn(leftlyArr[pos]);
    }

    public TitleClickListener getOnTitleClickListener() {
        return onTitleClickListener;
    }

    public FrameLayout getRightBtnContainer(int pos) {

        // Returns the container, not the button inside it.
        return rightlyArr[pos];
    }

    public String getTitleValue() {

        return tvTitle.getText().toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                if (onTitleClickListener != null) {
                    onTitleClickListener.onSideButtonClick(0);
                }
                break;
            case R.id.btnRight:
                if (onTitleClickListener != null) {
                    onTitleClickListener.onButtonClick(0);
                }
                break;
            case R.id.btnRightSub2:
                if (onTitleClickListener != null) {
                    onTitleClickListener.onSideButtonClick(1);
                }
                break;
            case R.id.btnRightSub3:
                if (onTitleClickListener != null) {
                    onTitleClickListener.onSideButtonClick(2);
                }
                break;
            case R.id.btnBack2:
                if (onTitleClickListener != null) {
                    onTitleClickListener.onButtonClick(1);
                }
                break;

        }
    }

    public void setLeftBtnValue(String stLeft, Drawable drawable, int pos) {
        setUpBtn(leftlyArr[pos], stLeft, drawable);
    }

    public void setOnTitleClickListener(TitleClickListener listener) {
        onTitleClickListener = listener;
    }

    public void setRightBtnValue(String stRight, Drawable drawable, int pos) {
        setUpBtn(rightlyArr[pos], stRight, drawable);
    }

    public void setTitleBackground(int resId) {
        lyContent.setBackgroundResource(resId);
    }

    public void setTitleBackgroundColor(int resId) {
        // The argument goes to setBackgroundColor, so it is read as a colour value, not a resource
        // id.
        lyContent.setBackgroundColor(resId);
    }

    public void setTitleString(String st) {
        tvTitle.setText(st);
    }

    public void setTitleTextColor(int color) {
        tvTitle.setTextColor(color);
    }

}
