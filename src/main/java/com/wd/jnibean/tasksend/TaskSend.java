/*
 * Describes one outgoing task: a string ID, a TaskSendInfo with the command details, and two
 * untyped Objects for the recall handle and a further parameter. All four start null and change
 * only through setters, so readers must handle null and cast the Object fields.
 */
package com.wd.jnibean.tasksend;

public class TaskSend
{
    private String mID;
    private Object mTaskRecallHandle;
    private TaskSendInfo mTaskSendInfo;
    private Object mTaskWParam;
    
    public String getID()
    {
        return mID;
    }
    
    public Object getTaskRecallHandle()
    {
        return mTaskRecallHandle;
    }
    
    public TaskSendInfo getTaskSendInfo()
    {
        return mTaskSendInfo;
    }
    
    public Object getTaskWParam()
    {
        return mTaskWParam;
    }
    
    public void setID(String iD)
    {
        this.mID = iD;
    }
    
    public void setTaskRecallHandle(Object taskRecallHandle)
    {
        this.mTaskRecallHandle = taskRecallHandle;
    }
    
    public void setTaskSendInfo(TaskSendInfo taskSendInfo)
    {
        this.mTaskSendInfo = taskSendInfo;
    }
    
    public void setTaskWParam(Object taskWParam)
    {
        this.mTaskWParam = taskWParam;
    }
}
