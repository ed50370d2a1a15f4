// Stand-in for React Native's Arguments: createMap gives a WritableMap backed by a HashMap.
package com.facebook.react.bridge;

import java.util.HashMap;

public class Arguments {

    /**
     * Only strings can be put here; React Native's map takes every JSON type.
     */
    public static WritableMap createMap() {
        return new WritableMap() {
            private final HashMap<String, Object> mMap = new HashMap<>();

            @Override
            public void putString(String key, String value) {
                mMap.put(key, value);
            }

            @Override
            public HashMap<String, Object> toHashMap() {
                return new HashMap<>(mMap);
            }

            @Override
            public String toString() {
                return mMap.toString();
            }
        };
    }
}
