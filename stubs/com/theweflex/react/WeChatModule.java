// Stand-in for the WeChat React Native module's WeChatModule (WeChat sign-in and pay, not rebuilt
// here): the pay result that WeChat hands over is written to the log.
package com.theweflex.react;

import android.content.Intent;
import android.util.Log;

public class WeChatModule {
    public static void handleIntent(Intent intent) {
        Log.i("WeChatModule", "handleIntent " + intent.getExtras());
    }
}
