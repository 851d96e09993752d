/*
 * Passes upload events from the session back to the UploadTask that created this listener. Failure
 * codes go to fail, progress counts to progress and the result to complete. Every event reads
 * owner.file.getName(), so the owner's file must not be null.
 */
package com.jd.battery.dev.wifi;

import com.jd.battery.dev.DevCallback;

final class UploadListener implements DevCallback {

    final UploadTask owner;

    UploadListener(UploadTask owner) {
        this.owner = owner;
    }

    /**
     * 进去失败回调
     *
     * @param err 错误码
     */
    @Override
    public final void onFail(int err) {
        String.format("upload %s err[%d] ", owner.file.getName(), err);

        owner.fail(err);
    }

    /**
     * 进度回调
     *
     * @param progress      当前进度
     * @param totalProgress 总数
     */
    @Override
    public final void onProgress(int progress, int totalProgress) {
        String.format("upload [%s] progress [%d-%d/s]", owner.file.getName(), progress, totalProgress);

        owner.progress(progress, totalProgress);
    }

    /**
     * An exception does not pass an error code on; it ends the task through cancel instead of
     * fail.
     */
    @Override
    public final void onException(Exception e) {
        String.format("upload %s exception ", owner.file.getName());

        owner.cancel();
    }

    /**
     * 结束回调
     *
     * @param res 回调对象
     */
    @Override
    public final void onSuccess(Object res) {
        String.format("upload %s success", owner.file.getName());

        owner.complete(res);
    }
}
