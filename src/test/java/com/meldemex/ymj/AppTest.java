package com.meldemex.ymj;

import com.meldemex.ymj.reactnative.HybirdNativeTool;
import com.meldemex.ymj.reactnative.NativeAlipay;
import com.meldemex.ymj.reactnative.NativeWxpay;
import com.meldemex.ymj.reactnative.RNLogin;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The app as Robolectric creates it from the manifest. Statics outlive a test, so after each one
 * the module singletons and the default EventBus are dropped and the next test starts afresh.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected MainApplication app() {
        return (MainApplication) RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher screen, and with it React and the native modules. */
    protected RNLogin startApp() {
        return Robolectric.buildActivity(RNLogin.class).setup().get();
    }

    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    protected static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @After
    public void dropStatics() throws IllegalAccessException {
        for (Class<?> type : new Class<?>[]{HybirdNativeTool.class, NativeAlipay.class, NativeWxpay.class, EventBus.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }
}
