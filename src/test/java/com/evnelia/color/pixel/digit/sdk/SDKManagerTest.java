/*
 * Robolectric checks of SDKManager. Launching the app must initialise the union SDK and the ad SDK
 * before the first ad loads. Quitting must ask first and end the game and the process only on
 * confirm.
 */
package com.evnelia.color.pixel.digit.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.os.Process;
import android.view.ViewGroup;

import com.evnelia.color.pixel.digit.AppStart;
import com.evnelia.color.pixel.digit.R;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SDKManagerTest {

    @Test
    public void launchInitsBothSdksBeforeAdsLoad() throws Exception {
        Activity splash = AppStart.launch().get();
        // The union SDK stub logs its config, so one passPrivacy=true line means initSdk ran once
        // with privacy passed.
        assertEquals(1, AppStart.logged("VivoUnionSDK", "passPrivacy=true"));
        assertEquals(1, AppStart.logged("VivoUnionSDK", "onPrivacyAgreed"));
        // The stub ad manager logs the media id it got, and its init succeeds only when that id is
        // not empty.
        assertEquals(1, AppStart.logged("VivoAdManager", "init YOUR_MEDIA_ID"));

        List<String> tags = ShadowLog.getLogs().stream().map(l -> l.tag).collect(Collectors.toList());
        // indexOf finds first lines; if no splash ad logged at all, its -1 makes this check fail.
        assertTrue(tags.indexOf("VivoAdManager") < tags.indexOf("UnifiedVivoSplashAd"));
        // setup() has already run the stub's posted load answer, and the test expects that ad's
        // view as the container's only child.
        assertEquals(1, ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildCount());
    }

    @Test
    public void quitAsksAndOnlyConfirmEndsTheGame() throws Exception {
        AppActivity game = AppStart.startGame().get();
        SDKManager.quit(game);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets anything the cancel callback posted run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(game.isFinishing());

        SDKManager.quit(game);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());
        // ShadowProcess records killProcess calls, so confirming must both finish the activity and
        // kill this process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
