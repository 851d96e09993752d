/*
 * Singleton bridge between the upper SDK and the native device-communication layer. Callers build
 * a TaskSend through sendTaskSendcommand, carrying their own object as WParam and this instance as
 * recall handle. sendCommandToDevice creates the native layer on first use, records the task in a
 * SaveTaskSendList and passes it down. Two polling threads started by initDeviceCommunicateInter
 * pull results and offline events from the native side. Each result handed to
 * RecallHandleTaskReceiveInfo is dispatched by recall type, and the record is dropped once the
 * task ends; destoryDeviceCommunicateInter bumps a generation counter so both threads stop, then
 * shuts the native layer down.
 */
package com.wd.instance;

import com.wd.bean.SaveTaskSendList;
import com.wd.iface.IRecallHandle;
import com.wd.jni.DeviceCommunicateInter;
import com.wd.jnibean.registerinfo.RegisterDeviceStatus;
import com.wd.jnibean.registerinfo.RegisterInfo;
import com.wd.jnibean.taskreceive.TaskReceive;
import com.wd.jnibean.tasksend.TaskSend;
import com.wd.jnibean.tasksend.TaskSendInfo;

/**
 * 与设备模块 JNI通讯类（单例）
 */
public class DeviceCommunicateJniLibInstance {

    volatile DeviceCommunicateInter devCommInter;

    /**
     * Incremented on each destroy; every polling thread captures the value when it starts and
     * exits once it differs, so threads from an earlier init stop even if a new interface is
     * created later.
     */
    private volatile int recallGeneration;

    RegisterDeviceStatus regDevStatus = new RegisterDeviceStatus();

    private SaveTaskSendList mSaveTaskSendList = new SaveTaskSendList();

    private static DeviceCommunicateJniLibInstance deviceCommunicate = new DeviceCommunicateJniLibInstance();

    public static DeviceCommunicateJniLibInstance getInstance(){
        return deviceCommunicate;
    }

    /**
     * 设备模块去主动回调 任务执行 的 执行结果 和结果处理
     */
    public void RecallHandleTaskReceiveInfo(TaskSend taskSend, TaskReceive taskReceive ) {
        // The WParam must implement IRecallHandle (it is the object argument of
        // sendTaskSendcommand), otherwise this cast throws ClassCastException.
        IRecallHandle iRecallHandle = (IRecallHandle)taskSend.getTaskWParam();
        // Recall types: 1 success, 2 in progress, 3 error, 4 exception; any other value calls no
        // callback but still deletes the record below.
        if (taskReceive.getRecallType() == 1) {  // 任务执行成功
            iRecallHandle.recallHandleSuccess( taskSend, taskReceive );
        } else if (taskReceive.getRecallType() == 3) {   // 出错
            iRecallHandle.recallHandleError( taskSend, taskReceive );
        } else if (taskReceive.getRecallType() == 4){  // 异常
            iRecallHandle.recallHandleException( taskSend, taskReceive );
        }  else if (taskReceive.getRecallType() == 2){  // 任务进行中 处理
            iRecallHandle.recallHandleProcess( taskSend, taskReceive );
        }

        //任务结束后删除任务记录
        if (taskReceive.getRecallType() != 2) {
            mSaveTaskSendList.DeleteTaskSendRecode(taskSend );
        }

    }


    public synchronized void destoryDeviceCommunicateInter(){
        // Bumping the generation before clearing the field makes both polling loops leave on their
        // next check.
        recallGeneration++;
        if (devCommInter != null) {
            devCommInter.ExitCommunicateDll();
        }
        devCommInter = null;
    }


    public DeviceCommunicateInter getDevCommInter() {
        return devCommInter;
    }

    public RegisterDeviceStatus getRegDevStatus() {
        return regDevStatus;
    }


    /**
     * Each call creates a new native interface and starts two more polling threads, which run until
     * destoryDeviceCommunicateInter.
     */
    public void initDeviceCommunicateInter() {
        //初始化 通讯底层
        devCommInter = new DeviceCommunicateInter();
        devCommInter.InitCommunicateDll( false, "/mnt/sdcard/com.jd.battery/log/");

        //开启回调处理线程
        startRecallTaskReceive();
        startRecallDeviceOffline();
    }

