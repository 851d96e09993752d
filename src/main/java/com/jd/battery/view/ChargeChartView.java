/*
 * Plots charge sessions as a filled line chart of quantity against time, each session coloured by
 * its USB state. setList stores the sessions, and parseData takes the time span from the first
 * session's first time to the last session's last time. onDraw flips the canvas so y grows upward
 * and builds a Matrix mapping (time, quantity) to pixels. For each session it fills the area under
 * the path with a vertical gradient and then strokes the path. After the sessions it draws dashed
 * guides, a hatched wedge toward (w, h) and a ring marker at each session's end.
 */
package com.jd.battery.view;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.jd.battery.dev.ChargeSample;
import com.jd.battery.dev.ChargeSession;
import com.jd.battery.dev.batt.JDevChargeInfo.UsbState;
import com.jd.battery.utils.ScreenUtil;

import java.util.List;

public class ChargeChartView extends View {
	
	public ChargeChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public ChargeChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ChargeChartView(Context context) {
		super(context);
		init();
	}

	/**
	 * Sessions in time order; the first and last define startTime and endTime, and
	 * getCurrentQuatity reads the last sample of the last one.
	 */
	private List<ChargeSession> list;
	private long startTime;
	private long endTime;
	private int[] fastGradintColor = {0xFF69A7FF, 0xFF4DC6F0};
	private int[] healthGradintColor = {0xFF0AF7D7, 0xFF60F6F8};
	private int[] noneGradintColor = {0xFFFF7B31, 0xFFFAD961};
	private int fastColor = 0xFF387AD7;
	private int healthColor = 0xFF11AC9B;
	private int noneColor = 0xFFCA580F;
	
	/**
	 * Extra scale applied after the time and quantity scaling; at 0.7 the last sample lands at 70%
	 * of the width, leaving room for the guide toward (w, h).
	 */
	private float xRatio = 0.7f;
	private float yRatio = 1.0f;
	
	private float lineWidth = ScreenUtil.dpToPx(3.5f);
	private float modeChangeCircleRadius = ScreenUtil.dpToPx(2.5f);
	private float axisWidth = ScreenUtil.dpToPx(1f);
	private Paint paint;
	private Camera camera;
	
	private void init(){
		paint = new Paint();
		camera = new Camera();
	}
	
	/**
	 * Returns null for a null session or one without samples; otherwise it joins the mapped
	 * samples in list order with straight segments, starting with a moveTo at the first.
	 */
	private Path getStagePath(Matrix matrix, ChargeSession stage){
		if(stage==null){
			return null;
		}
		List<ChargeSample> samples = stage.getSamples();
		if(samples==null||samples.isEmpty()){
			return null;
		}
		Path path = new Path();
		int size = samples.size();
		for(int i=0; i<size; i++){
			ChargeSample sample = samples.get(i);
			PointF child = mapPoint(matrix, sample);
			if(i==0){
				path.moveTo(child.x, child.y);
			}else{
				path.lineTo(child.x, child.y);
			}
		}
		return path;
	}
	
	/**
	 * Passes the sample's time and quantity through the matrix as one x,y pair.
	 */
	private PointF mapPoint(Matrix matrix, ChargeSample sample) {
		float[] source = {sample.getTime(), sample.getQuantity()};
		float[] dst = new float[2];
		matrix.mapPoints(dst, source);
		return new PointF(dst[0], dst[1]);
	}
	
	/**
	 * Expects a non-empty list, since it reads the last session's last sample without checks.
	 */
	public float getCurrentQuatity(){
		return list.get(list.size()-1).getLastSample().getQuantity();
	}
	
	public Tracker getLabelLayoutListener() {
		return labelLayoutListener;
	}

	private Tracker labelLayoutListener;
	private int labelLayoutX;
	private int labelLayoutY;
	
	public List<ChargeSession> getList() {
		return list;
	}

	public float getxRatio() {
		return xRatio;
	}

