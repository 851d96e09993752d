/*
 * Holds an app key and secret pair as plain strings. Both start as empty strings, so the getters
 * return non-null values until a setter stores null.
 */
package com.wd.jnibean.receivestruct.receivedropboxstruct;

public class DropboxDeveAccount {

    private String mAppKey;  // Dropbox key
    private String mAppSecret;  // Dropbox app_secret

    public DropboxDeveAccount(){
        mAppKey = "";
        mAppSecret = "";
    }

    public String getmAppKey() {
        return mAppKey;
    }

    public String getmAppSecret() {
        return mAppSecret;
    }

    /**
     * Replaces both values in one call. Both parameters are String, so swapping the arguments
     * still compiles and silently stores the key as the secret.
     */
    public void setDeveAccountInfoValue(String AppKey, String AppSecret){
        mAppKey = AppKey;
        mAppSecret = AppSecret;
    }

    public void setmAppKey(String mAppKey) {
        this.mAppKey = mAppKey;
    }

    public void setmAppSecret(String mAppSecret) {
        this.mAppSecret = mAppSecret;
    }
}
