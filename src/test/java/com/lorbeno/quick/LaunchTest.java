/*
 * Checks the launch path declared in the manifest under Robolectric. The application class must be
 * GameApplication, and the launcher intent must open SplashActivity. The splash must show a white
 * view and, once SPLASH_MILLIS of main-looper time has passed, start MainActivity and finish.
 */
package com.lorbeno.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import com.quicksdk.QuickSdkSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * 启动:桌面启动闪屏,闪屏之后进入MainActivity
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherStartsWhiteSplashThenMainActivity() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof GameApplication);
        // Resolves the activity that the manifest marks as MAIN and LAUNCHER; the hard-coded
        // package name has to match the built application id.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage("com.lorbeno.quick");
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        // setup drives the activity through create, start and resume, and makes it visible.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        // Child 0 of the content frame is the view passed to setContentView; the cast throws if
        // its background is not a plain ColorDrawable.
        assertEquals(Color.WHITE, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());

        // Robolectric's main looper runs delayed tasks only when its clock moves; advancing by
        // exactly SPLASH_MILLIS reaches a task posted with that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(QuickSdkSplashActivity.SPLASH_MILLIS));
        // Returns null if the splash started nothing, and the next line then fails with a
        // NullPointerException.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
