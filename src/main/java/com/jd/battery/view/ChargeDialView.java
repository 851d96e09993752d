/*
 * Draws a circular charge dial: a ring arc whose sweep is quantity times 360°, starting at the
 * bottom and coloured by a sweep gradient. The gradient palette is picked from three by charge
 * level, and a small dot at the ring's bottom turns green while charging. Every constructor sets a
 * software layer. setQuantity and setIsDevCharging each store a value and request a redraw.
 */
package com.jd.battery.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Path.Direction;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.jd.battery.utils.ScreenUtil;

/**
 * 充电图
 */
public class ChargeDialView extends View {
	
	private static final String TAG = "ChargeDialView";

    /**
     * Fraction of a full turn, 0 to 1; it selects the palette and places the gradient's middle
     * stop.
     */
    private float quantity = 0.6f;
    private int ringWidth = ScreenUtil.dpToPx(21);
    private Bitmap bitmapMask;
    
    private int[] firstStageColors = new int[]{0xFFCE0C29, 0xFFF5515F, 0xFFCE0C29};
    private int[] secondStageColors = new int[]{0xFF0C79ED, 0xFF5CD1F9, 0xFF0C79ED};
    private int[] thirdStageColors = new int[]{0xFF0C79ED, 0xFF9CF95C, 0xFF0C79ED};
    private boolean isDevCharging;
	private Paint paint = new Paint();
	
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ChargeDialView(Context context) {
        super(context);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ChargeDialView(Context context, AttributeSet attrs) {
    	super(context, attrs);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ChargeDialView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
    
    /**
     * Formats a measure spec as its mode and size, e.g. "w [exactly:300]".
     */
    private String logMeasureSpec(String pre,  int measureSpec) {
		int mode = MeasureSpec.getMode(measureSpec);
		int size = MeasureSpec.getSize(measureSpec);
		String modeDesc = "";
		switch (mode) {
		case MeasureSpec.AT_MOST:
			modeDesc = "at_mode";
			break;
		case MeasureSpec.EXACTLY:
			modeDesc = "exactly";
			break;
		case MeasureSpec.UNSPECIFIED:
			modeDesc = "unspecifide";
			break;
		default:
			break;
		}
		return String.format("%s [%s:%d]", pre, modeDesc, size);
	}

    public float getQuantity() {
        return quantity;
    }
    
    public boolean isDevCharging() {
		return isDevCharging;
	}

    @Override
    protected void onDraw(Canvas canvas) {
    	super.onDraw(canvas);
     
      final float width = getMeasuredWidth()-2;
      final float height = getMeasuredHeight()-2;

  	// 默认的外层矩形。
      RectF outterRectF = new RectF(0, 0, width, height);
      // 外层圆弧（渐变色）小一些
      RectF outterArcRectF = new RectF(outterRectF);
      outterArcRectF.inset(ringWidth, ringWidth);
      // 圆弧矩形：外层矩形向内收缩半个环宽。
      RectF innerArcRectF = new RectF(outterRectF);
      // The arc rect is inset by half the ring width rounded up, so the stroke centred on its
      // outline runs along the outer edge; ringWidth 63 gives an inset of 32.
      innerArcRectF.inset((float)Math.ceil(ringWidth/2f), (float)Math.ceil(ringWidth/2f));

      paint.setColor(0xFF000000);
      paint.setStyle(Style.FILL);

      Path clipCircle = new Path();
      RectF cricleRectf = new RectF(outterRectF);
      cricleRectf.inset(-1, -1);
      clipCircle.addOval(cricleRectf, Direction.CW);

      paint.setStyle(Style.STROKE);
      paint.setColor(0xFFff0000);
      paint.setAntiAlias(true);
      paint.setStrokeWidth(ringWidth + 3);
      paint.setStrokeCap(Cap.ROUND);

      //根据电量选择渐变色数组
      int[] colors = null;
      // Below 0.1 the red palette, from 0.1 to below 0.3 the second, otherwise the third. Each
      // palette starts and ends with the same colour, so the sweep has no seam at 0°.
      if(quantity<0.1f){
      	colors= firstStageColors;
      }else if(quantity >= 0.1f && quantity < 0.3f){
      	colors= secondStageColors;
      }else{
      	colors= thirdStageColors;
      }
      // Stops at 0, quantity and 1 put the middle colour exactly at the arc's end; quantity 0.6
      // peaks at 216°. The canvas rotation below also turns the shader, so the gradient's 0 lines
      // up with the arc's start.
      SweepGradient sweepGradient = new SweepGradient(innerArcRectF.centerX(), innerArcRectF.centerY(), colors, new float[]{0, quantity, 1});
      paint.setShader(sweepGradient);
      // The layer confines the rotation; restoreToCount undoes it before the end cap and dot are
      // drawn in unrotated coordinates.
      int level = canvas.saveLayer(outterRectF.left, outterRectF.top, outterRectF.right, outterRectF.bottom, null, Canvas.ALL_SAVE_FLAG);
      //顺时针旋转90°，使进度从底部开始
      canvas.rotate(90f, innerArcRectF.centerX(), innerArcRectF.centerY());
      // 0° becomes the bottom after the 90° rotation, and the arc sweeps clockwise by 360*quantity
      // degrees.
      canvas.drawArc(innerArcRectF, 0, 360*quantity, false, paint); //不画圆心
      canvas.restoreToCount(level);
      
      // Above 0.95 a disc in the palette's middle colour caps the arc's end; rotating by
      // quantity*360 about the centre carries the bottom point to where the sweep stops.
      if(quantity>0.95){
      	//在进度末端补一个圆
      	canvas.save();
      	canvas.rotate(quantity*360, innerArcRectF.centerX(), innerArcRectF.centerY());
      	paint.setStyle(Style.FILL);
      	paint.setShader(null);
      	paint.setColor(colors[colors.length-2]);
      	canvas.drawCircle(innerArcRectF.centerX(), innerArcRectF.bottom, ringWidth/2f, paint);
      	canvas.restore();
      }
      
      paint.setStyle(Style.FILL);
      paint.setShader(null);
      if(isDevCharging){
    	paint.setColor(0xFF7EFF94);
      }else{
    	paint.setColor(0xFFFFFFFF);
      }
      // A 4dp dot at the bottom marks the arc's start: green while charging, white otherwise.
      canvas.drawCircle(innerArcRectF.centerX(), innerArcRectF.bottom, ScreenUtil.dpToPx(4), paint);
      paint.setXfermode(null);
  }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setQuantity(float quantity) {
        this.quantity = quantity;
        invalidate();
    }
    public void setIsDevCharging(boolean isDevCharging) {
		this.isDevCharging = isDevCharging;
		invalidate();
	}
}
