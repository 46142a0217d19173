/*
 * Launcher screen that initialises the SDKs through SDKManager and asks ADManager for a splash ad.
 * It opens the game screen through toNextActivity, at most once, either when called from outside
 * or on a return after an ad click.
 */
package com.evnelia.color.pixel.digit.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evnelia.color.pixel.digit.R;
import com.evnelia.color.pixel.digit.sdk.ADManager;
import com.evnelia.color.pixel.digit.sdk.SDKManager;

import org.cocos2dx.javascript.AppActivity;

/**
 * 开屏页：初始化SDK，展示开屏广告，然后进入游戏
 */
public class SplashActivity extends Activity {
    /**
     * Read only in onResume, and nothing in this class sets it, so whatever handles the ad click
     * has to set it before the user comes back.
     */
    public boolean isClickAd = false; // 是否点击了开屏广告
    private boolean isToNext = false; // 是否已进入游戏

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        SDKManager.initSDK(getApplication());
        ADManager.getInstance().showSplashAD(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 点击广告后返回，进入游戏
        if (isClickAd) {
            toNextActivity();
        }
    }

    // 进入游戏，只进入一次
    public void toNextActivity() {
        // Guards against a second start, for example when two ad end events arrive or when a
        // resume follows a callback that already moved on.
        if (isToNext) {
            return;
        }
        isToNext = true;
        startActivity(new Intent(this, AppActivity.class));
        // Finishing removes the splash from the back stack, so Back from the game does not show it
        // again.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs however the screen ends, so the splash ad is released even if the game was never
        // opened.
        ADManager.getInstance().destroySplash();
    }
}
