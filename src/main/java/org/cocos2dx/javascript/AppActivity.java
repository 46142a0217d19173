/*
 * Game screen: on creation it stores itself in the static Instance, starts the ad loads through
 * ADManager, and lays a banner container over the top of its content.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evnelia.color.pixel.digit.sdk.ADManager;
import com.evnelia.color.pixel.digit.sdk.AdContainerView;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * 游戏主界面
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Set on every onCreate, so it points at the most recently created game screen.
     */
    public static AppActivity Instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Instance = this;
        // 预加载插屏和激励视频
        ADManager.getInstance().initAD();

        // 顶部横幅广告
        AdContainerView adContainerView = new AdContainerView(this);
        // addContentView adds the container beside the existing content instead of replacing it,
        // and TOP gravity pins it to the top edge at its own height.
        addContentView(adContainerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        adContainerView.displayTopAd();
    }
}
