/*
 * Shows music files in a selectable list and uploads the ticked ones. onCreate shows a loading
 * indicator and starts UploadFromMusicLoadRunnable on a new thread. The upload button requires at
 * least one selection, copies the paths into selectedPaths, and then either opens
 * ChooseUploadPathActivity or, when a targetFile extra is present, runs
 * UploadFromMusicUploadThread, which leads to startUpload.
 */
package com.jd.battery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.battery.JDBaseActivity;
import com.jd.battery.R;
import com.jd.battery.adapters.FileSelectAdapter;
import com.jd.battery.adapters.SelectionChangeListener;
import com.jd.battery.domain.JDFile;
import com.jd.battery.utils.ScreenUtil;
import com.jd.battery.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 从音乐目录上传
 */
public class UploadFromMusicActivity extends JDBaseActivity implements
		OnClickListener, OnItemClickListener, SelectionChangeListener {

	TextView pathTitle = null;
	Button selectButton = null;
	private ListView listView = null;
	Button uploadButton =null;
	/**
	 * Receives count runnables from onSelectionChanged and message 1 from startUpload.
	 */
	Handler handler = new UploadFromMusicHandler(this);

	List<File> files = new ArrayList<File>();
	FileSelectAdapter adapter = null;
	RelativeLayout progressLayout = null;
    private JDFile targetFile=null;
    /**
     * Set on the UI thread when the upload button is pressed and read by startUpload on the upload
     * thread.
     */
    String[] selectedPaths=null;
	ArrayList<File> musicFiles = new ArrayList<File>();

	// Called from the upload thread with the chosen target folder
	static void startUpload(UploadFromMusicActivity activity, JDFile file) {
		// An empty path array closes the dialog and sends message 1 instead of uploading.
		if (activity.selectedPaths.length <= 0) {
			dismissProgressDialog();
			activity.handler.sendEmptyMessage(1);
		} else {
			activity.uploadFiles(file, activity.selectedPaths);
		}
	}

	@Override
	public final void onSelectionChanged() {
		int num= adapter.getSelectedFiles().size();
		// The count is posted to the handler so the change runs on its looper, not on the thread
		// that raised it.
		handler.post(new UploadFromMusicCountRunnable(this, num));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_actionbar_back:
			finish();
			break;
		case R.id.menu_update:
			int num= adapter.getSelectedFiles().size();
			// A press with nothing selected shows a toast and stops before any paths are copied or
			// screens opened.
			if (num == 0) {
				ToastUtils.show2("请选择上传文件");
			  return;
			}
			selectedPaths = new String[num];
	         for (int i=0;i<num;i++){
	           selectedPaths[i]= ((File) adapter.getSelectedFiles().get(i)).getAbsolutePath();        
	         }
	         // Deselect only after copying, because the loop reads the paths from the current
	         // selection.
	         adapter.deselectAll();
	         // With no preset destination the paths go to the chooser, along with the unchanged
	         // "parentFiles" extra; otherwise the upload starts here.
	         if (targetFile==null) {
	        	//跳转到选择上传目录
	          Intent mIntent = new Intent(UploadFromMusicActivity.this, ChooseUploadPathActivity.class);
              mIntent.putExtra("choosefiles", selectedPaths);
    		    @SuppressWarnings("unchecked")
    			ArrayList<JDFile> data = (ArrayList<JDFile>) getIntent().getSerializableExtra("parentFiles");
    			mIntent.putExtra("parentFiles", data);
              startActivity(mIntent);         
            	} else {
                  /**  上传  */
           		showLoading(UploadFromMusicActivity.this);
                   Thread thread = new UploadFromMusicUploadThread(this,targetFile); 
                   // Low priority keeps the upload thread from competing with the UI thread.
                   thread.setPriority(Thread.MIN_PRIORITY);
                   thread.start();
          	  } 

			break;
			
		case R.id.top_actionbar_select:
			if (!adapter.isEmpty()) {
				// The label cancelselect means the next press selects every row and switches the
				// label to selectAll; any other label deselects all. An empty list ignores the
				// press.
				if (selectButton.getText().equals(
						this.getString(R.string.cancelselect))) {
					selectButton
							.setText(R.string.selectAll);
					adapter.selectAll();
				} else {
					selectButton.setText(
							R.string.cancelselect);
					adapter.deselectAll();
				}
			}
			break;
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.advance_file_activity);
		pathTitle = ((TextView) findViewById(R.id.navi_path));
		pathTitle.setMaxWidth(ScreenUtil.getScreenWidth()- ScreenUtil.dpToPx(55) - ScreenUtil.dpToPx(35)- ScreenUtil.dpToPx(30));
		pathTitle.setText(R.string.all_file);
		progressLayout = (RelativeLayout) findViewById(R.id.progressLayout);
		progressLayout.setVisibility(View.GONE);
		ImageView upBtn = (ImageView) findViewById(R.id.up);
		upBtn.setVisibility(View.GONE);
		ImageButton rightBtn = (ImageButton) this
				.findViewById(R.id.top_actionbar_add);
		rightBtn.setVisibility(View.GONE);
		ImageButton delBtn = (ImageButton) findViewById(R.id.top_actionbar_delete);
		delBtn.setVisibility(View.GONE);
		ImageButton search = (ImageButton) findViewById(R.id.top_actionbar_search);
		search.setVisibility(View.GONE);

		this.selectButton = (Button) findViewById(R.id.top_actionbar_select);
		selectButton.setVisibility(View.VISIBLE);
		selectButton.setOnClickListener(this);

		ImageView actionbarRightbtn = (ImageView) findViewById(R.id.top_actionbar_search_icon);
		actionbarRightbtn.setVisibility(View.GONE);

		actionbarRightbtn = (ImageView) findViewById(R.id.top_actionbar_delete_icon);
		actionbarRightbtn.setVisibility(View.GONE);

		TextView actionbarText = (TextView) findViewById(R.id.top_actionbar_select_text);
		actionbarText.setVisibility(View.GONE);

		listView = (ListView) findViewById(R.id.file_list);
		listView.setOnItemClickListener(this);

		LinearLayout backBtn = (LinearLayout) findViewById(R.id.top_actionbar_back);
		backBtn.setOnClickListener(this);

		adapter = new FileSelectAdapter(this, files);
		listView.setAdapter(adapter);
		adapter.setSelectionChangeListener(this);
		this.uploadButton = (Button)findViewById(R.id.menu_update);
		uploadButton.setOnClickListener(this);

        if (getIntent().getExtras() != null) {
        	
           // A "targetFile" extra lets onClick skip the chooser and upload straight away.
           targetFile= (JDFile) getIntent().getExtras().get("targetFile");
   
        }
		
        // Loading is shown before the loader thread starts, so the empty list is not presented as
        // the final result.
        showLoading(this);
        new Thread(new UploadFromMusicLoadRunnable(this)).start();

	}

	
	@Override
	public void onItemClick(final AdapterView<?> adapterView, final View view,
			int group, long arg3) {
			// Tapping anywhere on a row acts like tapping its checkbox, so selection changes go
			// through the adapter.
			View checkBox = view.findViewById(R.id.checkbox);
			if (checkBox != null)
				checkBox.performClick();
	}
 
}
