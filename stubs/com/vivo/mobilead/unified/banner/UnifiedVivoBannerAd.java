// Stand-in for the vivo ad SDK's banner ad: its ad view is an orange placeholder.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoBannerAd extends StandInAd<UnifiedVivoBannerAdListener> {
    public static UnifiedVivoBannerAd last;

    public UnifiedVivoBannerAd(Activity activity, AdParams adParams, UnifiedVivoBannerAdListener listener) {
        super(activity, adParams, listener);
        last = this;
    }

    @Override
    protected void onReady() {
        listener.onAdReady(placeholder(Color.rgb(0xF0, 0x8C, 0x1E)));
    }
}
