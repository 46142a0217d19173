// Stand-in for the vivo ad SDK's banner events.
package com.vivo.mobilead.unified.banner;

import android.view.View;

import com.vivo.mobilead.unified.base.StandInAd;

public interface UnifiedVivoBannerAdListener extends StandInAd.Listener {
    void onAdReady(View adView);

    void onAdClose();
}
