/*
 * Copies a firmware image from the app's assets into its files directory, hands it to
 * JLocalFile.upgrade and starts the returned DevTask. Meanwhile UpgradeProgressHandler advances a
 * progress bar one step every 500 ms. The dialog listens to DeviceManager state only while shown:
 * show adds the listener and dismiss removes it. FirmwareUpgradeCallback reports the task's
 * outcome back through dismiss and showResultDialog, and onStateChanged does the same when WiFi or
 * the connection is lost.
 */
package com.jd.battery.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jd.battery.R;
import com.jd.battery.dev.DevCallback;
import com.jd.battery.dev.DevState;
import com.jd.battery.dev.DevTask;
import com.jd.battery.dev.DeviceManager;
import com.jd.battery.dev.StateListener;
import com.jd.battery.file.JLocalFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 固件升级对话框
 */
public final class FirmwareUpgradeDialog extends Dialog implements StateListener,
        View.OnClickListener {
    private Activity activity;
    private DeviceConnectDialog connectDialog;
    DevTask upgrader;
    ProgressBar progressBar;
    TextView percentView;
    private TextView titleView;
    private TextView messageView;
    /**
     * Counts handler ticks. With maxProgress 60 and one tick per 500 ms, the bar reaches 100%
     * after about 30 seconds.
     */
    int progress = 0;
    int maxProgress = 60;
    Handler progressHandler = new UpgradeProgressHandler(this);

    public FirmwareUpgradeDialog(Activity context) {
        super(context, R.style.MyDialog);
        this.activity = context;
    }

    /**
     * The result dialog is reused while the mode stays the same; a new mode replaces it.
     */
    void showResultDialog(int mode) {
        // For example, a mode 3 dialog opened after a successful upload is dismissed and replaced
        // when a state change asks for mode 4, so the two do not stack.
        if (connectDialog == null || connectDialog.mode != mode) {
            if (connectDialog != null) connectDialog.dismiss();
            connectDialog = new DeviceConnectDialog(activity, mode);
        }
        connectDialog.show();
    }

    public void startUpgrade() {
        // Reset here so that a reused dialog's bar starts from zero when it is shown again.
        progress = 0;
        try {
            InputStream is = null;
            OutputStream fos = null;
            try {
                is = activity.getAssets().open(
                        "fw-7688-SD-EleCloud-S1-2.000.068");

                String targetPath = activity.getFilesDir()
                        .getAbsolutePath() + "/fw-7688-SD-EleCloud-S1-2.000.068";
                fos = new FileOutputStream(targetPath);
                byte[] buffer = new byte[1024];
                int len = 0;
                while ((len = is.read(buffer)) != -1) {
                    // A read that returns zero bytes falls back to a single-byte read, and a
                    // negative result from that read ends the copy as end of stream.
                    if (len != 0) {
                        fos.write(buffer, 0, len);
                    } else {
                        int bufff = is.read();
                        if (bufff >= 0) {
                            fos.write(bufff);
                        } else {
                            break;
                        }
                    }
                }
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Must match the copy target built above, or the upgrade would read a different file from
        // the one just written.
        String targetPath = activity.getFilesDir().getAbsolutePath()
                + "/fw-7688-SD-EleCloud-S1-2.000.068";
        File file = new File(targetPath);

        JLocalFile jFile = new JLocalFile(file);
        DevCallback callback = new FirmwareUpgradeCallback(this);
        // Kept in upgrader so onStateChanged can stop the task. The callback dismisses this dialog
        // and, on success, opens the mode 3 dialog.
        upgrader = jFile.upgrade(callback);
        upgrader.start();
    }

    @Override
    public void onStateChanged(DevState state) {
        // Only NO_WIFI and LOS_CONNECT react. The mode 4 dialog opens before the task stops, and
        // dismiss also removes this listener.
        switch (state) {
        case NO_WIFI:
        case LOS_CONNECT:
            showResultDialog(4);
            if (upgrader != null) {
                upgrader.stop();
            }
            dismiss();
            break;
        default:
            break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.title_back_btn:
            dismiss();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_firmware);
        progressBar = (ProgressBar) findViewById(R.id.firmware_progress);

        titleView = (TextView) findViewById(R.id.zdy_connect_title);
        titleView.setText(getContext().getString(R.string.zdy_connect_startmode_set));
        messageView = (TextView) findViewById(R.id.zdy_connect_msg);
        messageView.setText(getContext().getString(R.string.zdy_connect_please_wait));

        percentView = (TextView) findViewById(R.id.zdy_progress_text);
        percentView.setText("0%");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        DeviceManager.getInstance().removeListener(this);
    }

    /**
     * 显示对话框时，定时更新进度
     */
    @Override
    public void show() {
        super.show();
        // Registered on every show, as dismiss() removes it; the dialog is reused.
        DeviceManager.getInstance().addListener(this);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(progress);
        progressBar.setMax(maxProgress);
        // Starts the tick chain; each handled message schedules the next one until progress
        // reaches maxProgress.
        progressHandler.sendEmptyMessageDelayed(0, 500);
    }
}
