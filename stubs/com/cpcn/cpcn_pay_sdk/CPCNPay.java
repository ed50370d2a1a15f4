// Stand-in for CPCN's payment SDK (billing, not rebuilt here). It answers every Alipay payment as
// unpaid: the callback gets result "6001" (cancelled), never "9000", and the same code is returned.
package com.cpcn.cpcn_pay_sdk;

import android.app.Activity;
import android.util.Log;

public class CPCNPay {
    public static final String UNPAID = "6001";

    public static String zhifubaoPay(Activity activity, String orderInfo, PayCallback callback) {
        Log.i("CPCNPay", "Alipay order " + orderInfo);
        callback.onResult(new PayResult(UNPAID));
        return UNPAID;
    }

    public interface PayCallback {
        void onResult(PayResult payResult);
    }

    public static class PayResult {
        private final String result;

        public PayResult(String result) {
            this.result = result;
        }

        public String getResult() {
            return result;
        }
    }
}
