/*
 * Shows the service protocol page with a title-bar back area as its only visible control. onCreate
 * sets the layout and title, hides the title icon and the three title-bar buttons, and hands
 * back-area clicks to ProtocolBackListener, which is built with this activity.
 */
package com.jd.battery.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.battery.JDBaseActivity;
import com.jd.battery.R;

public class ServiceProtocolActivity extends JDBaseActivity {
    private LinearLayout protocolLayout = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_service_protocol);
        TextView title = (TextView) findViewById(R.id.TitleBar_Titles);
        title.setText(R.string.uses_legal_provisions);
        ImageView imageView = (ImageView) findViewById(R.id.TitleBar_Icon);
        imageView.setVisibility(View.GONE);
        // The ImageView variable is reused for the title-bar buttons; the cast compiles because
        // ImageButton extends ImageView.
        imageView = (ImageButton) findViewById(R.id.TitleBar_BtnCloudFiles);
        imageView.setVisibility(View.GONE);
        imageView = (ImageButton) findViewById(R.id.TitleBar_BtnSortByOther);
        imageView.setVisibility(View.GONE);
        imageView = (ImageButton) findViewById(R.id.TitleBar_BtnSettings);
        imageView.setVisibility(View.GONE);

        protocolLayout = (LinearLayout) findViewById(R.id.TitleBar_BackArea);
        protocolLayout.setVisibility(View.VISIBLE);
        // The back area is the only active control; ProtocolBackListener handles it.
        protocolLayout.setOnClickListener(new ProtocolBackListener(this));
    }

}
