/*
 * Lets the user pick pictures from a grid and send their paths for upload. The upload goes
 * straight into the folder passed in the starting Intent as targetFile, or through
 * ChooseUploadPathActivity when there is none. onCreate wires the action bar buttons and the grid,
 * then starts PictureLoadRunnable on a worker thread and hands it the activity. The selection is
 * kept in two places that are updated together: each UploadItem's selected flag and the
 * selectedPaths list, keyed by path. The select-all button's text doubles as its toggle state, and
 * getDateLabelIndex sorts picture dates into the dateLabels slots.
 */
package com.jd.battery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.battery.JDBaseActivity;
import com.jd.battery.R;
import com.jd.battery.adapters.PictureAdapter;
import com.jd.battery.domain.JDFile;
import com.jd.battery.domain.UploadItem;
import com.jd.battery.log.LogFlags;
import com.jd.battery.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class UploadFromPictureActivity extends JDBaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private Button selectAllButton = null;
	private TextView countText = null;
	private GridView gridView;
	/**
	 * Paths of the chosen pictures, used as the upload list. It is created on the first selection,
	 * so it stays null until then, which is why deselectAll checks for null.
	 */
	private List<String> selectedPaths;
	String albumId = "";
	/**
	 * getDateLabelIndex splits this pattern's output on its colons to pull out the year, month and
	 * day.
	 */
	String dateFormat = "yyyy:MM:dd";
	/**
	 * Reference time for getDateLabelIndex; it stays 0 until recordStartTime stores the current
	 * clock.
	 */
	private long baseTime = 0;
	/**
	 * Indexed by getDateLabelIndex: 0 is the same day, 1 the previous day, 2 within a week and 6
	 * older. Slots 3 to 5 start empty and are overwritten with a year.month text each time a date
	 * lands in them.
	 */
	String[] dateLabels = new String[]{"今天","昨天","一周内","","","","三个月前"};
	int lastLabelIndex = -1;
	List<UploadItem> pictures;
	PictureAdapter pictureAdapter;
	private Button uploadButton = null;
	/**
	 * Gate for the select-all branch in onClick: the items are only marked when this is above
	 * zero.
	 */
	int selectedCount = 0;
	Handler handler = new UploadFromPictureHandler(this);
	/**
	 * Destination folder from the Intent extra targetFile; when it is null, the upload button
	 * routes through ChooseUploadPathActivity instead.
	 */
	private JDFile targetFile = null;
	/**
	 * Snapshot of selectedPaths taken when upload is pressed; uploadToTarget reads it on the
	 * worker thread.
	 */
	String[] selectedFiles = null;
	int loadState = 0;
	int headerPosition = -1;
	
	// Uploads the chosen pictures into the given folder; with nothing chosen only the loading state is reset.
	private void uploadToTarget(JDFile file) {
		if (selectedFiles.length <= 0) {
			dismissProgressDialog();
			handler.sendEmptyMessage(1);
		} else {
			// Runs on the minimum-priority thread started from onClick, so uploadFiles is called
			// off the UI thread.
			uploadFiles(file, selectedFiles);
		}
	}
	
	/**
	 * Marks every picture with a non-empty path as selected and adds each path only once, skipping
	 * paths already present, so repeated calls add no duplicates. Items with empty paths are left
	 * alone, and the grid is refreshed afterwards so the checkmarks appear.
	 */
	private void selectAll() {
		if(selectedPaths == null){
			selectedPaths = new ArrayList<String>();
		}
		UploadItem item = null;
		for (int i = 0; i < pictures.size(); i++) {
			item = pictures.get(i);
			if (!TextUtils.isEmpty(item.getPath())) {
				if(!selectedPaths.contains(item.getPath())){
					item.setSelected(true);
					selectedPaths.add(item.getPath());
				}
			}
		}
		new StringBuilder("selectedlist.size()=").append(selectedPaths.size());
		LogFlags.logInfo();
		if (pictureAdapter != null) {
			pictureAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Empties selectedPaths and clears the flag on every item that has a path; does nothing at all
	 * if no selection was ever made.
	 */
	private void deselectAll() {
		if(selectedPaths != null){
			selectedPaths.clear();
			UploadItem item = null;
			for (int i = 0; i < pictures.size(); i++) {
				item = pictures.get(i);
				if (!TextUtils.isEmpty(item.getPath())) {
					item.setSelected(false);
				}
			}
			if (pictureAdapter != null) {
				pictureAdapter.notifyDataSetChanged();
			}
		}
	}
	
	// Maps a picture's date to an index into dateLabels, relative to baseTime.
	protected final int getDateLabelIndex(long picdate) {
		// Both times are formatted as year:month:day and split on the first and last colon, so
		// every comparison below is on calendar fields, not on elapsed milliseconds.
		long current_time = baseTime;
		String current_datestring = (String) DateFormat.format(dateFormat, current_time);
		String current_year = current_datestring.substring(0, current_datestring.indexOf(":"));
		String current_month = current_datestring.substring(current_datestring.indexOf(":") + 1, current_datestring.lastIndexOf(":"));
		String current_day = current_datestring.substring(current_datestring.lastIndexOf(":") + 1);
		int current_y = Integer.parseInt(current_year);
		int current_m = Integer.parseInt(current_month);
		int current_d = Integer.parseInt(current_day);

		String picdate_datestring = (String) DateFormat.format(dateFormat, picdate);
		String picdate_year = picdate_datestring.substring(0, picdate_datestring.indexOf(":"));
		String picdate_month = picdate_datestring.substring(picdate_datestring.indexOf(":") + 1, picdate_datestring.lastIndexOf(":"));
		String picdate_day = picdate_datestring.substring(picdate_datestring.lastIndexOf(":") + 1);
		int picdate_y = Integer.parseInt(picdate_year);
		int picdate_m = Integer.parseInt(picdate_month);
		int picdate_d = Integer.parseInt(picdate_day);
		// The checks run from the nearest bucket to the farthest, and the first match wins.
		if (current_y == picdate_y && current_m == picdate_m && current_d == picdate_d) {
			return 0;
		}
		else if (current_y == picdate_y&& current_m == picdate_m && current_d == picdate_d + 1) {
			return 1;
		}
		else if (current_y == picdate_y && current_m == picdate_m && current_d <= picdate_d + 7) {
			return 2;
		}
		else if (current_y == picdate_y && current_m == picdate_m && current_d > picdate_d + 7) {
			// Older dates in the same month overwrite label slot 3 with the picture's year and its
			// two-digit month, joined by a dot.
			StringBuffer bf = new StringBuffer();
			bf.append(picdate_y).append(".").append(picdate_month);
			dateLabels[3] = bf.toString();
			return 3;
		}
		else if (current_y == picdate_y) {
			switch (picdate_m) {
			case 1:
			case 3:
			case 5:
			case 7:
			case 8:
			case 10:
			case 12:
					if (current_m == picdate_m + 1 && current_d == 1 && picdate_d == 31) {
						return 1;
					} else if (current_m == picdate_m + 1 && ( (current_d + 31 - picdate_d >= 2 && current_d + 31 - picdate_d <= 7))) {
						return 2;
					} else if (current_m == picdate_m + 1) {
						StringBuffer bf = new StringBuffer();
						bf.append(picdate_y).append(".").append(picdate_month);
						dateLabels[4] = bf.toString();
						return 4;
					} else if (current_m == picdate_m + 2) {
						StringBuffer bf = new StringBuffer();
						bf.append(picdate_y).append(".").append(picdate_month);
						dateLabels[5] = bf.toString();
					return 5;
				} else if (current_m > picdate_m + 2) {
					return 6;
				}
				break;
			case 2:
				// The leap-year rule decides whether February has 29 or 28 days. It is applied to
				// baseTime's year, which equals the picture's year in this branch.
				if (((current_y % 4 == 0 && current_y % 100 != 0) || (current_y % 400 == 0))) {
					if (current_m == picdate_m + 1 && current_d == 1 && picdate_d == 29) {
						return 1;
					} else if (current_m == picdate_m + 1) {
						if (current_d + 29 - picdate_d >= 2 && current_d + 29 - picdate_d <= 7) {
							return 2;
						}
						StringBuffer bf = new StringBuffer();
						bf.append(picdate_y).append(".").append(picdate_month);
						dateLabels[4] = bf.toString();
						return 4;
					}
				} else {
					if (current_m == picdate_m + 1 && current_d == 1 && picdate_d == 28) {
						return 1;
					} else if (current_m == picdate_m + 1 && ( (current_d + 28 - picdate_d >= 2 && current_d + 28 - picdate_d <= 7))) {
						return 2;
					} else if (current_m == picdate_m + 1) {
						StringBuffer bf = new StringBuffer();
						bf.append(picdate_y).append(".").append(picdate_month);
						dateLabels[4] = bf.toString();
						return 4;
					}
				}
				// Reached by February dates that are not in the following month: two months later
				// gives 5, and further back gives 6.
				if (current_m == picdate_m + 2) {
					StringBuffer bf = new StringBuffer();
					bf.append(picdate_y).append(".").append(picdate_month);
					dateLabels[5] = bf.toString();
					return 5;
				} else if (current_m > picdate_m + 2) {
					return 6;
				}
				break;
			case 4:
			case 6:
			case 9:
			case 11:
					if (current_m == picdate_m + 1 && current_d == 1 && picdate_d == 30) {
						return 1;
					} else if (current_m == picdate_m + 1 && ( (current_d + 30 - picdate_d >= 2 && current_d + 30 - picdate_d <= 7))) {
						return 2;
					} else if (current_m == picdate_m + 1) {
						StringBuffer bf = new StringBuffer();
						bf.append(picdate_y).append(".").append(picdate_month);
						dateLabels[4] = bf.toString();
						return 4;
					} else if (current_m == picdate_m + 2) {
						StringBuffer bf = new StringBuffer();
						bf.append(picdate_y).append(".").append(picdate_month);
						dateLabels[5] = bf.toString();
						return 5;
					} else if (current_m > picdate_m + 2) {
						return 6;
					}
					break;
				default:
				}
		} else if (current_y == picdate_y + 1) {
			switch (picdate_m) {
			case 12:
					// A picture on the 31st of December with baseTime on the 1st of January counts
					// as the previous day.
					if (current_m == 1 && current_d == 1 && picdate_d == 31) {
						return 1;
					} else if (current_m == 1 && ( (current_d + 31 - picdate_d >= 2 && current_d + 31 - picdate_d <= 7))) {
						return 2;
					} else if (current_m == 1) {
						StringBuffer bf = new StringBuffer();
						bf.append(picdate_y).append(".").append(picdate_month);
						dateLabels[4] = bf.toString();
						return 4;
					} else if (current_m == 2) {
						StringBuffer bf = new StringBuffer();
						bf.append(picdate_y).append(".").append(picdate_month);
						dateLabels[5] = bf.toString();
						return 5;
					} else if (current_m > 2) {
						return 6;
					}
					break;
				case 11:
					if (current_m == 1) {
						StringBuffer bf = new StringBuffer();
						bf.append(picdate_y).append(".").append(picdate_month);
						dateLabels[5] = bf.toString();
						return 5;
					} else if (current_m > 1) {
						return 6;
					}
					break;
				default:
					return 6;
		    }
		} else {
			// Two or more years back always gives 6.
			return 6;
		}
		// Reached when no branch matched, for example a picture month later than baseTime's month
		// in the same year.
		return -1;
	}
	
	
	@Override
	public final boolean isBackIntercepted() {
		// Back closes the screen directly, and returning true reports the press as consumed.
		finish();
		return true;
	}
	
	protected final void recordStartTime() {
		baseTime = System.currentTimeMillis();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.global_add_operator_btn:
			finish();
			break;
		case R.id.global_delete_left_btn:
			
			// The button's current label is the toggle state: while it shows the select-all text,
			// the press selects.
			if (selectAllButton.getText().equals(getString(R.string.select_all))) {
				selectAllButton.setText(R.string.cancle_select_all);
				if (selectedCount > 0) {
					uploadButton.setEnabled(true);
					countText.setText("已选择" +selectedCount + "个");
					selectAll();
				} else {
					uploadButton.setEnabled(false);
					countText.setText(R.string.select_file);
				}
			} else {
				selectAllButton.setText(R.string.select_all);
				uploadButton.setEnabled(false);
				countText.setText(R.string.select_file);
				deselectAll();
			}
			
			
			break;
		case R.id.global_delete_right_btn:
			// ArrayList.toArray copies the selection, so the worker thread reads a fixed list even
			// if later taps change selectedPaths.
			selectedFiles = selectedPaths.toArray(new String[selectedPaths.size()]);
			if (targetFile == null) {
				// Without a destination folder, the paths and the Intent's parentFiles list are
				// handed to ChooseUploadPathActivity.
				Intent intent = new Intent(this, ChooseUploadPathActivity.class);
				intent.putExtra("choosefiles", selectedFiles);
				intent.putExtra("parentFiles", (ArrayList<JDFile>) getIntent().getSerializableExtra("parentFiles"));
				startActivity(intent);
			} else {
				// Captured into a final local for the anonymous thread; the upload runs at minimum
				// priority after showLoading.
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
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.remote_main_layout);
		countText = (TextView) findViewById(R.id.actionbar_title);
		// The title width leaves room for the side buttons: the screen width minus 55+35+30 = 120
		// dp.
		int maxTextWidth = ScreenUtil.getScreenWidth() - ScreenUtil.dpToPx(55.0F) - ScreenUtil.dpToPx(35.0F) - ScreenUtil.dpToPx(30.0F);
		countText.setMaxWidth(maxTextWidth);
		countText.setText(R.string.select_file);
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

		((LinearLayout) findViewById(R.id.global_add_operator_btn)).setOnClickListener(this);
		uploadButton = (Button) findViewById(R.id.global_delete_right_btn);
		uploadButton.setOnClickListener(this);
		albumId = getIntent().getStringExtra("albumId");
		gridView = (GridView) findViewById(R.id.remote_gridview);
		gridView.setOnItemClickListener(this);
		
		if (getIntent().getExtras() != null) {
			targetFile = (JDFile) getIntent().getExtras().get("targetFile");
		}
		
		if (pictureAdapter == null) {
			pictureAdapter = new PictureAdapter(this, handler);
			gridView.setAdapter(pictureAdapter);
		}
		
		// Picture loading starts last, after the grid, the adapter and targetFile are all set up.
		new Thread(new PictureLoadRunnable(this)).start();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (pictureAdapter != null) {
			pictureAdapter.release();
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View v, int arg2, long arg3) {
		
		LogFlags.logInfo();
		// Taps index the pictures list directly, so grid positions must match its order.
		final UploadItem item = pictures.get(arg2);
		// Items without a path cannot be selected, which matches selectAll and deselectAll.
		if(TextUtils.isEmpty(item.getPath())){
			return;
		}
		final ImageView checkBoxSelectedView = (ImageView) v.findViewById(R.id.checkbox_selected);
		if(selectedPaths == null){
			selectedPaths = new ArrayList<String>();
		}
		
		// Membership in selectedPaths, not the item's flag, decides whether this tap selects or
		// deselects.
		boolean selected = selectedPaths.contains(item.getPath());
		if (selected) {
			item.setSelected(false);
			selectedPaths.remove(item.getPath());
			checkBoxSelectedView.setVisibility(View.GONE);
			selectAllButton.setText(R.string.select_all);
		} else {
			item.setSelected(true);
			selectedPaths.add(item.getPath());
			ImageView imageView = (ImageView) v.findViewById(R.id.photo_img);
			
			checkBoxSelectedView.setVisibility(View.VISIBLE);
			// Gives the check overlay the photo's layout params so it covers the same area.
			checkBoxSelectedView.setLayoutParams(imageView.getLayoutParams());
		}
		int count = selectedPaths.size();
		if(count > 0){
			uploadButton.setEnabled(true);
			countText.setText("已选择"+count+"个");
			// When every picture is chosen, the toggle switches to its cancel label, so the next
			// press deselects all.
			if(count == pictureAdapter.getPictureCount()){
				selectAllButton.setText(R.string.cancle_select_all);
			}else{
				selectAllButton.setText(R.string.select_all);
			}
			
		}else{
			uploadButton.setEnabled(false);
			countText.setText(R.string.select_file);
			selectAllButton.setText(R.string.select_all);
		}
	}
}
