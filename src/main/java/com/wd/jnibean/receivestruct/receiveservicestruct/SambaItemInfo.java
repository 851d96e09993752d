package com.wd.jnibean.receivestruct.receiveservicestruct;

/**
 * 一个 Samba 共享项
 */
public class SambaItemInfo {
}
