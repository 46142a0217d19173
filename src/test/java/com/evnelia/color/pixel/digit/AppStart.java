package com.evnelia.color.pixel.digit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.evnelia.color.pixel.digit.sdk.ADManager;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;

import org.cocos2dx.javascript.AppActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

/** Starts the app as Android does: the launcher activity of a new process. */
public final class AppStart {

    /**
     * The cast is unchecked because the launcher class is looked up by name from the manifest.
     */
    @SuppressWarnings("unchecked")
    public static ActivityController<Activity> launch() throws Exception {
        // A new process has no ADManager yet; the JVM outlives each test.
        Field instance = ADManager.class.getDeclaredField("INSTANCE");
        // Needs a static field named INSTANCE in ADManager, so renaming it breaks every test.
        // Clearing it drops the manager left over from an earlier test.
        instance.setAccessible(true);
        instance.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        // Takes the launcher from the manifest, so the tests follow whichever activity it names.
        // With no launcher this intent is null and the next line throws.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<Activity> launcher =
                (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() drives the activity through create, start and resume.
        return Robolectric.buildActivity(launcher, intent).setup();
    }

    /** Launches the app and lets the splash ad run out, then opens the game screen it asks for. */
    public static ActivityController<AppActivity> startGame() throws Exception {
        Activity splash = launch().get();
        // Relies on last being the splash ad made by this launch.
        UnifiedVivoSplashAd.last.listener.onAdTimeOver();
        // Takes the start request the splash made; it can be read only once.
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(AppActivity.class, next).setup();
    }

    /** How many lines logged under the tag hold the text. */
    public static long logged(String tag, String text) {
        // Counts matching lines, not matches: a line holding the text twice counts once.
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.contains(text)).count();
    }
}
