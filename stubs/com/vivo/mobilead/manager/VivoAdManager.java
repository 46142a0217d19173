// Stand-in for the vivo ad SDK's entry point: init succeeds when the media id is not empty, and
// ads load only after that.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();
    private boolean initialised;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, VAdConfig config, VInitCallback callback) {
        Log.i("VivoAdManager", "init " + config.getMediaId());
        initialised = !TextUtils.isEmpty(config.getMediaId());
        if (initialised) {
            callback.suceess();
        } else {
            callback.failed(new VivoAdError(1, "empty media id"));
        }
    }

    public boolean isInitialised() {
        return initialised;
    }
}
