// Stand-in for the share SDK's WeChat callback activity: it closes at once (the real one hands
// WeChat's answer to the share SDK first).
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
