/*
 * Checks that NativeAlipay settles a payment promise by rejecting it with code 6001 and the shown
 * message. This happens both when cpcnalipay is called directly and when pay goes through
 * MainApplication's SendAlipayEvent handler.
 */
package com.meldemex.ymj.reactnative;

import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.Promise;
import com.meldemex.ymj.AppTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class NativeAlipayTest extends AppTest {
    private final List<String> rejections = new ArrayList<>();
    private final Promise promise = (code, message) -> rejections.add(code + " " + message);

    @Before
    public void startReact() {
        startApp();
    }

    @Test
    public void cpcnAlipayRejectsWithTheUnpaidResult() {
        NativeAlipay.getNativeAlipay().cpcnalipay("order-1", promise);
        assertEquals(List.of("6001 您取消了支付"), rejections);
        assertEquals(List.of("Alipay order order-1"), logs("CPCNPay"));
    }

    @Test
    public void payIsSettledByTheSendAlipayEventHandler() {
        // Null pay info still logs an order line with an empty id. The rejection is already there
        // on return because an EventBus MAIN subscriber posted to on the main thread is called
        // inline.
        NativeAlipay.getNativeAlipay().pay(null, promise);
        assertEquals(List.of("6001 您取消了支付"), rejections);
        assertEquals(List.of("Alipay order "), logs("CPCNPay"));
    }
}
