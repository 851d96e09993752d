/*
 * Pairs a file's data, held as a string, with its length; HttpSendParam carries one of these as
 * the file to send.
 */
package com.wd.jnibean.sendhttpinfo;

public class FileStram 
{
	private String mFileStream; //C指针地址
	private long mFileLength; //文件长度
	
	public long getFileLength() {
		return mFileLength;
	}
	public String getFileStream() {
		return mFileStream;
	}
	public void setFileLength(long m_FileLength) {
		mFileLength = m_FileLength;
	}
	public void setFileStream(String m_FileStream) {
		mFileStream = m_FileStream;
	}
}
