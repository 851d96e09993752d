/*
 * Shows the gesture-password guide screen and gives its OK button a GuideButtonClickListener built
 * with this activity.
 */
package com.jd.battery.lockpattern;

import android.app.Activity;
import android.os.Bundle;

import com.jd.battery.R;

public class GuideGesturePasswordActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_gesture);

        findViewById(R.id.btn_ok).setOnClickListener(
                new GuideButtonClickListener(this));
    }
}
