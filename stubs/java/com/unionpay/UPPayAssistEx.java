// Stand-in for the UnionPay SDK's com.unionpay.UPPayAssistEx (a billing service that no registry
// serves): no payment is made; every payment comes back to the activity's onActivityResult as
// cancelled (extra "pay_result" = "cancel").
package com.unionpay;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

public class UPPayAssistEx {

    private static final int REQUEST_CODE = 10;

    public static void startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        Intent result = new Intent().putExtra("pay_result", "cancel");
        try {
            activity.createPendingResult(REQUEST_CODE, result, PendingIntent.FLAG_ONE_SHOT)
                    .send(Activity.RESULT_CANCELED);
        } catch (PendingIntent.CanceledException e) {
            Log.w("UPPayAssistEx", "result not delivered", e);
        }
    }
}
