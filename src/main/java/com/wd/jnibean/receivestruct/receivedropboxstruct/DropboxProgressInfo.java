/*
 * Describes the transfer progress of one file: its name, a percentage held as text, and integer
 * direction and error codes, all empty or zero at construction.
 */
package com.wd.jnibean.receivestruct.receivedropboxstruct;

public class DropboxProgressInfo {

    private String mFilename;   // e.g. 222.jpg
    /**
     * Kept as text with its percent sign, so numeric use needs the sign stripped before parsing.
     */
    private String mProgress;   // e.g. 65.77553%
    private int mDirection;
    private int mError;

    public DropboxProgressInfo(){
        mFilename = "";
        mProgress = "";
        mDirection = 0;
        mError = 0;
    }

    public int getDirection() {
        return mDirection;
    }

    public int getError() {
        return mError;
    }

    public String getFilename() {
        return mFilename;
    }

    public String getProgress() {
        return mProgress;
    }

    public void setDirection(int mDirection) {
        this.mDirection = mDirection;
    }

    public void setError(int mError) {
        this.mError = mError;
    }

    public void setFilename(String mFilename) {
        this.mFilename = mFilename;
    }

    public void setProgress(String mProgress) {
        this.mProgress = mProgress;
    }

    /**
     * Changes only the name and progress, so the direction and error values from earlier calls
     * stay in place until their own setters run.
     */
    public void setProgressInfoValue(String Filename, String Progress){
        mFilename = Filename;
        mProgress = Progress;
    }
}
