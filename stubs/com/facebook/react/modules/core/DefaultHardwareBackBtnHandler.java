// Stand-in for React Native's DefaultHardwareBackBtnHandler: what a back press that JavaScript
// leaves unhandled does.
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
