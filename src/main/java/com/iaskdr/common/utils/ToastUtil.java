package com.iaskdr.common.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private static Context sContext;

    /**
     * The application gives its context at start.
     */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * type 0 shows a short toast, any other type a long one.
     */
    public static void show(String msg, int type) {
        Toast.makeText(sContext, msg, type == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }
}
