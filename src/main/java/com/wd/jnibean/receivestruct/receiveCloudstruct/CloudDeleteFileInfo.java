/*
 * Holds the path of one entry to delete in a shared directory and a flag saying whether it is a
 * file or a directory; both start as null and 0 until set.
 */
package com.wd.jnibean.receivestruct.receiveCloudstruct;

/**
 * 
 * @ClassName: CloudDeleteFileInfo
 * @Description: 共享目录下删除文件信息
 */
public class CloudDeleteFileInfo {

	// 要删除的目录或文件的路径
	private String path;
	// 要删除的目录或文件属性(0为文件，1为目录)
	private int dir;

	public int getDir() {
		return dir;
	}

	public String getPath() {
		return path;
	}

	public void setDir(int dir) {
		this.dir = dir;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
