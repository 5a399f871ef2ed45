// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (a billing service that no registry
// serves): no payment is made; every payment answers "cancelled by the user" (resultStatus 6001)
// in the map the app reads through its PayResult.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
