// Stand-in for Razorpay's PaymentResultWithDataListener (billing service, can't be had): the
// activity that opens Checkout is told the payment's outcome through it.
package com.razorpay;

public interface PaymentResultWithDataListener {

    void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData);

    void onPaymentError(int code, String response, PaymentData paymentData);
}
