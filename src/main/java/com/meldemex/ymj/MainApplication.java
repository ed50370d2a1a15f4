package com.meldemex.ymj;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactContext;
import com.iaskdr.common.utils.ToastUtil;
import com.meldemex.ymj.enity.user.UserEntity;
import com.meldemex.ymj.event.SendAlipayEvent;
import com.meldemex.ymj.reactnative.AndroidSendReactPackage;
import com.meldemex.ymj.reactnative.NativeAlipay;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the one React Native host of the app, whose packages are AndroidSendReactPackage, and the
 * logged-in user that the larger app's login sets.
 */
public class MainApplication extends Application implements ReactApplication {
    private static MainApplication instance;
    private UserEntity mUser;

    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        protected List<ReactPackage> getPackages() {
            return Collections.singletonList(new AndroidSendReactPackage());
        }
    };

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ToastUtil.init(this);
        EventBus.getDefault().register(this);
    }

    public ReactNativeHost getmReactNativeHost() {
        return mReactNativeHost;
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return getmReactNativeHost();
    }

    /**
     * The context that the current React instance created; null before React starts.
     */
    public ReactContext getmReactContext() {
        if (!mReactNativeHost.hasInstance()) return null;
        return mReactNativeHost.getReactInstanceManager().getCurrentReactContext();
    }

    public UserEntity getmUser() {
        return mUser;
    }

    public void setmUser(UserEntity mUser) {
        this.mUser = mUser;
    }

    /**
     * The user's token, "" without a user.
     */
    public String getToken() {
        return mUser == null ? "" : mUser.getToken();
    }

    /**
     * NativeAlipay.pay keeps its promise; the payment runs here and settles that promise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendAlipayEvent(SendAlipayEvent event) {
        NativeAlipay nativeAlipay = NativeAlipay.getNativeAlipay();
        nativeAlipay.cpcnalipay(event.getPayInfo(), nativeAlipay.getmPromise());
    }
}
