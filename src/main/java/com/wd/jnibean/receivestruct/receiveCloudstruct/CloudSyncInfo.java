/*
 * Describes one file or directory inside a synced folder. Path, name, size and modification time
 * are held as strings, and int codes give the directory flag, sync state, error code and display
 * flag. Each field has its own getter and setter, and setValue fills all eight at once.
 */
package com.wd.jnibean.receivestruct.receiveCloudstruct;

/**
 * 
 * @ClassName: CloudSyncInfo
 * @Description: 同步目录下的文件信息
 */
public class CloudSyncInfo {
	// 字节大小
	public String size;
	// 最后修改时间(格式:yyyy-MM-dd hh:mm:ss)
	public String mtime;
	// 文件路径
	private String path;
	// 文件名
	private String name;
	// 是否属于目录(0为文件，1为目录)
	private int dir;
	// 同步状态(1为同步成功，2为同步失败，3为正在同步)
	private int state;
	// 错误码
	public int method;
	// 是否显示
	public int virtual;

	public int getDir() {
		return dir;
	}

	public int getMethod() {
		return method;
	}

	public String getName() {
		return name;
	}

	public String getPath() {
		return path;
	}

	public String getSize() {
		return size;
	}

	public int getState() {
		return state;
	}

	/**
	 * Returns mtime; the getter and setter use the name Time rather than the field's name.
	 */
	public String getTime() {
		return mtime;
	}

	public int getVirtual() {
		return virtual;
	}

	public void setDir(int dir) {
		this.dir = dir;
	}

	public void setMethod(int method) {
		this.method = method;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setTime(String mtime) {
		this.mtime = mtime;
	}

	/**
	 * The parameter order is not the field order: path and name come first, then size and mtime,
	 * then the four ints. The first four are all Strings, so swapping two of them still compiles.
	 */
	public void setValue(String path, String name, String size, String mtime,
			int dir, int state, int method, int virtual) {
		this.size = size;
		this.mtime = mtime;
		this.path = path;
		this.name = name;
		this.dir = dir;
		this.state = state;
		this.method = method;
		this.virtual = virtual;
	}

	public void setVirtual(int virtual) {
		this.virtual = virtual;
	}
}
