/*
 * ViewPager that, unless its parent fixes its height exactly, sizes itself to the tallest attached
 * child page measured with unlimited height.
 */
package com.jd.battery.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class WrapContentHeightViewPager extends ViewPager {


    private static final String TAG =  WrapContentHeightViewPager.class.getSimpleName();
    private PagerAdapter adapter;

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only AT_MOST and UNSPECIFIED heights are replaced; an exact height passes through
        // unchanged.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY){  
            int height = 0;  
            for(int i = 0;i<getChildCount();i++){  
                View child = getChildAt(i);  
                // Each child gets the pager's width spec and no height limit, so it reports its
                // natural height.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));  
                int h = child.getMeasuredHeight();  
                if(h > height) height = h;
            }  

            // With no children, or only zero-height ones, a fallback of 100 pixels keeps the pager
            // from measuring 0.
            if(height == 0) {
                height = 100;
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }  

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }  


    @Override
    public void setAdapter(final PagerAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = adapter;
    }

}
