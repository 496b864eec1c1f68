// Stand-in for Paytm PG's PaytmPGService (billing service, can't be had): answers unpaid, reporting
// a cancelled transaction, unless a test has installed a Gateway that returns a transaction response.
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class PaytmPGService {

    /** Installed only by tests: returns the response bundle of the payment made for the order, or null for none. */
    public interface Gateway {
        Bundle pay(Map<String, String> orderParams);
    }

    private static Gateway gateway;

    private PaytmOrder order;

    public static PaytmPGService getStagingService(String url) {
        return new PaytmPGService();
    }

    public static PaytmPGService getProductionService() {
        return new PaytmPGService();
    }

    public void initialize(PaytmOrder order, PaytmClientCertificate certificate) {
        this.order = order;
    }

    public void startPaymentTransaction(Context context, boolean hideHeader, boolean sendAllChecksumResponseParamsToPG,
                                        final PaytmPaymentTransactionCallback callback) {
        final Map<String, String> params = order == null ? null : order.params;
        new Handler(Looper.getMainLooper()).post(() -> {
            Bundle response = gateway == null ? null : gateway.pay(params);
            if (response != null) {
                callback.onTransactionResponse(response);
            } else {
                callback.onTransactionCancel("Transaction cancelled", new Bundle());
            }
        });
    }
}
