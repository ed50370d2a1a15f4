// Stand-in for React Native's Promise: the JavaScript promise that a native method settles.
package com.facebook.react.bridge;

public interface Promise {
    void reject(String code, String message);
}
