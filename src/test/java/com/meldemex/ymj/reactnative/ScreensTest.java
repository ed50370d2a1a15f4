/*
 * Opens each React screen under Robolectric and reads the ReactNative log to see which app runs
 * with which props. It also checks how screens close: on nativeBack, on FinishConfirmEvent over
 * EventBus, or at once for WXPayEntryActivity. Further checks cover the package's module list, the
 * lifetime of the host's shared React instance and the launcher's first event to JavaScript.
 */
package com.meldemex.ymj.reactnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.meldemex.ymj.AppTest;
import com.meldemex.ymj.enity.user.GiftEntity;
import com.meldemex.ymj.event.FinishConfirmEvent;
import com.meldemex.ymj.wxapi.WXPayEntryActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class ScreensTest extends AppTest {

    private <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        // Clearing the log first means running() sees only the lines this screen produced.
        ShadowLog.clear();
        return Robolectric.buildActivity(screen, intent.setClass(app(), screen)).setup();
    }

    /** The one React app that the last opened screen runs. */
    private String running() {
        // Exactly one Running line must exist; the list serves as the assert message, so a failure
        // shows every app that ran.
        List<String> apps = logs("ReactNative").stream().filter(line -> line.startsWith("Running")).toList();
        assertEquals(apps.toString(), 1, apps.size());
        return apps.get(0);
    }

    @Test
    public void packageHandsTheFiveModulesToTheHost() {
        // Before any screen starts the host has no instance, so the React context is null.
        assertNull(app().getmReactContext());
        startApp();
        // The first ReactNative line lists the registered modules in the order the package gives
        // them.
        assertEquals("Native modules registered: [SobotManager, QiYuManager, Wxpay, HybirdNativeTool, Alipay]",
                logs("ReactNative").get(0));
        // The module is bound to the same context the host reports.
        assertEquals(app().getmReactContext(), HybirdNativeTool.getHybirdNativeTool().getmReactApplicationContext());
    }

    @Test
    public void launcherStartsYanmeijiaAndTellsJavaScript() {
        // The manifest's launcher is RNLogin, which runs the app yanmeijia with no props and emits
        // one NativeSendToRN event whose JSON names nativeApiCode.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(RNLogin.class.getName(), launch.getComponent().getClassName());
        open(RNLogin.class, launch);
        assertEquals("Running \"yanmeijia\" with initialProps null", running());
        assertEquals(List.of("emit [NativeSendToRN, {\"sendName\":\"nativeApiCode\"}]"), logs("ReactNativeJS"));
    }

    @Test
    public void goodDetailPassesTheIntentAndClosesOnNativeBack() {
        // The intent extras become props, together with a registerGoodDetail flag; nativeBack then
        // returns true and finishes the screen.
        Activity detail = open(RNGoodDetail.class, new Intent().putExtra("itemId", "12").putExtra("isPurchase", false)).get();
        String running = running();
        assertTrue(running, running.startsWith("Running \"index\""));
        assertTrue(running, running.contains("itemId=12"));
        assertTrue(running, running.contains("isPurchase=false"));
        assertTrue(running, running.contains("registerGoodDetail=true"));
        assertFalse(detail.isFinishing());
        assertTrue(HybirdNativeTool.getHybirdNativeTool().nativeBack());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void sharedInstanceIsDroppedOnlyWhenNoScreenIsResumed() {
        // Both screens share the host's instance: destroying the first keeps it, and destroying
        // the last one clears it and the React context with it.
        ActivityController<RNGoodDetail> detail = open(RNGoodDetail.class, new Intent());
        ActivityController<RNGoodDetail> second = open(RNGoodDetail.class, new Intent());
        detail.pause().stop().destroy();
        assertTrue(app().getmReactNativeHost().hasInstance());
        second.pause().stop().destroy();
        assertFalse(app().getmReactNativeHost().hasInstance());
        assertNull(app().getmReactContext());
    }

    @Test
    public void confirmGoodSendsTheProductListAndClosesOnBothEvents() {
        GiftEntity gift = new GiftEntity();
        gift.setItemid("7");
        // The Parcelable gift passed as productList arrives as JSON with itemid 7, uid becomes
        // wxUid, and isRegister is 1.
        Activity confirm = open(RNConfirmGood.class, new Intent().putExtra("uid", "u1").putExtra("productList", gift)).get();
        String running = running();
        assertTrue(running, running.startsWith("Running \"index\""));
        assertTrue(running, running.contains("wxUid=u1"));
        assertTrue(running, running.contains("isRegister=1"));
        assertTrue(running, running.contains("registerGoodConfirm=true"));
        assertTrue(running, running.contains("\"itemid\":\"7\""));
        EventBus.getDefault().post(new FinishConfirmEvent());
        assertTrue(confirm.isFinishing());

        // Without extras the product list goes out as an empty array, and nativeBack closes the
        // screen.
        Activity empty = open(RNConfirmGood.class, new Intent()).get();
        assertTrue(running(), running().contains("orderProductListData=[]"));
        HybirdNativeTool.getHybirdNativeTool().nativeBack();
        assertTrue(empty.isFinishing());
    }

    @Test
    public void goodDetailClosesOnFinishConfirmEvent() {
        // The detail screen also finishes when a FinishConfirmEvent is posted.
        Activity detail = open(RNGoodDetail.class, new Intent()).get();
        EventBus.getDefault().post(new FinishConfirmEvent());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void wxPayEntryHandsItsIntentToWeChatAndFinishes() {
        // The entry screen finishes during setup, and its intent extras reach both the
        // WeChatModuleEx and WeChatModule log tags.
        Activity entry = open(WXPayEntryActivity.class, new Intent().putExtra("_wxapi_baseresp_errcode", 0)).get();
        assertTrue(entry.isFinishing());
        assertTrue(logs("WeChatModuleEx").get(0).contains("_wxapi_baseresp_errcode=0"));
        assertTrue(logs("WeChatModule").get(0).contains("_wxapi_baseresp_errcode=0"));
    }
}
