// Stand-in for React Native's WritableMap: a map that native code fills for JavaScript.
package com.facebook.react.bridge;

import java.util.HashMap;

public interface WritableMap {
    void putString(String key, String value);

    HashMap<String, Object> toHashMap();
}
