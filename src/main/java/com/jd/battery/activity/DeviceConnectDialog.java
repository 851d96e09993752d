/*
 * Shows one of four device-connection screens, chosen by mode, and routes the dialog's three
 * buttons to match. onCreate reads mode once to set which views are visible and which images they
 * show. onClick reads mode again for each press, and the right button can hand off to a
 * FirmwareUpgradeDialog. In mode 3 a ConnectCountdownTimer writes into actionButton and sets
 * confirmed from outside this class, which is why those two fields are package-visible. Set mode
 * before the first show, since onCreate reads it only then.
 */
package com.jd.battery.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jd.battery.JDApplication;
import com.jd.battery.R;
import com.jd.battery.dev.DevState;
import com.jd.battery.dev.DeviceManager;

public final class DeviceConnectDialog extends Dialog implements View.OnClickListener {
    private LinearLayout detailLayout;
    Button actionButton;
    private View contentView;
    private ImageView iconView;
    private Button leftButton;
    private Button rightButton;
    /**
     * 弹出框的类型（1~4），决定显示的内容与按钮的行为
     */
    int mode = 0;
    /**
     * Created lazily and then reused, so a later click restarts the upgrade on the same dialog
     * instance.
     */
    private FirmwareUpgradeDialog firmwareDialog;
    /**
     * 倒计时是否已结束
     */
    boolean confirmed;

    /**
     * @param mode 弹出框的类型（1~4）
     */
    public DeviceConnectDialog(Activity activity, int mode) {
        super(activity, R.style.MyDialog);
        this.mode = mode;
    }

    /**
     * The dialog is built on JDApplication.currentActivity rather than this dialog's context. The
     * upgrade starts before show, and show then registers the state listener and starts the
     * progress ticks.
     */
    private void showFirmwareDialog() {
        if (firmwareDialog == null) {
            firmwareDialog = new FirmwareUpgradeDialog(JDApplication.currentActivity);
        }
        firmwareDialog.startUpgrade();
        firmwareDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_right:
            // In mode 4 this button is labelled cancel. The firmware dialog opens only while the
            // device manager reports CONNECTING, and this dialog closes either way.
            if (mode == 4) {
                DevState state = DeviceManager.getInstance().getState();
                if (state == DevState.CONNECTING) {
                    showFirmwareDialog();
                }
                dismiss();
            } else {
                showFirmwareDialog();
                dismiss();
            }
            break;
        case R.id.title_back_btn:
            // In modes 1 and 4 the left button also calls stopRunning on the application before
            // closing; in modes 2 and 3 it only closes.
            if (mode == 1 || mode == 4) {
                JDApplication.getInstance().stopRunning();
            }
            dismiss();
            break;
        case R.id.connect_startmode:
            // In mode 3, presses before the countdown ends do nothing. Once confirmed, a press
            // shows the connecting text and logo and sets mode to 2, so the next press closes the
            // dialog.
            if (mode == 2) {
                dismiss();
            } else if (mode == 3) {
                if (confirmed) {
                    actionButton.setText(getContext().getString(R.string.zdy_connecting));
                    iconView.setImageDrawable(JDApplication.getInstance().getResources()
                            .getDrawable(R.drawable.image_logo_get));
                    mode = 2;
                }
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_connect);
        rightButton = (Button) findViewById(R.id.btn_right);
        leftButton = (Button) findViewById(R.id.title_back_btn);
        detailLayout = (LinearLayout) findViewById(R.id.detail_linear);
        contentView = findViewById(R.id.connect_layout);
        iconView = (ImageView) findViewById(R.id.connect_image);
        actionButton = (Button) findViewById(R.id.connect_startmode);
        // Modes 1 and 4 show the detail layout, while modes 2 and 3 show the icon and action
        // button. Any other mode leaves the views as the layout defines them.
        if (mode == 1) {
            iconView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
            actionButton.setVisibility(View.GONE);
            detailLayout.setVisibility(View.VISIBLE);
        } else if (mode == 2) {
            iconView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(getContext().getString(R.string.zdy_connecting));
            detailLayout.setVisibility(View.GONE);
            iconView.setImageDrawable(JDApplication.getInstance().getResources().getDrawable(R.drawable.image_logo_get));
        } else if (mode == 3) {
            iconView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
            // Reset before a fresh timer starts, because only that timer's onFinish sets it back
            // to true.
            confirmed = false;
            iconView.setImageDrawable(JDApplication.getInstance().getResources().getDrawable(R.drawable.image_press));
            new ConnectCountdownTimer(this).start();
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(getContext().getString(R.string.zdy_try_connect));
            detailLayout.setVisibility(View.GONE);
        } else if (mode == 4) {
            iconView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
            iconView.setImageDrawable(JDApplication.getInstance().getResources().getDrawable(R.drawable.image_logo_success));
            actionButton.setVisibility(View.GONE);
            detailLayout.setVisibility(View.VISIBLE);
            rightButton.setText(getContext().getString(R.string.cancel));
        }
        rightButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
    }
}
