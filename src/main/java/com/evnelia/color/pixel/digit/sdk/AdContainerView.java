/*
 * A RelativeLayout that holds a banner ad and reloads it by itself. displayTopAd loads a banner
 * with a 30-second rotation and puts its view in as the only child. After a close or a failed
 * load, the banner is destroyed and an internal handler schedules a new load 20 seconds later.
 * closeValidAd hides the view, cancels that pending reload and destroys the banner.
 */
package com.evnelia.color.pixel.digit.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.evnelia.color.pixel.digit.utils.DensityUtils;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * 广告容器视图
 */
public class AdContainerView extends RelativeLayout {
    private UnifiedVivoBannerAd vivoBannerAd;
    /**
     * Any message that reaches this handler reloads the banner. Only the delayed message 0 from a
     * close or a failure is sent to it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            displayTopAd();
        }
    };

    public AdContainerView(Context context) {
        super(context);
        init();
    }

    public AdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

    }

    public void displayTopAd() {
        showVivoBanner();
    }

    private void showVivoBanner() {
        // An existing banner is left alone, so repeated displayTopAd calls do not stack loads. The
        // field is cleared only by a close, a failure or closeValidAd.
        if (vivoBannerAd != null) {
            return;
        }
        setVisibility(View.VISIBLE);
        mHandler.removeCallbacksAndMessages(null);
        String bannerId = "YOUR_BANNER_AD_ID";
        AdParams.Builder builder = new AdParams.Builder(bannerId);
        //Banner轮播间隔（秒）
        builder.setRefreshIntervalSeconds(30);
        AdParams adParams = builder.build();

        UnifiedVivoBannerAdListener adListener = new UnifiedVivoBannerAdListener() {

            @Override
            public void onAdReady(View adView) {
                // Clears the old children so the new ad view is the only child.
                removeAllViews();

                // The size is 360 × 54 dp, converted to pixels for the current screen density.
                FrameLayout.LayoutParams adViewLayoutParams =new FrameLayout.LayoutParams(
                        DensityUtils.dp2px(getContext(),360.f),
                        DensityUtils.dp2px(getContext(),54.f));
                addView(adView,adViewLayoutParams);
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClose() {
                // Destroying the banner and setting the field to null first lets the reload pass
                // the early return in showVivoBanner. The handler calls displayTopAd 20 * 1000 =
                // 20,000 ms later.
                vivoBannerAd.destroy();
                vivoBannerAd = null;
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(0, 20 * 1000);
                }
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                vivoBannerAd.destroy();
                vivoBannerAd = null;
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(0, 20 * 1000);
                }
            }

            @Override
            public void onAdClick() {

            }
        };
        // The context is cast to Activity, so this view must be created with an Activity context
        // or a ClassCastException is thrown.
        vivoBannerAd = new UnifiedVivoBannerAd((Activity) getContext(),adParams,adListener);
        vivoBannerAd.loadAd();
    }


    public void closeValidAd() {
        setVisibility(GONE);
        removeAllViews();
        // Cancelling pending messages stops a scheduled 20-second reload from bringing the banner
        // back after it was closed.
        mHandler.removeCallbacksAndMessages(null);
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
            vivoBannerAd = null;
        }
    }
}
