package com.quicksdk.entity;

/**
 * 渠道SDK的替身(stand-in):登录玩家的信息与实名信息。替身的玩家未登记实名。
 */
public class UserInfo {

    private final String uid;
    private final String token;

    public UserInfo(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    public String getUID() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    /** 实名登记的年龄,未实名为0 */
    public int getAge() {
        return 0;
    }

    /** 是否已实名 */
    public boolean isRealName() {
        return false;
    }

    /** 是否可继续游戏 */
    public boolean isResumeGame() {
        return true;
    }

    /** 其他信息 */
    public String getOther() {
        return "";
    }
}
