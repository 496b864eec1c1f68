/*
 * Shows product thumbnails in a RecyclerView, one row for each entry of the given list.
 * onCreateViewHolder inflates the adapter_home row, and the holder finds its imgProduct view.
 * onBindViewHolder then loads that entry's thumbnail into the view with Glide. A tap on a row goes
 * to the shared ItemClickListener with the row position and the tag "RecommendedListAdapter", so
 * one listener can tell which list was tapped.
 */
package com.testing.hypnoworld.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.testing.hypnoworld.R;
import com.testing.hypnoworld.listener.ItemClickListener;
import com.testing.hypnoworld.ui.model.HomeProductModel;

import java.util.ArrayList;

public class RecommendedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    /**
     * Kept by reference, so the owner can change the list and then notify this adapter.
     * getItemCount reads its size on every call, so it must not be null.
     */
    private ArrayList<HomeProductModel.DataBean> arrayList;
    private ItemClickListener listener;

    public RecommendedListAdapter(Activity activity, ArrayList<HomeProductModel.DataBean> arrayList, ItemClickListener listener) {
        this.activity = activity;
        this.arrayList = arrayList;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params but
        // leaves attaching the row to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Only the image is bound. Holders are reused, and Glide replaces any earlier load on the
        // same ImageView, so a recycled row does not keep an old thumbnail.
        Glide.with(activity).load(arrayList.get(position).getThumbnail()).into(myViewHolder.imgProduct);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView txtTitle, txtDetails;
        private ImageView imgProduct;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgProduct = itemView.findViewById(R.id.imgProduct);
            // The position is read when the tap happens, not when the holder is built, so it
            // follows the row after reuse. It is RecyclerView.NO_POSITION (-1) if the row has
            // already left the adapter.
            itemView.setOnClickListener(v -> listener.onItemClick(getAdapterPosition(), "RecommendedListAdapter"));
        }
    }

}
