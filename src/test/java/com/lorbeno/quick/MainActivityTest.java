/*
 * Builds MainActivity through Robolectric before each test and takes the CommonApi object it
 * registered on its WebView. Each test calls CommonApi the way page scripts would. It then checks
 * the results on the SDK's getInstance singletons (User, Payment, Extend), which hold whatever the
 * last call left there.
 */
package com.lorbeno.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lorbeno.quick.utils.Key;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.User;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * 游戏外壳与页面调用的CommonApi,经由MainActivity挂在WebView上的实例
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private WebView webView;
    private CommonApi commonApi;

    @Before
    public void setUp() {
        // Each test expects the game URL to be loaded already when setup returns, so the init,
        // login and loadGame callbacks must all run inside onCreate.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Looked up by the name given to addJavascriptInterface; a different name gives null here.
        commonApi = (CommonApi) shadowOf(webView).getJavascriptInterface("CommonApi");
    }

    /**
     * Builds the expected URL by plain concatenation. This matches loadGame's Uri builder only
     * while the start URL has no query of its own and uid and token need no percent-encoding. It
     * reads the current user on each call, so after a new login it carries the new token.
     */
    private String signedInGameUrl() {
        UserInfo userInfo = User.getInstance().getUserInfo(activity);
        return Key.gameStartUrl() + "?uid=" + userInfo.getUID() + "&token=" + userInfo.getToken();
    }

    @Test
    public void loadsGameWithSignedInPlayerAndCarriesCommonApi() {
        assertEquals(signedInGameUrl(), shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals(activity, commonApi.activity);
    }

    @Test
    public void payHandsPageOrderAndLastRoleCreateTimeToSdk() {
        // Called before pay so the order carries the role saved here; type 2 keeps it from being
        // reported as a new role.
        commonApi.setUserInfo("{\"type\":\"2\",\"roleCreateTime\":\"1700000000\"}");
        // amount is sent as a string because, per CommonJSONParserTest, a bare 6.00 would parse to
        // null; count 2 is an int and stays Integer 2.
        commonApi.pay("{\"cpOrderID\":\"order-1\",\"count\":2,\"amount\":\"6.00\"}");
        OrderInfo orderInfo = Payment.getInstance().getOrderInfo();
        assertEquals("order-1", orderInfo.getCpOrderID());
        assertEquals(Integer.valueOf(2), orderInfo.getCount());
        // A delta of 0 demands exactly 6.0 from the text 6.00.
        assertEquals(6.0, orderInfo.getAmount(), 0);
        assertEquals("1700000000", Payment.getInstance().getRoleInfo().getRoleCreateTime());
    }

    @Test
    public void setUserInfoReportsNewRoleOnlyForTypeOne() {
        commonApi.setUserInfo("{\"type\":\"1\"}");
        assertTrue(User.getInstance().isCreateRole());
        // The second report must clear the flag, which shows that it is set on each report and
        // does not stick once true.
        commonApi.setUserInfo("{\"type\":\"2\"}");
        assertFalse(User.getInstance().isCreateRole());
    }

    @Test
    public void getChannelTypePassesSdkValueThrough() {
        assertEquals(Extend.getInstance().getChannelType(), commonApi.getChannelType());
    }

    @Test
    public void verifyRealNameGivesSignedInPlayerAsJson() throws Exception {
        JSONObject realNameInfo = new JSONObject(commonApi.verifyRealName());
        assertEquals(User.getInstance().getUserInfo(activity).getUID(), realNameInfo.getString("uid"));
    }

    @Test
    public void forcedOutConfirmSignsOutAndReloadsGameWithNewToken() throws Exception {
        String firstUrl = shadowOf(webView).getLastLoadedUrl();
        // JavaScript interface methods run on a WebView background thread, not the main thread, so
        // forcedOut is called from another thread. join ensures the call has finished before the
        // looper runs.
        Thread bridgeThread = new Thread(commonApi::forcedOut);
        bridgeThread.start();
        bridgeThread.join();
        // Runs the work that forcedOut is expected to post to the main thread, including showing
        // the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        // Null if no dialog was shown, and the next line would then throw.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("账号在其他地方登录", shadowOf(dialog).getMessage());

        // The positive button is expected to log out and then log in again; idle lets the posted
        // work and the page reload run.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A new login issues a new token, so the reloaded URL must differ from the first one.
        assertNotEquals(firstUrl, shadowOf(webView).getLastLoadedUrl());
        assertEquals(signedInGameUrl(), shadowOf(webView).getLastLoadedUrl());
    }
}
