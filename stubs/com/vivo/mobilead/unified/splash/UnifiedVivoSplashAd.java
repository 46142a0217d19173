// Stand-in for the vivo ad SDK's splash ad: its ad view is a blue placeholder.
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.graphics.Color;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoSplashAd extends StandInAd<UnifiedVivoSplashAdListener> {
    public static UnifiedVivoSplashAd last;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams adParams) {
        super(activity, adParams, listener);
        last = this;
    }

    @Override
    protected void onReady() {
        listener.onAdReady(placeholder(Color.rgb(0x1E, 0x5A, 0xC8)));
    }
}
