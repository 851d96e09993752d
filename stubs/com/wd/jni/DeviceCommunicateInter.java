// Stand-in for the power bank's native communication library: commands are queued and worked on
// by StandInDevice on worker threads; replies come back on the thread that calls RecallCommandHandle.
package com.wd.jni;

import com.wd.instance.DeviceCommunicateJniLibInstance;
import com.wd.jnibean.registerinfo.RegisterDeviceStatus;
import com.wd.jnibean.registerinfo.RegisterInfo;
import com.wd.jnibean.taskreceive.RecErrorInfo;
import com.wd.jnibean.taskreceive.TaskReceive;
import com.wd.jnibean.tasksend.TaskSend;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class DeviceCommunicateInter {

    private final LinkedBlockingQueue<Object[]> replies = new LinkedBlockingQueue<Object[]>();
    private final ExecutorService worker = Executors.newCachedThreadPool(StandInDevice.DAEMON);
    private volatile String registered;

    public int InitCommunicateDll(boolean debug, String logDir) {
        StandInDevice.start();
        return 0;
    }

    public void ExitCommunicateDll() {
        worker.shutdownNow();
    }

    public void SendCommandToDevice(final TaskSend t) {
        if (t.getTaskSendInfo().getTaskTypeID() == 60) {
            StandInDevice.cancel((TaskSend) t.getTaskSendInfo().getTaskPara());
            reply(t, 1, null);
            return;
        }
        worker.execute(new Runnable() {
            public void run() {
                try {
                    reply(t, 1, StandInDevice.handle(DeviceCommunicateInter.this, t));
                } catch (StandInDevice.Err e) {
                    reply(t, 3, StandInDevice.err(e.code, e.getMessage()));
                } catch (Exception e) {
                    reply(t, 4, e);
                }
            }
        });
    }

    void reply(TaskSend t, int type, Object data) {
        TaskReceive r = new TaskReceive();
        r.setRecallType(type);
        if (type == 3) {
            r.setErrorinfo((RecErrorInfo) data);
        } else {
            r.setReceiveData(data);
        }
        replies.add(new Object[]{t, r});
    }

    public int DoRegisterDevice(RegisterInfo r, TaskReceive out) {
        String pwd = r.getUserPwd() == null ? "" : r.getUserPwd();
        boolean ok = StandInDevice.str(StandInDevice.settings(), "user.password").equals(pwd);
        out.setRecallType(ok ? 1 : 3);
        if (!ok) {
            out.setErrorinfo(StandInDevice.err(401, "wrong password"));
        }
        registered = ok ? r.getID() : null;
        return ok ? 1 : 0;
    }

    public int UnRegisterDevice(RegisterInfo r) {
        registered = null;
        return 1;
    }

    public void RecallCommandHandle() {
        Object[] r;
        try {
            r = replies.poll(100, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            return;
        }
        if (r != null) {
            try {
                DeviceCommunicateJniLibInstance.getInstance().RecallHandleTaskReceiveInfo((TaskSend) r[0], (TaskReceive) r[1]);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    public void RecallOfflineHandle(RegisterDeviceStatus s) {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            return;
        }
        if (registered != null) {
            s.setValue(registered, 1);
        }
    }
}
