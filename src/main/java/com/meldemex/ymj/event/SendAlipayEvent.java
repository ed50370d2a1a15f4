/*
 * Carries the JS payment string that NativeAlipay.pay posts on EventBus; getPayInfo returns an
 * empty string for null.
 */
package com.meldemex.ymj.event;

/**
 * RN调支付发请求
 */
public class SendAlipayEvent {


    private String payInfo;

    public SendAlipayEvent(String payInfo) {
        this.payInfo = payInfo;
    }

    public String getPayInfo() {
        return payInfo == null ? "" : payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }
}
