/*
 * Reports backup progress with a start/end flag, the destination path and a per-file percentage.
 * The constructor sets the flag to 0 and the path to an empty string; schdule is not assigned but
 * starts at 0. The setters store any int unchanged.
 */
package com.wd.jnibean.receivestruct.receivestoragestruct;

/**
 * 备份进度信息
 */
public class SDBackupSchduleInfo {

    private int startflag;// 备份开始标志 0:开始备份 1:备份结束
    private String dest_path;// 备份数据到目标路径
    private int schdule;// 每个文件备份百分比通知

    public SDBackupSchduleInfo() {
        startflag = 0;
        dest_path = "";
    }

    /**
     * get Method
     */
    public String getDest_path() {
        return dest_path;
    }

    public int getSchdule() {
        return schdule;
    }

    public int getStartflag() {
        return startflag;
    }

    /**
     * set Method
     */
    public void setDest_path(String dest_path) {
        this.dest_path = dest_path;
    }

    public void setSchdule(int schdule) {
        this.schdule = schdule;
    }

    public void setStartflag(int flag) {
        this.startflag = flag;
    }
}
