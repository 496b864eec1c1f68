/*
 * Shows category rows from AllCategoryPojo.DataBean, setting each row's category name and loading
 * its image with Glide. A tap passes the row's adapter position to the ItemClickListener with an
 * empty tag, so the listener relies on the position alone. The card view is looked up but not used
 * when binding.
 */
package com.testing.hypnoworld.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.testing.hypnoworld.R;
import com.testing.hypnoworld.listener.ItemClickListener;
import com.testing.hypnoworld.ui.model.AllCategoryPojo;

import java.util.List;

public class ExploreListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private List<AllCategoryPojo.DataBean> dataBeans;
    private ItemClickListener listener;

    public ExploreListAdapter(Activity activity, List<AllCategoryPojo.DataBean> dataBeans, ItemClickListener listener) {
        this.activity = activity;
        this.dataBeans = dataBeans;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_explore_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Safe to cast only because onCreateViewHolder creates no other holder type.
        final MyViewHolder myViewHolder = (MyViewHolder) holder;

        myViewHolder.txtMoodName.setText(dataBeans.get(position).getCategory_name());
        // Glide is bound to the activity's lifecycle, and reloading into a recycled ImageView
        // replaces its earlier request.
        Glide.with(activity).load(dataBeans.get(position).getImage()).into(myViewHolder.image);

    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView txtMoodName;
        private ImageView image;
        private CardView cardView;

        public MyViewHolder(View v) {
            super(v);
            txtMoodName = v.findViewById(R.id.txtMoodName);
            image = v.findViewById(R.id.image);
            cardView = v.findViewById(R.id.cardView);

            // The position is read when the tap happens, not captured at bind time, so it follows
            // later inserts and removals.
            v.setOnClickListener(view -> listener.onItemClick(getAdapterPosition(), ""));

        }
    }
}
