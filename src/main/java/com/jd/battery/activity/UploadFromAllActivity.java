/*
 * Lets the user browse the device file tree from "/" downward, tick files and upload them.
 * openDirectory resets the list and title, records the folder in pathStack and starts
 * UploadFromAllLoadRunnable on a new thread to fill it. Back presses and the title drop-down move
 * through pathStack. The upload button copies the selection into selectedPaths. It then either
 * opens ChooseUploadPathActivity to pick a destination or, when a targetFile extra was supplied,
 * starts UploadFromAllUploadThread, whose work ends in startUpload.
 */
package com.jd.battery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.battery.JDBaseActivity;
import com.jd.battery.R;
import com.jd.battery.adapters.FileSelectAdapter;
import com.jd.battery.adapters.SelectionChangeListener;
import com.jd.battery.domain.JDFile;
import com.jd.battery.utils.ScreenUtil;
import com.jd.battery.utils.ToastUtils;
import com.jd.battery.view.DropListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 从全部文件中上传
 */
public class UploadFromAllActivity extends JDBaseActivity implements
		OnClickListener, OnItemClickListener, SelectionChangeListener {

	TextView pathTitle = null;
	Button selectButton = null;
	private ListView listView = null;
	ImageView upIcon = null;
	/**
	 * Receives the count runnables from onSelectionChanged and message 1 from startUpload, so that
	 * work runs on the handler's looper rather than on the calling thread.
	 */
	Handler handler = new UploadFromAllHandler(this);

	List<File> files = new ArrayList<File>();
	FileSelectAdapter adapter = null;
	/**
	 * Both the starting folder and the value openDirectory compares against to decide whether the
	 * view is at the top level.
	 */
	private String rootPath = "/";

	/**
	 * Folders opened so far, in order, without duplicates; the last entry is the folder on screen
	 * and the drop-down lists all of them.
	 */
	List<String> pathStack = new ArrayList<String>();

	PopupWindow dropPopup;
	DropListView dropListView;


	List<String> pathNames = new ArrayList<String>();
	
	RelativeLayout progressLayout = null;

	private RelativeLayout dropAnchor = null;
	Button uploadButton =null;
    private JDFile targetFile=null;
    /**
     * Absolute paths captured when the upload button is pressed; startUpload reads them later,
     * from another thread.
     */
    String[] selectedPaths=null;

	String currentName = null;

	/**
	 * While true, tapping the title does not open the path drop-down.
	 */
	boolean atRoot = false;

	// Called from the upload thread with the chosen target folder
	static void startUpload(UploadFromAllActivity activity, JDFile file) {
		// An empty selection skips uploadFiles: the loading dialog is dismissed and message 1 goes
		// to the handler instead.
		if (activity.selectedPaths.length <= 0) {
			dismissProgressDialog();
			activity.handler.sendEmptyMessage(1);
		} else {
			activity.uploadFiles(file, activity.selectedPaths);
		}
	}

	/**
	 * Loading is shown before the worker thread starts, and the adapter is emptied first, so the
	 * previous folder's entries and ticks never mix with the new one.
	 */
	final void openDirectory(String dirPath) {
		showLoading(this);
		progressLayout.setVisibility(View.GONE);
		if (dirPath.equals(rootPath)) {
			atRoot = true;
			pathTitle.setText(R.string.all_file);
			upIcon.setVisibility(View.GONE);
		} else {
			atRoot = false;
			pathTitle.setText(new File(dirPath).getName());
			upIcon.setVisibility(View.VISIBLE);
		}
		// Reopening a folder that is already recorded, as back navigation does, leaves the stack
		// unchanged.
		if (!pathStack.contains(dirPath))
			pathStack.add(dirPath);

		if (adapter != null) {
			adapter.clearFiles();
			adapter.deselectAll();
		}
		// Keeps the title area at least 100 pixels wide so it stays a usable tap target for the
		// drop-down.
		if (dropAnchor.getWidth() < 100)
			dropAnchor.setMinimumWidth(100);
		// The adapter was just deselected, so the label goes back to cancelselect. That is the
		// state in which the next press selects everything.
		if (selectButton.getText().equals(
				this.getString(R.string.selectAll))) {
			selectButton.setText(R.string.cancelselect);
		}
		// currentName and the cleared pathNames are left for the loader runnable to fill for the
		// new folder.
		currentName = new File(dirPath).getName();
		pathNames.clear();
		new Thread(new UploadFromAllLoadRunnable(this, dirPath)).start();
	}

	@Override
	public final boolean isBackIntercepted() {
		// With one entry or none there is nowhere to go back to, so the activity closes. Otherwise
		// the top entry is dropped and the one below is reopened: from ["/", "/sdcard",
		// "/sdcard/Music"] it opens "/sdcard" and leaves two entries. It returns true in both
		// cases.
		if (pathStack.size() <= 1) {
			finish();
		} else {
			int stackSize = pathStack.size();
			String top2String = pathStack.get(stackSize - 2);
			pathStack.remove(stackSize - 1);
			openDirectory(top2String);
		}
		return true;
	}

	@Override
	public final void onSelectionChanged() {
        int num= adapter.getSelectedFiles().size();
		// The listener may fire from adapter code that is not on the UI thread, so the count is
		// handed to the handler instead of being applied here.
		handler.post(new UploadFromAllCountRunnable(this, num));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_actionbar_back:
			finish();
			break;
		case R.id.navi_path_title_layout:
			if (atRoot) {
				break;
			}
			// The popup and its list are built once, on the first tap, and reused after that.
			if (dropPopup == null) {
				View contentView = LayoutInflater.from(UploadFromAllActivity.this).inflate(R.layout.file_drop_layout, null);
				dropListView = (DropListView) contentView.findViewById(R.id.dropdown_list);
				dropListView.setItemsCanFocus(false);
				dropPopup = new PopupWindow(contentView,
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
						true);
				dropPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_pop_yellow));
			}

			// The list is refilled on every show because pathStack changes as the user navigates.
			dropListView.addDataList(null, pathStack);
			dropListView.setOnItemClickListener(new UploadFromAllDropItemListener(this));
			dropPopup.showAsDropDown(findViewById(R.id.navi_path_title_layout));
			break;
		case R.id.menu_update:
			int num= adapter.getSelectedFiles().size();
			// Nothing selected: a toast is shown and neither the chooser nor the upload thread
			// starts.
			if (num == 0) {
				ToastUtils.show2("请选择上传文件");
			  return;
			}
			selectedPaths = new String[num];
	         for (int i=0;i<num;i++){
	           // The paths are copied out before deselectAll, which would otherwise empty the
	           // selection they are read from.
	           selectedPaths[i]= ((File) adapter.getSelectedFiles().get(i)).getAbsolutePath();        
	         }
	                 adapter.deselectAll();
	                 // Without a preset destination the paths go to the chooser screen, together
	                 // with the "parentFiles" extra passed through unchanged. With one, the upload
	                 // runs here in the background.
	                 if (targetFile==null) {
	                	//跳转到选择上传目录
	                  	Intent mIntent = new Intent(UploadFromAllActivity.this, ChooseUploadPathActivity.class);
	                    mIntent.putExtra("choosefiles", selectedPaths);
	          		    @SuppressWarnings("unchecked")
	          			ArrayList<JDFile> data = (ArrayList<JDFile>) getIntent().getSerializableExtra("parentFiles");
	          			mIntent.putExtra("parentFiles", data);
	                    startActivity(mIntent);         
	                  	} else {
	                        /**  上传  */
	                 		showLoading(UploadFromAllActivity.this);
	                         Thread thread = new UploadFromAllUploadThread(this,targetFile); 
	                         // Low priority keeps the upload thread from competing with the UI
	                         // thread.
	                         thread.setPriority(Thread.MIN_PRIORITY);
	                         thread.start();
	                	  } 
			break;
			
		case R.id.top_actionbar_select:
			if (!adapter.isEmpty()) {
				// When the label reads cancelselect, a press selects every row and switches the
				// label to selectAll; otherwise it deselects and switches back. An empty list
				// ignores the press.
				if (selectButton.getText().equals(
						this.getString(R.string.cancelselect))) {
					adapter.selectAll();
					selectButton
							.setText(R.string.selectAll);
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
		// The title's width is capped at the screen width minus 120 dp (55 + 35 + 30), room kept
		// for the surrounding bar items.
		pathTitle.setMaxWidth(ScreenUtil.getScreenWidth()- ScreenUtil.dpToPx(55) - ScreenUtil.dpToPx(35)- ScreenUtil.dpToPx(30));
		pathTitle.setText(R.string.all_file);
		progressLayout = (RelativeLayout) findViewById(R.id.progressLayout);
		progressLayout.setVisibility(View.GONE);
		upIcon = (ImageView) findViewById(R.id.up);
		upIcon.setVisibility(View.GONE);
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
		
		dropAnchor = (RelativeLayout) findViewById(R.id.navi_path_title_layout);
		dropAnchor.setOnClickListener(this);
        if (getIntent().getExtras() != null) {
        	
           // Whether "targetFile" is present decides, in onClick, between opening the chooser and
           // uploading straight away.
           targetFile= (JDFile) getIntent().getExtras().get("targetFile"); 

        }
		// Must run last, because openDirectory uses progressLayout, upIcon, dropAnchor,
		// selectButton and adapter, all of which are assigned above.
		openDirectory(rootPath);
		
	
	}
	
	@Override
	public void onItemClick(final AdapterView<?> adapterView, final View view,
			int group, long arg3) {
		File itemFile = (File) this.listView
				.getItemAtPosition(group);
		// Tapping a file toggles its checkbox, which changes the adapter's selection; tapping a
		// folder opens it.
		if (!itemFile.isDirectory()) {
			View checkBox = view.findViewById(R.id.checkbox);
			if (checkBox != null)
				checkBox.performClick();
		} else
			openDirectory(itemFile.getAbsolutePath());
	}
 
}
