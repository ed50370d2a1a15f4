// Stand-in for the QiYu SDK's StatusBarNotificationConfig (not served): the app sets no field of it.
package com.qiyukf.nimlib.sdk;

public class StatusBarNotificationConfig {
}
