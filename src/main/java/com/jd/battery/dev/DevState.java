package com.jd.battery.dev;

/**
 * Connection lifecycle; ManagerStateListener acts only on LOGINED, when it switches DevManager to
 * the connector's provider.
 */
public enum  DevState {
    NO_WIFI, //已经关闭
    NO_DEV, // 没有兼容设备
    CONNECTING, // 正在连接
    LOGING, // 正在登录
    LOGINED, // 已经登录
    LOGIN_FAIL,  // 登录失败
    LOS_CONNECT, // 连接断开
}
