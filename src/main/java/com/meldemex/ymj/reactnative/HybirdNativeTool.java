/*
 * Exposes native helpers to JavaScript under the name "HybirdNativeTool": login state and user
 * data from MainApplication, APK download and install, cache clearing, QbSdk setup, dialing, MD5,
 * push alias, theme saving and version lookup. Methods marked isBlockingSynchronousMethod return
 * their value straight to JS, while the rest answer through a Callback or not at all. The static
 * mReactApplicationContext is shared by every instance and is written by the constructor, the
 * factory and the setter. The static sendEvent, setAppThemeActivity and getAppVersion read it, so
 * the factory must have run before they are used.
 */
package com.meldemex.ymj.reactnative;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.iaskdr.common.utils.AppUtil;
import com.iaskdr.common.utils.LogUtil;
import com.iaskdr.common.utils.Md5Util;
import com.iaskdr.common.utils.SharedPreferenceUtil;
import com.iaskdr.common.utils.ToastUtil;
import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.YSFOptions;
import com.meldemex.ymj.MainApplication;
import com.meldemex.ymj.enity.user.UserEntity;
import com.meldemex.ymj.event.FinishEvent;
import com.meldemex.ymj.utils.ConstantUtil;
import com.meldemex.ymj.utils.DownloadUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.File;
import java.util.HashMap;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;

/**
 * 提供给RN调取Android 的功能项
 */

public class HybirdNativeTool extends ReactContextBaseJavaModule {
    /**
     * Last context handed to the constructor, factory or setter; a later call overwrites it for
     * all callers.
     */
    public static ReactApplicationContext mReactApplicationContext;
    private static HybirdNativeTool hybirdNativeTool;
    public AndroidSendReactPackage androidSendReactPackage;
    /**
     * One-shot callback; rnCallBack invokes it at most once and then clears it.
     */
    private Callback mCallback;
    private boolean isExit = false;

    private HybirdNativeTool(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
        mReactApplicationContext = reactContext;
    }

    /**
     * Creates the module on the first call and again for each new React context, so that
     * getCurrentActivity reads the current context. A call with the same context keeps the instance.
     */
    public static HybirdNativeTool getHybirdNativeTool(@Nonnull ReactApplicationContext reactContext) {
        // Set before the identity check, so the static context follows the argument even when the
        // old instance is returned.
        mReactApplicationContext = reactContext;
        if (hybirdNativeTool != null && hybirdNativeTool.getReactApplicationContext() == reactContext) return hybirdNativeTool;
        hybirdNativeTool = new HybirdNativeTool(reactContext);
        return hybirdNativeTool;
    }

    /**
     * Returns null until the factory has run once; it never creates an instance.
     */
    public static HybirdNativeTool getHybirdNativeTool() {
        if (hybirdNativeTool != null) return hybirdNativeTool;
        return null;
    }

    public ReactApplicationContext getmReactApplicationContext() {
        return mReactApplicationContext;
    }

    public void setmReactApplicationContext(ReactApplicationContext mReactApplicationContext) {
        HybirdNativeTool.mReactApplicationContext = mReactApplicationContext;
    }

    @Override
    public @Nonnull
    String getName() {
        return "HybirdNativeTool";
    }


