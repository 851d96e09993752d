/*
 * Carries a single public mPath string that callers read and assign directly.
 */
package com.wd.jnibean.receivestruct.receivesystemstruct;

/**
 * 固件升级信息；mPath 为空表示没有升级
 */
public class UpdatePartinfo {
    public String mPath = "";
}
