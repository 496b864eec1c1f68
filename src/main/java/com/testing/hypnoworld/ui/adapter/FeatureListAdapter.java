/*
 * Loads each featured product thumbnail into an adapter_home row with Glide. A tap sends the row
 * position to the ItemClickListener with the tag "FeatureListAdapter". The same layout and
 * listener pattern are used by the recent and recently updated lists, which pass their own tags so
 * one listener can route the clicks.
 */
package com.testing.hypnoworld.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.testing.hypnoworld.R;
import com.testing.hypnoworld.listener.ItemClickListener;
import com.testing.hypnoworld.ui.model.HomeProductModel;

import java.util.ArrayList;

public class FeatureListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private ArrayList<HomeProductModel.DataBean> arrayList;
    private ItemClickListener listener;

    public FeatureListAdapter(Activity activity, ArrayList<HomeProductModel.DataBean> arrayList, ItemClickListener listener) {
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

        // The cast relies on onCreateViewHolder only returning MyViewHolder.
        final MyViewHolder myViewHolder = (MyViewHolder) holder;

        // Only the thumbnail is bound. Glide ties the load to the activity and replaces any
        // earlier request on a recycled view.
        Glide.with(activity).load(arrayList.get(position).getThumbnail()).into(myViewHolder.imgProduct);

    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgProduct;

        public MyViewHolder(View v) {
            super(v);
            imgProduct = v.findViewById(R.id.imgProduct);

            // The tag tells the shared listener which list the position belongs to.
            v.setOnClickListener(v1 ->  listener.onItemClick(getAdapterPosition(), "FeatureListAdapter"));


        }

    }
}
