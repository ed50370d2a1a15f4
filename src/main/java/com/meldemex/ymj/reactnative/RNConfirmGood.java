/*
 * Hosts a React Native screen in a root view that onCreate builds itself, using MainApplication's
 * shared ReactNativeHost and the "index" module. It passes the intent's uid and an optional single
 * gift, serialized as a JSON array. The activity registers with the default EventBus in onCreate
 * and unregisters in onDestroy, so a FinishEvent or FinishConfirmEvent posted while it lives
 * closes it on the main thread. onResume and onPause forward host lifecycle to the instance
 * manager only when the host has an instance. onDestroy unmounts the root view and tears the
 * instance down unless the manager is still RESUMED.
 */
package com.meldemex.ymj.reactnative;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.iaskdr.common.utils.LogUtil;
import com.meldemex.ymj.MainApplication;
import com.meldemex.ymj.enity.user.GiftEntity;
import com.meldemex.ymj.event.FinishConfirmEvent;
import com.meldemex.ymj.event.FinishEvent;

import java.util.ArrayList;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RNConfirmGood extends ReactActivity {
    private ReactRootView mReactRootView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
       String uid = getIntent().getStringExtra("uid");
       GiftEntity mGiftEntity = getIntent().getParcelableExtra("productList");
       ArrayList<GiftEntity> giftEntities = new ArrayList<GiftEntity>();
       if (mGiftEntity != null){
           giftEntities.add(mGiftEntity);

       }
        Bundle properties = new Bundle();
        properties.putString("wxUid",uid);
        // isRegister is always 1 and registerGoodConfirm always true here, whatever the intent
        // holds.
        properties.putInt("isRegister",1);
        properties.putString("orderProductListData", JSON.toJSONString(giftEntities));
        properties.putBoolean("registerGoodConfirm", true);
        mReactRootView = new ReactRootView(this);
        ReactNativeHost mReactNativeHost = MainApplication.getInstance().getmReactNativeHost();
        // The instance manager here comes from MainApplication's host, while the lifecycle methods
        // below reach it through getReactNativeHost().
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
            // to invokeDefaultOnBackPressed.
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
       finish();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishConfirmEvent(FinishConfirmEvent finishConfirmEvent) {
        LogUtil.e("liyc","RNConfirmGood:onFinishConfirmEvent");
        try {
            // The null check skips the callback when no tool exists. The empty catch swallows any
            // exception from rnCallBack, so finish() below still runs.
            if (HybirdNativeTool.getHybirdNativeTool() != null){
                HybirdNativeTool.getHybirdNativeTool().rnCallBack(true);
            }
        }catch (Exception e){
        }

         finish();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        LogUtil.e("rnlog","RNConfirmGood destory");
        if (mReactRootView != null) {
            mReactRootView.unmountReactApplication();
            mReactRootView = null;
        }
        if (getReactNativeHost().hasInstance()) {
            ReactInstanceManager mReactInstanceManager = getReactNativeHost().getReactInstanceManager();
            // The manager is destroyed and the host cleared only when the manager is not RESUMED;
            // otherwise both steps are skipped and the instance stays alive.
            if (mReactInstanceManager.getLifecycleState() !=  LifecycleState.RESUMED) {
                mReactInstanceManager.onHostDestroy(this);
                getReactNativeHost().clear();
            }
        }
    }
    /**
     * The empty body means a back press that falls through from React does nothing, so the
     * activity is not closed that way.
     */
    public void invokeDefaultOnBackPressed() {
    }
}
