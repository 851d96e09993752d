/*
 * Callback target that keeps the most recent send and receive task objects, plus an integer set at
 * construction or through setmTest.
 */
package com.wd.jnibean.recallhandle;

import com.wd.jnibean.taskreceive.TaskReceive;
import com.wd.jnibean.tasksend.TaskSend;

public class RecallHandleTaskCommand {
    
	private int mTest;
	
	private TaskSend mTaskSend;
	
	private TaskReceive mTaskReceive;

    public RecallHandleTaskCommand(){
        mTest = 0;
    }
    public RecallHandleTaskCommand(int test){
        mTest = test;
    }
    
    /**
     * Stores both arguments, replacing any earlier ones, then prints the send task's ID to
     * standard output. A null taskSend throws NullPointerException at the print, after both fields
     * are already assigned.
     */
    public void RecallHandleTaskReceiveInfo(TaskSend taskSend, TaskReceive taskRecv) {

        mTaskSend = taskSend;
        mTaskReceive = taskRecv;
        System.out.println(mTaskSend.getID());
    }

	public TaskReceive getmTaskReceive() {
		return mTaskReceive;
	}

	public int getmTest() {
		return mTest;
	}

	public void setmTaskReceive(TaskReceive mTaskReceive) {
		this.mTaskReceive = mTaskReceive;
	}

	public void setmTest(int mTest) {
		this.mTest = mTest;
	}

    
}
