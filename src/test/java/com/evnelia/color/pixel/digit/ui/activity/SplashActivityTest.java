/*
 * Robolectric checks of the splash flow. Each way the splash ad can end (time over, failure, or a
 * return after a click) must start the game screen exactly once and finish the splash. The WeChat
 * callback activity must open from the manifest and close at once.
 */
package com.evnelia.color.pixel.digit.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.ViewGroup;

import com.evnelia.color.pixel.digit.AppStart;
import com.evnelia.color.pixel.digit.R;
import com.evnelia.color.pixel.digit.m4399.wxapi.WXEntryActivity;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static void assertOpensGameOnce(Activity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        // getNextStartedActivity removes the intent it returns, so null here proves there was no
        // second start.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launcherShowsSplashAdThenOpensGameOnceOnTimeOver() throws Exception {
        ActivityController<Activity> controller = AppStart.launch();
        Activity splash = controller.get();
        assertTrue(splash instanceof SplashActivity);
        ViewGroup container = splash.findViewById(R.id.splash_container);
        // setup() has delivered the stub's posted ready answer, so the ad view already sits in the
        // container.
        assertEquals(1, container.getChildCount());

        UnifiedVivoSplashAd.last.listener.onAdTimeOver();
        // A skip arriving after time over must not start the game again; the shared check expects
        // exactly one start.
        UnifiedVivoSplashAd.last.listener.onAdSkip();
        assertOpensGameOnce(splash);

        controller.destroy();
        // destroy() runs onDestroy, which has ADManager release the splash ad, and the stub logs
        // that once.
        assertEquals(1, AppStart.logged("UnifiedVivoSplashAd", "destroy"));
    }

    @Test
    public void failedSplashAdOpensGame() throws Exception {
        Activity splash = AppStart.launch().get();
        UnifiedVivoSplashAd.last.listener.onAdFailed(new VivoAdError(0, "no fill"));
        assertOpensGameOnce(splash);
    }

    @Test
    public void backFromClickedAdOpensGame() throws Exception {
        ActivityController<Activity> controller = AppStart.launch();
        UnifiedVivoSplashAd.last.listener.onAdClick();
        controller.pause().stop();
        // While the clicked ad is in front, the splash must not start anything.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        // onResume opens the game only when isClickAd is set, so this passes only if the click
        // callback set it.
        controller.restart().resume();
        assertOpensGameOnce(controller.get());
    }

    @Test
    public void weChatShareCallbackOpensFromManifestAndCloses() throws Exception {
        ComponentName component = new ComponentName(RuntimeEnvironment.getApplication(), WXEntryActivity.class);
        // The activity must be exported so that another app can start it.
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(component, 0).exported);
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent().setComponent(component)).setup().get();
        assertTrue(entry.isFinishing());
    }
}
