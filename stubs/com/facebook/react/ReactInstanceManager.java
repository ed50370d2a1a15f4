// Stand-in for React Native's ReactInstanceManager. The real one starts the JavaScript engine;
// this one creates the ReactApplicationContext once, collects every package's native modules
// (refusing, as the bridge does, a module with two @ReactMethod methods of one name), and follows
// the host activity's lifecycle.
package com.facebook.react;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ReactInstanceManager {
    private final Context mApplicationContext;
    private final List<ReactPackage> mPackages;
    private ReactApplicationContext mCurrentReactContext;
    private Activity mCurrentActivity;
    private LifecycleState mLifecycleState = LifecycleState.BEFORE_CREATE;

    ReactInstanceManager(Context applicationContext, List<ReactPackage> packages) {
        mApplicationContext = applicationContext;
        mPackages = packages;
    }

    void createReactContextOnce() {
        if (mCurrentReactContext != null) return;
        ReactApplicationContext context = new ReactApplicationContext(mApplicationContext);
        List<String> names = new ArrayList<>();
        for (ReactPackage reactPackage : mPackages) {
            for (NativeModule module : reactPackage.createNativeModules(context)) {
                Set<String> methods = new HashSet<>();
                for (Method method : module.getClass().getDeclaredMethods()) {
                    if (method.isAnnotationPresent(ReactMethod.class) && !methods.add(method.getName())) {
                        throw new IllegalArgumentException(module.getName() + " has two React methods named " + method.getName());
                    }
                }
                names.add(module.getName());
            }
        }
        mCurrentReactContext = context;
        Log.i("ReactNative", "Native modules registered: " + names);
    }

    public ReactContext getCurrentReactContext() {
        return mCurrentReactContext;
    }

    public LifecycleState getLifecycleState() {
        return mLifecycleState;
    }

    /**
     * The back-button handler is ignored here, whereas React Native keeps it as the default back
     * action.
     */
    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler backBtnHandler) {
        mCurrentActivity = activity;
        mLifecycleState = LifecycleState.RESUMED;
        if (mCurrentReactContext != null) mCurrentReactContext.onHostResume(activity);
    }

    /**
     * A pause from another activity is silently ignored and the context is not told of it, while
     * React Native asserts the activity is current and notifies the context.
     */
    public void onHostPause(Activity activity) {
        if (activity == mCurrentActivity) mLifecycleState = LifecycleState.BEFORE_RESUME;
    }

    public void onHostDestroy(Activity activity) {
        if (activity != mCurrentActivity) return;
        mCurrentActivity = null;
        mLifecycleState = LifecycleState.BEFORE_CREATE;
        if (mCurrentReactContext != null) mCurrentReactContext.onHostDestroy();
    }
}
