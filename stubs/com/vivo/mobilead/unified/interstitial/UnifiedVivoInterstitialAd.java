// Stand-in for the vivo ad SDK's interstitial ad.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoInterstitialAd extends StandInAd<UnifiedVivoInterstitialAdListener> {
    public static UnifiedVivoInterstitialAd last;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams adParams, UnifiedVivoInterstitialAdListener listener) {
        super(activity, adParams, listener);
        last = this;
    }

    // An image interstitial plays no video, so the media listener is never called.
    public void setMediaListener(MediaListener mediaListener) {
    }

    @Override
    protected void onReady() {
        listener.onAdReady();
    }

    public void showAd() {
        show();
    }
}
