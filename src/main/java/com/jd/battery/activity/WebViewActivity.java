/*
 * Shows one web page in a WebView. onCreate reads the "url" extra and closes with a toast when it
 * is null or empty. Otherwise it attaches download and page clients, turns on JavaScript and zoom,
 * and loads the page. The back key steps through the WebView's history and goes to the normal
 * activity behaviour once no history is left.
 */
package com.jd.battery.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.jd.battery.JDBaseActivity;
import com.jd.battery.R;

public class WebViewActivity extends JDBaseActivity {
	private WebView webView;
	/**
	 * Static, so the last URL is shared by every instance of this activity, and each onCreate
	 * overwrites it, even with null when the extra is missing.
	 */
	private static String currentUrl = "";

	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_layout);
		webView = (WebView) findViewById(R.id.webview);
		Intent intent = getIntent();
		currentUrl = intent.getStringExtra("url");
		if (TextUtils.isEmpty(currentUrl)) {
			Toast.makeText(this, "网址错误", Toast.LENGTH_SHORT).show();
			finish();
		} else {
			webView.setDownloadListener(new DownloadListenerImpl(this));
			webView.setWebViewClient(new WebViewClientImpl2(this));
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setBuiltInZoomControls(true);
			
				webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
			webView.loadUrl(currentUrl);

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean res = true;
		// Back steps to the previous page first; other keys, or Back with no page history left,
		// are handled by the base class and its result is returned.
		if (webView.canGoBack() && (keyCode == KeyEvent.KEYCODE_BACK)) {
			webView.goBack();

		} else {
			res = super.onKeyDown(keyCode, event);

		}
		return res;
	}
}
