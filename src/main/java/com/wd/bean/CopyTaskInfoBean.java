/*
 * Carries the state of one copy or cut task as a mutable bean with a getter and setter per field.
 * The int fields taskType, operateType, status and updateStatus correspond to the COPY_TASK_
 * constant groups declared at the top. Each of them starts at 0, which is the UNKNOW, UNDONE or
 * NONE value of its group. No method checks that a stored int belongs to its group.
 */
package com.wd.bean;

public class CopyTaskInfoBean {
	
	//操作类型
	
	public static final int COPY_TASK_OPERATE_TYPE_UNDONE = 0;
	/**
	 * The operate-type values 0 to 3 go in operateType, and its default of 0 means a new task
	 * reads as UNDONE.
	 */
	public static final int COPY_TASK_OPERATE_TYPE_OVERWRITE = 1;
	public static final int COPY_TASK_OPERATE_TYPE_CONTINUE = 2;
	public static final int COPY_TASK_OPERATE_TYPE_NEWFILE = 3;
	
	//任务状态
	public static final int COPY_TASK_STATUS_NONE = 0;
	/**
	 * The status values run from 0 to 7 with no gaps, and status starts at 0,
	 * COPY_TASK_STATUS_NONE.
	 */
	public static final int COPY_TASK_STATUS_WAIT = 1;
	public static final int COPY_TASK_STATUS_PAUSE = 2;
	public static final int COPY_TASK_STATUS_COPPING = 3;
	public static final int COPY_TASK_STATUS_ERROR = 4;
	public static final int COPY_TASK_STATUS_SUCCESS = 5;
	public static final int COPY_TASK_STATUS_FOR_DONE = 6;
	public static final int COPY_TASK_STATUS_FOR_UNDONE = 7;  	//等待手动操作
	
	//任务类型
	public static final int COPY_TASK_TYPE_UNKNOW = 0;			//未知类型
	/**
	 * The values pair up, with copy on the odd value and cut on the even value after it, for
	 * upload, download, device and local tasks.
	 */
	public static final int COPY_TASK_TYPE_UPLOAD_COPY = 1; 	//上传时文件复制
	public static final int COPY_TASK_TYPE_UPLOAD_CUT = 2; 		//上传时文件剪切
	public static final int COPY_TASK_TYPE_DOWNLOAD_COPY = 3; 	//下载时文件复制
	public static final int COPY_TASK_TYPE_DOWNLOAD_CUT = 4; 	//下载时文件剪切
	public static final int COPY_TASK_TYPE_DEVICE_COPY = 5; 	//设备内部复制
	public static final int COPY_TASK_TYPE_DEVICE_CUT = 6; 		//设备内部剪贴
	public static final int COPY_TASK_TYPE_LOCAL_COPY  = 7;		//本地文件复制
	public static final int COPY_TASK_TYPE_LOCAL_CUT   = 8;		//本地文件剪贴
	
	
	//任务更新状态
	public static final int COPY_TASK_UPDATE_STATUS_NONE   =  0;//未设置
	public static final int COPY_TASK_UPDATE_STATUS_DELETE =  1;//删除状态
	public static final int COPY_TASK_UPDATE_STATUS_ADD    =  2;//插入状态
	
    
	private int taskID 		= 0;			//任务ID
	private int taskType 	= 0;			//任务类型	
	private int operateType = 0;			//操作方式
	private boolean isFolder = false;
	/**
	 * saveName and saveFolder are kept apart from the display fields fileName and fileFolder
	 * below, so the saved location and the shown name can differ.
	 */
	private String saveName = null;
	private String saveFolder = null;
	/**
	 * The size is stored as text exactly as given; nothing here parses or checks it, and it stays
	 * null until set.
	 */
	private String fileSize = null;			
	private int progerss = 0;				//当前进度
	private int status = 0; 				//当前状态
	private String fileName = null;				//显示文件名	
	private String fileFolder = null;  		//显示文件目录
	private int errorCode = 0;				//错误ID
	private int userID = 0;					//用户ID
	private int updateStatus = 0;			//更新状态;
	
    public int getErrorCode() {
		return errorCode;
	}
	public String getFileFolder() {
		return fileFolder;
	}
	public String getFileName() {
		return fileName;
	}
	public String getFileSize() {
		return fileSize;
	}
	public int getOperateType() {
		return operateType;
	}
	public int getProgerss() {
		return progerss;
	}
	public String getSaveFolder() {
		return saveFolder;
	}
	public String getSaveName() {
		return saveName;
	}
	public int getStatus() {
		return status;
	}
	public int getTaskID() {
		return taskID;
	}
	public int getTaskType() {
		return taskType;
	}
	public int getUpdateStatus() {
		return updateStatus;
	}
	public int getUserID() {
		return userID;
	}
	public boolean isFolder() {
		return isFolder;
	}
	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}
	public void setFileFolder(String fileFolder) {
		this.fileFolder = fileFolder;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}
	/**
	 * The setter for this boolean is setFolder and its getter is isFolder, which follows the
	 * JavaBeans naming for boolean properties.
	 */
	public void setFolder(boolean isFolder) {
		this.isFolder = isFolder;
	}
	public void setOperateType(int operateType) {
		this.operateType = operateType;
	}
	public void setProgerss(int progerss) {
		this.progerss = progerss;
	}
	public void setSaveFolder(String saveFolder) {
		this.saveFolder = saveFolder;
	}
	public void setSaveName(String saveName) {
		this.saveName = saveName;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setTaskID(int taskID) {
		this.taskID = taskID;
	}
	public void setTaskType(int taskType) {
		this.taskType = taskType;
	}
	public void setUpdateStatus(int updateStatus) {
		this.updateStatus = updateStatus;
	}
	public void setUserID(int userID) {
		this.userID = userID;
	}
}