    /**
     * 所有执行上层SDK的 给设备直接进行操作 的 统一接口
     */
    public void sendCommandToDevice(TaskSend taskSend) {
        // Locking the instance keeps two concurrent first sends from each creating a native
        // interface and its own pair of threads.
        synchronized (this) {
            if (getInstance().getDevCommInter() == null) {
                getInstance().initDeviceCommunicateInter();
            }
        }

        // The task is recorded before it reaches the native layer and removed in
        // RecallHandleTaskReceiveInfo when a non-progress result arrives.
        mSaveTaskSendList.addTaskSend( taskSend );

        devCommInter.SendCommandToDevice( taskSend  );
    }



    //通讯底层未初始化时返回0
    public int sendRegisterDeviceCommand(RegisterInfo registerInfo, TaskReceive taskReceive) {
        int result = 0;

            if ( devCommInter != null  ) {
                result = devCommInter.DoRegisterDevice( registerInfo, taskReceive );
            }

        return result;
    }

    // 外部直接发送任务命令 之 下面四个函数

    public void sendTaskSendcommand(Object object, int action, int id, Object data, String msg ) {
        // Default time value 30; sendTaskSendcommandLongTimeout passes 50 instead, and
        // TaskSendInfo decides the unit.
        sendTaskSendcommand(object, action, id, data, msg, 30);
    }

    public void sendTaskSendcommand(Object object, int action, int id, Object data, String msg, long time ) {
        TaskSendInfo taskInfo = new TaskSendInfo( action, id, data, time );
        TaskSend taskSend = new TaskSend();
        // The msg argument becomes the task ID.
        taskSend.setID( msg );
        taskSend.setTaskSendInfo( taskInfo );
        taskSend.setTaskRecallHandle( this );
        // This object is what RecallHandleTaskReceiveInfo later casts to IRecallHandle to report
        // results.
        taskSend.setTaskWParam( object );

        sendCommandToDevice( taskSend );
    }


    public void sendTaskSendcommand(Object object, int action, Object data, String msg ) {
        // The ID defaults to 0 for this overload.
        sendTaskSendcommand( object, action, 0,  data, msg  );
    }

    public void sendTaskSendcommandLongTimeout(Object object, int action, int id, Object data, String msg ) {
        sendTaskSendcommand( object, action, id, data, msg, 50  );
    }


	/**
	 * Returns 0 without calling native code when the layer has not been initialised.
	 */
	public int sendUnRegisterDeviceCommand( RegisterInfo registerInfo) {
		int result = 0 ;

		if ( devCommInter != null ) {
            // 进行注销设备
             result = devCommInter.UnRegisterDevice( registerInfo );
		}
		return  result;
	}

    public void setDevCommInter(DeviceCommunicateInter devCommInter) {
        this.devCommInter = devCommInter;
    }

    public void setRegDevStatus(RegisterDeviceStatus regDevStatus) {
        this.regDevStatus = regDevStatus;
    }


    /**
     * 开启线程，不停地处理设备端主动回调上来的任务结果
     */
    public void startRecallTaskReceive() {

        // Polls native results until the layer is destroyed.
        final int generation = recallGeneration;
        new Thread(new Runnable() {
            public void run() {
                // The field is copied to a local on each pass so a destroy that nulls it between
                // the check and the call cannot reach a null; the loop ends when the generation
                // changes or the field is null.
                while ( generation == recallGeneration ) {
                    DeviceCommunicateInter inter = devCommInter;
                    if (inter == null) break;
                    inter.RecallCommandHandle();
                }
            }
        }).start();
    }

    public void startRecallDeviceOffline() {

        // Polls for offline events until the layer is destroyed, reporting into whatever
        // regDevStatus holds when each call is made.
        final int generation = recallGeneration;
        new Thread(new Runnable() {
            public void run() {
                while ( generation == recallGeneration ) {
                    DeviceCommunicateInter inter = devCommInter;
                    if (inter == null) break;
                    //处理设备离线回调
                    inter.RecallOfflineHandle( regDevStatus );
                }
            }
        }).start();
    }


}
