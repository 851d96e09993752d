/*
 * FrameLayout that swaps between the caller's content and lazily inflated loading, empty and error
 * views. Each state view is inflated once, recorded in stateView and added as a child on its first
 * switchTo. Later switches hide every other state view and bring the target to the front. addView
 * remembers the newest non-state child as the content view so switchToContent can return to it.
 * Only switchToLoading and switchToContent change state.
 */
package com.jd.battery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jd.battery.R;

import java.util.ArrayList;
import java.util.List;

public class LoadingView extends FrameLayout {

	/**
	 * 载入中
	 */
	public static int STATE_LOADING= 0x00;
	
	/**
	 * 加载成功，载入内容
	 */
	public static int STATE_CONTENT = 0x01; 
	
	/**
	 * 加载失败。 显示提示。
	 */
	private View viewErr;
	
	/**
	 * 为空
	 */
	private View viewEmpty;
	
	/**
	 * 加载中
	 */
	private View viewLoading;
	
	/**
	 * 当前显示的内容View。或者一个占位的View
	 */
	private View currentContentView;
	
	/**
	 * 当前状态
	 */
	private int state = STATE_CONTENT;
	
	/**
	 * 保存维护那些内部的StateView
	 */
	private List<View> stateView;

	public LoadingView(Context context) {
		this(context,null);
		stateView = new ArrayList<View>();
	}

	
	public LoadingView(Context context, AttributeSet attrs) {
		this(context,attrs,0);
		stateView = new ArrayList<View>();
	}

	public LoadingView(Context context, AttributeSet attrs,
			int defStyle) {
		// Every constructor reaches this one, so stateView exists before any addView, including
		// children added during XML inflation.
		super(context,attrs);
		stateView = new ArrayList<View>();
	}

	/**
	 * Children not in stateView become currentContentView; state views are registered before they
	 * are added, so this reference survives switching to loading, empty or error.
	 */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		super.addView(child, index, params);
		if(!stateView.contains(child)){
			currentContentView=getChildAt(getChildCount()-1);
		}
	}

	public int getState() {
		return state;
	}
	
	/**
	 * 获取最上层可见的子View
	 * @return
	 */
	public View getVisibileChild() {
		// Scans from the top of the z-order down, so the first VISIBLE child found is the topmost
		// one drawn.
		for(int i=getChildCount()-1;i>=0;i--){
			View child = getChildAt(i);
			
			int vis = child.getVisibility();
			if(vis==View.VISIBLE){
				return child;
			}
		}
		return null;
		
	}
	
	/**
	 * 暂未使用
	 * @param id
	 */
	public void setDrawableResId(int id){
	}
	
	public void setState(int state) {
		this.state = state;
	}
	
	
	public void switchTo(int layoutId){
		View content = findViewById(layoutId);
		if(content!=null){
			switchTo(content);
		}
	}
	
	/**
	 * 切换到另一个视图
	 * <ul>
	 * <li>该内容在首轮已经定义了。+将隐藏目前的视图</li>
	 * <li>该内容并不在首轮定义。添加该视图。+并隐藏原有的状态视图</li>
	 * </ul>
	 */
	public void switchTo(View content){
		boolean has = false;
		View target = null;
		int count = getChildCount();
		for(int i=0; i<count; i++){
			View child = getChildAt(i);
			if(child==content){
				// A content child is only raised here, never hidden; a matching state view is made
				// VISIBLE, and every other state view is set to GONE.
				if(!stateView.contains(child)){
					currentContentView = child;
					has = true;
					target = child;
				}else{
					child.setVisibility(View.VISIBLE);
					has = true;
					target = child;
				}
			}else{
				//非原定义的状态，只好隐藏
				if(stateView.contains(child)){
					child.setVisibility(View.GONE);
				}
			}
		}
		if(target!=null){
			target.bringToFront();
		}
		// A view that is not yet a child is added full size and centred; this is how each state
		// view first appears.
		if(!has){
			LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			params.gravity = Gravity.CENTER;
			addView(content, params);
			content.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 切换到内容的View
	 */
	public void switchToContent(){
		state = STATE_CONTENT;
		// With no content view recorded, all state views are hidden instead.
		if(currentContentView==null){
			if(!stateView.isEmpty()){
				for(View view : stateView){
					view.setVisibility(View.GONE);
				}
			}
		}else{
			switchTo(currentContentView);
		}
	}

	/**
	 * 内容为空的提示
	 */
	public void switchToEmpty(){
		// Unlike switchToLoading, this leaves state unchanged; switchToErr does the same.
		if(viewEmpty==null){
			viewEmpty = View.inflate(getContext(), R.layout.view_layout_empty, null);
			stateView.add(viewEmpty);
		}
		switchTo(viewEmpty);
	}

	/**
	 * 加载失败的提示
	 */
	public void switchToErr(){
		if(viewErr==null){
			viewErr = View.inflate(getContext(), R.layout.view_loading_err, null);
			stateView.add(viewErr);
		}
		switchTo(viewErr);
	}

	/**
	 * 加载中图片
	 */
	public void switchToLoading(){
		state = STATE_LOADING;
		if(viewLoading ==null){
			viewLoading = View.inflate(getContext(), R.layout.view_layout_loading, null);
			stateView.add(viewLoading);
		}
		switchTo(viewLoading);
	}
}
