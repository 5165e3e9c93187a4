package com.quicksdk;

import android.app.Application;

/**
 * 渠道SDK的替身(stand-in):SDK的基础application,不做额外的事
 */
public class QuickSdkApplication extends Application {
}
