/*
 * Shows a first-run guide in a ViewPager and marks first use as done. onCreate turns each
 * GuidePage into a full-size RelativeLayout with that page's background, adds a start button to
 * the last page, collects the layouts in pageViews and attaches GuidePagerAdapter. An optional
 * "next_activity" Intent is kept in nextIntent for the start button's listener. The
 * "is_first_use_jbox" preference is set to false as soon as the guide is built.
 */
package com.jd.battery.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jd.battery.JDBaseActivity;
import com.jd.battery.R;
import com.jd.battery.utils.ScreenUtil;

import java.util.ArrayList;

public class StartHelpActivity extends JDBaseActivity implements
        ViewPager.OnPageChangeListener {
    private ViewPager.LayoutParams layoutParams;
    private LinearLayout dotContainer;

    ArrayList<GuidePage> pages = new ArrayList<GuidePage>();
    /**
     * Built with this activity at field setup, before onCreate fills pageViews.
     */
    private PagerAdapter pagerAdapter = new GuidePagerAdapter(
            this);

    /**
     * One root view per GuidePage, in the same order as pages.
     */
    ArrayList<View> pageViews = new ArrayList<View>();

    /** 页面间导航 */
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_guide);
        Intent infoIntent = getIntent();
        // nextIntent stays null when the caller passes no "next_activity".
        if (infoIntent.hasExtra("next_activity")) {
            nextIntent = infoIntent.getParcelableExtra("next_activity");
        }
        pager = (ViewPager) findViewById(R.id.StartGuide_Viewer);
        layoutParams = new ViewPager.LayoutParams();
        // The same params object is set on every page root, so each page fills the pager.
        layoutParams.width = ViewPager.LayoutParams.FILL_PARENT;
        layoutParams.height = ViewPager.LayoutParams.FILL_PARENT;

        dotContainer = (LinearLayout) this
                .findViewById(R.id.StartGuide_Viewer_Dots);
        // Only one page is added, so the loop runs once and that page, being the last, gets the
        // start button.
        pages.add(new GuidePage(StartHelpActivity.this));
        for (int i = 0; i < pages.size(); i++) {
            boolean isFinal = false;
            GuidePage page = pages.get(i);
            if (i == (pages.size() - 1)) {
                isFinal = true;
            }
            RelativeLayout padLayout = new RelativeLayout(this);
            padLayout.setLayoutParams(layoutParams);
            padLayout.setBackgroundResource(page.getBackgroundRes());
            // 最后一页显示开始按钮
            if (isFinal) {
                Button button = new Button(this);
                RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                // The start button is centered horizontally on the page's bottom edge, lifted by
                // 20 dp converted to pixels.
                relativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,
                        RelativeLayout.TRUE);
                relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
                        RelativeLayout.TRUE);
                relativeLayoutParams.setMargins(0, 0, 0,
                        ScreenUtil.dpToPx(20.0F));
                button.setLayoutParams(relativeLayoutParams);
                button.setBackgroundResource(R.drawable.start_btn_start_state);
                button.setText(R.string.start_guide_start);
                button.setOnClickListener(new StartButtonListener(
                        StartHelpActivity.this));
                padLayout.addView(button);
            }
            pageViews.add(padLayout);
        }
        // The adapter is attached only after pageViews is filled.
        pager.setAdapter(pagerAdapter);
        pager.setOnPageChangeListener(this);
        // The first-use flag is cleared while the guide is being built, so it is already false
        // even if the user leaves without pressing start.
        SharedPreferences preferences = JDBaseActivity.getSharedPrefs();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("is_first_use_jbox", false);
        editor.commit();
    }

    Intent nextIntent;

    /**
     * Page-change callbacks are registered but do nothing.
     */
    @Override
    public void onPageScrollStateChanged(int pos) {

    }

    @Override
    public void onPageScrolled(int pos, float offset, int posOffsetPix) {

    }

    @Override
    public void onPageSelected(int pos) {

    }

}
