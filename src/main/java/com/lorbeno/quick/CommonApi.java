/*
 * Bridges the game's web page to the quicksdk library. Each method marked @JavascriptInterface can
 * be called from page script; most take JSON text, parse it with CommonJSONParser into a map and
 * copy its fields into SDK role and order objects. setUserInfo stores the role creation time in a
 * static field that pay later reuses, so role data should be reported before a payment. Channel
 * type and real-name checks are passed to the SDK and MainActivity. forcedOut moves to the UI
 * thread to show a dialog whose button logs out.
 */
package com.lorbeno.quick;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.JavascriptInterface;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.lorbeno.quick.utils.CommonJSONParser;
import com.lorbeno.quick.utils.logger;

import java.util.Map;

/**
 * 游戏对外暴露共有api封装层
 */
public class CommonApi {

    private int age;
    private boolean realName;
    private String uid;
    private boolean resumeGame;
    private String other;

    /**
     * One parser instance serves every bridge call. It holds no fields, so parsed data from one
     * call never carries into another.
     */
    private CommonJSONParser commonJSONParser = new CommonJSONParser();
    /**
     * Serves as the SDK context in every call, the owner of the UI thread for dialogs, and the
     * target for real-name checks and logout.
     */
    public MainActivity activity;
    // 角色创建时间,用于游戏上传数据使用
    private static String roleCreateTime;

