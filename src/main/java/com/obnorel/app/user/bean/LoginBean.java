/*
 * A plain data bean for the signed-in account, read from the login and getUserInfo answers in
 * UserNetModel and kept in AppCache.user; success and msg come from BaseBean.
 */
package com.obnorel.app.user.bean;

import com.obnorel.app.bean.BaseBean;

/**
 * The logged-in user. pwd is kept only on the device, for logging in again; md5Pwd comes from the back end.
 */
public class LoginBean extends BaseBean {
    /**
     * 0 marks a third-party account with no phone bound, and in that case UserNetModel.loginBy
     * neither caches the user nor posts a login event.
     */
    private int uid;
    private String mobile;
    /**
     * UserNetModel sets this after parsing: to the typed password for a password login, empty for
     * SMS and third-party logins, and to the cached user's value on each profile refresh.
     */
    private String pwd;
    private String md5Pwd;
    private String nickName;
    private String faceUrl;
    private int sex;
    private String birthday;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getMd5Pwd() {
        return md5Pwd;
    }

    public void setMd5Pwd(String md5Pwd) {
        this.md5Pwd = md5Pwd;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
