// Stand-in for Xiaomi MiPush's MiPushClient (not served): the alias that the push server would
// register is written to the log.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

public class MiPushClient {
    public static void setAlias(Context context, String alias, String category) {
        Log.i("MiPush", "setAlias " + alias + " category " + category);
    }
}
