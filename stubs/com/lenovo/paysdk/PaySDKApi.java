// Stand-in for the Lenovo pay SDK (a billing service, not rebuilt): pay() logs the request it gets
// and always answers unpaid. Nothing here makes it answer paid.
package com.lenovo.paysdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class PaySDKApi {
    private static final String TAG = "PaySDKApi";

    public static void init(Context context) {
    }

    public static void pay(Activity activity, PayRequest request, IPayResultCallback callback) {
        Log.i(TAG, "pay ChargePoint=" + request.params.get("ChargePoint")
                + " OrderNo=" + request.params.get("OrderNo")
                + " CallbackData=" + request.params.get("CallbackData")
                + " background=" + request.vipImageName);
        callback.onPayResult(new IPayResultCallback.ResultBean(false));
    }

    public static void exit() {
    }
}
