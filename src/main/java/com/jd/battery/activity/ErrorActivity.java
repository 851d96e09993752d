/*
 * Collects a feedback message whose length is limited by TextMetrics display width. On submit it
 * posts the message as JSON with device details and any crash log passed in the launching intent's
 * EXTRA_TEXT. Submitting or cancelling finishes the activity, and onStop then opens
 * LauncherActivity.
 */
package com.jd.battery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jd.battery.JDBaseActivity;
import com.jd.battery.R;
import com.jd.battery.api.ApiClient;
import com.jd.battery.config.Config;
import com.jd.battery.log.LogFlags;
import com.jd.battery.utils.DeviceInfo2;
import com.jd.battery.utils.TextMetrics;

import org.json.JSONObject;

public class ErrorActivity extends JDBaseActivity implements TextWatcher,
		OnClickListener {
	/**
	 * Static, so every instance shares the values that onCreate last loaded from resources.
	 */
	private static String hintFormat;
	private static int maxLength;
	private Button submitButton;
	private Button cancelButton;
	private CharSequence lastText = "";
	private EditText contentEdit;
	private int selectionStart;
	private int selectionEnd;
	private TextView countText;
	private String message;
	private String crashLog;

	private void updateCount(int left) {
		countText.setText(String.format(hintFormat, left));
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Cursor positions are read before trimming so the deletion targets the text just before
		// the cursor.
		selectionStart = contentEdit.getSelectionStart();
		selectionEnd = contentEdit.getSelectionEnd();
		int length = TextMetrics.getDisplayWidth(s);
		// Over the limit with text before the cursor: delete the character before it plus any
		// selected range, then put the text back and restore the cursor. At cursor position 0
		// nothing is removed, and the count can go negative.
		if (length > maxLength && selectionStart > 0) {
			s.delete(selectionStart - 1, selectionEnd);
			int tempSelection = selectionStart;
			contentEdit.setText(s);
			contentEdit.setSelection(tempSelection);
			length = TextMetrics.getDisplayWidth(s.toString());
		}
		// Shows the remaining width; for example a limit of 200 with width 150 shows 50.
		updateCount(maxLength - length);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		lastText = s;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit:
			message = contentEdit.getText().toString();
			// Sends when either the message or the crash log has text; when both are empty the
			// form just closes.
			if (!TextUtils.isEmpty(message) || !TextUtils.isEmpty(crashLog)) {
				// Null becomes an empty string so the JSON always carries both keys.
				if (message == null)
					message = "";
				if (crashLog == null)
					crashLog = "";
				JSONObject js = new JSONObject();
				try {
					js.put("uuid", DeviceInfo2.getUuid());
					js.put("clientVersion", "" + DeviceInfo2.getAppVersionCode());
					js.put("partner", DeviceInfo2.getChannel());
					js.put("brand", DeviceInfo2.getManufacturer());
					js.put("model", DeviceInfo2.getModel());
					js.put("screen", DeviceInfo2.getResolution());
					js.put("platform", DeviceInfo2.getOsName());
					js.put("osVersion", DeviceInfo2.getOsVersion());
					js.put("nettype", DeviceInfo2.getNetworkType());
					js.put("message", message);
					js.put("crashLog", crashLog);
				} catch (Exception e) {
					if(LogFlags.errorEnabled){
						e.printStackTrace();
					}
					this.finish();
					break;
				}
				// The feedback URL comes from config, with a built-in default.
				ApiClient.postJson(
						Config.getConfig("feedback.url", "https://feedback.example/cfb/createMessage.html"),
						js, startTime);
			}
			this.finish();
			break;
		case R.id.cancel:
			this.finish();
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feed_back);
		submitButton = (Button) findViewById(R.id.submit);
		submitButton.setOnClickListener(this);
		cancelButton = (Button) findViewById(R.id.cancel);
		cancelButton.setOnClickListener(this);
		contentEdit = (EditText) findViewById(R.id.content);
		contentEdit.addTextChangedListener(this);
		hintFormat = this.getString(R.string.hint_format);
		countText = (TextView) findViewById(R.id.count_hint);
		// The limit is parsed from a string resource, which must hold an integer or parsing
		// throws.
		maxLength = Integer.valueOf(getString(R.string.max_fb_length));
		updateCount(maxLength);
		TextView title = (TextView) findViewById(R.id.header_text);
		title.setText(R.string.backlog_header_text);
		Intent intent = getIntent();
		// Null when the intent carries no text; onClick then treats it as empty.
		crashLog = intent.getStringExtra(Intent.EXTRA_TEXT);
	}

	/**
	 * Starts LauncherActivity once the form closes (submit or cancel). Going to the background
	 * leaves the app where it is.
	 */
	@Override
	protected void onStop() {
		if (isFinishing()) {
			Intent i = new Intent(this, LauncherActivity.class);
			startActivity(i);
		}
		super.onStop();
	}
}
