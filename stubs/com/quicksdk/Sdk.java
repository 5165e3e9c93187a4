package com.quicksdk;

import android.app.Activity;
import android.text.TextUtils;

/**
 * 渠道SDK的替身(stand-in):初始化
 */
public class Sdk {

    /** 初始化回调 */
    public interface InitNotifier {
        void onSuccess();

        void onFailed(String message);
    }

    private static final Sdk instance = new Sdk();
    private InitNotifier initNotifier;
    private boolean inited;

    public static Sdk getInstance() {
        return instance;
    }

    public void setInitNotifier(InitNotifier initNotifier) {
        this.initNotifier = initNotifier;
    }

    /**
     * 初始化,产品code与产品key都不能为空
     */
    public void init(Activity activity, String productCode, String productKey) {
        inited = activity != null && !TextUtils.isEmpty(productCode) && !TextUtils.isEmpty(productKey);
        if (inited) {
            initNotifier.onSuccess();
        } else {
            initNotifier.onFailed("产品code或产品key为空");
        }
    }

    boolean isInited() {
        return inited;
    }
}
