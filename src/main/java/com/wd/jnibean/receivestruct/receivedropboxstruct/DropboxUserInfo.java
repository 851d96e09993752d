/*
 * Collects ten account fields, such as display name, uid, email, country and three quota values,
 * all held as strings. The constructor sets every field to an empty string, so each getter returns
 * non-null text until a setter stores null. Callers fill the object either through
 * setUserInfoValue in one call or through the per-field setters.
 */
package com.wd.jnibean.receivestruct.receivedropboxstruct;

public class DropboxUserInfo {

    private String mReferralLink;
    private String mDiskplayName;
    private String mUid;
    private String mTeam;
    private String mCountry;
    private String mDatastores;
    /**
     * The quota values are stored as received and never parsed or summed here.
     */
    private String mQuotaNormal;
    private String mQuotaShared;
    private String mQuota;
    private String mEmail;

    public DropboxUserInfo(){
        mReferralLink = "";
        mDiskplayName = "";
        mUid = "";
        mTeam = "";
        mCountry = "";
        mDatastores = "";
        mQuotaNormal = "";
        mQuotaShared = "";
        mQuota = "";
        mEmail = "";
    }

    public String getmCountry() {
        return mCountry;
    }

    public String getmDatastores() {
        return mDatastores;
    }

    public String getmDiskplayName() {
        return mDiskplayName;
    }

    public String getmEmail() {
        return mEmail;
    }

    public String getmQuota() {
        return mQuota;
    }

    public String getmQuotaNormal() {
        return mQuotaNormal;
    }

    public String getmQuotaShared() {
        return mQuotaShared;
    }

    public String getmReferralLink() {
        return mReferralLink;
    }

    public String getmTeam() {
        return mTeam;
    }

    public String getmUid() {
        return mUid;
    }

    /**
     * Assigns the ten values in parameter order. All of them are String, so an argument passed in
     * the wrong position compiles and lands in the wrong field; for example, passing the email
     * third would store it as the uid.
     */
    public void setUserInfoValue(String ReferralLink, String DiskplayName, String Uid, String Team, String Country,
                                    String Datastores, String QuotaNormal, String QuotaShared, String Quota, String Email){
        mReferralLink = ReferralLink;
        mDiskplayName = DiskplayName;
        mUid = Uid;
        mTeam = Team;
        mCountry = Country;
        mDatastores = Datastores;
        mQuotaNormal = QuotaNormal;
        mQuotaShared = QuotaShared;
        mQuota = Quota;
        mEmail = Email;
    }

    public void setmCountry(String mCountry) {
        this.mCountry = mCountry;
    }

    public void setmDatastores(String mDatastores) {
        this.mDatastores = mDatastores;
    }

    public void setmDiskplayName(String mDiskplayName) {
        this.mDiskplayName = mDiskplayName;
    }

    public void setmEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public void setmQuota(String mQuota) {
        this.mQuota = mQuota;
    }

    public void setmQuotaNormal(String mQuotaNormal) {
        this.mQuotaNormal = mQuotaNormal;
    }

    public void setmQuotaShared(String mQuotaShared) {
        this.mQuotaShared = mQuotaShared;
    }

    public void setmReferralLink(String mReferralLink) {
        this.mReferralLink = mReferralLink;
    }

    public void setmTeam(String mTeam) {
        this.mTeam = mTeam;
    }

    public void setmUid(String mUid) {
        this.mUid = mUid;
    }
}
