/*
 * Starts the "yanmeijia" React Native module in a fresh root view with no initial properties. It
 * then emits a "NativeSendToRN" device event through the application's stored ReactContext. It has
 * no EventBus subscription and no resume or pause forwarding. onDestroy unmounts the view and
 * tears the shared instance down unless the manager is RESUMED.
 */
package com.meldemex.ymj.reactnative;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.iaskdr.common.utils.LogUtil;
import com.meldemex.ymj.MainApplication;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class RNLogin extends ReactActivity {
    private ReactRootView mReactRootView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mReactRootView = new ReactRootView(this);
        ReactNativeHost mReactNativeHost = MainApplication.getInstance().getmReactNativeHost();
        mReactRootView.startReactApplication(mReactNativeHost.getReactInstanceManager(), "yanmeijia");
        setContentView(mReactRootView);
        // The emit uses MainApplication's stored ReactContext, which must be non-null here because
        // getJSModule is called on it directly.
        ReactContext mContext = MainApplication.getInstance().getmReactContext();
        Map<String,Object> params=new HashMap<>();
        // The payload serializes to {"sendName":"nativeApiCode"} and goes out as a single string
        // argument.
        params.put("sendName","nativeApiCode");
        mContext.
                getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("NativeSendToRN", JSON.toJSONString(params));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.e("rnlog","RNConfirmGood destory");
        if (mReactRootView != null) {
            mReactRootView.unmountReactApplication();
            mReactRootView = null;
        }
        if (getReactNativeHost().hasInstance()) {
            ReactInstanceManager mReactInstanceManager = getReactNativeHost().getReactInstanceManager();
            // Teardown runs only when the manager is not RESUMED; otherwise the shared instance is
            // kept.
            if (mReactInstanceManager.getLifecycleState() !=  LifecycleState.RESUMED) {
                mReactInstanceManager.onHostDestroy(this);
                getReactNativeHost().clear();
            }
        }
    }

    @Override
    protected @Nullable
     String getMainComponentName() {
        // onCreate starts the React app in its own root view, so ReactActivity starts none.
        return null;
    }

    /**
     * The empty body means React's back-press fallback does nothing on this screen.
     */
    @Override
    public void invokeDefaultOnBackPressed() {
    }
}
