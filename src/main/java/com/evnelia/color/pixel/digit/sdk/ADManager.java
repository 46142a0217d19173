/*
 * Singleton that loads, caches and shows interstitial, rewarded-video and splash ads for the Cocos
 * game. initAD preloads the interstitial and the rewarded video. Each show call uses the cached ad
 * when its ready flag is set. Otherwise it loads with needShowAd true, so the ad is shown as soon
 * as onAdReady fires. Failed loads retry with exponential backoff on a handler kept for each
 * format, and each close starts the next preload. Rewarded-video results reach the game's
 * JavaScript on the GL thread, and the splash ad is drawn into the given SplashActivity until
 * destroySplash releases it.
 */
package com.evnelia.color.pixel.digit.sdk;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.evnelia.color.pixel.digit.R;
import com.evnelia.color.pixel.digit.ui.activity.SplashActivity;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

import java.util.concurrent.TimeUnit;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class ADManager {
    /**
     * Created lazily by getInstance, so every caller shares the same ready flags, timers and ad
     * objects.
     */
    private static ADManager INSTANCE;
    private UnifiedVivoInterstitialAd vivoImageInterstitialAd; // 插屏
    private UnifiedVivoRewardVideoAd vivoRewardVideoAd; // 激励视频

    private boolean isImageInterAdReady = false; // 插屏广告是否已准备好
    /**
     * Epoch milliseconds of the last interstitial close. It stays 0 until the first close, so the
     * interval check never blocks the first show.
     */
    private long lastInterTime = 0;
    /**
     * Minimum gap of 120,000 ms between a close and the next showInterAD call that goes on to show
     * or load.
     */
    private int interAdInterval = 120 * 1000;// 插屏广告两次播放方法调同的时间间隔

    /**
     * Counts consecutive failed loads for each format, is reset to 0 in onAdReady, and serves as
     * the backoff exponent.
     */
    private int imageInterRetryAttempt = 0;
    private int rewardVideoRetryAttempt = 0;
    /**
     * Written by SDK callbacks and read by showVideoAD, hence volatile. onVideoCached sets it too.
     */
    private volatile boolean isRewardVideoReady = false;
    /**
     * Both handlers use the no-argument constructor, so they post to the looper of the thread that
     * first called getInstance.
     */
    private Handler mVideoHandler = new Handler();
    private Handler mInterHandler = new Handler();

    /**
     * The splash ad and the view it delivered are kept so onAdSkip can hide the view and
     * destroySplash can release both.
     */
    private UnifiedVivoSplashAd vivoSplashAd = null; // 开屏
    private View vivoAdView = null;

    private ADManager() {
    }

    public static ADManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ADManager();
        }
        return INSTANCE;
    }

    // 初始化广告
    public void initAD() {
        // Preloads without showing, so the first show call can use the cached ad at once.
        loadImageInterAD(false);
        loadRewardVideoAD(false);
    }

    /**
     * 插屏广告
     */
    private void loadImageInterAD(boolean needShowAd) {
        // Cancels any pending backoff retry, so a load started by a show call, a close or a retry
        // leaves only one retry chain running.
        mInterHandler.removeCallbacksAndMessages(null);
        AdParams imageInterAdParams = new AdParams.Builder("YOUR_INTERSTITIAL_AD_ID").build();
        // Every load builds a new ad object, and the listeners read the field, so they act on
        // whichever interstitial was created last.
        vivoImageInterstitialAd = new UnifiedVivoInterstitialAd(AppActivity.Instance, imageInterAdParams, new UnifiedVivoInterstitialAdListener() {
            @Override
            public void onAdReady() {
                //广告加载成功回调
                imageInterRetryAttempt = 0;
                // When the load came with a price or a price level, the price is reported back
                // through sendWinNotification before the ad is marked ready.
                if(vivoImageInterstitialAd.getPrice()>0||!TextUtils.isEmpty(vivoImageInterstitialAd.getPriceLevel())){
                    vivoImageInterstitialAd.sendWinNotification(vivoImageInterstitialAd.getPrice());
                }
                isImageInterAdReady = true;
                // True only for loads started by showInterAD. That show goes through the interval
                // and threshold checks again.
                if (needShowAd) {
                    showInterAD();
                }
            }

            @Override
            public void onAdShow() {
                //广告曝光回调
            }

            @Override
            public void onAdClick() {
                //广告点击回调
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                //广告拉取失败，按指数退避重试
                imageInterRetryAttempt++;
                // The delay is 2^min(6, attempts) seconds: the first failure waits 2 s, the third
                // 8 s, and from the sixth on it stays at 64 s.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, imageInterRetryAttempt)));
                mInterHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadImageInterAD(false);
                    }
                }, delayMillis);
            }

            @Override
            public void onAdClose() {
                //广告关闭回调
                lastInterTime = System.currentTimeMillis();
                // The close time stamped just above starts the 120 s interval, and the next
                // interstitial is preloaded so a later show can use it at once.
                loadImageInterAD(false);
            }
        });
        vivoImageInterstitialAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoPlay() {

            }

            @Override
            public void onVideoCompletion() {

            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {

            }

            @Override
            public void onVideoCached() {

            }
        });
        // Results arrive through the listener above, and isImageInterAdReady stays false until
        // onAdReady.
        vivoImageInterstitialAd.loadAd();
    }


    /**
     * 激励视频
     */
    private void loadRewardVideoAD(boolean needShowAd) {
        // As with the interstitial, a new load drops any queued retry.
        mVideoHandler.removeCallbacksAndMessages(null);

        AdParams adParams = new AdParams.Builder("YOUR_REWARD_VIDEO_AD_ID").build();
        UnifiedVivoRewardVideoAdListener videoLoadListener = new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdReady() {
                if(vivoRewardVideoAd.getPrice()>0||!TextUtils.isEmpty(vivoRewardVideoAd.getPriceLevel())){
                    vivoRewardVideoAd.sendWinNotification(vivoRewardVideoAd.getPrice());
                }
                rewardVideoRetryAttempt = 0;
                isRewardVideoReady = true;
                if (needShowAd) {
                    showVideoAD();
                }
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                //广告拉取失败，按指数退避重试
                rewardVideoRetryAttempt++;
                // Same backoff as the interstitial: 2, 4, 8 and up to 64 seconds.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, rewardVideoRetryAttempt)));
                mVideoHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadRewardVideoAD(false);
                    }
                }, delayMillis);

                // Only a load started by showVideoAD tells the game it failed. A failed background
                // preload stays silent while the retries continue.
                if (needShowAd && AppActivity.Instance != null) {
                    // The JavaScript is evaluated on the Cocos GL thread, not on the thread that
                    // runs the SDK callback.
                    AppActivity.Instance.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString("if(window.videoErrorCallback) {window.videoErrorCallback();}");
                        }
                    });
                }
            }

            @Override
            public void onRewardVerify() {
                //视频播放达到激励条件回调
                if (AppActivity.Instance != null) {
                    AppActivity.Instance.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            // Passes true and then clears window.videoEndCallback, so when
                            // onAdClose later calls it with false the guard finds nothing and the
                            // game sees a single result.
                            Cocos2dxJavascriptJavaBridge.evalString("if(window.videoEndCallback) {window.videoEndCallback(" + "true" + "); window.videoEndCallback=null;}");
                        }
                    });
                }
            }

            @Override
            public void onAdClose() {
                //广告关闭回调
                if (AppActivity.Instance != null) {
                    AppActivity.Instance.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            // If the player closed the video before the reward condition was met,
                            // the callback is still set and receives false. If onRewardVerify ran,
                            // this does nothing.
                            Cocos2dxJavascriptJavaBridge.evalString("if(window.videoEndCallback) {window.videoEndCallback(" + "false" + "); window.videoEndCallback=null;}");
                        }
                    });
                }
                // Preloads the next video after each close.
                loadRewardVideoAD(false);
            }

            @Override
            public void onAdClick() {
                //广告点击回调
            }
        };

        MediaListener mediaListener = new MediaListener() {
            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoPause() {
            }

            @Override
            public void onVideoPlay() {
            }

            @Override
            public void onVideoCompletion() {
            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
            }

            @Override
            public void onVideoCached() {
                // A cached video also counts as ready for showVideoAD.
                isRewardVideoReady = true;
            }
        };

        // Replaces the field, so showVideoAD and the listeners work with the newest video object.
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(AppActivity.Instance, adParams, videoLoadListener);
        vivoRewardVideoAd.setMediaListener(mediaListener);
        vivoRewardVideoAd.loadAd();
    }

    // ------- 展示方法 -------
    // 展示插屏
    public void showInterAD() {
        // Example: a close 100 s ago gives 100,000 < 120,000, so the call returns and nothing is
        // loaded or shown.
        if (System.currentTimeMillis() - lastInterTime < interAdInterval) {
            return;
        }
        // No interstitial is shown or loaded while the device clock is before this fixed
        // epoch-millisecond threshold.
        if (System.currentTimeMillis() < 1718437800000L) {
            return;
        }
        // The ready check runs on the UI thread. A ready ad is shown and its flag is cleared;
        // otherwise loadImageInterAD(true) is started, and its onAdReady comes back here through
        // showInterAD.
        AppActivity.Instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isImageInterAdReady) {
                    vivoImageInterstitialAd.showAd();
                    isImageInterAdReady = false;
                } else {
                    loadImageInterAD(true);
                }
            }
        });
    }

    // 展示激励视频
    public void showVideoAD() {
        // The ready check and its clearing run on the calling thread before the show is posted to
        // the UI thread, so a second call cannot show the same video.
        if (isRewardVideoReady && vivoRewardVideoAd != null) {
            isRewardVideoReady = false;
            // The ready one is shown, even if a later call has started loading another.
            final UnifiedVivoRewardVideoAd readyAd = vivoRewardVideoAd;
            AppActivity.Instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    readyAd.showAd(AppActivity.Instance);
                }
            });
        } else {
            // When no video is ready, it loads with needShowAd true, so onAdReady shows the video
            // or onAdFailed tells the game through videoErrorCallback.
            loadRewardVideoAD(true);
        }
    }

    // ------------- 开屏 begin ---------------------
    public void showSplashAD(final SplashActivity activity) {
        final String adUnitId = "YOUR_SPLASH_AD_ID";
        AdParams.Builder adParamsBuilder = new AdParams.Builder(adUnitId);
        // Gives the splash load a fetch timeout of 5000 ms.
        adParamsBuilder.setFetchTimeout(5000);
        adParamsBuilder.setSplashOrientation(1);
        AdParams adParams = adParamsBuilder.build();
        UnifiedVivoSplashAdListener splashAdListener = new UnifiedVivoSplashAdListener() {

            @Override
            public void onAdReady(View adView) {
                vivoAdView = adView;
                if (vivoSplashAd.getPrice() > 0 || !TextUtils.isEmpty(vivoSplashAd.getPriceLevel())) {
                    vivoSplashAd.sendWinNotification(vivoSplashAd.getPrice());
                }
                // The activity's layout must contain splash_container, and the ad view is added
                // there once it is ready.
                FrameLayout container = activity.findViewById(R.id.splash_container);
                container.addView(adView);
            }

            @Override
            public void onAdFailed(VivoAdError error) {
                // Failure, skip and time-over each call toNextActivity, so a failed load does not
                // leave the player on the splash screen.
                activity.toNextActivity();
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClick() {
                // Sets the activity's isClickAd flag, which this class never reads.
                activity.isClickAd = true;
            }

            @Override
            public void onAdSkip() {
                activity.toNextActivity();
                // The view is still null if the skip comes before onAdReady, hence the check.
                if (vivoAdView != null) {
                    vivoAdView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdTimeOver() {
                activity.toNextActivity();
            }

        };
        // The new ad replaces the field that the listener reads for its price check.
        vivoSplashAd = new UnifiedVivoSplashAd(activity, splashAdListener, adParams);
        vivoSplashAd.loadAd();
    }

    /**
     * Releases the splash ad and drops the stored view. A second call does nothing because the ad
     * is set to null after destroy.
     */
    public void destroySplash() {
        if (vivoSplashAd != null) {
            vivoSplashAd.destroy();
            vivoSplashAd = null;
        }
        vivoAdView = null;
    }
    // ------------- 开屏 end ---------------------


    public static int getBannerHeight() {
        // Returns a fixed value that is not measured from any banner view.
        return 160;
    }
}
