/*
 * Hosts the H5 game in a WebView and drives the channel SDK through its sign-in cycle. onCreate
 * registers the init, login, logout and pay notifiers first and calls Sdk.init last. A successful
 * init starts login, and a successful login loads the game with the player's uid and token. A
 * successful logout logs in again, so the page reloads with a fresh token. A CommonApi bound to
 * this activity is exposed to page scripts, and verifyRealName and logOut are public so other
 * classes can call them.
 */
package com.lorbeno.quick;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quicksdk.Payment;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;
import com.lorbeno.quick.utils.Key;
import com.lorbeno.quick.utils.logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏主界面:WebView加载H5游戏,对接SDK
 */
public class MainActivity extends Activity {

    /**
     * Kept as a field because loadGame runs later, from the login callback, and must load into the
     * same view that onCreate set as content.
     */
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        // Without JavaScript the H5 game cannot run, and page scripts could not reach the
        // CommonApi object.
        webView.getSettings().setJavaScriptEnabled(true);
        // 页面内跳转留在WebView中
        webView.setWebViewClient(new WebViewClient());
        // Registered before any loadUrl, so the first game page already sees window.CommonApi; the
        // injected object only appears to pages loaded after this call.
        webView.addJavascriptInterface(new CommonApi(this), "CommonApi");
        setContentView(webView);

        // init answers through this notifier, so it has to be set before the init call at the end
        // of onCreate.
        Sdk.getInstance().setInitNotifier(new Sdk.InitNotifier() {
            @Override
            public void onSuccess() {
                logger.info("初始化成功");
                // Login starts only after a successful init; if init fails, nothing logs in and
                // the WebView stays blank.
                User.getInstance().login(MainActivity.this);
            }

            @Override
            public void onFailed(String message) {
                logger.error("初始化失败:" + message);
            }
        });
        User.getInstance().setLoginNotifier(new User.LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                logger.info("登录成功,uid:" + userInfo.getUID());
                loadGame(userInfo);
            }

            @Override
            public void onFailed(String message) {
                logger.error("登录失败:" + message);
            }
        });
        User.getInstance().setLogoutNotifier(new User.LogoutNotifier() {
            @Override
            public void onSuccess() {
                logger.info("注销成功,重新登录");
                // The new login goes back through the login notifier, so loadGame reloads the page
                // with the new token.
                User.getInstance().login(MainActivity.this);
            }

            @Override
            public void onFailed(String message) {
                logger.error("注销失败:" + message);
            }
        });
        // Only failures are reported here, and they are logged; nothing is passed back to the
        // page.
        Payment.getInstance().setPayNotifier(new Payment.PayNotifier() {
            @Override
            public void onFailed(String cpOrderID, String message) {
                logger.error("支付未完成,CP订单号:" + cpOrderID + "," + message);
            }
        });
        // Called last so that every notifier above is already in place when the SDK answers.
        Sdk.getInstance().init(this, Key.productCode(), Key.productKey());
    }

    /**
     * 带上玩家的uid与token加载游戏
     */
    private void loadGame(UserInfo userInfo) {
        // appendQueryParameter percent-encodes the values and keeps any query the start URL
        // already has. For example, a start URL ending in /game, with uid u1 and token t1, becomes
        // /game?uid=u1&token=t1.
        String url = Uri.parse(Key.gameStartUrl()).buildUpon()
                .appendQueryParameter("uid", userInfo.getUID())
                .appendQueryParameter("token", userInfo.getToken())
                .build().toString();
        logger.info("加载游戏:" + url);
        webView.loadUrl(url);
    }

    /**
     * 实名信息,以JSON字符串返回给页面
     */
    public String verifyRealName() {
        // Read anew on each call, so the answer follows the most recent login.
        UserInfo userInfo = User.getInstance().getUserInfo(this);
        JSONObject realNameInfo = new JSONObject();
        // If put fails, the fields added so far are still returned as JSON text; the method never
        // returns null.
        try {
            realNameInfo.put("uid", userInfo.getUID());
            realNameInfo.put("age", userInfo.getAge());
            realNameInfo.put("realName", userInfo.isRealName());
            realNameInfo.put("resumeGame", userInfo.isResumeGame());
            realNameInfo.put("other", userInfo.getOther());
        } catch (JSONException e) {
            logger.error("实名信息组装失败:" + e.getMessage());
        }
        return realNameInfo.toString();
    }

    /**
     * 注销,注销成功后重新登录
     */
    public void logOut() {
        // The result arrives through the logout notifier set in onCreate, which logs in again on
        // success.
        User.getInstance().logout(this);
    }
}
