/*
 * Shows the SDK splash on a white background, then opens MainActivity and finishes itself, so
 * pressing Back on the main screen does not return here.
 */
package com.lorbeno.quick;

import android.content.Intent;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;

/**
 * 闪屏activity
 */
public class SplashActivity extends QuickSdkSplashActivity {

    @Override
    public void onSplashStop() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }


}
