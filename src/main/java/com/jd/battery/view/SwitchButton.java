/*
 * Draws a switch as a frame drawable with a knob drawable on top, and keeps its own checked flag
 * in mChecked rather than the CheckBox state. Knob positions are knob centres between mBtnOffPos
 * and mBtnOnPos, which onMeasure derives from the measured width and the knob width that
 * setBtnDrawable records, so no knob shows until setBtnDrawable has run. When attached, setChecked
 * animates: startAnimation seeds doAnimation, each step moves the knob through moveView, and
 * reaching an end posts the new state to setCheckedImm, which notifies both listeners. A tap
 * recognised in onTouchEvent reaches only the click listener.
 */
package com.jd.battery.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.jd.battery.R;

public class SwitchButton extends CheckBox {
    private static final String TAG = SwitchButton.class.getSimpleName();

    /**
     * Full opacity for the layer drawn in onDraw; setEnabled(false) uses 255 / 2 = 127 in integer
     * arithmetic.
     */
    private final int MAX_ALPHA = 255;
    private int mAlpha;
    private float mFirstDownY;
    private float mFirstDownX;
    private ViewParent mParent;
    private int mClickTimeout;
    private int mTouchSlop;

    private Paint mPaint;
    private Bitmap mCurBtnPic;
    private float mBtnWidth;
    private float mBtnHeight;
    private float mWidth;
    private float mHeight;

    private Drawable dFrame;// 背景图片
    private Drawable btnDrawable;

    private float mAnimationPosition;
    private float mAnimatedVelocity;
    private float mVelocity;
    private boolean mTurningOn;

    // 滑动按钮当前位置
    private float mBtnPos;

    // 画图时滑动按钮的实际位置
    private float mRealPos;

    // 按钮初始位置
    private float mBtnInitPos;

    // 最左端按钮关闭时的位置
    private float mBtnOffPos;

    // 最右端按钮打开时的位置
    private float mBtnOnPos;


    /**
     * Backs the overridden isChecked and is written only by setCheckedImm.
     */
    private boolean mChecked = false;
    /**
     * Set while listeners run, so a listener that calls setCheckedImm again updates mChecked
     * without a second round of notifications.
     */
    private boolean mBroadcasting;
    private View.OnClickListener onClickListener;
    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener;
    private PerformClickRunnable mPerformClick;
    private SwitchListener onCheckedChangingListner;
    private RectF mSaveLayerRectF;

    //动画时间默认值
    private int mAnimationDuration = 200;
    boolean mAnimating;

