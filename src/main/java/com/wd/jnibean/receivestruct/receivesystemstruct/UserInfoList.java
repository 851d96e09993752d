/*
 * Collects UserInfo entries in a list alongside a user count that is stored separately.
 */
package com.wd.jnibean.receivestruct.receivesystemstruct;

import java.util.ArrayList;
import java.util.List;

public class UserInfoList {
    /**
     * Nothing ties totalUser to the list: adding entries does not change it, so it can differ from
     * getListUserInfo().size().
     */
    private int totalUser;      //总用户数量
    List<UserInfo> listUserInfo = new ArrayList<>();

    public UserInfoList() {

    }

    public void addUserInfoList(UserInfo userInfo) {
        listUserInfo.add(userInfo);
    }

    public List<UserInfo> getListUserInfo() {
        return listUserInfo;
    }

    public int getTotalUser() {
        return totalUser;
    }

    public void setListUserInfo(List<UserInfo> listUserInfo) {
        this.listUserInfo = listUserInfo;
    }

    public void setTotalUser(int totalUser) {
        this.totalUser = totalUser;
    }
}
