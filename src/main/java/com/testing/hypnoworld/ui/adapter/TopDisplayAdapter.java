/*
 * Shows a horizontal-banner style list of product thumbnails from a shared list in a RecyclerView.
 * Each row inflates adapter_top_banner_list and loads the entry's thumbnail into its top_banner
 * image with Glide. A tap sends the row position and the tag "TopDisplayListAdapter" to the
 * listener, which uses the tag to tell this list apart from the others.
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

public class TopDisplayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity activity;
    /**
     * The list is held by reference. Callers refill it and notify the adapter, and the item count
     * follows its size.
     */
    private final ArrayList<HomeProductModel.DataBean> arrayList;
    private final ItemClickListener listener;

    public TopDisplayAdapter(Activity activity, ArrayList<HomeProductModel.DataBean> arrayList, ItemClickListener listener) {
        this.activity = activity;
        this.arrayList = arrayList;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the activity for the inflater instead of the parent's context. Passing the parent
        // with attachToRoot false still gives the row correct layout params.
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_top_banner_list, parent, false);
        return new myViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        myViewHolder myViewHolder = (myViewHolder) holder;
        // Only the thumbnail is bound. Glide cancels the previous request on the reused ImageView
        // before loading the new one.
        Glide.with(activity).load(arrayList.get(position).getThumbnail()).into(myViewHolder.imgProduct);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class myViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgProduct;

        public myViewHolder(View itemView) {
            super(itemView);
            imgProduct = itemView.findViewById(R.id.top_banner);
            // The tag string differs from the class name, so a listener comparing tags must use
            // "TopDisplayListAdapter". The position is read at tap time and can be NO_POSITION
            // (-1) during removal.
            itemView.setOnClickListener(v -> listener.onItemClick(getAdapterPosition(), "TopDisplayListAdapter"));
        }
    }

}
