/*
 * Application subclass that leaves all startup work to the SDK's base class.
 */
package com.lorbeno.quick;

import com.quicksdk.QuickSdkApplication;

/**
 * GameApplication
 * Sdk基础application
 */
public class GameApplication extends QuickSdkApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }

}
