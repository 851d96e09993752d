/*
 * Passes transfer events from the session back to the DownloadTask that started the download.
 * Failure codes go to its fail method, progress counts to progress and the result to complete.
 */
package com.jd.battery.dev.wifi;

import com.jd.battery.dev.DevCallback;

final class DownloadListener implements DevCallback {

    final DownloadTask owner;

    DownloadListener(DownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onFail(int err) {
        String.format("download %s err[%d] ", owner.file.getName(), err);
        owner.fail(err);
    }

    @Override
    public final void onProgress(int progress, int totalProgress) {
        String.format("download %s progress [progress:%d, %d / s]", owner.file.getName(), progress, totalProgress);
        owner.progress(progress, totalProgress);
    }

    /**
     * An exception is not turned into an error code; it ends the task through cancel instead of
     * fail.
     */
    @Override
    public final void onException(Exception ex) {
        String.format("download %s exception ", owner.file.getName());
        owner.cancel();
    }

    @Override
    public final void onSuccess(Object res) {
        String.format("download %s success", owner.file.getName());
        owner.complete(res);
    }
}
