/*
 * Shows a web page inside the app. onCreate takes the "title" and "url" extras, builds a
 * JavaScript-enabled WebView in code and places it below the navigation bar, with a centered
 * progress bar on top. Loading goes through runWithLogin with WebLoadTask, and reloadPage does the
 * same with WebReloadTask. The back key first walks the WebView's history. pageLoading is a shared
 * flag that clearPageLoading resets.
 */
package com.jd.battery.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.battery.JDBaseActivity;
import com.jd.battery.R;
import com.jd.battery.log.LogFlags;
import com.jd.battery.utils.ScreenUtil;
import com.jd.battery.utils.WebChromeHelper;

public class WebActivity extends JDBaseActivity {

	// 返回按钮
	private LinearLayout backLayout;

	// 页面
	WebView webView;

	String pageTitle;

	String pageUrl;

	ProgressBar progressBar;
	// 日志标签
	private final String logTag = "WebActivity";

	private final String legacyDomain = "shopsite.example";

	private final String mainDomain = "mallsite.example";

	/**
	 * Cleared by clearPageLoading.
	 */
	boolean pageLoading = false;

	// 当前字体缩放比例
	private float fontScale = ScreenUtil.getScreenDensity() / 100F;

	// 重置页面加载状态
	static boolean clearPageLoading(WebActivity activity) {
		activity.pageLoading = false;
		return false;
	}

	protected final void reloadPage() {
		runWithLogin(new WebReloadTask(this));
	}


	/**
	 * Targets the stock browser component explicitly; FLAG_ACTIVITY_NEW_TASK lets the intent start
	 * from a context that is not an activity.
	 */
	public static Intent createBrowserIntent(Uri data) {
		Intent intent = new Intent(Intent.ACTION_VIEW, data);
		intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}

	// 创建活动
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置标题栏视图
		setContentView(R.layout.web);

		// 设置标题
		TextView titleText = (TextView) findViewById(R.id.navi_title_text);
		titleText.setMaxWidth(ScreenUtil.getTitleMaxWidth());
		//设置默认标题
		titleText.setText(R.string.web_page_title_default);

		// Expects extras to be present; a missing or empty title keeps the default title set
		// above.
		String title = getIntent().getExtras().getString("title");
		if (!TextUtils.isEmpty(title)) {
			titleText.setText(title);
		}

		// 标题部分的控件显示
		ImageView titleProgress = (ImageView) findViewById(R.id.navi_progress_bar_layout);
		titleProgress.setVisibility(View.GONE);

		ImageButton upload = (ImageButton) findViewById(R.id.navi_upload_button);
		upload.setVisibility(View.GONE);
		ImageButton search = (ImageButton) findViewById(R.id.navi_search_button);
		search.setVisibility(View.GONE);
		ImageButton refresh = (ImageButton) findViewById(R.id.navi_refresh_button);
		refresh.setVisibility(View.GONE);

		// 返回按钮
		backLayout = (LinearLayout) findViewById(R.id.navi_back_layout);
		backLayout.setVisibility(View.VISIBLE);
		backLayout.setOnClickListener(new WebBackListener(this));

		// ////////////HTML页面部分/////////////////
		// 获取页面地址
		pageUrl = getIntent().getExtras().getString("url");

		// 获取页面控件,加载页面
		webView = new WebView(this);
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.requestFocus();
		webView.getSettings().setBuiltInZoomControls(false);
		if (LogFlags.debugEnabled) {
			new StringBuilder("url -->> ").append(pageUrl);
			LogFlags.logDebug();
		}

		// 加载页面
		runWithLogin(new WebLoadTask(this));

		webView.setWebViewClient(new WebViewClientImpl(this));

		// 扩展功能设置，按系统版本区分
		if (Integer.valueOf(android.os.Build.VERSION.SDK).intValue() >= Build.VERSION_CODES.ECLAIR) {
			WebChromeHelper helper = new WebChromeHelper();
			WebSettings wSettings = webView.getSettings();
			if (null != wSettings) {
				wSettings.setGeolocationEnabled(true);
			}
			webView.setWebChromeClient(new WebChromeClientImpl(this));

		} else {
			webView.setWebChromeClient(new LegacyWebChromeClient(this));
		}

		//修改页面布局
		ViewGroup webParent = (ViewGroup) findViewById(R.id.webparent);
		RelativeLayout.LayoutParams webParentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		webParentParams.addRule(RelativeLayout.BELOW, R.id.navi_layout);
		webView.setLayoutParams(webParentParams);

		webParent.addView(webView);

		// Added after the WebView so it draws on top, centered and hidden until shown.
		progressBar = new ProgressBar(this);
		RelativeLayout.LayoutParams pLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		pLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		progressBar.setLayoutParams(pLayoutParams);
		progressBar.setVisibility(View.GONE);

		webParent.addView(progressBar);
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back steps through page history while there is any; otherwise it, like every other
			// key, goes to the default handling.
			if (webView.canGoBack()) {
				webView.goBack(); // goBack()表示返回WebView的上一页面
				return true;
			}
			break;
		default:
			return super.onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}

}
