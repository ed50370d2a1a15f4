// Stand-in for the JPush React Native plugin's JPushHelper (not served): an event for JavaScript is
// written to the log as the React Native stand-in's event emitter writes it.
package cn.jiguang.plugins.push.helper;

import android.util.Log;

import com.facebook.react.bridge.WritableMap;

public class JPushHelper {
    public static void sendEvent(String eventName, WritableMap params) {
        Log.d("ReactNativeJS", "emit [" + eventName + ", " + params + "]");
    }
}
