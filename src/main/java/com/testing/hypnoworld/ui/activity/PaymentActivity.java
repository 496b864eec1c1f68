/*
 * Lets the user pay for a plan through one of two gateways and has the server confirm the result.
 * onCreate reads the plan ID and amount from the intent extras, and init hides any gateway whose
 * stored status flag is "0". For Razorpay, callRazorPayApi gets an order from the server,
 * razorPayIntegration opens the checkout, and the SDK then calls onPaymentSuccess, which hands the
 * result to callRazorPayVerify. For Paytm, callGenerateCheckSum gets signed parameters,
 * payloadPaymentSDK starts the transaction, and onTransactionResponse passes the bundle to
 * verifyChecksum. Every request shows the one shared customLoader and its callbacks dismiss it;
 * storeUserData supplies the token, user ID, gateway key and mode.
 */
package com.testing.hypnoworld.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.testing.hypnoworld.R;
import com.testing.hypnoworld.databinding.ActivityPaymentBinding;
import com.testing.hypnoworld.listener.CheckApiCallListener;
import com.testing.hypnoworld.service.network.RetrofitUtils;
import com.testing.hypnoworld.ui.model.GenerateChecksumPojo;
import com.testing.hypnoworld.ui.model.RazorPayPojo;
import com.testing.hypnoworld.utils.Constant;
import com.testing.hypnoworld.utils.StoreUserData;
import com.wang.avi.CustomLoader;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentActivity extends BaseActivity implements PaymentResultWithDataListener {

    /**
     * Reference to this activity, used as the Context for the loader, the toasts, the stored
     * settings and the Razorpay checkout.
     */
    Activity activity;
    private ActivityPaymentBinding binding;
    /**
     * Log tag shared by every Log call in this class.
     */
    private String TAG = "BottomSheetFragment";
    private CustomLoader customLoader;
    /**
     * Filled from the intent extras in onCreate; paymentID and paymentAmount are the values sent
     * to the server by both gateway flows.
     */
    private String paymentID, paymentTitle, paymentAmount,paymentDuration;
    private StoreUserData storeUserData;
    /**
     * Replaced on each Paytm attempt by either the staging or the production service, depending on
     * the stored PAYTM_MODE.
     */
    private PaytmPGService pgService;


    String razorPayAmount;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be created before init runs, because init reads binding.razor,
        // binding.paytm and binding.imgBack.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment);
        activity = this;
        // Sets the SCREEN field inherited from BaseActivity to this screen's name.
        SCREEN="PaymentActivity";
        customLoader = new CustomLoader(activity, false);
        // Preloads the Razorpay checkout resources before any button is tapped; it uses the
        // application context rather than the activity.
        Checkout.preload(getApplicationContext());
        // These extras may be null if the caller did not put them; they are passed to the API
        // calls unchanged.
        paymentID = getIntent().getStringExtra("MODEL_PAYMENT_ID");
        paymentTitle = getIntent().getStringExtra("MODEL_PAYMENT_TITLE");
        paymentAmount = getIntent().getStringExtra("MODEL_PAYMENT_AMOUNT");
        paymentDuration = getIntent().getStringExtra("MODEL_PAYMENT_DURATION");
        storeUserData = new StoreUserData(activity);
        init();
    }

    /**
     * Wires the three buttons and then applies the per-gateway switches, so a gateway that is
     * turned off has no visible button to tap.
     */
    private void init() {

        binding.imgBack.setOnClickListener(v -> onBackPressed());
        binding.razor.setOnClickListener(v -> callRazorPayApi());
        binding.paytm.setOnClickListener(v -> callGenerateCheckSum());

        // Only the exact value "0" hides the button; any other stored value leaves the Razorpay
        // option visible.
        if(storeUserData.getString("RAZORPAY_STATUS").equals("0")){
            binding.razor.setVisibility(View.GONE);
        }
        if (storeUserData.getString("PAYTM_STATUS").equals("0")){
            binding.paytm.setVisibility(View.GONE);
        }

    }

    /*
    * This api will call when user choose RAZORPAY PAYMENT GATEWAY
    * */
    private void callRazorPayApi() {
        try {
            customLoader.show();
            // Sends the session token, the amount and the plan ID so the server can create an
            // order; the order ID, amount and currency it returns drive the checkout.
            Call<ResponseBody> call = RetrofitUtils.callAPI().razorPay(storeUserData.getString("token"),
                    paymentAmount,
                    paymentID);

            // enqueue runs the request off the main thread and delivers onResponse or onFailure
            // back on it, so the UI calls inside the callbacks are allowed.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (customLoader != null) {
                        customLoader.dismiss();
                    }
                    // A response that is not successful or has no body only dismisses the loader;
                    // the user gets no message in that case.
                    if (response.isSuccessful() && response.body() != null) {
                        ResponseBody body = response.body();
                        try {
                            // ResponseBody.string() consumes the stream and can throw IOException,
                            // which the catch below handles by dismissing the loader.
                            String responseBody = body.string();
                            Log.d(TAG, "onResponse: " + responseBody);
                            Gson gson = new Gson();
                            RazorPayPojo razorPayPojo = gson.fromJson(responseBody, RazorPayPojo.class);
                            // Only a status of "1" opens the checkout; any other status shows the
                            // generic retry toast.
                            if (razorPayPojo.getStatus().equals("1")) {
                                customLoader.dismiss();
                                // The server's amount, not the intent's paymentAmount, is what the
                                // checkout charges.
                                razorPayIntegration(razorPayPojo.getData().getOrderId(),razorPayPojo.getData().getAmount(),razorPayPojo.getData().getOrderCurrency());
                            } else {
                                customLoader.dismiss();
                                try {
                                    Constant.showToast(activity, getString(R.string.something_wrong_try_again));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                            if (customLoader != null) {
                                customLoader.dismiss();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d(TAG, "onResponse: " + t.getMessage());
                    if (customLoader != null) {
                        customLoader.dismiss();
                    }
                }
            });

        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }
    }

    /*
    * this method will invoke when user make payment using razor pay
    *
    * */
    public void razorPayIntegration(String orderId,String amount,String currency) {
        // A new Checkout is built for each payment; its key ID comes from the stored
        // RAZORPAY_KEY_ID setting.
        final Checkout razorCheckOut = new Checkout();

        razorCheckOut.setKeyID(storeUserData.getString("RAZORPAY_KEY_ID"));
        razorCheckOut.setImage(R.drawable.icon);

        try {
            JSONObject options = new JSONObject();

            options.put("description", getResources().getString(R.string.app_name));
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("order_id", orderId);
            options.put("currency", currency);
            // Appends two zeros as text, so an amount of "499" becomes "49900", which is 499
            // expressed in hundredths of the currency unit as Razorpay expects; this works only
            // when the server sends a whole number.
            options.put("amount", amount + "00");
            // open hands control to the Razorpay screen; the result comes back through
            // onPaymentSuccess or onPaymentError on this activity, because it implements
            // PaymentResultWithDataListener.
            razorCheckOut.open(activity, options);

        } catch (Exception e) {
            Log.e(TAG, "Error in starting Razorpay Checkout", e);
            Toast.makeText(activity, getString(R.string.error_in_payment) + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Sends the payment ID, order ID and signature returned by Razorpay to the server, which
     * decides whether the payment counts.
     */
    private void callRazorPayVerify( String razorPayPaymentID,String razorPayOrderID,String razorPaySignature) {

        try {
            customLoader.show();
            Call<ResponseBody> call = RetrofitUtils.callAPI().razorPayVerify(storeUserData.getString("token"),
                        razorPayPaymentID,
                        razorPayOrderID,
                        razorPaySignature);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (customLoader != null) {
                        customLoader.dismiss();
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        ResponseBody body = response.body();
                        try {
                            String responseBody = body.string();
                            Log.d(TAG, "onResponse: " + responseBody);
                            // getString on the parsed object throws JSONException if "status" or
                            // "msg" is missing; that is caught below together with IOException.
                            JSONObject jsonObject = new JSONObject(responseBody.toString());
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            // On status "1" the server's message is shown and the membership is
                            // refreshed; the screen goes back only after that refresh reports
                            // done.
                            if (status.equals("1")) {
                                customLoader.dismiss();
                                Constant.showToast(activity,msg);
                                Constant.checkUserMembership(activity, new CheckApiCallListener() {
                                    @Override
                                    public void onDone() {
                                        onBackPressed();
                                    }
                                },false);
                            } else {
                                customLoader.dismiss();
                                try {
                                    Constant.showToast(activity, msg);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            if (customLoader != null) {
                                customLoader.dismiss();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d(TAG, "onResponse: " + t.getMessage());
                    if (customLoader != null) {
                        customLoader.dismiss();
                    }
                }
            });

        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }


    }


    /*
    * This method will call when user choose PAYTM payment gateway
    * user will get checksum hash
    * */
    private void callGenerateCheckSum() {

        try {
            customLoader.show();
            // Sends the token, amount, stored user ID and plan ID; the server replies with the
            // Paytm parameters and the CHECKSUMHASH computed over them.
            Call<ResponseBody> call = RetrofitUtils.callAPI().paytmGenerateCheckSum(storeUserData.getString("token"),
                    paymentAmount,
                    storeUserData.getString("user_id"),
                    paymentID);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (customLoader != null) {
                        customLoader.dismiss();
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        ResponseBody body = response.body();
                        try {
                            String responseBody = body.string();
                            Log.d(TAG, "onResponse: " + responseBody);
                            Gson gson = new Gson();
                            GenerateChecksumPojo pojo = gson.fromJson(responseBody, GenerateChecksumPojo.class);
                            // Status "1" starts the Paytm SDK with the returned data; any other
                            // status shows the generic retry toast.
                            if (pojo.getStatus().equals("1")) {
                                payloadPaymentSDK(pojo.getData());
                            } else {
                                Constant.showToast(activity, getString(R.string.something_wrong_try_again));
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                            if (customLoader != null) {
                                customLoader.dismiss();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d(TAG, "onResponse: " + t.getMessage());
                    if (customLoader != null) {
                        customLoader.dismiss();
                    }
                }
            });

        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }

    }

    /*
    * in this method we will call paytm sdk with required parameter
    * */
    private void payloadPaymentSDK(GenerateChecksumPojo.DataBean data) {

        /// to choose between staging and production
        if (storeUserData.getString("PAYTM_MODE").equals("test")) {
            // The stored PAYTM_MODE value "test" selects the staging service; any other value
            // selects production.
            pgService = PaytmPGService.getStagingService("");
        } else {
            pgService = PaytmPGService.getProductionService();
        }

        /// creating hashmap and passing required parameter inside it
        HashMap<String, String> paramMap = new HashMap<>();

        // Every field except CUST_ID is copied from the same checksum response, so the hash is
        // sent together with the values it was generated for.
        paramMap.put("MID", data.getMID());
        paramMap.put("ORDER_ID", data.getORDERID());
        // CUST_ID comes from the stored user_id, the same value sent to the server when the
        // checksum was requested.
        paramMap.put("CUST_ID", storeUserData.getString("user_id"));

        paramMap.put("CHANNEL_ID", data.getCHANNELID());
        paramMap.put("TXN_AMOUNT", data.getTXNAMOUNT());
        paramMap.put("WEBSITE", data.getWEBSITE());

        paramMap.put("INDUSTRY_TYPE_ID", data.getINDUSTRYTYPEID());
        paramMap.put("CALLBACK_URL", data.getCALLBACKURL());
        paramMap.put("CHECKSUMHASH", data.getCHECKSUMHASH());

        // The map is wrapped in a PaytmOrder and passed to initialize before
        // startPaymentTransaction, because the service needs the order before a transaction can
        // start.
        PaytmOrder order = new PaytmOrder(paramMap);
        pgService.initialize(order, null);

        // start the payment api of paytm payment gateway
        pgService.startPaymentTransaction(PaymentActivity.this, true, true, new PaytmPaymentTransactionCallback() {
            /*Call Backs*/
            @Override
            public void someUIErrorOccurred(String inErrorMessage) {
                Log.d(TAG, "someUIErrorOccurred: ");
                Constant.showToast(activity,inErrorMessage);
            }

            @Override
            public void onTransactionResponse(Bundle inResponse) {
                Log.d(TAG, "onTransactionResponse: " + inResponse);
                // The whole response bundle goes to the server whatever status Paytm reports; the
                // server's reply decides success.
                verifyChecksum(inResponse);
            }

            @Override
            public void networkNotAvailable() {
                Log.d(TAG, "networkNotAvailable: ");
                Constant.showToast(activity,getString(R.string.please_check_internet_connection));
            }

            @Override
            public void clientAuthenticationFailed(String inErrorMessage) {
                Log.d(TAG, "clientAuthenticationFailed: " + inErrorMessage);
                Constant.showToast(activity,inErrorMessage);
            }

            @Override
            public void onErrorLoadingWebPage(int iniErrorCode,
                                              String inErrorMessage, String inFailingUrl) {
                Log.d(TAG, "onErrorLoadingWebPage: ");
                Constant.showToast(activity,inErrorMessage);
            }

            // Cancelling with the back button or through onTransactionCancel only logs; the user
            // gets no message and nothing is sent to the server.
            @Override
            public void onBackPressedCancelTransaction() {
                Log.d(TAG, "onBackPressedCancelTransaction: ");

            }

            @Override
            public void onTransactionCancel(String inErrorMessage, Bundle inResponse) {
                Log.d(TAG, "onTransactionCancel: ");
            }

        });
    }


    /*
    * when user complete the payment ,we need to verify checksum to verify payment
    * */
    private void verifyChecksum(Bundle inResponse) {

        try {
            customLoader.show();
            HashMap<String, String> paramMap = new HashMap<>();
            // Each key missing from the bundle is stored as an empty string, so the map never
            // holds a null value even when Paytm leaves out a field such as BANKNAME.
            paramMap.put("STATUS", inResponse.getString("STATUS") != null ?inResponse.getString("STATUS") :"");
            paramMap.put("CHECKSUMHASH", inResponse.getString("CHECKSUMHASH") != null ? inResponse.getString("CHECKSUMHASH") :"");
            paramMap.put("BANKNAME",inResponse.getString("BANKNAME") != null ?inResponse.getString("BANKNAME") :"");
            paramMap.put("ORDERID",inResponse.getString("ORDERID") != null ? inResponse.getString("ORDERID") :"");
            paramMap.put("TXNAMOUNT",inResponse.getString("TXNAMOUNT") != null ? inResponse.getString("TXNAMOUNT") :"");
            paramMap.put("TXNDATE", inResponse.getString("TXNDATE")  != null ? inResponse.getString("TXNDATE") :"");
            paramMap.put("MID",inResponse.getString("MID") != null ? inResponse.getString("MID") :"");
            paramMap.put("TXNID",inResponse.getString("TXNID") != null ? inResponse.getString("TXNID") :"");
            paramMap.put("RESPCODE",inResponse.getString("RESPCODE") != null ? inResponse.getString("RESPCODE") :"");
            paramMap.put("PAYMENTMODE",inResponse.getString("PAYMENTMODE") != null ? inResponse.getString("PAYMENTMODE") :"");
            paramMap.put("BANKTXNID",inResponse.getString("BANKTXNID") != null ? inResponse.getString("BANKTXNID") :"");
            paramMap.put("CURRENCY",inResponse.getString("CURRENCY") != null ? inResponse.getString("CURRENCY") :"");
            paramMap.put("GATEWAYNAME",inResponse.getString("GATEWAYNAME") != null ? inResponse.getString("GATEWAYNAME") :"");
            paramMap.put("RESPMSG",inResponse.getString("RESPMSG") != null ? inResponse.getString("RESPMSG") :"");



            Call<ResponseBody> call = RetrofitUtils.callAPI().paytmVerifyCheckSum(storeUserData.getString("token"),
                    paramMap);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (customLoader != null) {
                        customLoader.dismiss();
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        ResponseBody body = response.body();
                        try {
                            String responseBody = body.string();
                            Log.d(TAG, "onResponse: " + responseBody);
                            JSONObject jsonObject = new JSONObject(responseBody.toString());
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            // A message of "FALSE" in any letter case is replaced by a local
                            // string; any other message is shown as the server sent it.
                            if (msg.equalsIgnoreCase("FALSE")) {
                                Constant.showToast(activity,getString(R.string.something_went_wrong_verifying));
                            }else{
                                Constant.showToast(activity,msg);
                            }
                            // Status "1" shows the message and refreshes the membership, then goes
                            // back once the refresh reports done; any other status leaves the user
                            // on this screen.
                            if (status.equals("1")) {
                                Constant.showToast(activity,msg);
                                Constant.checkUserMembership(activity, new CheckApiCallListener() {
                                    @Override
                                    public void onDone() {
                                        onBackPressed();
                                    }
                                },false);
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            if (customLoader != null) {
                                customLoader.dismiss();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d(TAG, "onResponse: " + t.getMessage());
                    if (customLoader != null) {
                        customLoader.dismiss();
                    }
                }
            });

        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }
    }
    /**
     * Called by the Razorpay checkout after a successful payment; the order ID and signature from
     * PaymentData are forwarded with the payment ID for server verification.
     */
    @Override
    public void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData) {
        try {
            callRazorPayVerify(razorpayPaymentId,
                    paymentData.getOrderId(),
                    paymentData.getSignature());
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentSuccess", e);
        }
    }

    /**
     * Called by the Razorpay checkout on failure or cancellation; nothing is sent to the server.
     */
    @Override
    public void onPaymentError(int code, String response, PaymentData paymentData) {
        try {
            // The code and response text are joined straight onto the resource string, for example
            // code 2 with text "cancelled" gives the message, then "2 cancelled".
            Toast.makeText(activity, getString(R.string.payment_failed) + code + " " + response, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentError", e);
        }
    }

}
