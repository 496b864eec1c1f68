/*
 * Lists membership plans, showing each plan's title and its amount followed by " Rs". A tap passes
 * the row position to the ItemClickListener with an empty tag. Views are reached through a
 * data-binding object created once per holder.
 */
package com.testing.hypnoworld.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.testing.hypnoworld.R;
import com.testing.hypnoworld.databinding.AdapterMembershipPlanBinding;
import com.testing.hypnoworld.listener.ItemClickListener;
import com.testing.hypnoworld.ui.model.CommonModel;

import java.util.ArrayList;

public class MembershipPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private ArrayList<CommonModel.DataBean.MembershipPlanBean> arrayList;
    private ItemClickListener listener;

    public MembershipPlanAdapter(Activity activity, ArrayList<CommonModel.DataBean.MembershipPlanBean> arrayList, ItemClickListener listener) {
        this.activity = activity;
        this.arrayList = arrayList;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_membership_plan, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.binding.title.setText(arrayList.get(position).getTitle());
        // String concatenation turns the amount into text whatever its type, so an amount of 499
        // is shown as "499 Rs".
        myViewHolder.binding.amount.setText(arrayList.get(position).getAmount() + " Rs");
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private AdapterMembershipPlanBinding binding;

        public MyViewHolder(View view) {
            super(view);
            // DataBindingUtil.bind picks up the binding for the inflated adapter_membership_plan
            // view. The click code and onBindViewHolder both use this field.
            binding = DataBindingUtil.bind(view);
            view.setOnClickListener(view1 -> {
                // The position is read at tap time, so it matches the row's current place in the
                // list.
                listener.onItemClick(getAdapterPosition(), "");
            });
        }
    }
}
