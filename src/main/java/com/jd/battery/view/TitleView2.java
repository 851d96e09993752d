/*
 * Builds a second title bar with one left button, two right buttons, a clickable title and a type
 * selector that opens a popup list. init reads part of the R.styleable.TitleView indices, binds
 * the @ViewInject fields, registers this view as click listener and sets the buttons up through
 * setUpBtn. onClick dispatches by id: button and title clicks go to the TitleClickListener, and
 * the selector toggles the popup that showPop builds on first use. Each of the four popup options
 * writes its label into tvType and closes the popup. onBack lets the host close an open popup
 * before it handles back itself.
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.battery.R;
import com.jd.battery.utils.ScreenUtil;

public class TitleView2 extends RelativeLayout implements View.OnClickListener {

    /**
     * lyLeft takes the view with id btnRight, lyRight1 the id lyRight and lyTypeSel the id
     * lyRight2; onClick switches on these ids.
     */
    @ViewInject(viewId = R.id.btnRight)
    private ViewGroup lyLeft;
    @ViewInject(viewId = R.id.lyRight)
    private ViewGroup lyRight1;
    @ViewInject(viewId = R.id.btnRightSub2)
    private ViewGroup lyRight2;
    @ViewInject(viewId = R.id.tvTitle)
    private TextView tvTitle;
    @ViewInject(viewId = R.id.lyRight2)
    private ViewGroup lyTypeSel;
    @ViewInject(viewId = R.id.tvType)
    private TextView tvType;

    private TitleClickListener listener;

    /**
     * Index 0 and 1 are lyRight1 and lyRight2; leftlyArr holds only lyLeft at index 0, so a left
     * pos other than 0 throws.
     */
    private ViewGroup[] rightlyArr;
    private ViewGroup[] leftlyArr;

    private PopupWindow popupWindow;

    /**
     * Only stored and returned through its getter and setter.
     */
    private Marker typeSelectListener;

    public TitleView2(Context context) {
        super(context);
        init(null, 0);
    }

    public TitleView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public TitleView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private Button getBtn(ViewGroup vg) {
        return vg != null ? (Button) vg.getChildAt(0) : null;
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.TitleView, defStyle, 0);

        // Reads indices 0, 2, 3 and 5 for strings and 6, 8 and 9 for drawables; indices 1, 4, 7
        // and 10 are skipped.
        String stLeft = a.getString(0);
        String stRight = a.getString(2);
        String stRight2 = a.getString(3);
        String stTitle = a.getString(5);

        Drawable drawLeft = null;
        Drawable drawRight = null;
        Drawable drawRight2 = null;
        if (a.hasValue(6)) {
            drawLeft = a.getDrawable(6);
            drawLeft.setCallback(this);
        }
        if (a.hasValue(8)) {
            drawRight = a.getDrawable(8);
            drawRight.setCallback(this);
        }
        if (a.hasValue(9)) {
            drawRight2 = a.getDrawable(9);
            drawRight2.setCallback(this);
        }

        a.recycle();

        LayoutInflater.from(getContext()).inflate(R.layout.view_title_bar2, this, true);

        ViewHelper.bindViews(this, this);

        // Must come after bindViews, because the fields are null before it; setUpBtn sets the
        // container listeners again.
        lyLeft.setOnClickListener(this);
        lyRight1.setOnClickListener(this);
        lyRight2.setOnClickListener(this);
        lyTypeSel.setOnClickListener(this);

        tvTitle.setOnClickListener(this);
        rightlyArr = new ViewGroup[]{
                lyRight1, lyRight2
        };
        leftlyArr = new ViewGroup[]{
                lyLeft
        };

        setUpBtn(lyLeft, stLeft, drawLeft);
        setUpBtn(lyRight1, stRight, drawRight);
        setUpBtn(lyRight2, stRight2, drawRight2);

        if (tvTitle != null && !TextUtils.isEmpty(stTitle)) {
            tvTitle.setText(stTitle);
        }

    }

    private void setUpBtn(ViewGroup vg, String st, Drawable drawable) {
        if (vg != null) {
            vg.setOnClickListener(this);
            Button btn = getBtn(vg);
            if (btn != null) {
                if (!TextUtils.isEmpty(st)) {
                    btn.setText(st);
                } else {
                    btn.setTextSize(0);
                }
                // Sizes the button itself: to the drawable's intrinsic size when a drawable is
                // given, otherwise WRAP_CONTENT. A later call without a drawable therefore undoes
                // an earlier fixed size.
                ViewGroup.LayoutParams params = btn.getLayoutParams();
                if (drawable != null) {
                    btn.setBackgroundDrawable(drawable);
                    int width = drawable.getIntrinsicWidth();
                    int height = drawable.getIntrinsicHeight();
                    params.width = width;
                    params.height = height;

                } else {
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                btn.setLayoutParams(params);

                // A container with neither text nor drawable is hidden with GONE.
                int visibility = (TextUtils.isEmpty(st) && drawable == null) ? View.GONE : View.VISIBLE;
                vg.setVisibility(visibility);
            }
        }
    }

    public void dismissPopWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public TitleClickListener getListener() {
        return listener;
    }

    public String getTitleValue() {

        return tvTitle.getText().toString();
    }

    public Marker getTypeSelectListener() {
        return typeSelectListener;
    }

    /**
     * Returns true after closing a showing popup, so the caller can skip its own back handling;
     * otherwise returns false.
     */
    public boolean onBack() {
        boolean handled = false;
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            handled = true;
        }

        return handled;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnRight:
                if (listener != null) {
                    listener.onButtonClick(0);
                }
                break;
            case R.id.btnRightSub2:
                if (listener != null) {
                    listener.onSideButtonClick(1);
                }
                break;
            case R.id.lyRight:
                if (listener != null) {
                    listener.onSideButtonClick(0);
                }
                break;
            case R.id.lyRight2:
                // 处理弹出
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    showPop();
                }
                break;
            // An option pick only changes tvType's label and closes the popup.
            case R.id.tv_orderStatus0:
                tvType.setText(getResources().getString(R.string.title_type_all));
                dismissPopWindow();
                break;
            case R.id.tv_orderStatus1:
                tvType.setText(getResources().getString(R.string.title_type_picture));
                dismissPopWindow();
                break;
            case R.id.tv_orderStatus2:
                tvType.setText(getResources().getString(R.string.title_type_video));
                dismissPopWindow();
                break;
            case R.id.tv_orderStatus3:
                tvType.setText(getResources().getString(R.string.title_type_music));
                dismissPopWindow();
                break;
            case R.id.tvTitle:
                if (listener!=null) {
                    listener.onTitleClick();
                }
                break;

        }
    }

    public void setLeftBtnValue(String stLeft, Drawable drawable, int pos) {
        setUpBtn(leftlyArr[pos], stLeft, drawable);
    }

    public void setListener(TitleClickListener listener) {
        this.listener = listener;
    }

    public void setRightBtnValue(String stRight, Drawable drawable, int pos) {
        setUpBtn(rightlyArr[pos], stRight, drawable);
    }

    public void setTitleString(String st) {
        tvTitle.setText(st);
    }

    public void setTypeSelGone() {
        // GONE frees the selector's space in the layout, while setTypeSelInvisible keeps it.
        lyTypeSel.setVisibility(GONE);
    }
    public void setTypeSelInvisible() {
        lyTypeSel.setVisibility(INVISIBLE);
    }

    public void setTypeSelectListener(Marker typeSelectListener) {
        this.typeSelectListener = typeSelectListener;
    }

    public void showPop() {
        if (popupWindow==null) {
            View contentView = View.inflate(getContext(), R.layout.pop_title_type, null);
            // Built once, 128 dp wide with wrapped height, and reused on later calls. The false
            // focusable flag means the popup does not take key events, so back presses reach the
            // host, which can close it through onBack.
            popupWindow = new PopupWindow(contentView, ScreenUtil.dpToPx(128), ViewGroup.LayoutParams.WRAP_CONTENT, false);

            TextView tv_orderStatus0 = (TextView) contentView.findViewById(R.id.tv_orderStatus0);
            TextView tv_orderStatus1 = (TextView) contentView.findViewById(R.id.tv_orderStatus1);
            TextView tv_orderStatus2 = (TextView) contentView.findViewById(R.id.tv_orderStatus2);
            TextView tv_orderStatus3 = (TextView) contentView.findViewById(R.id.tv_orderStatus3);
            // The options share this view's onClick, which tells them apart by id.
            tv_orderStatus0.setOnClickListener(this);
            tv_orderStatus1.setOnClickListener(this);
            tv_orderStatus2.setOnClickListener(this);
            tv_orderStatus3.setOnClickListener(this);
        }

        // A showing popup is dismissed; otherwise it drops down below lyTypeSel.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(lyTypeSel);
        }


    }

    public void showTypeSel() {
        lyTypeSel.setVisibility(VISIBLE);
        // Shows the selector and hides the second right container, lyRight2.
        lyRight2.setVisibility(GONE);
    }
}
