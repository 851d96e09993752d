/*
 * Breadcrumb bar for folder paths. Each segment is a clickable TextView tagged with its path, and
 * segments added after the first are preceded by an arrow ImageView. textViewList and
 * divideViewList mirror those children, with arrow i-1 standing before text i. A click removes
 * every later segment and arrow, trims parentFiles to match, and passes the clicked tag to the
 * PathChangeListener.
 */
package com.jd.battery.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.battery.R;
import com.jd.battery.domain.JDFile;
import com.jd.battery.log.LogFlags;

import java.util.ArrayList;

public class FolderPathView extends LinearLayout implements View.OnClickListener {

	private ImageView divideView;
	private TextView textView;
	private ArrayList<ImageView> divideViewList = new ArrayList<ImageView>();
	private ArrayList<TextView> textViewList = new ArrayList<TextView>();
	private PathChangeListener changeListener;
	private ArrayList<JDFile> parentFiles;
	public FolderPathView(Context context)
	{
		super(context);
	}

	public FolderPathView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	public void addFolderPathView(String path,String fileName,boolean isSdcardPath,boolean isOkByte){
	
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20,  android.view.ViewGroup.LayoutParams.FILL_PARENT);
		// An sdcard path clears the whole row and starts a new one with no arrow. Any other path
		// gets a 20 px arrow first, with the drawable chosen by isOkByte.
		if(!isSdcardPath){
			divideView = new ImageView(getContext());
			if(isOkByte){
				divideView.setImageResource(R.drawable.nav_arrow);
			}else{
				divideView.setImageResource(R.drawable.ic_nav_arrow_pressed);
			}
			params.leftMargin = 5;
			divideView.setLayoutParams(params);
			addView(divideView);
			divideViewList.add(divideView);
		} else {
			clearAllCache();
		}
		
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,  LinearLayout.LayoutParams.MATCH_PARENT);
		params2.leftMargin = 5;
		TextView textView = new TextView(getContext());
		textView.setLayoutParams(params2);
		textView.setText(fileName);
		textView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		textView.setTextSize(20);
		textView.setTextColor(Color.WHITE);
		textView.setBackgroundResource(R.drawable.button_folderpath_bg);
		textView.setOnClickListener(this);
		textView.setTag(path);
		textViewList.add(textView);
		addView(textView);
	}
	
	/**
	 * Adds a segment without an arrow and without clearing, so the texts then outnumber the arrows
	 * by one more.
	 */
	public void addSingleFolderPathView(String path,String fileName){
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20,  android.view.ViewGroup.LayoutParams.FILL_PARENT);
		params.leftMargin = 5;
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,  LinearLayout.LayoutParams.MATCH_PARENT);
		params2.leftMargin = 5;
		TextView textView = new TextView(getContext());
		textView.setLayoutParams(params2);
		textView.setText(fileName);
		textView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		textView.setTextSize(20);
		textView.setTextColor(Color.WHITE);
		textView.setBackgroundResource(R.drawable.button_folderpath_bg);
		textView.setOnClickListener(this);
		textView.setTag(path);
		textViewList.add(textView);
		addView(textView);
	}
	
	
	public void clearAllCache(){
		divideViewList.clear();
		textViewList.clear();
		this.removeAllViews();
	}
	
	@Override
	public void onClick(View v) {
		if(changeListener !=null){
			// position ends as the index of the clicked view, or as the list size if it is not in
			// the list.
			int position = 0 ;
			for(TextView tv :textViewList){
				if(tv.equals(v)){
					break ;
				}
				position ++ ;
			}
			LogFlags.logDebug();
			new StringBuilder("position=").append(textViewList.indexOf(v));
			LogFlags.logDebug();
			// Drop every path segment behind the clicked one.
			for(int i =textViewList.size()-1 ; i >=position+1 ;i--){
				textView = textViewList.get(i);
				this.removeView(textView);
				textViewList.remove(i);
				// Text i goes together with arrow i-1. For [root, a, b, c], clicking a (position
				// 1) removes texts 3 and 2 and arrows 2 and 1, leaving root, arrow 0 and a.
				if(i >0 && !divideViewList.isEmpty()){
					divideView = divideViewList.remove(i-1);
					this.removeView(divideView);
				}
				

			}

			// Trims parentFiles (when set) from the front until it holds one entry fewer than the
			// segments; it must hold at least that many entries.
			while(parentFiles != null && parentFiles.size() != textViewList.size()-1){
				if(parentFiles.size() >textViewList.size()-1 && !parentFiles.isEmpty()){
					parentFiles.remove(0);
				}	
				new StringBuilder("parentFiles.size():").append(parentFiles.size());
				LogFlags.logVerbose();
			}
			
			// The listener gets the clicked segment's path tag after the row has been cut back.
			changeListener.onPathChanged(v.getTag().toString());
		}
	}

	public void setClickStateChangeListener(PathChangeListener listener) {
		this.changeListener = listener;
	}

	public void removeClickStateChangeListener(){
		if (changeListener != null) {
			this.changeListener = null;
			
		}
	}
	
	/**
	 * Removes the last arrow and the text after it, at index equal to the arrow count. With 3
	 * arrows and 4 texts it removes arrow 2 and text 3. With no arrows it does nothing, so a lone
	 * root segment stays.
	 */
	public void removeFolderPathView() { 
		int divideViewListSize = divideViewList.size();
		if (divideViewListSize != 0) {
			divideView = divideViewList.get(divideViewListSize - 1);
			this.removeView(divideView);
			textView = textViewList.get(divideViewListSize);
			this.removeView(textView);
			divideViewList.remove(divideViewListSize - 1);
			textViewList.remove(divideViewListSize);
		}
		
	}
	
	/**
	 * Keeps the caller's list object, which onClick then trims in place.
	 */
	public void setParentFiles(ArrayList<JDFile> parentFiles) {
		this.parentFiles = parentFiles;
	}
	
}
