/*
 * Shows an about screen: on creation it binds its views, writes the installed version name
 * prefixed with "V" into the version label and the description template, asks DevManager for
 * device info through an AboutDevInfoCallback, and sets the update label from UpdateChecker's
 * state. The update label is visible in both cases, but it names a new version and accepts clicks
 * only when UpdateChecker reports an update. A click then starts the download through
 * UpdateChecker. The title view's click is handed to an AboutBackListener.
 */
package com.jd.battery.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.battery.JDBaseActivity;
import com.jd.battery.R;
import com.jd.battery.dev.DevManager;
import com.jd.battery.log.LogFlags;
import com.jd.battery.utils.UpdateChecker;
import com.jd.battery.view.TitleView;

public class AboutActivity extends JDBaseActivity implements View.OnClickListener
{
    private TextView descriptionView;
    TextView infoView;
    private ImageView logoView;
    private LinearLayout rowLayout;
    private TitleView titleView;
    private TextView updateView;
    private TextView versionView;
    
    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.about_update:
                // Both an available update and a non-empty download path are required; otherwise
                // the click is ignored.
                if (!UpdateChecker.getInstance().hasUpdate() || TextUtils.isEmpty(UpdateChecker.getInstance().getDownloadPath())) {
                    break;
                }
                UpdateChecker.getInstance().startDownload(this);
                break;
        }
    }
    
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_about);
        this.versionView = (TextView)this.findViewById(R.id.about_version);
        this.infoView = (TextView)this.findViewById(R.id.about_info);
        this.logoView = (ImageView)this.findViewById(R.id.about_logo);
        this.rowLayout = (LinearLayout)this.findViewById(R.id.about_row);
        this.updateView = (TextView)this.findViewById(R.id.about_update);
        this.titleView = (TitleView)this.findViewById(R.id.title_view);
        this.descriptionView = (TextView)this.findViewById(R.id.about_description);
        try {
            // Looks up this app's own package with flags 0, so no optional package details are
            // requested. If the lookup throws, the version label, the description text and the
            // device info request are all skipped.
            final PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            final StringBuffer sb = new StringBuffer();
            sb.append("V").append(packageInfo.versionName);
            this.versionView.setText(sb);
            // The same "V"-prefixed string, such as "V1.2" for version name "1.2", fills the
            // format slot of the description resource.
            this.descriptionView.setText(String.format(this.getString(R.string.about_description), sb.toString()));
            // Device info is requested only once the version lookup has succeeded, and the
            // callback is given this activity.
            DevManager.getInstance().getDevInfo(new AboutDevInfoCallback(this));
        }
        catch (PackageManager.NameNotFoundException ex) {
            if (LogFlags.errorEnabled) {
                ((Throwable)ex).printStackTrace();
            }
        }
        // Only the text and click handling differ between the branches. With no update the
        // listener is cleared, so onClick is never reached for this view.
        if (UpdateChecker.getInstance().hasUpdate()) {
            this.updateView.setVisibility(View.VISIBLE);
            // The "new version" string is followed directly by the version UpdateChecker reports,
            // with no separator added.
            this.updateView.setText(this.getString(R.string.about_update_new) + UpdateChecker.getInstance().getVersion());
            this.updateView.setOnClickListener((View.OnClickListener)this);
        }
        else {
            this.updateView.setVisibility(View.VISIBLE);
            this.updateView.setText(this.getString(R.string.about_update_latest));
            this.updateView.setOnClickListener((View.OnClickListener)null);
        }
        this.titleView.setOnTitleClickListener(new AboutBackListener(this));
    }
}
