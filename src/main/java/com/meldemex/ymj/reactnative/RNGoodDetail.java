/*
 * Hosts the "index" React Native module in its own root view, with the item id, uid, spec id and
 * two flags from the intent as initial properties. The activity lives on the default EventBus
 * between onCreate and onDestroy. Each of the two finish events calls HybirdNativeTool's
 * rnCallBack(true) when the tool exists, then finishes the activity. Resume, pause and destroy are
 * forwarded to the shared instance manager in the same way as in RNConfirmGood.
 */
package com.meldemex.ymj.reactnative;

import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.iaskdr.common.utils.LogUtil;
import com.meldemex.ymj.MainApplication;
import com.meldemex.ymj.event.FinishConfirmEvent;
import com.meldemex.ymj.event.FinishEvent;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RNGoodDetail extends ReactActivity implements DefaultHardwareBackBtnHandler {
    private ReactRootView mReactRootView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Both booleans default to true when the extra is missing. Missing string extras are null
        // and are put into the bundle as null.
        boolean isPurchase = getIntent().getBooleanExtra("isPurchase", true);
        boolean registerGoodDetail = getIntent().getBooleanExtra("registerGoodDetail", true);
        String itemId = getIntent().getStringExtra("itemId");
        String uid = getIntent().getStringExtra("uid");
        String specid = getIntent().getStringExtra("specid");
        Bundle properties = new Bundle();
        properties.putString("itemId", itemId);
        properties.putString("uid", uid);
        properties.putString("specid", specid);
        properties.putBoolean("isPurchase", isPurchase);
        properties.putBoolean("registerGoodDetail", registerGoodDetail);
        mReactRootView = new ReactRootView(this);
        ReactNativeHost mReactNativeHost = MainApplication.getInstance().getmReactNativeHost();
        // startReactApplication runs before setContentView, so the root view is attached with the
        // app already mounting in it.
        mReactRootView.startReactApplication(mReactNativeHost.getReactInstanceManager(), "index", properties);
        setContentView(mReactRootView);
    }

    @Override
    protected @Nullable
    String getMainComponentName() {
        // onCreate starts the React app in its own root view, so ReactActivity starts none.
        return null;
    }
    @Override
    public void onResume() {
        super.onResume();
        if (getReactNativeHost().hasInstance()) {
            // Passing this as the back-button handler sends back presses that JS does not handle
            // to invokeDefaultOnBackPressed below.
            getReactNativeHost().getReactInstanceManager().onHostResume(this, this);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        if (getReactNativeHost().hasInstance()) {
            getReactNativeHost().getReactInstanceManager().onHostPause(this);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishEvent finishEvent) {
        // There is no try block here, so an exception thrown by rnCallBack propagates out of the
        // handler and skips finish().
        if (HybirdNativeTool.getHybirdNativeTool() != null){
            HybirdNativeTool.getHybirdNativeTool().rnCallBack(true);
        }
       finish();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishConfirmEvent(FinishConfirmEvent finishConfirmEvent) {
        // This does the same as onFinishEvent, so either event closes the screen after notifying
        // the tool.
        if (HybirdNativeTool.getHybirdNativeTool() != null){
            HybirdNativeTool.getHybirdNativeTool().rnCallBack(true);
        }
       finish();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        LogUtil.e("rnlog","homeReactFragment destory");
        if (mReactRootView != null) {
            mReactRootView.unmountReactApplication();
            mReactRootView = null;
        }
        if (getReactNativeHost().hasInstance()) {
            ReactInstanceManager mReactInstanceManager = getReactNativeHost().getReactInstanceManager();
            // Teardown is skipped while the manager is RESUMED, leaving the instance and host
            // intact.
            if (mReactInstanceManager.getLifecycleState() !=  LifecycleState.RESUMED) {
                mReactInstanceManager.onHostDestroy(this);
                getReactNativeHost().clear();
            }
        }
    }
    /**
     * The empty body keeps a back press that falls through from React from closing the activity.
     */
    public void invokeDefaultOnBackPressed() {
    }
}
