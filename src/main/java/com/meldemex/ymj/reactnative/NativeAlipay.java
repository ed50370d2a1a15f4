/*
 * Gives JavaScript two payment paths under the name "Alipay". cpcnalipay pays through CPCNPay in
 * the current activity and settles the promise inside the SDK's result callback. pay only stores
 * the promise and posts the raw data as a SendAlipayEvent, leaving payment and settlement to that
 * event's subscriber, which can fetch the promise through getNativeAlipay().getmPromise().
 */
package com.meldemex.ymj.reactnative;

import com.alibaba.fastjson.JSON;
import com.cpcn.cpcn_pay_sdk.CPCNPay;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.iaskdr.common.utils.LogUtil;
import com.meldemex.ymj.event.SendAlipayEvent;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;

/**
 * Exposed to JavaScript as "Alipay". Held as a singleton, made anew for each React context.
 */
public class NativeAlipay extends ReactContextBaseJavaModule {

    private static NativeAlipay mNativeAlipay;
    /**
     * Holds the promise of the latest call; each new call overwrites the previous one.
     */
    private Promise mPromise;
    private ReactApplicationContext mReactContext;

    public Promise getmPromise() {
        if (mPromise != null) return mPromise;
        return null;
    }

    public void setmPromise(Promise mPromise) {
        this.mPromise = mPromise;
    }

    /**
     * Creates the instance on the first call and for each new React context. A call with the same
     * context returns the existing instance.
     */
    public static NativeAlipay getNativeAlipay(@Nonnull ReactApplicationContext reactContext) {
        if (mNativeAlipay != null && mNativeAlipay.getReactApplicationContext() == reactContext) return mNativeAlipay;
        mNativeAlipay = new NativeAlipay(reactContext);
        return mNativeAlipay;
    }

    /**
     * Returns null before the first factory call and never creates an instance.
     */
    public static NativeAlipay getNativeAlipay() {
        if (mNativeAlipay != null) return mNativeAlipay;
        return null;
    }

    private NativeAlipay(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
        mReactContext = reactContext;
    }

    /**
     * RN强制走云网支付宝支付
     */
    @ReactMethod
    public void cpcnalipay(String payOrderInfo, final Promise promise) {
        // A null promise leaves the stored one unchanged.
        if (promise != null)
            mPromise = promise;

        // The returned string is only logged; the outcome reaches JS through the callback below.
        String result = CPCNPay.zhifubaoPay(getCurrentActivity(), payOrderInfo, payResult -> {
            // 获取结果状态码和状态描述
            LogUtil.d("支付支付支付", JSON.toJSONString(payResult));
            // Codes "9000" and "6001" get their own messages, and any other code gets the generic
            // failure text; the code itself is passed as the promise's error code.
            if (payResult.getResult().equals("9000")) {
                promise.reject(payResult.getResult(), "支付成功");
            }else if (payResult.getResult().equals("6001")) {
                promise.reject(payResult.getResult(), "您取消了支付");
            }else {
                promise.reject(payResult.getResult(), "支付失败");
            }
        });
        LogUtil.d("devtag", "result = " + result);
    }

    /**
     * RN调原生支付宝真实支付
     */
    @ReactMethod
    public void pay(String reactData, final Promise promise) {
        mPromise = promise;
        LogUtil.e("NativeAlipay", "调用原生支付宝支付");
        try {
            // An exception from posting is printed, and the promise stays stored, unsettled, for
            // later code.
            EventBus.getDefault().post(new SendAlipayEvent(reactData));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public @Nonnull
    String getName() {
        return "Alipay";
    }
}
