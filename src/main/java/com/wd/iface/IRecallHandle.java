package com.wd.iface;

import com.wd.jnibean.taskreceive.TaskReceive;
import com.wd.jnibean.tasksend.TaskSend;

/**
 * 回调处理接口 --- 发送任务后调用    此回调由使用者自己传入
 */
public interface IRecallHandle {

    /**
     * 任务执行异常
     */
    void recallHandleException(TaskSend taskSend, TaskReceive taskReceive);


    /**
     * 任务执行成功 -- 可以做对任务执行结果处理 回调
     */
    void recallHandleSuccess(TaskSend taskSend, TaskReceive taskReceive);


    /**
     * 任务执行出错 -- 可以做对任务执行结果 错误后处理的 回调
     */
    void recallHandleError(TaskSend taskSend, TaskReceive taskReceive);

    /**
     * 任务执行过程中的处理
     */
    void recallHandleProcess(TaskSend taskSend, TaskReceive taskReceive);

}
