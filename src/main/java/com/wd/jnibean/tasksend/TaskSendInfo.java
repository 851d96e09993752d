/*
 * Holds what a task asks for: a type ID, a command ID, an untyped parameter Object and an out
 * time, all passed through without checks.
 */
package com.wd.jnibean.tasksend;

public class TaskSendInfo
{
    private int mTaskCmdID;
    private Object mTaskPara;
    private long mTaskOutTime;
    private int mTaskTypeID;
    
    /**
     * Leaves both IDs and the out time at 0 and the parameter null until setters fill them.
     */
    public TaskSendInfo()
    {
    }
    
    /**
     * The type ID comes before the command ID, the reverse of the field order. Both are int, so
     * swapped arguments still compile and the mistake goes unnoticed.
     */
    public TaskSendInfo(int taskTypeID, int taskCmdID, Object taskPara, long taskOutTime)
    {
        this.mTaskTypeID = taskTypeID;
        this.mTaskCmdID = taskCmdID;
        this.mTaskPara = taskPara;
        this.mTaskOutTime = taskOutTime;
    }
    
    public int getTaskCmdID()
    {
        return mTaskCmdID;
    }
    
    public long getTaskOutTime()
    {
        return mTaskOutTime;
    }
    
    public Object getTaskPara()
    {
        return mTaskPara;
    }
    
    public int getTaskTypeID()
    {
        return mTaskTypeID;
    }
    
    public void setTaskCmdID(int taskCmdID)
    {
        this.mTaskCmdID = taskCmdID;
    }
    
    public void setTaskOutTime(long taskOutTime)
    {
        this.mTaskOutTime = taskOutTime;
    }
    
    public void setTaskPara(Object taskPara)
    {
        this.mTaskPara = taskPara;
    }
    
    public void setTaskTypeID(int taskTypeID)
    {
        this.mTaskTypeID = taskTypeID;
    }
}
