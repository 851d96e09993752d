/*
 * Wraps a list of IeoTask records; addTask appends to the current list, which is an empty
 * ArrayList at first and whatever list was last passed to setTaskList after that.
 */
package com.wd.jnibean.receivestruct.receiveIeostruct;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 任务记录列表
 * 
 */
public class IeoTaskList {
	
	private List<IeoTask> mTaskList = new ArrayList<IeoTask>();

	public void addTask(IeoTask task) {
		mTaskList.add(task);
	}

	public List<IeoTask> getTaskList() {
		return mTaskList;
	}
	
	public void setTaskList(List<IeoTask> taskList){
		mTaskList = taskList;
	}
}
