// Stand-in for the vivo ad SDK's interstitial events.
package com.vivo.mobilead.unified.interstitial;

import com.vivo.mobilead.unified.base.StandInAd;

public interface UnifiedVivoInterstitialAdListener extends StandInAd.Listener {
    void onAdReady();

    void onAdClose();
}