    public CommonApi(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * 充值
     */
    @JavascriptInterface
    public void pay(String params) {
        logger.info("进入支付接口,收到的数据params:" + params);
        // params must be a JSON object, since parse returns null on null or malformed text and the
        // first get then throws. String.valueOf turns a missing key into the text "null". count
        // must arrive as a JSON integer, and amount as a JSON string holding a decimal, e.g.
        // "6.00" becomes 6.0. The parser hands back unquoted decimals and large numbers as null,
        // so both fields depend on exact JSON types.
        Map<String, Object> payParam = commonJSONParser.parse(params);

        //游戏区服id
        String serverId = String.valueOf(payParam.get("serverId"));
        //游戏区服名称
        String serverName = String.valueOf(payParam.get("serverName"));
        //游戏角色ID
        String gameRoleId = String.valueOf(payParam.get("gameRoleId"));
        //游戏角色名称
        String gameRoleName = String.valueOf(payParam.get("gameRoleName"));
        //游戏用户等级
        String gameUserLevel = String.valueOf(payParam.get("gameUserLevel"));
        //VIP等级
        String vipLevel = String.valueOf(payParam.get("vipLevel"));
        //游戏内用户余额
        String gameRoleBalance = String.valueOf(payParam.get("gameRoleBalance"));
        //用户所属帮派名字
        String partyName = String.valueOf(payParam.get("partyName"));
        //CP订单号
        String cpOrderID = String.valueOf(payParam.get("cpOrderID"));
        //商品名称
        String goodsName = String.valueOf(payParam.get("goodsName"));
        //商品数量
        Integer count = (Integer) payParam.get("count");
        //订单总金额
        Double amount = Double.valueOf((String) payParam.get("amount"));
        //商品ID
        String goodsID = String.valueOf(payParam.get("goodsID"));
        //商品描述
        String goodsDesc = String.valueOf(payParam.get("goodsDesc"));
        //拓展参数
        String extrasParams = String.valueOf(payParam.get("extrasParams"));

        //游戏角色信息
        GameRoleInfo roleInfo = new GameRoleInfo();
        //游戏区服ID
        roleInfo.setServerID(serverId);
        //游戏区服名称
        roleInfo.setServerName(serverName);
        //游戏角色名称
        roleInfo.setGameRoleName(gameRoleName);
        //游戏角色ID
        roleInfo.setGameRoleID(gameRoleId);
        //游戏用户等级
        roleInfo.setGameUserLevel(gameUserLevel);
        //VIP等级
        roleInfo.setVipLevel(vipLevel);
        //游戏内用户余额
        roleInfo.setGameBalance(gameRoleBalance);
        //用户所属帮派名字
        roleInfo.setPartyName(partyName);
        //用户角色创建时间,取最近一次上报的值
        roleInfo.setRoleCreateTime(roleCreateTime);

        //订单信息
        OrderInfo orderInfo = new OrderInfo();
        //CP订单号
        orderInfo.setCpOrderID(cpOrderID);
        //商品名称
        orderInfo.setGoodsName(goodsName);
        //商品数量
        orderInfo.setCount(count);
        //订单总金额
        orderInfo.setAmount(amount);
        //商品ID
        orderInfo.setGoodsID(goodsID);
        //商品描述
        orderInfo.setGoodsDesc(goodsDesc);
        //CP扩展字段
        orderInfo.setExtrasParams(extrasParams);

        // The role object carries the creation time from the latest setUserInfo call, so a pay
        // with no earlier report sends null there. The level field here is read from the key
        // gameUserLevel, while setUserInfo reads gameRoleLevel.
        Payment.getInstance().pay(activity, orderInfo, roleInfo);
    }

    /**
     * 游戏内数据上报接口
     */
    @JavascriptInterface
    public void setUserInfo(String params) {
        logger.info("进入登录上报接口,收到的数据params:" + params);
        // The same parsing rules as pay apply. Integers pass through String.valueOf, so type sent
        // as the JSON number 1 and type sent as the string "1" both become "1". Each call
        // overwrites the shared roleCreateTime, even when the key is absent.
        Map<String, Object> setUserInfoParam = commonJSONParser.parse(params);

        //角色信息接口调用类型
        String type = String.valueOf(setUserInfoParam.get("type"));

        //游戏区服ID
        String serverId = String.valueOf(setUserInfoParam.get("serverId"));
        //游戏区服名称
        String serverName = String.valueOf(setUserInfoParam.get("serverName"));
        //游戏角色名称
        String gameRoleName = String.valueOf(setUserInfoParam.get("gameRoleName"));
        //游戏角色ID
        String gameRoleId = String.valueOf(setUserInfoParam.get("gameRoleId"));
        //游戏内用户余额
        String gameRoleBalance = String.valueOf(setUserInfoParam.get("gameRoleBalance"));
        //vip 等级
        String vipLevel = String.valueOf(setUserInfoParam.get("vipLevel"));
        //游戏用户等级
        String gameRoleLevel = String.valueOf(setUserInfoParam.get("gameRoleLevel"));
        //用户所属帮派名字
        String partyName = String.valueOf(setUserInfoParam.get("partyName"));
        //用户角色创建时间,同时保存供支付使用
        roleCreateTime = String.valueOf(setUserInfoParam.get("roleCreateTime"));

        //用户所属帮派ID
        String partyId = String.valueOf(setUserInfoParam.get("partyId"));
        //性别
        String gameRoleGender = String.valueOf(setUserInfoParam.get("gameRoleGender"));
        //角色战力
        String gameRolePower = String.valueOf(setUserInfoParam.get("gameRolePower"));
        //角色所属帮派ID
        String partyRoleId = String.valueOf(setUserInfoParam.get("partyRoleId"));
        //角色所属帮派名称
        String partyRoleName = String.valueOf(setUserInfoParam.get("partyRoleName"));
        //角色职业ID
        String professionId = String.valueOf(setUserInfoParam.get("professionId"));
        //角色职业名称
        String profession = String.valueOf(setUserInfoParam.get("profession"));
        //角色好友关系列表
        String friendlist = String.valueOf(setUserInfoParam.get("friendlist"));

        //数据上报(角色信息)
        GameRoleInfo roleInfo = new GameRoleInfo();
        //游戏区服ID
        roleInfo.setServerID(serverId);
        //游戏区服名称
        roleInfo.setServerName(serverName);
        //游戏角色名称
        roleInfo.setGameRoleName(gameRoleName);
        //游戏角色ID
        roleInfo.setGameRoleID(gameRoleId);
        //VIP等级
        roleInfo.setVipLevel(vipLevel);
        //游戏内余额
        roleInfo.setGameBalance(gameRoleBalance);
        //游戏用户等级
        roleInfo.setGameUserLevel(gameRoleLevel);
        //用户所属帮派名字
        roleInfo.setPartyName(partyName);
        //用户角色创建时间
        roleInfo.setRoleCreateTime(roleCreateTime);
        //用户所属帮派id
        roleInfo.setPartyId(partyId);
        //游戏角色性别
        roleInfo.setGameRoleGender(gameRoleGender);
        //游戏角色战力
        roleInfo.setGameRolePower(gameRolePower);
        //角色所属工会ID
        roleInfo.setPartyRoleId(partyRoleId);
        //角色所属工会名称
        roleInfo.setPartyRoleName(partyRoleName);
        //角色职业ID
        roleInfo.setProfessionId(professionId);
        //角色职业名称
        roleInfo.setProfession(profession);
        //好友关系列表
        roleInfo.setFriendlist(friendlist);

        //判断type类型,仅"1"时传true
        if (type.equals("1")) {
            // Only type "1" passes true as the third argument. Any other value, including a
            // missing type that reads as "null", passes false.
            User.getInstance().setGameRoleInfo(activity, roleInfo, true);
        } else {
            User.getInstance().setGameRoleInfo(activity, roleInfo, false);
        }

    }


    /**
     * 获取当前渠道类型
     */
    @JavascriptInterface
    public int getChannelType() {
        // Returns the SDK's value unchanged, and the page receives it as a number.
        return Extend.getInstance().getChannelType();
    }

    /** 实名认证 */
    @JavascriptInterface
    public String verifyRealName() {
        // Delegates to MainActivity and returns its string to the page unchanged.
        return activity.verifyRealName();
    }

    /** 强制登出 */
    @JavascriptInterface
    public void forcedOut() {
        logger.error("账号异地登录,强制退出!");
        // Bridge methods run on a WebView background thread, not the UI thread. Android views may
        // only be touched from the UI thread, so the dialog is built inside runOnUiThread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(activity)
                        .setMessage("账号在其他地方登录")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Logout runs only when the user presses the confirm button, not
                                // when the dialog first appears.
                                activity.logOut();
                            }
                        })
                        .show();
            }
        });
    }

}
