package com.meldemex.ymj.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.facebook.react.bridge.ReactContext;
import com.iaskdr.common.utils.LogUtil;
import com.meldemex.ymj.MainApplication;
import com.meldemex.ymj.reactnative.HybirdNativeTool;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Forwards package install, replace and remove broadcasts to JS as an "androidinstallremove" event
 * with "add", "replace" or "remove". The remove and add broadcasts of an update (EXTRA_REPLACING)
 * are not forwarded; its replace broadcast is.
 */
public class MyInstalledReceiver extends BroadcastReceiver {
    private final String TAG = this.getClass().getSimpleName();

    @Override
    public void onReceive(final Context context, Intent intent) {
        if (TextUtils.equals(intent.getAction(), "android.intent.action.PACKAGE_ADDED") && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            // For these actions the data string is the package URI, in the form "package:<name>".
            String data = intent.getDataString();  //这里可以拿到包名，然后可以做你想做的事
            LogUtil.d("安装了", data + "包名的程序");
            System.out.println("安装了2:" + data + "包名的程序");
            // Add and replace are sent 3000 ms later on a new Timer thread, one per broadcast, that
            // ends after its task. Remove is sent at once on the receiver's thread. Each is sent only
            // while React runs.
            final Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    ReactContext reactContext = MainApplication.getInstance().getmReactContext();
                    if (reactContext != null)
                        HybirdNativeTool.getHybirdNativeTool().sendEvent(reactContext, "androidinstallremove", "add");
                }
            };
            timer.schedule(task, 3000);
            Toast.makeText(context, "安装成功" + data, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.equals(intent.getAction(), "android.intent.action.PACKAGE_REPLACED")) {
            String data = intent.getDataString();  //这里可以拿到包名，然后可以做你想做的事
            LogUtil.d("替换了", data + "包名的程序");
            System.out.println("替换了2:" + data + "包名的程序");
            final Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    ReactContext reactContext = MainApplication.getInstance().getmReactContext();
                    if (reactContext != null)
                        HybirdNativeTool.getHybirdNativeTool().sendEvent(reactContext, "androidinstallremove", "replace");
                }
            };
            timer.schedule(task, 3000);
            Toast.makeText(context, "替换成功" + data, Toast.LENGTH_LONG).show();
        } else if (TextUtils.equals(intent.getAction(), "android.intent.action.PACKAGE_REMOVED") && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            String data = intent.getDataString();//这里可以拿到包名，然后可以做你想做的事
            LogUtil.d("卸载了", data + "包名的程序");
            System.out.println("卸载了2:" + data + "包名的程序");
            ReactContext reactContext = MainApplication.getInstance().getmReactContext();
            if (reactContext != null)
                HybirdNativeTool.getHybirdNativeTool().sendEvent(reactContext, "androidinstallremove", "remove");
            Toast.makeText(context, "卸载成功" + data, Toast.LENGTH_LONG).show();
        }
    }
}
