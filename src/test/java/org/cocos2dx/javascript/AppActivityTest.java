/*
 * Robolectric checks of the game screen's ads at xhdpi. The stub ads log each loadAd and showAd,
 * and the bridge stub logs each script, so the tests count log lines. Each new stub ad becomes its
 * class's static last, so a changed last means a new load was made. Posted and delayed work waits
 * on the paused main looper until idleFor advances it.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evnelia.color.pixel.digit.AppStart;
import com.evnelia.color.pixel.digit.sdk.ADManager;
import com.evnelia.color.pixel.digit.sdk.AdContainerView;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class AppActivityTest {

    private static long interShows() {
        return AppStart.logged("UnifiedVivoInterstitialAd", "showAd");
    }

    private static long scripts(String script) {
        return AppStart.logged("Cocos2dxJavascriptJavaBridge", script);
    }

    /**
     * Runs every main-looper task due within the given time; 0 runs only tasks already due, such
     * as a stub ad's posted load answer.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The stub Cocos2dxActivity sets no content view, so the container added by addContentView is
     * the content frame's first child.
     */
    private static AdContainerView banner(AppActivity game) {
        ViewGroup content = game.findViewById(android.R.id.content);
        return (AdContainerView) content.getChildAt(0);
    }

    @Test
    public void gameScreenPreloadsAdsAndShowsTopBanner() throws Exception {
        AppActivity game = AppStart.startGame().get();
        assertSame(game, AppActivity.Instance);
        // Exactly one load of each kind comes from the game screen's onCreate.
        assertEquals(1, AppStart.logged("UnifiedVivoInterstitialAd", "loadAd"));
        assertEquals(1, AppStart.logged("UnifiedVivoRewardVideoAd", "loadAd"));

        AdContainerView container = banner(game);
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        View ad = container.getChildAt(0);
        // xhdpi: 2 px a dp
        assertEquals(720, ad.getLayoutParams().width);
        assertEquals(108, ad.getLayoutParams().height);
    }

    @Test
    public void interstitialShowsReadyAdLoadsNextOnCloseAndDropsCallsWithin120s() throws Exception {
        AppStart.startGame();
        ADManager.getInstance().showInterAD();
        assertEquals(1, interShows());

        UnifiedVivoInterstitialAd shown = UnifiedVivoInterstitialAd.last;
        // Closing the shown interstitial must start the next load, which shows as a new last
        // object.
        shown.listener.onAdClose();
        assertNotSame(shown, UnifiedVivoInterstitialAd.last);
        // Lets the new ad become ready, so the second show is dropped for coming too soon, not for
        // lack of a ready ad.
        idleFor(0);
        ADManager.getInstance().showInterAD();
        idleFor(0);
        assertEquals(1, interShows());
    }

    @Test
    public void interstitialWithNoneReadyLoadsAndShowsOnceReady() throws Exception {
        AppStart.startGame();
        ADManager.getInstance().showInterAD();
        UnifiedVivoInterstitialAd shown = UnifiedVivoInterstitialAd.last;
        // The first call used the preloaded ad, so this one starts a new load, and nothing shows
        // until that load answers.
        ADManager.getInstance().showInterAD();
        assertNotSame(shown, UnifiedVivoInterstitialAd.last);
        assertEquals(1, interShows());
        // The posted ready answer arrives and the waiting request is shown, making two shows.
        idleFor(0);
        assertEquals(2, interShows());
    }

    @Test
    public void interstitialFailedLoadRetriesAfter2s() throws Exception {
        AppStart.startGame();
        UnifiedVivoInterstitialAd failed = UnifiedVivoInterstitialAd.last;
        failed.listener.onAdFailed(new VivoAdError(0, "no fill"));
        // At 1999 ms after the failure no retry exists yet; at 2000 ms a new ad object does.
        idleFor(1999);
        assertSame(failed, UnifiedVivoInterstitialAd.last);
        idleFor(1);
        assertNotSame(failed, UnifiedVivoInterstitialAd.last);
    }

    @Test
    public void rewardSendsTrueToScript() throws Exception {
        AppStart.startGame();
        ADManager.getInstance().showVideoAD();
        assertEquals(1, AppStart.logged("UnifiedVivoRewardVideoAd", "showAd"));
        UnifiedVivoRewardVideoAd shown = UnifiedVivoRewardVideoAd.last;
        // The reward reaches the script as soon as it is verified, before the video closes.
        shown.listener.onRewardVerify();
        assertEquals(1, scripts("videoEndCallback(true)"));
        // The reward comes while the video still shows: only its close loads the next one.
        assertSame(shown, UnifiedVivoRewardVideoAd.last);
        shown.listener.onAdClose();
        // Two loads: the preload from start-up and the one after close.
        assertEquals(2, AppStart.logged("UnifiedVivoRewardVideoAd", "loadAd"));
    }

    @Test
    public void closeWithoutRewardSendsFalseToScript() throws Exception {
        AppStart.startGame();
        ADManager.getInstance().showVideoAD();
        // Closed without onRewardVerify, so the script gets false and never true.
        UnifiedVivoRewardVideoAd.last.listener.onAdClose();
        assertEquals(1, scripts("videoEndCallback(false)"));
        assertEquals(0, scripts("videoEndCallback(true)"));
    }

    @Test
    public void failedVideoLoadWhileScriptWaitsSendsError() throws Exception {
        AppStart.startGame();
        UnifiedVivoRewardVideoAd.last.listener.onAdFailed(new VivoAdError(0, "no fill"));
        // No video was requested yet, so a failed preload sends the script nothing.
        assertEquals(0, scripts("videoErrorCallback()"));

        ADManager.getInstance().showVideoAD();
        ADManager.getInstance().showVideoAD();
        // After two requests with no video ready, the latest load failing sends
        // videoErrorCallback() exactly once.
        UnifiedVivoRewardVideoAd.last.listener.onAdFailed(new VivoAdError(0, "no fill"));
        assertEquals(1, scripts("videoErrorCallback()"));
    }

    @Test
    public void closedBannerLoadsAgainAfter20s() throws Exception {
        AdContainerView container = banner(AppStart.startGame().get());
        UnifiedVivoBannerAd closed = UnifiedVivoBannerAd.last;
        closed.listener.onAdClose();
        // 19999 ms after the close nothing has reloaded; one more ms brings a new banner.
        idleFor(19999);
        assertSame(closed, UnifiedVivoBannerAd.last);
        idleFor(1);
        assertNotSame(closed, UnifiedVivoBannerAd.last);
        // The new banner's view replaces the old one instead of stacking beside it.
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void closeValidAdHidesEmptiesAndCancelsReload() throws Exception {
        AdContainerView container = banner(AppStart.startGame().get());
        UnifiedVivoBannerAd failed = UnifiedVivoBannerAd.last;
        failed.listener.onAdFailed(new VivoAdError(0, "no fill"));
        container.closeValidAd();
        // After a full 20 s no new banner object exists, so closeValidAd left no reload pending.
        idleFor(20000);
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
        assertSame(failed, UnifiedVivoBannerAd.last);
    }
}
