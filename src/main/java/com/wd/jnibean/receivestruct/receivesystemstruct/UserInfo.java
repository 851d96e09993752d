/*
 * Describes one user by numeric ID, picture ID, name and path, and can be filled with three values
 * or with all four in one call.
 */
package com.wd.jnibean.receivestruct.receivesystemstruct;

public class UserInfo {
    /**
     * Fields have package access, so classes in this package can read or write them without going
     * through the accessors.
     */
    int userID;
    int pictureID;
    String userName;
    String userPath;

    public UserInfo() {
    }

    public UserInfo(int userID, int pictureID, String userName) {
        this.userID = userID;
        this.pictureID = pictureID;
        this.userName = userName;
    }

    public int getPictureID() {
        return pictureID;
    }

    public int getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPath() {
        return userPath;
    }

    public void setPictureID(int pictureID) {
        this.pictureID = pictureID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    /**
     * Leaves userPath untouched, so a path set earlier survives, and on a fresh object it stays
     * null.
     */
    public void setUserInfoValue(int userID, int pictureID, String userName) {
        this.userID = userID;
        this.pictureID = pictureID;
        this.userName = userName;
    }

    public void setUserInfoValue(int userID, int pictureID, String userName, String userPath) {
        this.userID = userID;
        this.pictureID = pictureID;
        this.userName = userName;
        this.userPath = userPath;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPath(String userPath) {
        this.userPath = userPath;
    }


}
