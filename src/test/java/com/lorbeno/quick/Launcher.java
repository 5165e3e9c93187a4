/*
 * Runs as a JUnit method but asserts nothing. It acts as the home screen inside Robolectric: it
 * launches the manifest's launcher activity, advances the main looper past the splash, and starts
 * the activity that the splash asked for. It prints each step and the last URL loaded by the
 * game's WebView.
 */
package com.lorbeno.quick;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.quicksdk.QuickSdkSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * 启动器(不是测试):在Robolectric中扮演手机桌面,按清单启动本应用。
 * 运行: mvn test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void launch() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Uses the running package name, so it follows whatever application id is built, unlike
        // the fixed name in LaunchTest.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        System.out.println("桌面启动: " + launch.getComponent().getClassName());
        Activity splash = start(launch);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(QuickSdkSplashActivity.SPLASH_MILLIS));

        // Robolectric only records startActivity calls, so the recorded intent has to be started
        // by hand on the next line.
        Intent next = shadowOf(splash).getNextStartedActivity();
        // If the splash started nothing, next is null and this line throws.
        System.out.println("闪屏转到: " + next.getComponent().getClassName() + ",闪屏结束: " + splash.isFinishing());
        Activity game = start(next);
        // Assumes the started activity's first content child is a WebView; any other view throws
        // ClassCastException.
        WebView webView = (WebView) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("游戏画面加载: " + shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * Loads the class named in the intent's component and builds it with the same intent;
     * asSubclass throws if the class is not an Activity.
     */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> activityClass =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }
}
