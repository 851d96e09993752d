/*
 * Holds item counts per category (music, video, photo, document, BT file and RAR file). Each count
 * is an int starting at 0 with its own getter and setter.
 */
package com.wd.jnibean.receivestruct.receivedlnastruct;

public class DlnaFileItemNum {
	private int mMusicNum = 0;
	private int mVideoNum = 0;;
	private int mMPhotoNum = 0;;
	private int mDocumentNum = 0;;
	private int mBtFileNum = 0;;
	private int mRarFileNum = 0;;

	public int getBtFileNum() {
		return mBtFileNum;
	}

	public int getDocumentNum() {
		return mDocumentNum;
	}

	public int getMusicNum() {
		return mMusicNum;
	}

	/**
	 * Reads mMPhotoNum; the getter and setter use the name Photo while the field keeps the extra
	 * M.
	 */
	public int getPhotoNum() {
		return mMPhotoNum;
	}

	public int getRarFileNum() {
		return mRarFileNum;
	}

	public int getVideoNum() {
		return mVideoNum;
	}

	public void setBtFileNum(int btFileNum) {
		mBtFileNum = btFileNum;
	}

	public void setDocumentNum(int documentNum) {
		mDocumentNum = documentNum;
	}

	public void setMusicNum(int musicNum) {
		mMusicNum = musicNum;
	}

	public void setPhotoNum(int pNum) {
		mMPhotoNum = pNum;
	}

	public void setRarFileNum(int rarFileNum) {
		mRarFileNum = rarFileNum;
	}

	public void setVideoNum(int videoNum) {
		mVideoNum = videoNum;
	}
}
