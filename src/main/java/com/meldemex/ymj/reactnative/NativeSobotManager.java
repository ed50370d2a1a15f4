/*
 * A React Native module with no exported methods, registered under the name SobotManager so that
 * JavaScript can look it up.
 */
package com.meldemex.ymj.reactnative;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import javax.annotation.Nonnull;

/**
 * Exposed to JavaScript as "SobotManager".
 */
public class NativeSobotManager extends ReactContextBaseJavaModule {

    public NativeSobotManager(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public @Nonnull
    String getName() {
        // This is the name JavaScript uses to find the module.
        return "SobotManager";
    }
}
