/*
 * Holds a single path string and a list of paths, along with an enable value that starts at 0 and
 * a name that starts empty.
 */
package com.wd.jnibean.receivestruct.receiveservicestruct;

import java.util.ArrayList;
import java.util.List;

public class DlnaInfo {


    private String mDlnaPath;
    private int mEnable = 0;
    private String mDlnaName = "";
    /**
     * Created empty in the constructor and appended to by AddPath; the single mDlnaPath field is
     * separate and stays null until setDlnaPath runs.
     */
    private List<String> mDlnaPathList = null;

    public DlnaInfo (){
        mDlnaPathList = new ArrayList<>();
    }

    public void AddPath(String fPath){
        mDlnaPathList.add(fPath);
    }

    public String getDlnaName() {
        return mDlnaName;
    }

    public String getDlnaPath() {
        return mDlnaPath;
    }

    public List<String> getDlnaPathList() {
        return mDlnaPathList;
    }

    public int getEnable() {
        return mEnable;
    }

    public void setDlnaName(String mDlnaName) {
        this.mDlnaName = mDlnaName;
    }

    public void setDlnaPath(String mDlnaPath) {
        this.mDlnaPath = mDlnaPath;
    }

    /**
     * Replaces the list, so a null argument makes later AddPath calls throw NullPointerException.
     */
    public void setDlnaPathList(List<String> mDlnaPathList) {
        this.mDlnaPathList = mDlnaPathList;
    }

    public void setEnable(int mEnable) {
        this.mEnable = mEnable;
    }
}
