package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

/**
 * 渠道SDK的替身(stand-in):登录、注销与角色上报。
 * 玩家立即以固定的uid登录,每次登录得到新的token,未登记实名。
 */
public class User {

    /** 登录回调 */
    public interface LoginNotifier {
        void onSuccess(UserInfo userInfo);

        void onFailed(String message);
    }

    /** 注销回调 */
    public interface LogoutNotifier {
        void onSuccess();

        void onFailed(String message);
    }

    private static final User instance = new User();
    private final String uid = UUID.randomUUID().toString();
    private LoginNotifier loginNotifier;
    private LogoutNotifier logoutNotifier;
    private UserInfo userInfo;
    private boolean createRole;

    public static User getInstance() {
        return instance;
    }

    public void setLoginNotifier(LoginNotifier loginNotifier) {
        this.loginNotifier = loginNotifier;
    }

    public void setLogoutNotifier(LogoutNotifier logoutNotifier) {
        this.logoutNotifier = logoutNotifier;
    }

    public void login(Activity activity) {
        if (!Sdk.getInstance().isInited()) {
            loginNotifier.onFailed("SDK未初始化");
            return;
        }
        userInfo = new UserInfo(uid, UUID.randomUUID().toString());
        loginNotifier.onSuccess(userInfo);
    }

    public void logout(Activity activity) {
        if (userInfo == null) {
            logoutNotifier.onFailed("未登录");
            return;
        }
        userInfo = null;
        logoutNotifier.onSuccess();
    }

    /** 当前登录玩家的信息(含实名信息),未登录时为null */
    public UserInfo getUserInfo(Activity activity) {
        return userInfo;
    }

    /** 角色上报,isCreate为true表示新建角色 */
    public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean isCreate) {
        this.createRole = isCreate;
    }

    /** 最近一次上报是否为新建角色 */
    public boolean isCreateRole() {
        return createRole;
    }
}
