/*
 * Takes the intent that launched this activity, passes it first to the extended WeChat module and
 * then to the base one, and closes at once without setting any layout.
 */
package com.meldemex.ymj.wxapi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.theweflex.react.WeChatModule;
import com.theweflex.react.WeChatModuleEx;

public class WXPayEntryActivity  extends AppCompatActivity{

    // 将微信支付回调交给两个模块处理后关闭
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeChatModuleEx.handleIntent(getIntent());
        WeChatModule.handleIntent(getIntent());
        // Finishing right after both handlers run keeps this screen from staying open.
        this.finish();
    }
}
