/*
 * Shows a chooser of apps that can handle a share Intent passed in the extra "intent.extra",
 * leaving out one entry. onCreate asks the PackageManager for activities matching that Intent,
 * removes the first match whose activity name appears in UploadShareFileActivity's class string,
 * and gives the rest to ShareAppAdapter. Row clicks go to ShareItemClickListener and the cancel
 * button to ShareCancelListener, both built with this activity.
 */
package com.jd.battery.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.jd.battery.JDBaseActivity;
import com.jd.battery.R;
import com.jd.battery.adapters.ShareAppAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShareDialogActivity extends JDBaseActivity {
    List<ResolveInfo> resolveList = new ArrayList<ResolveInfo>();
    Intent shareIntent;
    Context shareContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_dialog);
        this.shareContext = ShareDialogActivity.this;
        // 通过Intent.EXTRA获得传送过来分享的Intent
        Intent intent = getIntent();
        // The caller must put the Intent to share under "intent.extra"; it is passed unchanged to
        // queryIntentActivities.
        shareIntent = intent.getParcelableExtra("intent.extra");
        // 通过PackageManager 获取所有可以分享的activity
        resolveList = shareContext.getPackageManager().queryIntentActivities(
                shareIntent, 0);
        // Class.toString gives "class " plus the full class name, so contains matches when a
        // resolved activity name is part of that string.
        String intentName = UploadShareFileActivity.class.toString();
        // 剔除掉自身
        for (ResolveInfo info : resolveList) {
            // Only the first match is removed, and the loop stops right after, so the for-each
            // iterator never steps over the changed list.
            if (intentName.contains(info.activityInfo.name)) {
                resolveList.remove(info);
                break;
            }
        }
        ListView listView = (ListView) findViewById(R.id.ShareDialog_List_App);
        listView.setAdapter(new ShareAppAdapter(shareContext, resolveList));
        listView.setOnItemClickListener(new ShareItemClickListener(this));

        Button cancel = (Button) findViewById(R.id.ShareDialog_Bottom_Cancel);
        cancel.setOnClickListener(new ShareCancelListener(this));
    }
}
