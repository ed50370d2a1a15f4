/*
 * Drives HybirdNativeTool against an app that Robolectric has started. Each test launches the
 * launcher screen, takes the module singleton and checks its answers and its side effects:
 * preferences, toasts, downloads, started activities and events sent to JavaScript. Login state
 * comes from the user set on MainApplication.
 */
package com.meldemex.ymj.reactnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.facebook.react.bridge.Callback;
import com.meldemex.ymj.AppTest;
import com.meldemex.ymj.enity.user.UserEntity;
import com.meldemex.ymj.utils.ConstantUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HybirdNativeToolTest extends AppTest {
    private RNLogin screen;
    private HybirdNativeTool tool;
    private final List<List<Object>> calls = new ArrayList<>();
    /**
     * Each invocation adds its argument array as one list, so calls records both how often the
     * callback ran and what it received.
     */
    private final Callback callback = args -> calls.add(Arrays.asList(args));

    @Before
    public void startReact() {
        screen = startApp();
        // AppTest clears the module singleton after every test, so it is fetched anew after each
        // launch.
        tool = HybirdNativeTool.getHybirdNativeTool();
    }

    /**
     * Replaces the app's user with one that has only the token and order id that the checks below
     * vary.
     */
    private void login(String token, String orderid) {
        UserEntity user = new UserEntity();
        user.setToken(token);
        user.setOrderid(orderid);
        app().setmUser(user);
    }

    @Test
    public void tokenAndLoginStateCountDefaultAndEmptyTokensAsLoggedOut() {
        // Having no user, using the visitor default token or using an empty token each count as
        // logged out and give an empty token. Only t1 gives that token and a true state, and the
        // visitor token returned is the default constant.
        assertEquals("", tool.getNativeUserToken());
        assertFalse(tool.checkLoginState());
        login(ConstantUtil.DEFAULT_TOKEN, null);
        assertEquals("", tool.getNativeUserToken());
        assertFalse(tool.checkLoginState());
        login("", null);
        assertEquals("", tool.getNativeUserToken());
        assertFalse(tool.checkLoginState());
        login("t1", null);
        assertEquals("t1", tool.getNativeUserToken());
        assertTrue(tool.checkLoginState());
        assertEquals(ConstantUtil.DEFAULT_TOKEN, tool.getNativeYkToken());
    }

    @Test
    public void userDataGoesToJavaScriptAsStrings() {
        // Without a user the map is empty. With a user, realname goes out as username, numbers
        // arrive as decimal strings (2 as "2"), and an unset field arrives as "" rather than null.
        assertTrue(tool.getNativeUserData().toHashMap().isEmpty());
        UserEntity user = new UserEntity();
        user.setRealname("Li");
        user.setUsertype(2);
        user.setSalesid(7);
        app().setmUser(user);
        HashMap<String, Object> data = tool.getNativeUserData().toHashMap();
        assertEquals("Li", data.get("username"));
        assertEquals("2", data.get("usertype"));
        assertEquals("7", data.get("salesid"));
        assertEquals("", data.get("dealerid"));
    }

    @Test
    public void orderPayStateNeedsAUserWithoutAnOrder() {
        // A null user fails. An order id that is empty or "0" counts as having no order and
        // passes, while "123" fails.
        assertFalse(tool.checkLoginOrderPayState());
        login("t", "");
        assertTrue(tool.checkLoginOrderPayState());
        login("t", "0");
        assertTrue(tool.checkLoginOrderPayState());
        login("t", "123");
        assertFalse(tool.checkLoginOrderPayState());
    }

    @Test
    public void downloadedApkIsHandedToTheInstallerThroughTheFileProvider() {
        // With a URL present the download is only queued, so no activity starts yet.
        tool.downloadApp("http://127.0.0.1/a.apk", "", false);
        DownloadManager downloadManager = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = downloadManager.query(new DownloadManager.Query());
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        long id = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
        assertEquals("http://127.0.0.1/a.apk", shadowOf(shadowOf(downloadManager).getRequest(id)).getUri().toString());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());

        // Broadcasting completion with the queued id, then idling the main looper, runs the
        // completion receiver, which must start the install.
        app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed over as a content URI of the app's FileProvider under a fixed name,
        // with read permission granted so the installer can open it.
        assertEquals("content://com.meldemex.ymj.provider/download/yanmeijia.apk", install.getData().toString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void downloadWithoutUrlOpensTheAppStore() {
        // With an empty URL, the second argument is opened as a VIEW intent on the screen.
        tool.downloadApp("", "market://details?id=com.meldemex.ymj", true);
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.meldemex.ymj", store.getDataString());
    }

    @Test
    public void showToastShowsTheMessage() {
        // Type 1 is not 0, so the toast is long.
        tool.showToast("hi", 1);
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void clearAllCacheAnswersTrue() {
        // The callback runs once, with the single argument true.
        tool.clearAllCache(callback);
        assertEquals(List.of(List.of(true)), calls);
    }

    @Test
    public void initThirdTbsAnswersTrue() {
        // The callback runs once, with the single argument true.
        tool.initThirdTbs(callback);
        assertEquals(List.of(List.of(true)), calls);
    }

    @Test
    public void xiaoMiAliasIsRegisteredOnlyForAPhone() {
        // An empty phone number skips registration and logs nothing under MiPush; a number logs
        // one setAlias call with a null category.
        tool.setXiaoMiAlias("");
        assertTrue(logs("MiPush").isEmpty());
        tool.setXiaoMiAlias("13800000000");
        assertEquals(List.of("setAlias 13800000000 category null"), logs("MiPush"));
    }

    @Test
    public void versionThemeMd5AndDialer() {
        // The two callbacks come in order: the version check answers "" and the theme setter
        // answers true after storing dark under THEME_LOCAL_NAME in the default preferences.
        tool.checkNewVersion(callback);
        tool.setAppThemeActivity("dark", "", callback);
        assertEquals(List.of(List.of(""), List.of(true)), calls);
        assertEquals("dark", PreferenceManager.getDefaultSharedPreferences(app())
                .getString(ConstantUtil.THEME_LOCAL_NAME, null));
        // 1.0.0 is the version name Robolectric reports for the package, and "abc" gives the
        // well-known MD5 test digest.
        assertEquals("1.0.0", tool.getAppVersion());
        assertEquals("900150983cd24fb0d6963f7d28e17f72", tool.getMd5("abc"));
        // The dialer is started from the application context as ACTION_DIAL with a tel: URI.
        tool.skipDialog("10086");
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
    }

    @Test
    public void callbackAndEventsReachJavaScript() throws ReflectiveOperationException {
        // mCallback is private, so it is set by reflection in place of one stored from a
        // JavaScript call.
        java.lang.reflect.Field stored = HybirdNativeTool.class.getDeclaredField("mCallback");
        stored.setAccessible(true);
        stored.set(tool, callback);
        tool.rnCallBack(true);
        // The second call, with false, leaves calls unchanged.
        tool.rnCallBack(false);
        assertEquals(List.of(List.of(true)), calls);

        // The instance method gets the context passed in, while the static one finds the context
        // itself; both appear in the ReactNativeJS log as emit [name, value].
        tool.sendEvent(app().getmReactContext(), "a", "1");
        HybirdNativeTool.sendEvent("b", "2");
        assertTrue(logs("ReactNativeJS").containsAll(List.of("emit [a, 1]", "emit [b, 2]")));
    }
}
