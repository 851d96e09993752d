/*
 * Base reply handler for device commands: the communication library calls one of the four
 * recallHandle methods for a reply, and each turns it into a DevCallback call. Error, exception
 * and success results are posted to a Handler on the main looper, so those callbacks run on the UI
 * thread, while progress is reported directly on the calling thread. Subclasses override
 * extractData to reshape the success payload. A null callback makes every path skip delivery,
 * though the DeviceManager notices still happen.
 */
package com.jd.battery.dev.wifi;

import android.os.Handler;
import android.os.Looper;

import com.jd.battery.dev.DeviceManager;
import com.wd.app.ErrorInfo;
import com.wd.iface.IRecallHandle;
import com.wd.jnibean.recallhandle.RecallProgressInfo;
import com.wd.jnibean.taskreceive.RecErrorInfo;
import com.wd.jnibean.taskreceive.TaskReceive;
import com.wd.jnibean.tasksend.TaskSend;

class RecallHandle implements IRecallHandle {

    final WdDevice device;
    Handler handler;
    com.jd.battery.dev.DevCallback callback;

    RecallHandle(WdDevice device, com.jd.battery.dev.DevCallback callback) {
        this.device = device;
        this.callback = callback;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * The byte marker is ignored; this only delegates to the two-argument constructor.
     */
    RecallHandle(WdDevice owner, com.jd.battery.dev.DevCallback callback, byte marker) {
        this(owner, callback);
    }

    public Object extractData(TaskReceive taskReceive) {
        return taskReceive.getReceiveData();
    }

    @Override
    public void recallHandleError(TaskSend taskSend, TaskReceive receive) {
        RecErrorInfo errorInfo = receive.getErrorinfo();
        // Without error info the callback still gets onFail, with code 0.
        int errCode = 0x0;
        if(errorInfo != null) {
            errCode = (int) errorInfo.getErrCode();
            // Codes from device-offline up to, but not including, exit-thread tell DeviceManager
            // the connection is lost before the error is posted.
            if (errCode >= ErrorInfo.ERROR_CODE_DEVICE_OFFLNE && errCode < ErrorInfo.ERROR_CODE_EXIT_THREAD) {
                DeviceManager.getInstance().onConnectionLost();
            }
        }

        String cmd = taskSend.getTaskSendInfo().getTaskPara().toString();
        long code = errorInfo != null ? errorInfo.getErrCode() : 0;
        String msg = errorInfo != null ? errorInfo.getErrString() : null;
        String.format("%s excute error, %s - %s", cmd, code, msg);

        if(this.callback != null) {
            this.handler.post(new ErrorRunnable(this, errCode));
        }
    }

    @Override
    public void recallHandleException(TaskSend taskSend, TaskReceive receive) {

        Exception param;
        // Only an Exception payload is passed on; no data, or data of any other type, reaches
        // onException as null.
        if (receive.getReceiveData() == null || !(receive.getReceiveData() instanceof Exception)) {
            param = null;
        } else {
            param = (Exception) receive.getReceiveData();
        }

        String cmd = taskSend.getTaskSendInfo().getTaskPara().toString();
        String msg = String.format("%s excute exception", cmd);
        if (param != null) {
            param.printStackTrace();
        }

        if (this.callback != null) {
            this.handler.post(new ExceptionRunnable(this, param));
        }
    }

    @Override
    public void recallHandleProcess(TaskSend taskSend, TaskReceive receive) {
        // The cast assumes progress replies carry RecallProgressInfo; unlike the other paths,
        // onProgress is called directly, not posted.
        RecallProgressInfo recall = (RecallProgressInfo) receive.getReceiveData();
        int progress = recall.getPorgress();
        int speed = recall.getSpeed();

        if(this.callback != null) {
            this.callback.onProgress(progress, speed);
        }
    }

    @Override
    public void recallHandleSuccess(TaskSend taskSend, TaskReceive receive) {
        Object param = this.extractData(receive);
        // Any success notifies DeviceManager that the login is restored, before the result is
        // posted.
        DeviceManager.getInstance().onLoginRestored();

        if(this.callback != null) {
            this.handler.post(new SuccessRunnable(this, param));
        }
    }

}
