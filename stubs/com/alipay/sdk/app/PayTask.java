// Stand-in for the unserved Alipay SDK (a billing service): no payment is made; every payment answers unpaid (cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Answers as Alipay does when the user leaves without paying: resultStatus 6001. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        // Always 6001 with no payment page, unlike Alipay, which answers 9000 on success.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
