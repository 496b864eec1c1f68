// Stand-in for Razorpay Checkout (billing service, can't be had): answers unpaid, reporting a
// cancelled payment to the activity, unless a test has installed a Gateway that returns a payment.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {

    public static final int PAYMENT_CANCELED = 0;

    /** Installed only by tests: returns the payment made for the given options, or null for none. */
    public interface Gateway {
        PaymentData pay(JSONObject options);
    }

    private static Gateway gateway;

    // No sheet is shown, so nothing is preloaded and the key and image go unused.
    public static void preload(Context context) {
    }

    public void setKeyID(String keyId) {
    }

    public void setImage(int image) {
    }

    public void open(Activity activity, final JSONObject options) {
        final PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
        new Handler(Looper.getMainLooper()).post(() -> {
            PaymentData payment = gateway == null ? null : gateway.pay(options);
            if (payment != null) {
                listener.onPaymentSuccess(payment.getPaymentId(), payment);
            } else {
                listener.onPaymentError(PAYMENT_CANCELED, "Payment cancelled", new PaymentData(null, null, null));
            }
        });
    }
}
