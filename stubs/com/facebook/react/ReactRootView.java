// Stand-in for React Native's ReactRootView: the view a React app is started in. Here starting
// creates the manager's context and logs the app key with its initial props.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {
    private String mAppKey;

    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName) {
        startReactApplication(reactInstanceManager, moduleName, null);
    }

    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName, Bundle initialProperties) {
        reactInstanceManager.createReactContextOnce();
        mAppKey = moduleName;
        Log.i("ReactNative", "Running \"" + moduleName + "\" with initialProps " + initialProperties);
    }

    public void unmountReactApplication() {
        Log.i("ReactNative", "Unmounting \"" + mAppKey + "\"");
    }
}
