/*
 * Collects free-text feedback, limits its length and posts it to the feedback service together
 * with device details. onCreate reads the limit and the counter format from string resources and
 * registers this activity as the input's TextWatcher. afterTextChanged measures the text with
 * TextMetrics.getDisplayWidth, trims the text when it is over the limit and shows how much
 * remains. Submitting rejects input that is empty once spaces are removed. Otherwise it builds a
 * JSON body and posts it with a FeedbackResponseHandler while the loading view shows.
 */
package com.jd.battery.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jd.battery.JDBaseActivity;
import com.jd.battery.R;
import com.jd.battery.api.ApiClient;
import com.jd.battery.http.JsonHttpClient;
import com.jd.battery.log.LogFlags;
import com.jd.battery.utils.DeviceInfo2;
import com.jd.battery.utils.TextMetrics;

import org.json.JSONObject;

/**
 * 用户反馈类
 * 
 * 
 */
public class FeedbackActivity extends JDBaseActivity implements TextWatcher, View.OnClickListener {

	private TextView titleView;
	/**
	 * 反馈输入框
	 */
	EditText feedbackInput;
	/**
	 * 剩余字数显示
	 */
	private TextView countView;
	/**
	 * 提交按钮
	 */
	private Button submitButton;
	/**
	 * 关闭按钮
	 */
	private Button closeButton;

	/**
	 * 最大支持长度
	 */
	static int maxLength;
	/**
	 * 设置显示格式
	 */
	private static String countFormat;

	/**
	 * @param length
	 *            公式化剩余字数的显示文本
	 */
	private void updateCount(int length) {
		// countFormat comes from hint_feedback and is filled with the remaining amount.
		countView.setText(String.format(countFormat, length));
	}

	/**
	 * A static entry point that lets code holding the activity update the counter.
	 */
	static void refreshCount(FeedbackActivity activity, int length) {
		activity.updateCount(length);
	}

	private static CharSequence previousText = "";
	/**
	 * 选择开始
	 */
	private int selectionStart;
	private int selectionEnd;

	@Override
	public void afterTextChanged(Editable s) {
		this.selectionStart = feedbackInput.getSelectionStart();
		selectionEnd = feedbackInput.getSelectionEnd();
		// The limit is measured by display width, not character count, so one character can count
		// as more than one unit.
		int length = TextMetrics.getDisplayWidth(s);
		if (length > maxLength) {
			// When over the limit, the text from just before the cursor to the selection end is
			// deleted. The text is then set back into the field and measured again.
			s.delete(selectionStart - 1, selectionEnd);
			int position = selectionStart;
			feedbackInput.setText(s);
			feedbackInput.setSelection(position);
			length = TextMetrics.getDisplayWidth(s.toString());
		}
		// Shows the remaining allowance. For example, with a limit of 200 and a measured width of
		// 50, the counter receives 150.
		updateCount(maxLength - length);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		previousText = s;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.feedback_title_back :
				finish();
				break;
			case R.id.button_feedback_commit : {
				String feedback = null;
				feedback = feedbackInput.getText().toString();
				if (feedback == null) {
					showMessage(getString(R.string.feedback_empty_text));
				}
				// Spaces are stripped before the emptiness check, so input made only of spaces
				// gets the same empty-feedback message.
				if (TextUtils.isEmpty(feedback.replaceAll(" ", ""))) {
					showMessage(getString(R.string.feedback_empty_text));
					break;
				}
				String userString;
				if (feedback == null) {
					userString = "";
				} else {
					userString = feedback;
				}
				JSONObject object = new JSONObject();
				try {
					object.put("uuid", DeviceInfo2.getUuid());
					object.put("clientVersion", "" + DeviceInfo2.getAppVersionCode());
					object.put("partner", DeviceInfo2.getChannel());
					object.put("brand", DeviceInfo2.getManufacturer());
					object.put("model", DeviceInfo2.getModel());
					object.put("screen", DeviceInfo2.getResolution());
					object.put("platform", DeviceInfo2.getOsName());
					object.put("osVersion", DeviceInfo2.getOsVersion());
					object.put("nettype", DeviceInfo2.getNetworkType());
					object.put("message", userString);
					// crashLog is always sent empty. If any put fails, the break skips the post
					// and the loading view.
					object.put("crashLog", "");
				} catch (Exception e) {
					if (LogFlags.debugEnabled) {
						e.printStackTrace();
					}
					break;
				}
				JsonHttpClient.post("https://cloudbox.example/cfb/createMessage.html", object,
						new FeedbackResponseHandler(this), ApiClient.requestMode);
				// The loading view appears after the post is issued, and FeedbackResponseHandler
				// receives the reply.
				showLoading(this);
			}
				break;
			case R.id.button_feedback_close : {
				finish();
			}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
		titleView = (TextView) findViewById(R.id.title_bar_text);
		titleView.setText(getString(R.string.label_feedback));
		countFormat = getString(R.string.hint_feedback);
		countView = (TextView) findViewById(R.id.maxLengthview);
		// The feedback_max_number resource must hold an integer, or Integer.valueOf throws
		// NumberFormatException.
		maxLength = Integer.valueOf(getString(R.string.feedback_max_number));
		updateCount(maxLength);
		feedbackInput = (EditText) findViewById(R.id.edit_feedback);
		feedbackInput.addTextChangedListener(this);
		submitButton = (Button) findViewById(R.id.button_feedback_commit);
		submitButton.setOnClickListener(this);
		closeButton = (Button) findViewById(R.id.button_feedback_close);
		closeButton.setOnClickListener(this);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
