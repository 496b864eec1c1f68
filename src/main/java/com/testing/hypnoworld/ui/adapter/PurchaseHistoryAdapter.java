/*
 * Lists membership purchase records, each row showing the title, amount, payment type, payment id,
 * order id and start date. Binding goes through a per-holder data-binding object. Any failure
 * while filling a row is printed and the row is left partly filled.
 */
package com.testing.hypnoworld.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.testing.hypnoworld.R;
import com.testing.hypnoworld.databinding.AdapterPurchaseHistoryBinding;
import com.testing.hypnoworld.ui.model.MemberShipTransactionHistory;

import java.util.ArrayList;

public class PurchaseHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private ArrayList<MemberShipTransactionHistory.DataBean> arrayList;

    public PurchaseHistoryAdapter(Activity context, ArrayList<MemberShipTransactionHistory.DataBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_purchase_history, parent, false);
        return new PurchaseHistoryHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The fields are set one after another, so an exception part-way leaves the later fields
        // showing text from whatever item the recycled view last held.
        try {
            if (holder instanceof PurchaseHistoryHolder) {
                PurchaseHistoryHolder purchaseHistoryHolder = (PurchaseHistoryHolder) holder;
                MemberShipTransactionHistory.DataBean bean = arrayList.get(position);
                purchaseHistoryHolder.binding.title.setText(bean.getTitle());
                // The getter's value goes straight to setText, with no suffix or formatting added.
                purchaseHistoryHolder.binding.amount.setText(bean.getAmount());
                purchaseHistoryHolder.binding.paymentType.setText(bean.getPayment_type());
                purchaseHistoryHolder.binding.paymentId.setText(bean.getPayment_id());
                purchaseHistoryHolder.binding.orderId.setText(bean.getOrder_id());
                // The date column shows the record's start date.
                purchaseHistoryHolder.binding.date.setText(bean.getStart_date());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * A static holder keeps no adapter reference and only caches the generated binding.
     */
    public static class PurchaseHistoryHolder extends RecyclerView.ViewHolder {
        AdapterPurchaseHistoryBinding binding;

        PurchaseHistoryHolder(View itemView) {
            super(itemView);
            binding = AdapterPurchaseHistoryBinding.bind(itemView);
        }
    }

}
