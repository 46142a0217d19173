/*
 * Static entry points that start the game SDK and the ad SDK and give the game its feature flags
 * and exit handling. initSDK is called with the Application. It starts the union SDK with privacy
 * marked as passed, then starts the ad SDK with a controller that decides which device data the ad
 * SDK may read. quit shows the platform exit dialog and ends the process when the player confirms.
 */
package com.evnelia.color.pixel.digit.sdk;

import android.app.Activity;
import android.app.Application;

import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class SDKManager {

    // 初始化SDK
    public static void initSDK(Application application) {
        VivoConfigInfo vivoConfigInfo = new VivoConfigInfo();
        // Privacy is marked as passed in the config, and agreement is reported right after
        // initSdk, in that order.
        vivoConfigInfo.setPassPrivacy(true);
        VivoUnionSDK.initSdk(application, "YOUR_APP_ID", false, vivoConfigInfo);
        VivoUnionSDK.onPrivacyAgreed(application);

        VAdConfig vivoAdConfig = new VAdConfig.Builder()
                .setMediaId("YOUR_MEDIA_ID")
                .setCustomController(new VCustomController() {
                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }

                    @Override
                    public String getImei() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return false;
                    }

                    @Override
                    public VLocation getLocation() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseApplist() {
                        return false;
                    }
                })
                .build();

        // Both init callbacks are empty, so the result of this init is neither stored nor passed
        // on.
        VivoAdManager.getInstance().init(application, vivoAdConfig, new VInitCallback() {
            @Override
            public void suceess() {
            }

            @Override
            public void failed(VivoAdError vivoAdError) {
            }
        });
    }

    // 登录
    public static void login(Activity activity) {
    }

    // 是否可以编辑用户昵称
    public static boolean isSupportEditNickname() {
        return true;
    }

    // 退出游戏
    public static void quit(Activity activity) {
        VivoUnionSDK.exit(activity, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                // Finishing the activity and then killing its own process ends the app instead of
                // leaving it in the background.
                activity.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            }

            @Override
            public void onExitCancel() {

            }
        });
    }

    // 是消耗休闲时长游戏
    public static boolean isSupportLeisureSubject() {
        return false;
    }

    // 消耗休闲时长游戏
    public static void jumpLeisureSubject() {

    }

    // 是否支持自己的退出弹窗界面
    public static boolean isSupportSelfQuitDialog() {
        return false;
    }
}