    /**
     * While true the knob is not drawn, and the next setCheckedImm notifies listeners even if the
     * value is unchanged.
     */
    private boolean isNoneChecked = false;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.checkboxStyle);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.mAlpha = MAX_ALPHA;
        initView(context);
    }

    /**
     * Stops the parent from intercepting the rest of this gesture, so move and up events keep
     * reaching this view.
     */
    private void attemptClaimDrag() {
        mParent = getParent();
        if (mParent != null) {
            mParent.requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Each step adds mAnimatedVelocity * 20. With a 100 px frame and the 200 ms duration,
     * mVelocity is 0.5, so one step moves 10 px. Overshoot is clamped to the end and the flag is
     * cleared. The state change is posted, so mChecked still holds the old value during this
     * step's moveView.
     */
    final void doAnimation() {
        mAnimationPosition += mAnimatedVelocity * 20;
        String.format("animation mAnimationPosition=%f", mAnimationPosition);

        if (mAnimationPosition <= mBtnOffPos) {
            // Moved to close enough to end position
            stopAnimation();
            mAnimationPosition = mBtnOffPos;
            setCheckedDelayed(false);

        } else if (mAnimationPosition >= mBtnOnPos) {
            // Moved to close enough to end position
            stopAnimation();
            mAnimationPosition = mBtnOnPos;
            setCheckedDelayed(true);
        }

        moveView(mAnimationPosition);
    }

    /**
     * Positions are knob centres, but drawing needs the left edge: a 40 px knob centred at 20
     * starts at 0.
     */
    private float getRealPos(float pos) {
        return pos - mBtnWidth / 2;
    }

    private void initView(Context context) {
        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);

        Resources res = context.getResources();
        mClickTimeout = ViewConfiguration.getPressedStateDuration() + ViewConfiguration.getTapTimeout();
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // 背景图片
        dFrame = res.getDrawable(R.drawable.switch_frame);

        // 滑块
        btnDrawable = null;
    }

    private void moveView(float pos) {

        mBtnPos = pos;
        mRealPos = getRealPos(mBtnPos);
        invalidate();
        notifyTracking();
    }

    private void notifyTracking() {
        if (onCheckedChangingListner != null) {
            // Maps the centre onto 0..100 across the travel; with off 20, on 80 and position 50
            // this gives (30 / 60) * 100 = 50.
            int percent = (int) (((mBtnPos - mBtnOffPos) / (mBtnOnPos - mBtnOffPos)) * 100);
            onCheckedChangingListner.onSwitchedTo(percent);
        }
    }

    /**
     * Posting with zero delay defers the commit to a later pass of the message queue, after the
     * current animation step has returned.
     */
    private void setCheckedDelayed(final boolean checked) {
        postDelayed(new SwitchCheckRunnable(this, checked), 0);
    }

    /**
     * The sign of mVelocity gives the direction. A request in the direction already running is
     * ignored. A new or reversed request restarts from the knob's current position and runs the
     * first step synchronously through run().
     */
    private void startAnimation(boolean turnOn) {

        float velocity;
        String.format("start animation for %sing", turnOn ? "打开" : "关闭");
        if (turnOn) {
            velocity = mVelocity;
        } else {
            velocity = -mVelocity;
        }

        if (!mAnimating || mAnimatedVelocity != velocity) {
            mAnimating = true;
            mAnimatedVelocity = velocity;
            mAnimationPosition = mBtnPos;
            if (onCheckedChangingListner != null) {
                isChecked();
            }

            new SwitchAnimationRunnable(this, (byte) 0).run();
        } else {
            String.format("animation already running, so return");
        }

    }

    private void stopAnimation() {
        mAnimating = false;
    }

    public Drawable getBtnDrawable() {
        return btnDrawable;
    }

    public SwitchListener getOnCheckedChangingListner() {
        return onCheckedChangingListner;
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Frame and knob are composited into one layer at mAlpha, so the disabled state dims both
        // together.
        int saveCount = canvas.saveLayerAlpha(0, 0, getWidth(), getHeight(), mAlpha, Canvas.ALL_SAVE_FLAG);
        // 绘制背景图片
        if (dFrame != null) {
            dFrame.setBounds(0, 0, getWidth(), getHeight());
            dFrame.draw(canvas);
        }

        // 绘制滑块
        if (!isNoneChecked && btnDrawable != null) {
            int x1 = (int) (mRealPos);
            // Centres the knob vertically; a height of 60 and a 40 px knob give a top of 10.
            int y = (int) ((getHeight() - mBtnHeight) / 2);
            btnDrawable.setBounds(x1, y, (int) (x1 + mBtnWidth), (int) (y + mBtnHeight));
            btnDrawable.draw(canvas);
        }
        canvas.restoreToCount(saveCount);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        float widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        float heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

        float measuredWidth, measuredHeight;
        // An EXACTLY spec uses the given size; AT_MOST and UNSPECIFIED use the intrinsic size from
        // setBtnDrawable, which is 0 before a knob is set.
        if (widthMode == View.MeasureSpec.EXACTLY) {
            measuredWidth = widthSize;
        } else {
            measuredWidth = mWidth;
        }
        if (heightMode == View.MeasureSpec.EXACTLY) {
            measuredHeight = heightSize;
        } else {
            measuredHeight = mHeight;
        }

        setMeasuredDimension((int) measuredWidth, (int) measuredHeight);
        // Keeps the knob inside the width: a width of 100 and a 40 px knob give off 20 and on 80.
        // The knob then snaps to the end that matches mChecked.
        mBtnOffPos = mBtnWidth / 2;
        mBtnOnPos = measuredWidth - mBtnWidth / 2;

        mBtnPos = mChecked ? mBtnOnPos : mBtnOffPos;
        mRealPos = getRealPos(mBtnPos);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = false;

        // Without a knob, or during an animation, the event is left unhandled (false) so other
        // handlers can take it.
        if (btnDrawable != null && !mAnimating) {
            int action = ev.getAction();
            float x = ev.getX();
            float dx = x - mFirstDownX;

            float y = ev.getY();
            float dy = y - mFirstDownY;

            float absDx = Math.abs(dx);
            float absDy = Math.abs(dy);

            switch (action) {

                case MotionEvent.ACTION_DOWN:
                    attemptClaimDrag();
                    mFirstDownX = x;
                    mFirstDownY = y;
                    mBtnInitPos = mChecked ? mBtnOnPos : mBtnOffPos;
                    break;

                case MotionEvent.ACTION_UP:
                    float eventTime = ev.getEventTime() - ev.getDownTime();
                    // A tap needs both deltas under the touch slop and a press shorter than
                    // mClickTimeout, the pressed-state plus tap timeouts.
                    if (absDy < mTouchSlop && absDx < mTouchSlop && eventTime < mClickTimeout) {// 点击事件

                        if (mPerformClick == null) {
                            mPerformClick = new PerformClickRunnable(this, (byte) 0);
                        }
                        // The click normally runs after this event returns; if it cannot be
                        // posted, it runs at once.
                        if (!post(mPerformClick)) {
                            performClick();
                        }

                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    eventTime = ev.getEventTime() - ev.getDownTime();
                    dx = x - mFirstDownX;
                    dy = y - mFirstDownY;

                    String.format("mBtnOffPos = %f mBtnOnPos = %f mBtnPos = %f real pos = %f",
                            mBtnOffPos, mBtnOnPos, mBtnPos, mRealPos);

                    break;

            }

            invalidate();
            result = mAnimating ? false : isEnabled();
        }

        return result;
    }

    @Override
    public boolean performClick() {
        if (onClickListener != null) {
            onClickListener.onClick(this);
        }

        return true;
    }


    public void setBtnDrawable(Drawable drawable) {
        if (drawable != btnDrawable) {
            btnDrawable = drawable;
            // Sizes are recomputed only for a new non-null knob, so passing null hides the knob
            // but keeps the old sizes. mVelocity is in px per ms, e.g. 100 / 200 = 0.5.
            if (drawable != null) {
                mBtnWidth = drawable.getIntrinsicWidth();
                mBtnHeight = drawable.getIntrinsicHeight();
                mWidth = dFrame.getIntrinsicWidth();
                mHeight = Math.max(mBtnHeight, dFrame.getIntrinsicHeight());
                mVelocity = mWidth / mAnimationDuration;
            }

            invalidate();
        }
    }

    @Override
    public void setChecked(boolean checked) {

        String.format("set %s", checked ? "打开" : "关闭");

        // A handler exists only while the view is attached to a window; without one, the state
        // changes at once with no animation.
        if (this.getHandler() != null) {
            startAnimation(checked);
        } else {
            this.setCheckedImm(checked);
        }
    }

    public void setCheckedImm(boolean checked) {

        String.format("real %s", checked ? "打开" : "关闭");

        // onSwitchedTo receives 100 for on and 0 for off.
        if (isNoneChecked || mChecked != checked) {
            isNoneChecked = false;
            mChecked = checked;
            if (!mBroadcasting) {
                mBroadcasting = true;
                if (mOnCheckedChangeListener != null) {
                    mOnCheckedChangeListener.onCheckedChanged(this, mChecked);
                }
                if (onCheckedChangingListner != null) {
                    onCheckedChangingListner.onSwitchedTo(mChecked ? 100 : 0);
                }
                mBroadcasting = false;
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        mAlpha = enabled ? MAX_ALPHA : (MAX_ALPHA / 2);
        super.setEnabled(enabled);
    }

    public void setNoneChecked() {
        isNoneChecked = true;
        if (onCheckedChangingListner != null) {
            onCheckedChangingListner.onSwitched();
        }
        invalidate();
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // Kept here rather than passed to the superclass, so only setCheckedImm calls it.
        mOnCheckedChangeListener = listener;
    }

    public void setOnCheckedChangingListner(SwitchListener onCheckedChangeListener) {
        onCheckedChangingListner = onCheckedChangeListener;
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        onClickListener = l;
        // The superclass also receives it, which makes the view clickable; performClick calls the
        // stored copy.
        super.setOnClickListener(l);
    }

    @Override
    public void toggle() {
        // Goes through setChecked, so it animates when attached.
        setChecked(!mChecked);
    }
}
