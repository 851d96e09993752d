/*
 * Decides where the app goes at launch; nothing runs while the application reports it is exiting.
 * When the static recycled flag is set and the top activity of the current task is the error
 * screen, the whole application exits instead. Otherwise a logged-in user gets an auto-login
 * through LoginManager and this activity stays; a user who is not logged in starts
 * HttpTransmissionService with the action "_login_successfully_task", opens HomeActivity and this
 * screen finishes.
 */
package com.jd.battery.activity;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.jd.battery.JDApplication;
import com.jd.battery.JDBaseActivity;
import com.jd.battery.http.HttpTransmissionService;
import com.jd.battery.log.LogFlags;
import com.jd.battery.utils.LoginManager;

import java.util.List;

public class StartActivity extends JDBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!JDApplication.getInstance().isExiting()) {
            // getRunningTasks(1) gives at most the topmost task; its top activity is compared by
            // name against the error screen.
            if (recycled) {
                ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager
                        .getRunningTasks(1);
                if (runningTaskInfos != null) {
                    ComponentName topActivity = runningTaskInfos.get(0).topActivity;
                    String errActivityName = "com.jd.battery.activity.ErrorActivity";
                    // Matching is on ComponentName.toString, which contains the full class name,
                    // so a substring test is enough.
                    if (topActivity.toString().contains(errActivityName)) {
                        JDApplication.getInstance().exit();
                        return;
                    }
                }
            }
            if (LogFlags.debugEnabled) {
                new StringBuilder("onCreate -->> is in: isRecycle: ").append(recycled);
                LogFlags.logInfo();
            }
            int result;
            LoginManager loginManager = LoginManager.getInstance();
            // result is 0 only in the logged-in branch; the Handler is created on the main thread,
            // so it is bound to the main looper.
            boolean isLogin = loginManager.isLoggedIn();
            if (isLogin) {
                loginManager.autoLogin(new Handler());
                result = 0;
            } else {
                result = 1;
            }
            // Only the not-logged-in path starts the service, opens the home screen and finishes
            // this activity.
            if (result != 0) {
                Intent loginTask = new Intent();
                loginTask.setClass(this, HttpTransmissionService.class);
                loginTask.setAction("_login_successfully_task");
                startService(loginTask);
                startActivity(new Intent(this, HomeActivity.class));
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Static and shared by all instances; other code sets it, and onCreate only reads it.
     */
    public static boolean recycled = false;

}
