/*
 * Collects an email address and feedback text, checks both on submit and sends them through the
 * API. Errors show inline on each field. When both checks pass, the submit button is disabled and
 * the loading view shown before the request, whose callback receives this activity.
 */
package com.jd.battery.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jd.battery.JDBaseActivity;
import com.jd.battery.R;
import com.jd.battery.api.OAirApi;
import com.jd.battery.view.LoadingView;
import com.jd.battery.view.TitleView;

public class NewFeedBackActivity extends JDBaseActivity implements
		TextWatcher, View.OnClickListener {

	private EditText emailInput;

	private EditText contentInput;

	Button submitButton;

	LoadingView loadingView;

	private TitleView titleView;

	/**
	 * Wraps the message in a black foreground span over its full length, for use as a field's
	 * error text.
	 */
	private static CharSequence buildErrorText(String string) {
		ForegroundColorSpan fgcs = new ForegroundColorSpan(
				Color.parseColor("#000000"));
		Spannable spann = new SpannableString(string);
		spann.setSpan(fgcs, 0, string.length(),
				Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		return spann;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.activity_newfeedback_sumbit_btn:
			String email = emailInput.getText().toString();
			String content = contentInput.getText().toString();
			boolean isEmailOk = true;
			boolean isContentOk = true;

			if (TextUtils.isEmpty(email)) {
				emailInput.setError(buildErrorText(getString(R.string.feedback_email_hint)));
				isEmailOk = false;
			} else {
				if (!email
						.matches("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")) {
					emailInput.setError(buildErrorText(getString(R.string.add_feedback_email_hint)));
					isEmailOk = false;
				}
			}

			if (TextUtils.isEmpty(content)) {
				contentInput.setError(buildErrorText(getString(R.string.feedback_content_hint)));
				isContentOk = false;
			}

			// Both checks run before focus is set, so every field error is shown. When both fail,
			// the content field requests focus last and ends up focused.
			if (!isEmailOk) {
				emailInput.requestFocus();
			}

			if (!isContentOk) {
				contentInput.requestFocus();
			}

			if (isContentOk && isEmailOk) {
				// The button is disabled first, so further taps do not start another send.
				submitButton.setEnabled(false);
				loadingView.switchToLoading();
				OAirApi.getInstance().sendFeedback(this, email, content,
						new FeedBackCallback(this));
			}
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jd_activity_newfeedback);

		loadingView = (LoadingView) findViewById(R.id.loading_view);
		submitButton = (Button) findViewById(R.id.activity_newfeedback_sumbit_btn);
		emailInput = (EditText) findViewById(R.id.activity_newfeedback_email_edt);
		contentInput = (EditText) findViewById(R.id.activity_newfeedback_content_edt);

		titleView = (TitleView) findViewById(R.id.titlebar);
		titleView.setOnTitleClickListener(new NewFeedBackBackListener(this));

		submitButton.setOnClickListener(this);

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
