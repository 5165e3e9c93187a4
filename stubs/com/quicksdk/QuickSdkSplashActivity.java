package com.quicksdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * 渠道SDK的替身(stand-in):闪屏,显示一个纯色视图片刻后调用 onSplashStop()
 */
public abstract class QuickSdkSplashActivity extends Activity {

    /** 闪屏显示的时长(毫秒) */
    public static final long SPLASH_MILLIS = 1000;

    public abstract void onSplashStop();

    public abstract int getBackgroundColor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = new View(this);
        view.setBackgroundColor(getBackgroundColor());
        setContentView(view);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                onSplashStop();
            }
        }, SPLASH_MILLIS);
    }
}
