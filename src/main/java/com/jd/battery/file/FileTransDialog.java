/*
 * Runs one action (download, upload, local or device delete) over a list of files, one file at a
 * time, inside a progress dialog. setFiles fills the queue and confirmAndStart prompts where
 * needed before startTransfer. Each file then goes through selectFile, a handler-posted
 * LoadFileRunnable, openFile and runTransfer. Its task or delete reports back through the
 * DevCallback methods, which call loadNextOrFinish. currentFile, paused, task and the button label
 * are shared state: pause halts the chain, and the label decides what cancel does. While shown,
 * the dialog listens to device state so it can resume a file that waits for login.
 */
package com.jd.battery.file;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.battery.R;
import com.jd.battery.dev.DevCallback;
import com.jd.battery.dev.DevManager;
import com.jd.battery.dev.DevState;
import com.jd.battery.dev.DevTask;
import com.jd.battery.dev.DeviceManager;
import com.jd.battery.dev.StateListener;
import com.jd.battery.utils.FileSizeFormatter;
import com.jd.battery.view.RatioImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FileTransDialog extends Dialog
        implements View.OnClickListener, DevCallback, StateListener {

    /**
     * LOCAL_DEL is the only action that may run while the device is not logged in.
     */
    public enum ActionType {
        DOWNLOAD,
        UPLOAD,
        LOCAL_DEL,
        DEV_DEL
        ;

    }

    /**
     * Shows the placeholder while loading, for an empty URI and on failure, and caches thumbnails
     * in memory only.
     */
    private static DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.trans_thumb_image).showImageForEmptyUri(R.drawable.trans_thumb_image)
            .showImageOnFail(R.drawable.trans_thumb_image).imageScaleType(ImageScaleType.EXACTLY)
            .cacheInMemory(true).cacheOnDisk(false).build();
    private static DisplayImageOptions videoOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.trans_thumb_video).showImageForEmptyUri(R.drawable.trans_thumb_video)
            .showImageOnFail(R.drawable.trans_thumb_video).imageScaleType(ImageScaleType.EXACTLY)
            .cacheInMemory(true).cacheOnDisk(false).build();
    /**
     * Package-visible so ErrorMessageRunnable can relabel it. Its text doubles as state that
     * cancel() reads to choose between closing and asking to stop.
     */
    Button actionButton;
    private TextView countText;
    private TextView doneBar;
    /**
     * The file now shown. loadNextOrFinish finds the next file from its position, and the
     * callbacks report against it.
     */
    private JFile currentFile;
    private TextView hintText;
    FileActionListener listener;
    private RelativeLayout progressLayout;
    private TextView restBar;
    private RatioImageView thumbnail;
    TextView titleText;
    TextView sizeText;
    public ActionType actionType;
    /**
     * The running download or upload, kept so pause() can stop it. Deletes never set it.
     */
    private DevTask task;
    /**
     * Owned copy whose order is the processing order. confirmAndStart may remove oversized uploads
     * from it.
     */
    private List<JFile> files = new ArrayList<JFile>();
    /**
     * Created in onCreate, so it stays null until the dialog is first shown.
     */
    private Handler handler;

    /**
     * Once set, selectFile refuses to advance, so callbacks that arrive after pause() start no
     * further file.
     */
    private boolean paused = false;

    private AlertDialog alertDialog;
    private Dialog confirmDialog = null;
    /**
     * Set when a file stalls without device login. onStateChanged clears it and retries
     * currentFile.
     */
    private boolean waitingForLogin = false;

    public FileTransDialog(Context context) {
        super(context, R.style.FileTransDialogTheme);
    }

    /**
     * The stop label means cancel() asks for confirmation while this file runs.
     */
    private void showItem(JFile file, String actionString) {
        titleText.setText(actionString);
        actionButton.setText(getContext().getString(R.string.trans_stop));
        sizeText.setVisibility(View.VISIBLE);
        hintText.setVisibility(View.GONE);

        // Only local images load a real thumbnail. All other cases get a fixed background for
        // their category.
        if (file.isImage() && file.isLocal()) {
            if (file.isLocal()) {
                ImageLoader.getInstance().displayImage(file.getThumbnailPath(), thumbnail, imageOptions);
            }
        } else {
            // Cancelling first keeps an earlier pending load from later replacing the placeholder
            // set below.
            ImageLoader.getInstance().cancelDisplayTask(thumbnail);
            if (file.isImage()) {
                thumbnail.setImageDrawable(null);
                thumbnail.setBackgroundResource(R.drawable.trans_thumb_image);
            } else if (file.isVideo()) {
                thumbnail.setImageDrawable(null);
                thumbnail.setBackgroundResource(R.drawable.trans_thumb_video);
            } else if (file.isAudio()) {
                thumbnail.setImageDrawable(null);
                thumbnail.setBackgroundResource(R.drawable.trans_thumb_music);
            } else {
                thumbnail.setImageDrawable(null);
                thumbnail.setBackgroundResource(R.drawable.trans_thumb_file);
            }
        }

        // The count is 1-based over the whole list; for example, the third of five files shows 3/5
        // with the first number coloured. indexOf matches by URI through JFile.equals.
        int index = files.indexOf(file);
        String hint = String.format("<font color=\"#739EFF\">%d</font>/%d", index + 1, files.size());
        countText.setText(Html.fromHtml(hint));
    }

    /**
     * Selects the file after currentFile, or the first file when none is current; for example,
     * with three files and the second current, it selects the third. After the last file it shows
     * hint as the final title through ErrorMessageRunnable.
     */
    void loadNextOrFinish(String hint) {
        int nextIndex = 0;
        if (currentFile != null) {
            nextIndex = files.indexOf(currentFile) + 1;
        }
        if (nextIndex < files.size()) {
            JFile nextFile = files.get(nextIndex);
            selectFile(nextFile);
        } else {
            // Dereferences getOwnerActivity(), so an owner activity must be set on this dialog.
            getOwnerActivity().runOnUiThread(new ErrorMessageRunnable(this, hint));
        }
    }

    /**
     * Passes no cancel listener, so this call adds no cancel button.
     */
    private void showConfirm(String title, String message, DialogInterface.OnClickListener yesListener) {
        showDialog(title, message, yesListener, null);
    }

    /**
     * Creates the single alert on first use; later calls relabel the same instance and show it
     * again.
     */
    final void showDialog(String title, String message,
                          DialogInterface.OnClickListener yesListener, DialogInterface.OnClickListener noListener) {
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(getContext()).create();
        }
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getContext().getResources().getString(android.R.string.ok), yesListener);
        if (noListener != null) {
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getContext().getResources().getString(android.R.string.cancel), noListener);
        }
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.show();
    }

    /**
     * progress is a percentage, and currentFile must be set. For example, 25 on a 4000-byte file
     * gives pct 0.25, shows 1000 of 4000 bytes, and weights the done and rest bars 0.25 and 0.75.
     */
    void updateProgress(int progress) {
        float pct = progress / 100.0f;
        String sizeStr = FileSizeFormatter.formatSize(currentFile.getSize());
        String doneStr = FileSizeFormatter.formatSize(currentFile.getSize() * pct);
        String sizeStatStr = String.format("<font color=\"#4381B0\">%s</font>/%s", doneStr, sizeStr);
        sizeText.setText(Html.fromHtml(sizeStatStr));

        LinearLayout.LayoutParams lParams1 = (LinearLayout.LayoutParams) doneBar.getLayoutParams();
        LinearLayout.LayoutParams lParams2 = (LinearLayout.LayoutParams) restBar.getLayoutParams();
        lParams1.weight = pct;
        lParams2.weight = 1 - pct;

        doneBar.setLayoutParams(lParams1);
        restBar.setLayoutParams(lParams2);
    }

    /**
     * Does nothing while paused. Otherwise it records the file at once and opens it later through
     * the handler, after the current call returns.
     */
    private void selectFile(JFile file) {
        if (!paused) {
            this.currentFile = file;
            handler.post(new LoadFileRunnable(this, file));
        }
    }

    /**
     * show() runs first because it creates the views and handler on the first show and registers
     * the state listener. An empty list dismisses the dialog at once.
     */
    final void startTransfer() {
        show();
        currentFile = null;
        task = null;
        paused = false;
        if (!files.isEmpty()) {
            // With currentFile cleared and the list non-empty, this always selects the first file,
            // so this hint is not shown.
            loadNextOrFinish("开始");
        } else {
            dismiss();
        }
    }

    /**
     * Deletes report straight to this dialog's DevCallback methods. Downloads and uploads create a
     * DevTask that is kept in task, given this dialog as its listener and started. Without login,
     * every action except a local delete falls back to waitForLogin.
     */
    final void runTransfer(JFile file) {
        if (actionType == ActionType.LOCAL_DEL || DeviceManager.getInstance().getState() == DevState.LOGINED) {
            switch (actionType) {
                case LOCAL_DEL:
                    file.del(this);
                    break;
                case DEV_DEL:
                    file.del(this);
                    break;
                case DOWNLOAD:
                    if (DeviceManager.getInstance().getState() == DevState.LOGINED) {
                        task = file.download();
                        task.addListener(this);
                        task.start();
                    }
                    break;
                case UPLOAD:
                    task = file.upload();
                    task.addListener(this);
                    task.start();
                    break;
            }
        } else {
            waitForLogin();
        }

    }

    /**
     * Parks currentFile with a waiting label and zero progress until onStateChanged sees LOGINED.
     * currentFile must be set.
     */
    private void waitForLogin() {
        waitingForLogin = true;
        showItem(currentFile, getContext().getString(R.string.trans_wait_device));
        updateProgress(0);
    }

    // //////////////////////////////////////////////////////
    // Events
    // //////////////////////////////////////////////////////

    public final void confirmAndStart() {
        // Deletes always ask first. Uploads drop and count each file above the byte limit, then
        // either warn (OK continues with the rest) or start directly; for example, five uploads
        // with two too large leave three queued and report 2.
        if (actionType == ActionType.LOCAL_DEL || actionType == ActionType.DEV_DEL) {
            showConfirm("", getContext().getString(R.string.trans_delete_confirm), new DeleteConfirmListener(this));
        } else if (actionType == ActionType.UPLOAD) {
            Iterator<JFile> fileIter = files.iterator();
            int bigCount = 0;
            while (fileIter.hasNext()) {
                JFile file = fileIter.next();
                file.getSize();
                if (file.getSize() > 4187593113L) {
                    bigCount++;
                    // Removing through the iterator keeps the loop valid.
                    fileIter.remove();
                }
            }
            if (bigCount > 0) {
                showConfirm("", String.format("选择的文件中有%d个文件过大（大于4G），请使用其他设备进行传输:)", bigCount), new OversizeConfirmListener(this));
            } else {
                startTransfer();
            }
        } else {
            startTransfer();
        }
    }

    /**
     * Fills the bar. Unless paused, a device action that fails after login was lost waits for
     * login again; every other failure moves on with a failure hint.
     */
    @Override
    public final void onFail(int errorCode) {
        onProgress(100, 0);
        if (!paused) {
            if (actionType != ActionType.LOCAL_DEL && DeviceManager.getInstance().getState() != DevState.LOGINED) {
                waitForLogin();
            } else {
                loadNextOrFinish("失败");
            }
        }
    }

    /**
     * On the main thread it updates directly; otherwise it posts the values as a FileTransRunnable
     * to the handler. Callers here pass 100 as index to fill the bar.
     */
    @Override
    public final void onProgress(int index, int total) {
        Thread current = Thread.currentThread();
        Thread mainThread = Looper.getMainLooper().getThread();
        if (current == mainThread) {
            updateProgress(index);
        } else {
            handler.post(new FileTransRunnable(this, index, total));
        }
    }

    /**
     * Clears the flag before reselecting, so a repeated LOGINED event does not reopen the file
     * twice.
     */
    @Override
    public final void onStateChanged(DevState newSt) {
        if (newSt == DevState.LOGINED) {
            if (waitingForLogin) {
                waitingForLogin = false;
                selectFile(currentFile);
            }
        }
    }

    /**
     * Uploads first call DevManager.findFile with a TransferCallback, which either prompts or
     * proceeds. Downloads prompt when a file with that name already sits in the data directory.
     * Deletes run at once.
     */
    public final void openFile(JFile file) {
        if (actionType == ActionType.LOCAL_DEL || DeviceManager.getInstance().getState() == DevState.LOGINED) {
            String actionString = "";
            switch (actionType) {
                case DOWNLOAD:
                    actionString = getContext().getString(R.string.trans_downloading);
                    break;
                case UPLOAD:
                    actionString = getContext().getString(R.string.trans_uploading);
                    break;
                case LOCAL_DEL:
                    actionString = getContext().getString(R.string.trans_deleting_local);
                    break;
                case DEV_DEL:
                    actionString = getContext().getString(R.string.trans_deleting_device);
                    break;
            }
            showItem(file, actionString);
            updateProgress(0);
            if (actionType == ActionType.UPLOAD) {
                DevManager.getInstance().findFile(file, new TransferCallback(this, file));
            } else {
                if (actionType == ActionType.DOWNLOAD) {
                    // The name is appended to getDataDir() with no separator inserted here.
                    String localPath = DevManager.getInstance().getDataDir() + file.getName();
                    File localFile = new File(localPath);
                    if (localFile.exists()) {
                        showDialog("", String.format(getContext().getString(R.string.trans_file_exists), file.getName()),
                                new ResumeTransferListener(this, file), new DialogMessageListener(this));
                    } else {
                        runTransfer(file);
                    }
                } else {
                    runTransfer(file);
                }
            }
        } else {
            waitForLogin();
        }
    }

    public final void setListener(FileActionListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike onFail, this checks neither the paused flag nor login; it fills the bar and advances.
     */
    @Override
    public final void onException(Exception dex) {
        onProgress(100, 0);
        loadNextOrFinish("异常");
    }

    /**
     * The listener gets currentFile before loadNextOrFinish replaces it with the next file.
     */
    @Override
    public final void onSuccess(Object result) {
        if (actionType == ActionType.LOCAL_DEL || actionType == ActionType.DEV_DEL) {
            if (listener != null) {
                listener.onDeleted(currentFile);
            }
        }
        onProgress(100, 0);
        loadNextOrFinish(getContext().getString(R.string.trans_done));
    }

    /**
     * Copies the entries, so removals made by confirmAndStart leave the caller's list unchanged.
     */
    public final void setFiles(List<JFile> files) {
        this.files.clear();
        this.files.addAll(files);
    }

    /**
     * The close label makes the next cancel() dismiss the dialog. A delete in progress has no task
     * to stop.
     */
    public final void pause() {
        paused = true;
        titleText.setText(getContext().getString(R.string.trans_stopped));
        actionButton.setText(getContext().getString(R.string.trans_close));
        if (listener != null) {
            listener.onCancel();
        }

        if (task != null) {
            task.stop();
        }
    }

    /**
     * Also reached by the back key, since the dialog is cancelable. A close label dismisses; a
     * stop label shows a lazily built confirmation; any other label does nothing.
     */
    @Override
    public final void cancel() {
        if (getContext().getString(R.string.trans_close).equals(actionButton.getText())) {
            dismiss();
        } else if (getContext().getString(R.string.trans_stop).equals(actionButton.getText())) {
            if (confirmDialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

                builder.setTitle("");
                builder.setMessage(getContext().getString(R.string.trans_stop_confirm));
                builder.setPositiveButton(android.R.string.ok, new DialogCancelListener(this));
                builder.setNegativeButton(android.R.string.cancel, new DismissListener(this));

                confirmDialog = builder.create();
            }
            confirmDialog.show();
        }
    }

    /**
     * Unregisters so state changes stop reaching a closed dialog; show() registers again.
     */
    @Override
    public final void dismiss() {
        super.dismiss();

        DeviceManager.getInstance().removeListener(this);
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                cancel();
                break;
        }

    }

    /**
     * Views are looked up here, so the view fields are null before the first show. The Handler
     * binds to this thread's looper.
     */
    @Override
    protected final void onCreate(Bundle savedInsts) {
        super.onCreate(savedInsts);

        setContentView(R.layout.dialog_file_trans);

        actionButton = (Button) findViewById(R.id.btn_left);
        restBar = (TextView) findViewById(R.id.tv_progress_rest);
        doneBar = (TextView) findViewById(R.id.tv_progress_done);
        progressLayout = (RelativeLayout) findViewById(R.id.rl_progress);
        hintText = (TextView) findViewById(R.id.tv_progress_hint);

        thumbnail = (RatioImageView) findViewById(R.id.riv_multimedia);

        sizeText = (TextView) findViewById(R.id.tv_multimedia_size);
        countText = (TextView) findViewById(R.id.tv_multimedia_count);

        titleText = (TextView) findViewById(R.id.tv_hint);

        actionButton.setOnClickListener(this);

        setCancelable(true);

        handler = new Handler();
    }

    /**
     * Registers after super.show(), so onCreate has already created the handler that selectFile
     * uses.
     */
    @Override
    public final void show() {
        super.show();
        DeviceManager.getInstance().addListener(this);
    }

}
