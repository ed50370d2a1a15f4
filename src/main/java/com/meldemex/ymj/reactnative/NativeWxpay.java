/*
 * A React Native module registered as Wxpay. It is kept in one static slot and handed out by a
 * factory that rebuilds it whenever a different React context asks for it.
 */
package com.meldemex.ymj.reactnative;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import javax.annotation.Nonnull;

/**
 * Exposed to JavaScript as "Wxpay". Held as a singleton, made anew for each React context.
 */
public class NativeWxpay extends ReactContextBaseJavaModule {

    private static NativeWxpay mNativeWxpay;

    public static NativeWxpay getNativeWxpay(@Nonnull ReactApplicationContext reactContext) {
        // The cached module is reused only if it was built on this same context object (reference
        // equality), so a reloaded context gets a new module.
        if (mNativeWxpay != null && mNativeWxpay.getReactApplicationContext() == reactContext) return mNativeWxpay;
        mNativeWxpay = new NativeWxpay(reactContext);
        return mNativeWxpay;
    }

    private NativeWxpay(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public @Nonnull
    String getName() {
        return "Wxpay";
    }
}
