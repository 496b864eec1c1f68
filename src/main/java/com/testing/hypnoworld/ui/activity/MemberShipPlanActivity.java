/*
 * Lists membership plans read from the JSON stored under COMMONMODELDATA and opens PaymentActivity
 * for a tapped plan. setAdapter creates the list and adapter first, then getMemberShipPlanList
 * parses the stored JSON into that same list and notifies the adapter. An empty result shows a
 * no-data layout instead of the list.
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
import com.testing.hypnoworld.databinding.ActivityMemberShipPlanBinding;
import com.testing.hypnoworld.listener.ItemClickListener;
import com.testing.hypnoworld.ui.adapter.MembershipPlanAdapter;
import com.testing.hypnoworld.ui.model.CommonModel;
import com.testing.hypnoworld.utils.Constant;
import com.testing.hypnoworld.utils.StoreUserData;
import com.wang.avi.CustomLoader;

import java.util.ArrayList;

public class MemberShipPlanActivity extends BaseActivity implements ItemClickListener {

    /**
     * Also used as the SCREEN name and the log tag.
     */
    public static final String TAG = "MemberShipPlanActivity";
    private ActivityMemberShipPlanBinding binding;
    private CustomLoader customLoader;
    private StoreUserData storeUserData;
    private AppCompatActivity activity;
    private MembershipPlanAdapter adapter;
    private ArrayList<CommonModel.DataBean.MembershipPlanBean> arrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_member_ship_plan);
        activity = this;
        SCREEN=TAG;
        storeUserData = new StoreUserData(activity);
        customLoader = new CustomLoader(activity, false);
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        init();
    }

    private void init() {
        // Order matters: parsing adds to arrayList and notifies adapter, and both are created
        // here.
        setAdapter();
        getMemberShipPlanList(storeUserData.getString("COMMONMODELDATA"));
    }

    private void setAdapter() {
        arrayList = new ArrayList<>();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter holds this same list, so a later addAll plus notifyDataSetChanged shows the
        // rows, and click positions index the same items.
        adapter = new MembershipPlanAdapter(activity, arrayList, MemberShipPlanActivity.this);
        binding.recyclerView.setAdapter(adapter);
    }

    private void getMemberShipPlanList(String s) {
        Log.d(TAG, "onResponse: " + s);
        // Gson returns null for a null or empty string, which leaves the list empty and leads to
        // the no-data layout.
        CommonModel commonModel = new Gson().fromJson(s, CommonModel.class);
        try {
            if (commonModel != null) {
                // If the data or plan list is missing, the exception jumps to the catch and
                // neither layout below is applied.
                arrayList.addAll(commonModel.getData().getMembershipPlan());
                adapter.notifyDataSetChanged();
            }
            if (arrayList.size() == 0) {
                Constant.inflateNoDataFoundLayout(activity, binding.inflateLayout, getString(R.string.no_data_found));
            } else {
                // Clearing inflateLayout drops any no-data view and detaches the RecyclerView if
                // it sits there, since addView throws for a view that still has a parent.
                binding.inflateLayout.removeAllViews();
                binding.inflateLayout.addView(binding.recyclerView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(int position, String event) {
        // The event argument is not used; every click opens payment for the plan at that position.
        startActivity(new Intent(activity, PaymentActivity.class)
                .putExtra("MODEL_PAYMENT_ID", arrayList.get(position).getId())
                .putExtra("MODEL_PAYMENT_TITLE", arrayList.get(position).getTitle())
                .putExtra("MODEL_PAYMENT_AMOUNT", arrayList.get(position).getAmount())
                .putExtra("MODEL_PAYMENT_DURATION", arrayList.get(position).getDuration())
        );
    }

}
