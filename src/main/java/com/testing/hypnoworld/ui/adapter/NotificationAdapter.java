/*
 * Shows notifications from an untyped list, casting each entry to NotificationModel.DataBean and
 * filling its title, creation date and description. Rows have no click handling. Errors while
 * binding are printed and swallowed rather than stopping the list.
 */
package com.testing.hypnoworld.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.testing.hypnoworld.R;
import com.testing.hypnoworld.databinding.AdapterNotificationBinding;
import com.testing.hypnoworld.ui.model.NotificationModel;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    /**
     * The element type is Object, so the list can hold anything; only NotificationModel.DataBean
     * entries bind successfully.
     */
    private List<Object> notificationList;

    public NotificationAdapter(Activity context, List<Object> notificationList) {
        this.context = context;
        this.notificationList = notificationList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_notification, parent, false);
        return new NotificationHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        try {
            if (holder instanceof NotificationHolder) {
                NotificationHolder notificationHolder = (NotificationHolder) holder;
                // If an entry is not a NotificationModel.DataBean, the ClassCastException is
                // caught below and the recycled row keeps its previous texts.
                NotificationModel.DataBean bean = (NotificationModel.DataBean) notificationList.get(position);
                notificationHolder.binding.txtTitle.setText(bean.getTitle());
                notificationHolder.binding.txtDate.setText(bean.getCreated_date());
                notificationHolder.binding.txtNotification.setText(bean.getDescription());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    /**
     * Being static, the holder keeps no reference to the adapter; it only caches the binding.
     */
    public static class NotificationHolder extends RecyclerView.ViewHolder {
        AdapterNotificationBinding binding;

        NotificationHolder(View itemView) {
            super(itemView);
            binding = AdapterNotificationBinding.bind(itemView);
        }
    }

}
