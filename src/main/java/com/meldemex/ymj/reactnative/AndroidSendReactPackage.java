/*
 * Registers the app's native modules with React Native. createNativeModules builds five modules
 * for the given context and keeps that context and three of them in public fields, so other code
 * can reach the same instances. No view managers are provided.
 */
package com.meldemex.ymj.reactnative;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

public class AndroidSendReactPackage implements ReactPackage {

    public ReactApplicationContext getReactApplicationContext() {
        return reactApplicationContext;
    }

    public void setReactApplicationContext(ReactApplicationContext reactApplicationContext) {
        this.reactApplicationContext = reactApplicationContext;
    }

    /**
     * Replaced on every createNativeModules call, so these fields track the latest context, not
     * the first.
     */
    public ReactApplicationContext reactApplicationContext;
    public HybirdNativeTool mHybirdNativeTool;
    public NativeWxpay nativeWxpay;
    public NativeAlipay nativeAlipay;

    @Override
    public @Nonnull
    List<NativeModule> createNativeModules(@Nonnull ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        reactApplicationContext = reactContext;
        // These three modules come from static singleton factories, which make new instances only
        // for a new context, so these fields point at the same objects as the static getters.
        mHybirdNativeTool = HybirdNativeTool.getHybirdNativeTool(reactContext);
        nativeWxpay = NativeWxpay.getNativeWxpay(reactContext);
        nativeAlipay = NativeAlipay.getNativeAlipay(reactContext);
        // These two are built anew on each call rather than shared through a factory.
        modules.add(new NativeSobotManager(reactContext));
        modules.add(new NativeQiYuManager(reactContext));
        modules.add(nativeWxpay);

        modules.add(mHybirdNativeTool);
        modules.add(nativeAlipay);

        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // An empty list, since this package adds no native UI components.
        return Collections.emptyList();
    }


}
