/*
 * RelativeLayout that blocks touch input to itself and all its children while its Validatable
 * listener reports isValid. Returning false from dispatchTouchEvent also tells the parent the
 * event was not handled. With no listener, or an invalid one, events dispatch normally.
 */
package com.jd.battery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class FileBottomRelativeLayout extends RelativeLayout {
		
		Validatable listener;

		public FileBottomRelativeLayout(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		public FileBottomRelativeLayout(Context context) {
			super(context);
		}

		
	
		@Override
		public boolean dispatchTouchEvent(MotionEvent ev) {
			if(null != listener && listener.isValid()){
				return false;
			}else{
				return super.dispatchTouchEvent(ev);
			}
		}

		public void setListener(Validatable listener) {
			this.listener = listener;
		}
		
		
		
	

}
