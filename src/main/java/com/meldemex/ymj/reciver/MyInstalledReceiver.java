package com.meldemex.ymj.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.iaskdr.common.utils.LogUtil;
import com.meldemex.ymj.MainApplication;
import com.meldemex.ymj.reactnative.HybirdNativeTool;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Forwards package install, replace and remove broadcasts to JS as an "androidinstallremove" event
 * with "add", "replace" or "remove".
 */
public class MyInstalledReceiver extends BroadcastReceiver {
    private final String TAG = this.getClass().getSimpleName();

    @Override
    public void onReceive(final Context context, Intent intent) {
        if (TextUtils.equals(intent.getAction(), "android.intent.action.PACKAGE_ADDED")) {
            // For these actions the data string is the package URI, in the form "package:<name>".
            String data = intent.getDataString();  //这里可以拿到包名，然后可以做你想做的事
            LogUtil.d("安装了", data + "包名的程序");
            System.out.println("安装了2:" + data + "包名的程序");
            // Add and replace are sent 3000 ms later on a new Timer thread, one per broadcast.
            // Remove is sent at once on the receiver's thread.
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    HybirdNativeTool.getHybirdNativeTool().sendEvent(MainApplication.getInstance().getmReactContext(), "androidinstallremove", "add");
                }
            };
            Timer timer = new Timer();
            timer.schedule(task, 3000);
            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.equals(intent.getAction(), "android.intent.action.PACKAGE_REPLACED")) {
            String data = intent.getDataString();  //这里可以拿到包名，然后可以做你想做的事
            LogUtil.d("替换了", data + "包名的程序");
            System.out.println("替换了2:" + data + "包名的程序");
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    HybirdNativeTool.getHybirdNativeTool().sendEvent(MainApplication.getInstance().getmReactContext(), "androidinstallremove", "replace");
                }
            };
            Timer timer = new Timer();
            timer.schedule(task, 3000);
            Toast.makeText(context, "替换成功" + data, Toast.LENGTH_LONG).show();
        } else if (TextUtils.equals(intent.getAction(), "android.intent.action.PACKAGE_REMOVED")) {
            String data = intent.getDataString();//这里可以拿到包名，然后可以做你想做的事
            LogUtil.d("卸载了", data + "包名的程序");
            System.out.println("卸载了2:" + data + "包名的程序");
            HybirdNativeTool.getHybirdNativeTool().sendEvent(MainApplication.getInstance().getmReactContext(), "androidinstallremove", "remove");
            Toast.makeText(context, "卸载成功" + data, Toast.LENGTH_LONG).show();
        }
    }
}
