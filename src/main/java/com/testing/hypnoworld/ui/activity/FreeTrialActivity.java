/*
 * Lists membership plans from a cached server response and offers a free-trial button. The
 * button's label and action depend on the stored FREE_TRIAL_STATUS and MEMBERSHIP_STATUS strings.
 * init parses MEMBERSHIP_PLAN_RESPONSE from StoreUserData into arrayList for the adapter. Tapping
 * a plan passes its details to PaymentActivity. onResume recomputes the button each time the
 * screen comes back, and the click handler rechecks the same two status strings. Starting a trial
 * calls the server, then Constant.checkUserMembership, and the screen closes once that reports
 * done.
 */
package com.testing.hypnoworld.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.testing.hypnoworld.R;
import com.testing.hypnoworld.databinding.ActivityFreeTrialBinding;
import com.testing.hypnoworld.listener.AlertDialogListener;
import com.testing.hypnoworld.listener.CheckApiCallListener;
import com.testing.hypnoworld.listener.ItemClickListener;
import com.testing.hypnoworld.service.network.RetrofitUtils;
import com.testing.hypnoworld.ui.adapter.MembershipPlanAdapter;
import com.testing.hypnoworld.ui.model.CommonModel;
import com.testing.hypnoworld.utils.Constant;
import com.testing.hypnoworld.utils.StoreUserData;
import com.wang.avi.CustomLoader;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FreeTrialActivity extends BaseActivity implements ItemClickListener {
    public static final String TAG = "FreeTrialActivity";
    private AppCompatActivity activity;
    private ActivityFreeTrialBinding binding;

    /**
     * This list is filled once from the cached response in init. It is not reloaded on resume.
     */
    private ArrayList<CommonModel.DataBean.MembershipPlanBean> arrayList;
    private StoreUserData storeUserData;
    private MembershipPlanAdapter adapter;
    private CustomLoader customLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_free_trial);
        activity = this;
        SCREEN = FreeTrialActivity.class.getSimpleName();
        storeUserData = new StoreUserData(activity);
        customLoader = new CustomLoader(activity, false);

        init();

    }

    private void init() {
        setAdapter();
        // The plan list comes from a stored JSON string, so no network request is made here.
        getMemberShipPlanList(storeUserData.getString("MEMBERSHIP_PLAN_RESPONSE"));


        binding.startFreeTrialLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trial "0" with membership "0" starts the trial. Trial "2" with membership "0"
                // shows the trial-expired dialog. Every other pair shows the paid-plan-expired
                // dialog. For example, trial "2" with membership "1" is shown by onResume with
                // FREE_TRIAL_MSG and lands in that last branch.
                if (storeUserData.getString("FREE_TRIAL_STATUS").equals("0") && storeUserData.getString("MEMBERSHIP_STATUS").equals("0")) {
                    userStartFreeTrialDays();
                } else if (storeUserData.getString("FREE_TRIAL_STATUS").equals("2") && storeUserData.getString("MEMBERSHIP_STATUS").equals("0")) {
                    Constant.showAlertDialog(activity, getString(R.string.free_trial_plan_expired), getString(R.string.please_purchase_paid_plan), new AlertDialogListener() {
                        @Override
                        public void onYes() {

                        }
                    });
                } else {
                    Constant.showAlertDialog(activity, getString(R.string.paid_plan_expired), getString(R.string.plan_expired_please_purchase_plan), new AlertDialogListener() {
                        @Override
                        public void onYes() {

                        }
                    });
                }
            }
        });


        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The button is hidden first and only the matching branch shows it again. Trial "1" with
        // membership "1" matches no branch and stays hidden.
        binding.startFreeTrialLayout.setVisibility(View.GONE);
        if (storeUserData.getString("FREE_TRIAL_STATUS").equals("0") && storeUserData.getString("MEMBERSHIP_STATUS").equals("0")) {
            binding.startFreeTrialLayout.setVisibility(View.VISIBLE);
            // With FREE_TRIAL_DAYS "7", the label reads start_your_free, a space, "7", a space,
            // then days_trial.
            binding.startFreeTrial.setText(getString(R.string.start_your_free) + " " + storeUserData.getString("FREE_TRIAL_DAYS") + " " + getString(R.string.days_trial));
        } else if (storeUserData.getString("FREE_TRIAL_STATUS").equals("2") && !storeUserData.getString("MEMBERSHIP_STATUS").equals("2")) {
            // This branch is reached when the trial status is "2" and the membership is anything
            // but "2". Membership "2" with any trial status falls through to the next branch and
            // shows MEMBERSHIP_MSG.
            binding.startFreeTrialLayout.setVisibility(View.VISIBLE);
            binding.startFreeTrial.setText(storeUserData.getString("FREE_TRIAL_MSG"));
        } else if (storeUserData.getString("MEMBERSHIP_STATUS").equals("2")) {
            binding.startFreeTrialLayout.setVisibility(View.VISIBLE);
            binding.startFreeTrial.setText(storeUserData.getString("MEMBERSHIP_MSG"));
        } else {
            binding.startFreeTrialLayout.setVisibility(View.GONE);
        }
    }

    private void setAdapter() {
        arrayList = new ArrayList<>();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MembershipPlanAdapter(activity, arrayList, this);
        binding.recyclerView.setAdapter(adapter);
    }


    /**
     * Any exception while reading the parsed model is caught and leaves the list as it was. That
     * includes a null model, or a null plan list that makes addAll throw.
     */
    private void getMemberShipPlanList(String membershipPlanResponse) {
        Log.d(TAG, "onResponse: " + membershipPlanResponse);
        CommonModel commonModel = new Gson().fromJson(membershipPlanResponse, CommonModel.class);
        try {
            // Only status "1" touches the list or inflateLayout. Any other status leaves
            // inflateLayout unchanged.
            if (commonModel.getStatus().equals("1")) {
                if (commonModel.getData() != null) {
                    arrayList.addAll(commonModel.getData().getMembershipPlan());
                    adapter.notifyDataSetChanged();
                }

                // An empty list shows the no_data_found placeholder. Otherwise the placeholder is
                // replaced by the recycler view as the layout's only child.
                if (arrayList.size() == 0) {
                    Constant.inflateNoDataFoundLayout(activity, binding.inflateLayout, getString(R.string.no_data_found));
                } else {
                    binding.inflateLayout.removeAllViews();
                    binding.inflateLayout.addView(binding.recyclerView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(int position, String action) {

        // The tapped plan's id, title, amount and duration are sent as separate extras rather than
        // as one object.
        Intent intent = new Intent(activity, PaymentActivity.class)
                .putExtra("MODEL_PAYMENT_ID", arrayList.get(position).getId())
                .putExtra("MODEL_PAYMENT_TITLE", arrayList.get(position).getTitle())
                .putExtra("MODEL_PAYMENT_AMOUNT", arrayList.get(position).getAmount())
                .putExtra("MODEL_PAYMENT_DURATION", arrayList.get(position).getDuration());
        startActivity(intent);
    }


    private void userStartFreeTrialDays() {
        try {
            // The loader covers the whole request and is dismissed on every exit path, including
            // setup failure.
            customLoader.show();


            Call<ResponseBody> responseBodyCall = RetrofitUtils
                    .callAPI()
                    .userStartFreeTrialDays(storeUserData.getString("token"));


            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // The loader is dismissed before the response is checked, so it closes even
                    // when the body is unusable.
                    if (customLoader != null) {
                        customLoader.dismiss();
                    }

                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            ResponseBody model = response.body();
                            try {
                                String jsonResponse = model.string();
                                Log.d(TAG, "onResponse: " + jsonResponse);

                                // The body must hold "status" and "msg". If either is missing, a
                                // JSONException is thrown, printed, and nothing is shown.
                                JSONObject json = new JSONObject(jsonResponse);
                                String status = json.getString("status");
                                String msg = json.getString("msg");

                                if (status.equals("1")) {
                                    Constant.showToast(activity, msg);
                                    // After the trial starts, the screen closes only when
                                    // checkUserMembership calls onDone.
                                    Constant.checkUserMembership(activity, new CheckApiCallListener() {
                                        @Override
                                        public void onDone() {

                                            onBackPressed();
                                        }
                                    }, false);
                                } else {
                                    // Any exception raised while showing the failure toast is
                                    // caught here, so onResponse ends normally.
                                    try {
                                        Constant.showToast(activity, msg);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            } catch (IOException | JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Failures are logged and the loader is closed. The button and the stored
                    // statuses are left as they were.
                    Log.d(TAG, "onResponse: " + t.getMessage());
                    if (customLoader != null) {
                        customLoader.dismiss();
                    }
                }
            });
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            // If the API client cannot be built, no request is made, so the loader is dismissed
            // here.
            if (customLoader != null) {
                customLoader.dismiss();
            }
            e.printStackTrace();
        }
    }
}
