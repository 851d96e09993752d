/*
 * Lists the device's storage locations and lets the user pick one. onCreate hides the unused
 * title-bar controls, then fills the list from StorageUtils.getStoragePaths through a
 * StoragePathAdapter. The same list is kept in files, so onItemClick can map a tapped row back to
 * its File. Picking a row opens SDCardPathActivity with that File under the "file" extra and
 * closes this screen. The back layout only closes it.
 */
package com.jd.battery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jd.battery.JDBaseActivity;
import com.jd.battery.R;
import com.jd.battery.utils.StorageUtils;

import java.io.File;
import java.util.List;

public class ChooseDownLoadPathActivity extends JDBaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	/**
	 * 返回按钮
	 */
	private LinearLayout backLayout = null;
	/**
	 * 列表控件
	 */
	private ListView pathListView = null;
	/**
	 * 路径列表数据
	 */
	private List<File> files = null;
	private StoragePathAdapter adapter = null;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.leftButton :
				finish();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_upload_path);
		TextView titleBarView = (TextView) findViewById(R.id.title_bar_text);
		titleBarView.setMaxWidth(400);
		titleBarView.setText((R.string.label_batterydown_set));
		ImageView uploadIndicator = (ImageView) findViewById(R.id.upload_icon_indicator);
		uploadIndicator.setVisibility(View.GONE);
		ImageButton rightToolButton1 = (ImageButton) findViewById(R.id.tooltbarbutton1);
		rightToolButton1.setVisibility(View.GONE);
		rightToolButton1 = (ImageButton) findViewById(R.id.tooltbarbutton2);
		rightToolButton1.setVisibility(View.GONE);
		rightToolButton1 = (ImageButton) findViewById(R.id.tooltbarbutton3);
		rightToolButton1.setVisibility(View.GONE);
		backLayout = (LinearLayout) findViewById(R.id.leftButton);
		backLayout.setVisibility(View.VISIBLE);
		backLayout.setOnClickListener(this);
		pathListView = (ListView) findViewById(R.id.path_list_view);
		pathListView.setOnItemClickListener(this);
		// files must stay the very list the adapter shows, because onItemClick indexes it by row
		// position.
		files = StorageUtils.getStoragePaths();
		adapter = new StoragePathAdapter(this, this, files);
		pathListView.setAdapter(adapter);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(ChooseDownLoadPathActivity.this, SDCardPathActivity.class);
		// The File goes into the intent as a Serializable extra under "file", which is the key the
		// next screen reads.
		intent.putExtra("file", files.get(position));
		startActivity(intent);
		// Finishing removes this chooser from the back stack, so backing out of SDCardPathActivity
		// does not return here.
		finish();

	}
}
