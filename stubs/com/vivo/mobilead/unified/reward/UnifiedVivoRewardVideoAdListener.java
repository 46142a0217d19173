// Stand-in for the vivo ad SDK's rewarded video events.
package com.vivo.mobilead.unified.reward;

import com.vivo.mobilead.unified.base.StandInAd;

public interface UnifiedVivoRewardVideoAdListener extends StandInAd.Listener {
    void onAdReady();

    void onRewardVerify();

    void onAdClose();
}
