/*
 * Shows a fullscreen dialog that pages through three guide images: Next advances one page, and a
 * done area replaces it on the last page. onCreate wires the buttons to this class's onClick and
 * hands the images array and inflater to GuideDialogPagerAdapter. It also attaches
 * GuideDialogPageListener, which reads nextButton and doneLayout directly, so those
 * package-visible fields must be set before any page change. show rewinds to the first page each
 * time.
 */
package com.jd.battery.guide;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jd.battery.R;
import com.jd.battery.view.ViewCachePagerAdapter;
import com.jd.battery.view.WrapContentHeightViewPager;
import com.viewpagerindicator.CirclePageIndicator;

public final class GuideDialog extends Dialog implements View.OnClickListener{
    LinearLayout doneLayout;
    LayoutInflater inflater;
    ImageView guideImage;
    int[] images;
    private Button closeButton;
    private Button settingsButton;
    Button nextButton;
    private ViewCachePagerAdapter<Integer, View> pagerAdapter;
    private WrapContentHeightViewPager viewPager;
    private CirclePageIndicator pageIndicator;

    public GuideDialog (Activity paramActivity) {
        super(paramActivity, R.style.Dialog_Fullscreen);
        // Drawable ids in page order; their count sets the page count, and GuideDialogPageListener
        // treats index 2 as the final page.
        images = new int[]{
                R.drawable.guide_1,
                R.drawable.guide_2,
                R.drawable.guide_3
        };
    }

    @Override
    public final void onClick(View paramView) {
        switch(paramView.getId()) {
            case R.id.guide_close_btn: {
                dismiss();
                return;
            }
            case R.id.guide_settings_btn: {
                // Opens the Wi-Fi settings and then closes the dialog
                Intent localIntent=new Intent("android.settings.WIFI_SETTINGS");
                getContext().startActivity(localIntent);
            }
            // Also reached by falling through from the settings case, which has no return.
            case R.id.guide_done_btn: {
                dismiss();
                return;
            }
            case R.id.guide_next_btn: {
                // Advances one page with animation; on the last page the page listener has already
                // hidden Next.
                int i=this.viewPager.getCurrentItem();
                this.viewPager.setCurrentItem(i + 1, true);
                return;
            }
        }
    }

    @Override
    protected final void onCreate (Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_guide_dialog);
        doneLayout = ((LinearLayout)findViewById(R.id.guide_done_layout));
        // The field named closeButton holds the done button; each page's own close button is wired
        // in the adapter's createView.
        closeButton = ((Button)findViewById(R.id.guide_done_btn));
        settingsButton = ((Button)findViewById(R.id.guide_settings_btn));
        nextButton = ((Button)findViewById(R.id.guide_next_btn));
        pageIndicator = ((CirclePageIndicator)findViewById(R.id.guide_page_indicator));
        viewPager = ((WrapContentHeightViewPager)findViewById(R.id.guide_view_pager));
        closeButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        inflater = LayoutInflater.from(getContext());
        pagerAdapter = new GuideDialogPagerAdapter(this, getContext());
        viewPager.setAdapter(pagerAdapter);
        pageIndicator.setViewPager(viewPager);
        // This listener toggles Next against done on every page change.
        pageIndicator.setOnPageChangeListener(new GuideDialogPageListener(this));
        viewPager.setCurrentItem(0);
    }

    @Override
    public final void show() {
        // onCreate runs during the first show, so the pager is still null then; only later calls
        // rewind it, without animation.
        if (this.viewPager != null) {
            this.viewPager.setCurrentItem(0, false);
        }
        super.show();
    }
}
