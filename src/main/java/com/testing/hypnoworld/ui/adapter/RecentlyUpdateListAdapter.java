/*
 * Shows recently updated products as thumbnail rows in the shared adapter_home layout, loading
 * images with Glide. A tap sends the row position to the ItemClickListener with the tag
 * "RecentlyUpdateListAdapter". The rrMain layout is looked up in each holder but takes no part in
 * binding or clicks.
 */
package com.testing.hypnoworld.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.testing.hypnoworld.R;
import com.testing.hypnoworld.listener.ItemClickListener;
import com.testing.hypnoworld.ui.model.HomeProductModel;

import java.util.ArrayList;

public class RecentlyUpdateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private ArrayList<HomeProductModel.DataBean> arrayList;
    private ItemClickListener listener;

    public RecentlyUpdateListAdapter(Activity activity, ArrayList<HomeProductModel.DataBean> arrayList, ItemClickListener listener) {
        this.activity = activity;
        this.arrayList = arrayList;
        this.listener = listener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The cast is sound because onCreateViewHolder returns only MyViewHolder.
        final MyViewHolder myViewHolder = (MyViewHolder) holder;

        // Only the thumbnail is bound. The activity-scoped Glide request replaces any earlier load
        // on a recycled view.
        Glide.with(activity).load(arrayList.get(position).getThumbnail()).into(myViewHolder.imgProduct);

    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgProduct;
        private RelativeLayout rrMain;

        public MyViewHolder(View v) {
            super(v);
            imgProduct = v.findViewById(R.id.imgProduct);
            rrMain = v.findViewById(R.id.rrMain);

            // The adapter position is read at tap time, and the tag lets the shared listener route
            // the click to this list's data.
            v.setOnClickListener(v1 ->listener.onItemClick(getAdapterPosition(), "RecentlyUpdateListAdapter"));


        }

    }
}
