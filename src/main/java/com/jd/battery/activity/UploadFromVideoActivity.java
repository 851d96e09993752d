/*
 * Lists video files with check boxes and sends the chosen ones for upload, either into the
 * targetFile folder from the Intent or through ChooseUploadPathActivity. onCreate builds a
 * FileSelectAdapter over videoFiles, registers itself as the adapter's selection listener, shows
 * loading and starts VideoLoadRunnable on a worker thread. The selection itself lives in the
 * adapter. This activity only mirrors the selected count in the title and the upload button
 * through onSelectionChanged, and it uses the select-all label as the toggle state.
 */
package com.jd.battery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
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

public class UploadFromVideoActivity extends JDBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, SelectionChangeListener {
	
	TextView countText = null;
	Button selectAllButton = null;
	private ListView listView = null;
	
	Handler handler = new UploadFromVideoHandler(this);
	
	List<File> videoFiles = new ArrayList<File>();
	ArrayList<File> selectedVideos = new ArrayList<File>();
	
	FileSelectAdapter videoAdapter = null;
	
	RelativeLayout emptyLayout = null;
	
	Button uploadButton = null;
	
	private JDFile targetFile = null;
	
	/**
	 * Absolute paths copied from the adapter's selection when upload is pressed; uploadToTarget
	 * reads them later on the worker thread.
	 */
	String[] selectedPaths = null;
	
	// Uploads the chosen videos into the given folder; with nothing chosen only the loading state is reset.
	private void uploadToTarget(JDFile file) {
		if (selectedPaths.length <= 0) {
			dismissProgressDialog();
			handler.sendEmptyMessage(1);
		} else {
			uploadFiles(file, selectedPaths);
		}
	}
	
	@Override
	public final void onSelectionChanged() {
		// The count is read before posting, so the Runnable shows the size at the moment of the
		// change; the UI updates themselves run through handler.
		final int count = videoAdapter.getSelectedFiles().size();
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				if (count > 0) {
					uploadButton.setEnabled(true);
					countText.setText("已选择" + count + "个");
				} else {
					// When the count drops to zero, the toggle label is reset as well, so the next
					// press selects all.
					selectAllButton.setText(getString(R.string.select_all));
					uploadButton.setEnabled(false);
					countText.setText(R.string.select_file);
				}
				
			}
		});
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.global_add_operator_btn:
			finish();
			break;
		case R.id.global_delete_left_btn:
			// With no rows, the toggle does nothing and its label stays as it is.
			if (!videoAdapter.isEmpty()) {
				if (selectAllButton.getText().equals(getString(R.string.select_all))) {
					selectAllButton.setText(R.string.cancle_select_all);
					videoAdapter.selectAll();
				} else {
					selectAllButton.setText(R.string.select_all);
					videoAdapter.deselectAll();
				}
			}
			
			break;
		case R.id.global_delete_right_btn:
			final int count = videoAdapter.getSelectedFiles().size();
			if (count == 0) {
				ToastUtils.show2("请选择上传文件");
			} else {
				// The paths are copied before deselectAll clears the adapter's selection below;
				// without this copy, the chosen files would be lost.
				selectedPaths = new String[count];
				for (int i = 0; i < count; i++) {
					selectedPaths[i] = ((File) videoAdapter.getSelectedFiles().get(i)).getAbsolutePath();
				}
				
				videoAdapter.deselectAll();
				if (targetFile == null) {
					Intent intent = new Intent(this, ChooseUploadPathActivity.class);
					intent.putExtra("choosefiles", selectedPaths);
					intent.putExtra("parentFiles", (ArrayList<JDFile>) getIntent().getSerializableExtra("parentFiles"));
					startActivity(intent);
				} else {
					// Captured into a final local for the anonymous thread, which uploads at
					// minimum priority after showLoading.
					final JDFile file = targetFile;
					showLoading(this);
					Thread thread = new Thread() {
						@Override
						public void run() {
							uploadToTarget(file);
						}
					};
					thread.setPriority(Thread.MIN_PRIORITY);
					thread.start();
				}
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.videofile_main_layout);
		countText = (TextView) findViewById(R.id.actionbar_title);
		// Uses the same 120 dp allowance for the side buttons as UploadFromPictureActivity.
		int maxTextWidth = ScreenUtil.getScreenWidth() - ScreenUtil.dpToPx(55.0F) - ScreenUtil.dpToPx(35.0F) - ScreenUtil.dpToPx(30.0F);
		countText.setMaxWidth(maxTextWidth);
		countText.setText(R.string.select_file);
		emptyLayout = (RelativeLayout) findViewById(R.id.no_data_empty);
		emptyLayout.setVisibility(View.GONE);
		((ImageView) findViewById(R.id.global_title_logo)).setVisibility(View.GONE);
		((ImageButton) findViewById(R.id.global_refresh_btn)).setVisibility(View.GONE);
		((ImageButton) findViewById(R.id.global_sort)).setVisibility(View.GONE);
		((ImageButton) findViewById(R.id.global_search_btn)).setVisibility(View.GONE);
		selectAllButton = (Button) findViewById(R.id.global_delete_left_btn);
		selectAllButton.setVisibility(View.VISIBLE);
		selectAllButton.setOnClickListener(this);
		((ImageView) findViewById(R.id.checkbox_enabled)).setVisibility(View.GONE);
		((ImageView) findViewById(R.id.img_refresh)).setVisibility(View.GONE);
		((TextView) findViewById(R.id.curpath)).setVisibility(View.GONE);
		listView = (ListView) findViewById(R.id.videofile_listview);
		listView.setOnItemClickListener(this);
		((LinearLayout) findViewById(R.id.global_add_operator_btn)).setOnClickListener(this);
		videoAdapter = new FileSelectAdapter(this, videoFiles);
		listView.setAdapter(videoAdapter);
		videoAdapter.setSelectionChangeListener(this);
		uploadButton = (Button) findViewById(R.id.global_delete_right_btn);
		uploadButton.setOnClickListener(this);
		
		if (getIntent().getExtras() != null) {
			targetFile = (JDFile) getIntent().getExtras().get("targetFile");
		}
		
		// The loading indicator is shown before the video list is loaded on its own thread.
		showLoading(this);
		new Thread(new VideoLoadRunnable(this)).start();
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View v, int arg2, long arg3) {
		// Forwards a row tap to that row's checkbox so both act the same; rows without a checkbox
		// view are ignored.
		View checkView = v.findViewById(R.id.checkbox);
		if (checkView != null) {
			checkView.performClick();
		}
	}
	
}
