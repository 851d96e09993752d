/*
 * Builds a DLNA user list to send with a SendStandardParam using "protocol.csp", "system",
 * "dlna_userinfo" and "set" on port 80. Users are added one at a time through addUserInfo, or a
 * whole list is swapped in through setListUserInfo. They are read back by size and by index.
 */
package com.wd.jnibean.sendstruct.sendsystemstruct;

import com.wd.jnibean.receivestruct.receivesystemstruct.UserInfo;
import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

import java.util.ArrayList;
import java.util.List;

/**
 * DLNA 用户设置
 */
public class SetDlnaUserInfo {

    private List<UserInfo> listUserInfo;   //用户信息列表

    /**
     * This count is kept apart from the list: adding users does not update it. It stays 0 until
     * setTotalUser is called and can differ from getListUserInfoLength.
     */
    private int totalUser;      //用户总数

    private SendStandardParam mSendStandardParam;    //标准信息

    public SetDlnaUserInfo(String dstIp) {
        this.mSendStandardParam = new SendStandardParam(dstIp, 80, "protocol.csp", "system", "dlna_userinfo", "set");
        this.listUserInfo = new ArrayList<>();
        this.totalUser = 0;
    }

    public void addUserInfo(UserInfo userInfo) {
        listUserInfo.add(userInfo);
    }

    public List<UserInfo> getListUserInfo() {
        return listUserInfo;
    }

    public int getListUserInfoLength() {
        return listUserInfo.size();
    }

    public UserInfo getListUserInfoValue(int index) {
        // Follows the List.get contract, so an index outside 0 to size minus one throws
        // IndexOutOfBoundsException.
        return listUserInfo.get(index);
    }

    public int getTotalUser() {
        return totalUser;
    }

    public SendStandardParam getmSendStandardParam() {
        return mSendStandardParam;
    }

    public void setListUserInfo(List<UserInfo> listUserInfo) {
        this.listUserInfo = listUserInfo;
    }

    public void setTotalUser(int totalUser) {
        this.totalUser = totalUser;
    }

    public void setmSendStandardParam(SendStandardParam sendStandardParam) {
        mSendStandardParam = sendStandardParam;
    }
}
