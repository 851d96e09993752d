/*
 * Keeps the TaskSend objects currently being handled in a list whose add and remove methods are
 * synchronized on this instance.
 */
package com.wd.bean;

import com.wd.jnibean.tasksend.TaskSend;

import java.util.ArrayList;
import java.util.List;

/**
 * 存储正在操作的数据包队列
 * 
 */
public class SaveTaskSendList {

	private List<TaskSend> mTaskSendList = null;

	public SaveTaskSendList() {
		mTaskSendList = new ArrayList<TaskSend>();
	}

	public synchronized void addTaskSend(TaskSend mTaskSend) {
		if (mTaskSend != null)
			mTaskSendList.add(mTaskSend);
	}

	public synchronized void DeleteTaskSendRecode(TaskSend mTaskSend) {
		for (int i = 0; i < mTaskSendList.size(); i++) {
			// Tasks are matched by identity and only the first match is removed, so a task added
			// twice needs two calls.
			if (mTaskSendList.get(i) == mTaskSend) {
				mTaskSendList.remove(i);
				break;
			}
		}
	}

	public List<TaskSend> getTaskSendList() {
		return mTaskSendList;
	}

}