	public float getyRatio() {
		return yRatio;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(list==null||list.isEmpty()){
			return;
		}
		final float w = getMeasuredWidth();
		final float h = getMeasuredHeight();
		
		// This save pairs with the final restore; between them y is flipped, so larger quantities
		// draw higher.
		canvas.save(); 
		//翻转y轴坐标
		canvas.scale(1, -1);
		//向上移动，使原点在坐标系的左下部
		canvas.translate(0+axisWidth, 0-h-axisWidth-modeChangeCircleRadius-lineWidth);
		
		// Translating by -startTime puts startTime at x=0; the next scale maps the whole span to
		// the width and quantity 0..100 to the height. The ratios then scale about the origin.
		// Example: a 3,600,000 ms span on a 720px view gives 0.0002 px per ms, and 0.7 puts
		// endTime at 504px. Math.max(1L, ...) keeps the divisor at least 1 when start equals end.
		Matrix matrix = new Matrix();
		//这三个矩阵的操作顺序一定不能错
		//先平移到原点，使起始时间位于原点
		matrix.postTranslate(0-startTime, 0);
		//拉伸，放大横纵坐标
		matrix.postScale(w/Math.max(1L, endTime-startTime), h/100);
		//根据开发需要，再加上矩阵拉伸
		matrix.postScale(xRatio, yRatio);//注意，无论怎样拉伸，原点XY的坐标不变
		
		paint.setAntiAlias(true);
		paint.setStrokeWidth(lineWidth);
		
		// Rounds path corners with a 5px radius for every session's fill and stroke; the effect is
		// replaced by the dash effect after the loop.
		paint.setPathEffect(new CornerPathEffect(5));
		
		// After the loop bottomLinePath holds the last drawn session's path and serves only to
		// show that something was drawn; lastPoint is that session's end point.
		Path bottomLinePath = null;
		PointF lastPoint = null;
		for(int i=0,size=list.size(); i<size; i++){
			ChargeSession session = list.get(i);
			if(session.getSamples()==null || session.getSamples().isEmpty()){
				continue;
			}else{
				Path stagePath = getStagePath(matrix, session);
				if(stagePath==null){
					continue;
				}
				bottomLinePath = stagePath;
				//因为后面还有渐变色，所以需要一个新的path备用。
				//画线的逻辑：先画渐变色，在画线。
				Path gradientPath = new Path(bottomLinePath);
				
				int[] gradientColors;
				
				// The USB state picks both stroke colour and gradient; anything other than QUICK
				// or SLOW, null included, uses the none colours.
				if(session.getUsbState()==UsbState.QUICK){
					paint.setColor(fastColor);
					gradientColors = fastGradintColor;
				}else if(session.getUsbState()==UsbState.SLOW){
					paint.setColor(healthColor);
					gradientColors = healthGradintColor;
				}else{
					paint.setColor(noneColor);
					gradientColors = noneGradintColor;
				}
				
				// start is the session's last sample and end its first; the fill closes from the
				// last point down to the axis and back along it.
				PointF start = mapPoint(matrix, session.getLastSample());
				lastPoint = start;
				PointF end = mapPoint(matrix, session.getFirstSample());
				PointF top = mapPoint(matrix, session.getMaxSample());
				//把线的渐变路径补完整，便于渐变色
				//从终点向下连到x轴
				gradientPath.lineTo(start.x, 0);
				
				// The first session's fill returns along the axis to x=0; later sessions close at
				// their own first sample's x, so adjacent fills meet rather than overlap.
				if(i==0){
					//第一阶段从原点闭合
					gradientPath.lineTo(0, 0);
					gradientPath.lineTo(0, end.y);
				}else{
					gradientPath.lineTo(end.x, 0);
					gradientPath.lineTo(end.x, end.y);
				}
				
				paint.setStrokeJoin(Paint.Join.MITER);
				paint.setStyle(Style.FILL);
				
				
				// The gradient runs vertically from the session's highest sample down to the axis,
				// so the first colour sits at the peak and the second at the baseline.
				Shader shader = new LinearGradient(end.x, top.y, end.x, 0, gradientColors, new float[]{0, 1}, Shader.TileMode.REPEAT);
				paint.setShader(shader);
				// The fill is drawn first and the stroke on top. Without the separate gradientPath
				// copy, the closing edges would also be stroked as part of the line.
				canvas.drawPath(gradientPath, paint);
				paint.setStrokeJoin(Paint.Join.ROUND);
				paint.setStyle(Style.STROKE);
				
				paint.setShader(null);
				canvas.drawPath(bottomLinePath, paint);
				
			}
		}
		
		if(null!=bottomLinePath){
			
			//最后一阶段绘制标识
			final PointF last = lastPoint;
			// 当前点的虚线
			paint.setStyle(Style.STROKE);
			paint.setStrokeWidth(2);
			paint.setColor(0xFFB2B2B2);
	        DashPathEffect effect1 = new DashPathEffect(new float[]{ScreenUtil.dpToPx(2.5f), ScreenUtil.dpToPx(1.5f)},1);
	        paint.setPathEffect(effect1);
			// Two dashed guides: a horizontal one from the y axis to the current point, then one
			// from the current point to (w, h).
			canvas.drawLine(0, last.y, last.x, last.y, paint);
			canvas.drawLine(last.x, last.y, w, h, paint);
			
			//绘制阴影格子
			canvas.save();
			// Clips to the wedge between that guide, the right edge and the axis. It then rotates
			// 45° about (last.x, 0) and draws vertical strokes, which appear as diagonal hatching.
			// Each stroke spans -h to h so the rotated lines cover the clip, and length, from
			// (last.x, 0) to (w, h), bounds how many are needed.
			Path clipPath = new Path();
			clipPath.moveTo(last.x, last.y);
			clipPath.lineTo(w, h);
			clipPath.lineTo(w, 0);
			clipPath.lineTo(last.x, 0);
			clipPath.lineTo(last.x, last.y);
			canvas.clipPath(clipPath);
			canvas.translate(last.x, 0f);
			canvas.rotate(45);
			
			paint.setStyle(Style.STROKE);
			paint.setPathEffect(null);
			paint.setColor(0xFFA3A3A3);
			paint.setStrokeWidth(1f);
			float length = distance(last.x, 0f, w, h);
			float width = distance(last.x, last.y, w, 0f);
			// j is an int, so each step adds space truncated; dpToPx returns an int, so if
			// dpToPx(5) is 15, 15/2 gives 7 and strokes fall 7px apart.
			float space = ScreenUtil.dpToPx(5)/2;
			for(int j=0; j<length; j+=space){
				canvas.drawLine(j, -h, j, h, paint);
			}
			canvas.restore();
		
		
			paint.setPathEffect(new DashPathEffect(new float[]{ScreenUtil.dpToPx(3), 0f},1));
			paint.setStrokeWidth(lineWidth);
			paint.setPathEffect(null);
			paint.setShader(null);
			//最后，要重新画充电状态切换点。
			for(int i=0,size=list.size(); i<size; i++){
				ChargeSession session = list.get(i);
				if(session.getSamples()==null || session.getSamples().isEmpty()){
					continue;
				}
				if(session.getUsbState()==UsbState.QUICK){
					paint.setColor(fastColor);
				}else if(session.getUsbState()==UsbState.SLOW){
					paint.setColor(healthColor);
				}else{
					paint.setColor(noneColor);
				}
				paint.setStyle(Style.STROKE);
				//每个阶段末尾的标识点
				PointF point = mapPoint(matrix, session.getLastSample());
				canvas.drawCircle(point.x, point.y, modeChangeCircleRadius+lineWidth/2, paint);
				paint.setColor(0xFFFFFFFF);
				paint.setStyle(Style.FILL);
				canvas.drawCircle(point.x, point.y, modeChangeCircleRadius, paint);
			}
			
			//为最后一个标识点的按钮排版布局。
			if(lastPoint!=null){
				layoutLabel((int)lastPoint.x, (int)lastPoint.y);
			}
		}
		
		canvas.restore();
	}
	
	/**
	 * 求两点间的距离
	 */
	private float distance(float x0, float y0, float x1, float y1){
		return (float) Math.sqrt((x0-x1)*(x0-x1) + (y0-y1)*(y0-y1));
	}
	
	private void layoutLabel(int left, int top){
	}
	
	/**
	 * 根据首尾阶段计算起止时间。
	 */
	public void parseData(){
		// For a null or empty list, the previous startTime and endTime are kept.
		if(list==null || list.isEmpty()){
			return;
		}
		startTime = list.get(0).getFirstTime();
		endTime = list.get(list.size()-1).getLastTime();
	}
	public void setLabelLayoutListener(Tracker labelLayoutListener) {
		this.labelLayoutListener = labelLayoutListener;
	}

	public void setList(List<ChargeSession> list) {
		// Only a different list instance triggers parseData; passing the same list after changing
		// its contents keeps the old time span.
		if(list!=this.list){
			this.list = list;
			parseData();
		}
	}
	public void setxRatio(float xRatio) {
		this.xRatio = xRatio;
		invalidate();
	}
	public void setyRatio(float yRatio) {
		this.yRatio = yRatio;
		invalidate();
	}

}
