// Stand-in for the vivo ad SDK: what its four unified ad classes share here. A load answers on
// the main looper, ready once the SDK is initialised, else failed; there is no bidding. What the
// network and the viewer do next (close, reward, skip, time over, click) a run calls through
// listener.
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.vivo.mobilead.manager.VivoAdManager;

public abstract class StandInAd<L extends StandInAd.Listener> {
    public interface Listener {
        void onAdShow();

        void onAdClick();

        void onAdFailed(VivoAdError vivoAdError);
    }

    public final L listener;
    protected final Activity activity;
    private final AdParams adParams;
    private final Handler handler = new Handler(Looper.getMainLooper());

    protected StandInAd(Activity activity, AdParams adParams, L listener) {
        this.activity = activity;
        this.adParams = adParams;
        this.listener = listener;
    }

    protected abstract void onReady();

    public void loadAd() {
        log("loadAd " + adParams.positionId);
        handler.post(() -> {
            if (VivoAdManager.getInstance().isInitialised()) {
                onReady();
            } else {
                listener.onAdFailed(new VivoAdError(2, "ad SDK not initialised"));
            }
        });
    }

    protected void show() {
        log("showAd");
        listener.onAdShow();
    }

    // Drops a load answer that has not been delivered yet.
    public void destroy() {
        log("destroy");
        handler.removeCallbacksAndMessages(null);
    }

    // A placeholder ad view of one solid colour.
    protected View placeholder(int color) {
        View view = new View(activity);
        view.setBackgroundColor(color);
        return view;
    }

    public int getPrice() {
        return 0;
    }

    public String getPriceLevel() {
        return null;
    }

    public void sendWinNotification(int price) {
    }

    private void log(String what) {
        Log.i(getClass().getSimpleName(), what);
    }
}
