// Stand-in for the QiYu customer-service SDK's YSFOptions (not served): the two options the app sets.
package com.qiyukf.unicorn.api;

import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig;

public class YSFOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public boolean logSwitch;
}
