/*
 * Queues an APK download with the system DownloadManager into the app's external Downloads folder.
 * It then waits for the completion broadcast of that one download and passes the file path to
 * HybirdNativeTool to install; with no URL it opens the given app-store link instead.
 */
package com.meldemex.ymj.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.meldemex.ymj.reactnative.HybirdNativeTool;

import java.io.File;

/**
 * Downloads an APK with the system DownloadManager and starts its install when the download is
 * complete.
 */
public class DownloadUtils {
    private final Activity mActivity;

    public DownloadUtils(Activity activity) {
        mActivity = activity;
    }

    public void downloadAPK(String url, String fileName, String appStoreUrl) {
        // 没有下载地址时打开应用市场
        if (TextUtils.isEmpty(url)) {
            // appStoreUrl is parsed as given and started from the activity.
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appStoreUrl)));
            return;
        }
        File file = new File(mActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationUri(Uri.fromFile(file));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        DownloadManager downloadManager = (DownloadManager) mActivity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The id returned by enqueue is the only link between this request and the later
        // completion broadcast.
        final long downloadId = downloadManager.enqueue(request);
        // 下载完成后安装
        ContextCompat.registerReceiver(mActivity.getApplicationContext(), new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // ACTION_DOWNLOAD_COMPLETE arrives for every finished download, so other ids are
                // ignored; a broadcast without the extra reads as -1.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) return;
                // Unregistering before the install makes the receiver one-shot, so a repeated
                // broadcast for the same id starts no second install.
                context.unregisterReceiver(this);
                HybirdNativeTool.getHybirdNativeTool().installAPk(file.getPath());
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED);
    }
}
