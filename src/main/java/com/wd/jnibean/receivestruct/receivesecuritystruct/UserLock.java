/*
 * Pairs a user name with a lock flag; the flag starts false and the name null until set.
 */
package com.wd.jnibean.receivestruct.receivesecuritystruct;

public class UserLock {

    private String mUserName;
    private boolean mIsUserLock;

    public String getUserName() {
        return mUserName;
    }

    public boolean isUserLock() {
        return mIsUserLock;
    }

    public void setIsUserLock(boolean mIsUserLock) {
        this.mIsUserLock = mIsUserLock;
    }

    public void setUserName(String mUserName) {
        this.mUserName = mUserName;
    }
}
