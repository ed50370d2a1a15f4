/*
 * Exercises MyInstalledReceiver and XiaoMiMessageReceiver. Package add and remove broadcasts must
 * reach JavaScript as androidinstallremove events. Push callbacks are checked for the JSON keys
 * they forward, for when a click relaunches RNLogin, and for which topic, alias, account,
 * registration id and accept times they keep. Private fields are read through AppTest.field.
 */
package com.meldemex.ymj.reciver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.meldemex.ymj.AppTest;
import com.meldemex.ymj.reactnative.RNLogin;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAppTask;

public class ReceiversTest extends AppTest {
    /**
     * JUnit makes a new test instance per test, so the receiver's fields carry state only across
     * the callbacks of one test.
     */
    private final XiaoMiMessageReceiver xiaoMi = new XiaoMiMessageReceiver();

    private void packageBroadcast(String action) {
        // setClass makes the broadcast explicit to MyInstalledReceiver, and idling the main looper
        // runs onReceive before the asserts.
        app().sendBroadcast(new Intent(action, Uri.parse("package:com.example")).setClass(app(), MyInstalledReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MiPushMessage message(String content) {
        MiPushMessage message = new MiPushMessage();
        message.setContent(content);
        return message;
    }

    private List<String> pushEvents() {
        return logs("ReactNativeJS").stream().filter(line -> line.contains("activity_push")).toList();
    }

    private void click(String content) {
        xiaoMi.onNotificationMessageClicked(app(), message(content));
    }

    private boolean relaunched() {
        // A relaunch is a started RNLogin carrying FLAG_ACTIVITY_NEW_TASK, which a start from the
        // application context requires.
        Intent started = shadowOf(app()).getNextStartedActivity();
        return started != null && started.getComponent().getClassName().equals(RNLogin.class.getName())
                && (started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0;
    }

    @Test
    public void packageChangesReachJavaScriptRemoveAtOnceAddAfterThreeSeconds() throws InterruptedException {
        // Before startApp there is no React context and the remove broadcast emits nothing; after
        // it, remove is emitted at once.
        packageBroadcast(Intent.ACTION_PACKAGE_REMOVED);
        assertTrue(logs("ReactNativeJS").isEmpty());
        startApp();
        packageBroadcast(Intent.ACTION_PACKAGE_REMOVED);
        assertTrue(logs("ReactNativeJS").contains("emit [androidinstallremove, remove]"));
        packageBroadcast(Intent.ACTION_PACKAGE_ADDED);
        // The add event is delayed: it is absent at 2 s, then polled for up to 4 more seconds (40
        // × 100 ms).
        Thread.sleep(2000);
        assertFalse(logs("ReactNativeJS").contains("emit [androidinstallremove, add]"));
        for (int i = 0; i < 40 && !logs("ReactNativeJS").contains("emit [androidinstallremove, add]"); i++) Thread.sleep(100);
        assertTrue(logs("ReactNativeJS").contains("emit [androidinstallremove, add]"));
    }

    @Test
    public void clickedPtype5ForwardsOnlyTheKnownKeysAsStrings() {
        // For ptype 5 only itemid and pid are forwarded, with the number 12 as a string and other
        // dropped, and the click relaunches the app.
        click("{\"ptype\":5,\"itemid\":12,\"pid\":\"3\",\"other\":\"x\"}");
        assertTrue(relaunched());
        List<String> events = pushEvents();
        assertEquals(1, events.size());
        assertTrue(events.get(0).contains("itemid=12") && events.get(0).contains("pid=3"));
        assertFalse(events.get(0).contains("other"));
    }

    @Test
    public void clickedMessagesWithoutKeysOtherPtypesOrNoJsonSendNothing() {
        // ptype 5 without the keys, another ptype, and text that is not JSON each send no event,
        // yet a relaunch still happens.
        click("{\"ptype\":5}");
        click("{\"ptype\":3,\"itemid\":12}");
        click("not json");
        assertTrue(pushEvents().isEmpty());
        assertTrue(relaunched());
    }

    @Test
    public void clickRelaunchesOnlyWithoutATaskOrFromTheBackground() {
        ActivityManager activityManager = (ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE);
        // With an app task and a foreground process the click starts nothing; once the process is
        // cached, so the app is in the background, the click relaunches.
        shadowOf(activityManager).setAppTasks(List.of(ShadowAppTask.newInstance()));
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app().getPackageName();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf(activityManager).setProcesses(List.of(process));
        click("");
        assertFalse(relaunched());
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        click("");
        assertTrue(relaunched());
    }

    @Test
    public void messagesKeepTheFirstOfTopicAliasAndAccount() throws ReflectiveOperationException {
        // The arriving message has an alias and an account but no topic, and only the alias is
        // kept. The later pass-through message has a topic, which is kept along with its content
        // m1.
        MiPushMessage message = message("m1");
        message.setAlias("a1");
        message.setUserAccount("u1");
        xiaoMi.onNotificationMessageArrived(app(), message);
        assertEquals("a1", field(xiaoMi, "mAlias"));
        assertNull(field(xiaoMi, "mUserAccount"));
        message.setTopic("t1");
        xiaoMi.onReceivePassThroughMessage(app(), message);
        assertEquals("t1", field(xiaoMi, "mTopic"));
        assertEquals("m1", field(xiaoMi, "mMessage"));
    }

    @Test
    public void commandResultsAreKeptOnlyOnSuccess() throws ReflectiveOperationException {
        // With result code 1, neither callback stores a registration id. With code 0, the first
        // argument becomes the registration id, and an accept-time command stores its two
        // arguments as start and end times.
        MiPushCommandMessage command = new MiPushCommandMessage();
        command.setCommand("register");
        command.setCommandArguments(List.of("reg-1"));
        command.setResultCode(1);
        xiaoMi.onCommandResult(app(), command);
        xiaoMi.onReceiveRegisterResult(app(), command);
        assertNull(field(xiaoMi, "mRegId"));
        command.setResultCode(0);
        xiaoMi.onReceiveRegisterResult(app(), command);
        assertEquals("reg-1", field(xiaoMi, "mRegId"));
        command.setCommand("accept-time");
        command.setCommandArguments(List.of("08:00", "22:00"));
        xiaoMi.onCommandResult(app(), command);
        assertEquals("08:00", field(xiaoMi, "mStartTime"));
        assertEquals("22:00", field(xiaoMi, "mEndTime"));
    }

    @Test
    public void requiredPermissionsAreLogged() {
        // The requested permissions are logged as a JSON array under the XIAOMIreciver tag.
        xiaoMi.onRequirePermissions(app(), new String[]{"android.permission.READ_PHONE_STATE"});
        assertTrue(logs("XIAOMIreciver").contains("onRequirePermissions Permission:[\"android.permission.READ_PHONE_STATE\"]"));
    }
}