    /**
     * 获取token
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getNativeUserToken() {
        // A missing token and the placeholder DEFAULT_TOKEN both count as signed out and yield an
        // empty string.
        String token = MainApplication.getInstance().getToken();
        if (TextUtils.isEmpty(token) || TextUtils.equals(token, ConstantUtil.DEFAULT_TOKEN)) {
            return "";
        }
        LogUtil.e("devtag", "rn>>native: getNativeUserToken end");
        return MainApplication.getInstance().getToken();
    }

    /**
     * 获取ym token
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getNativeYkToken() {
        // Always the fixed placeholder token, whatever the login state.
        return ConstantUtil.DEFAULT_TOKEN;
    }

    @ReactMethod
    public void downloadApp(String url, String appstoreurl, boolean isForce) {
        // The APK is saved as "yanmeijia.apk"; any exception while building the downloader or
        // starting it is printed and never reported to JS.
        try {
            DownloadUtils downloadUtils = new DownloadUtils(getCurrentActivity());
            downloadUtils.downloadAPK(url, "yanmeijia.apk", appstoreurl);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * apk路径安装
     * pathstr apk路径
     */
    @ReactMethod
    public void installAPk(String pathstr) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Log.d("devtag", "pathstr =" + pathstr);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File file = new File(pathstr);
            Uri apkUri = FileProvider.getUriForFile(getCurrentActivity(), "com.meldemex.ymj.provider", file);

            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(new File(pathstr)), "application/vnd.android.package-archive");
        }
        // Needs a current activity; both branches launch the installer from it.
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void changeNativeTheme(String type, Callback callback) {
    }

    /**
     * 把用户信息传递给rn
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public WritableMap getNativeUserData() {
        // With no user the map is empty; int fields become strings, e.g. usertype 2 becomes "2",
        // and realname goes under "username".
        WritableMap userInfo = Arguments.createMap();
        if (MainApplication.getInstance().getmUser() != null) {
            userInfo.putString("dealerid", MainApplication.getInstance().getmUser().getDealerid());
            userInfo.putString("usertype", MainApplication.getInstance().getmUser().getUsertype() + "");
            userInfo.putString("level", MainApplication.getInstance().getmUser().getLevel());
            userInfo.putString("head", MainApplication.getInstance().getmUser().getHead());
            userInfo.putString("username", MainApplication.getInstance().getmUser().getRealname());
            userInfo.putString("salesid", MainApplication.getInstance().getmUser().getSalesid() + "");
        }
        return userInfo;
    }


    public void showToast(String msg) {

    }

    @ReactMethod(isBlockingSynchronousMethod = false)
    public void clearAllCache(Callback callback) {
        try {
            // Clears Fresco's image caches; the callback gets true on success and false if any
            // exception is thrown.
            Fresco.getImagePipeline().clearCaches();
            callback.invoke(true);
        } catch (Exception e) {
            callback.invoke(false);
        }
    }

    /**
     * 功能描述: 判断用户是否已登录(根据token是否为空判断是否登录)
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public boolean checkLoginState() {
        // 首先判断user是否为空，Token是否为空
        LogUtil.e("devtag", "rn>>native: checkLoginState");
        // Signed in needs all three: a user object, a non-empty token, and a token other than
        // DEFAULT_TOKEN; a stored user with the placeholder token returns false.
        if (MainApplication.getInstance().getmUser() != null && !TextUtils.equals(MainApplication.getInstance().getToken(),
                ConstantUtil.DEFAULT_TOKEN) &&
                !TextUtils.isEmpty(MainApplication.getInstance().getToken())) {
            return true;
        } else {
            return false;
        }
    }

    private YSFOptions options() {
        YSFOptions options = new YSFOptions();
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();
        //打开日志
        options.logSwitch = true;
        return options;
    }

    /**
     * 初始化腾讯X5
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public void initThirdTbs(Callback callback) {
        // The TBS settings map is passed to QbSdk before initX5Environment is called.
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        //解决移动网络环境 也不允许下载x5的问题
        QbSdk.setDownloadWithoutWifi(true);

        QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                //x5內核初始化完成的回调
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
//x5内核初始化接口
        QbSdk.initX5Environment(MainApplication.getInstance(), preInitCallback);
        // Reports true right after starting initialization; with an empty PreInitCallback, the
        // result never waits for the core to finish loading.
        if (callback != null) callback.invoke(true);
    }

    /**
     * 退出当前页面
     */
    @ReactMethod
    public boolean nativeBack() {
        // Posts FinishEvent on the default EventBus and returns true at once; closing the page is
        // left to that event's subscribers.
        EventBus.getDefault().post(new FinishEvent());
        return true;
    }

    @ReactMethod
    public void hiddenNativeBottomBar(boolean isHide) {
    }

    /**
     * 设置小米厂商别名
     */
    @ReactMethod
    public void setXiaoMiAlias(String phone) {
        try {
            String brand = Build.BRAND;
            if (!TextUtils.isEmpty(brand)) {
                brand.toUpperCase();
            }
            // The alias is set only for a non-empty phone, and exceptions from MiPushClient are
            // printed, not rethrown.
            if (!TextUtils.isEmpty(phone))
                MiPushClient.setAlias(MainApplication.getInstance(), phone, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 使用本地轻提示
     */
    @ReactMethod
    public void showToast(String msg, int type) {
        // This two-argument overload is the one JS can call; the one-argument showToast is not a
        // ReactMethod.
        ToastUtil.show(msg, type);
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public boolean checkLoginOrderPayState() {

        boolean isPayState = false;
        // True only when a user exists and its order id is empty or parses to zero: "" or "0"
        // gives true, "123" gives false, and no user gives false.
        if (MainApplication.getInstance().getmUser() != null) {
            UserEntity user = MainApplication.getInstance().getmUser();
            if (TextUtils.isEmpty(user.getOrderid()) || Long.valueOf(user.getOrderid()) == 0) {
                isPayState = true;
            } else {
                isPayState = false;
            }
        } else {
            isPayState = false;
        }
        return isPayState;
    }

    @ReactMethod
    public void checkNewVersion(Callback callback) {
        LogUtil.e("devtag", "rn>>native:checkNewVersion");
        // Always answers with an empty string, so JS never learns of an update here.
        callback.invoke("");
    }

    /**
     * 设置App主题
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public void setAppThemeActivity(String theme, String appStoreId, Callback callback) {
        // Saves the theme under THEME_LOCAL_NAME through the static context and passes the save
        // result, true or false, to the callback.
        boolean result = SharedPreferenceUtil.saveStringValue(mReactApplicationContext, ConstantUtil.THEME_LOCAL_NAME, theme);
        callback.invoke(result);
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getAppVersion() {
        LogUtil.e("devtag", "rn>>native:getAppVersion");
        // The version name is read through the static context, not this module's own.
        return AppUtil.getAppVersionName(mReactApplicationContext);
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getMd5(String text) {
        return Md5Util.MD5(text);
    }

    @ReactMethod
    public void skipDialog(String mobilephone) {
        // ACTION_DIAL only opens the dialer with the number filled in; NEW_TASK is required
        // because the activity is started from the application, not from an activity.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + mobilephone);
        intent.setData(data);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MainApplication.getInstance().startActivity(intent);
    }

    public void rnCallBack(Object... args) {
        // Null args send a single empty string; otherwise the array is spread as the callback's
        // arguments.
        if (mCallback != null) {
            if (args != null) {
                mCallback.invoke(args);
            } else {
                mCallback.invoke("");
            }
        }
        mCallback = null;
    }

    /**
     * Emits through the context passed in, so it works even if the static context points
     * elsewhere.
     */
    public void sendEvent(ReactContext reactContext, String eventName, Object status) {
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, status);
    }

    /**
     * Uses the shared static context, so a factory or constructor call must have set it first.
     */
    public static void sendEvent(String eventName, Object status) {
        mReactApplicationContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, status);
    }
}
