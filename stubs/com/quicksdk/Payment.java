package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

/**
 * 渠道SDK的替身(stand-in):支付。计费服务不在此重建,每笔订单都答复未支付。
 */
public class Payment {

    /** 支付回调 */
    public interface PayNotifier {
        void onFailed(String cpOrderID, String message);
    }

    private static final Payment instance = new Payment();
    private PayNotifier payNotifier;
    private OrderInfo orderInfo;
    private GameRoleInfo roleInfo;

    public static Payment getInstance() {
        return instance;
    }

    public void setPayNotifier(PayNotifier payNotifier) {
        this.payNotifier = payNotifier;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        this.orderInfo = orderInfo;
        this.roleInfo = roleInfo;
        payNotifier.onFailed(orderInfo.getCpOrderID(), "未支付");
    }

    /** 最近一次收到的订单 */
    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    /** 最近一次订单附带的角色 */
    public GameRoleInfo getRoleInfo() {
        return roleInfo;
    }
}
