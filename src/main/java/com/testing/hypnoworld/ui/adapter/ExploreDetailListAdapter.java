/*
 * Fills each adapter_explore_detail_list row with a product thumbnail loaded by Glide and passes
 * taps to the shared ItemClickListener. The click carries the row's adapter position and the tag
 * "RecommendedListAdapter", so a single listener can tell which list sent it. Only the image is
 * filled on bind; the title and description views are looked up but receive no text.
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

public class ExploreDetailListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private ArrayList<HomeProductModel.DataBean> arrayList;
    private ItemClickListener listener;

    public ExploreDetailListAdapter(Activity activity, ArrayList<HomeProductModel.DataBean> arrayList, ItemClickListener listener) {
        this.activity = activity;
        this.arrayList = arrayList;
        this.listener = listener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_explore_detail_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The unchecked cast holds because onCreateViewHolder only ever creates MyViewHolder.
        final MyViewHolder myViewHolder = (MyViewHolder) holder;

        // Passing the activity ties the request to its lifecycle. A new load into a recycled
        // ImageView replaces that view's earlier request.
        Glide.with(activity).load(arrayList.get(position).getThumbnail()).into(myViewHolder.imgProduct);

    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgProduct;
        private TextView txtTitle, txtDetails;

        public MyViewHolder(View v) {
            super(v);
            imgProduct = v.findViewById(R.id.image);
            txtTitle = v.findViewById(R.id.title);
            txtDetails = v.findViewById(R.id.description);
            v.setOnClickListener(v1 -> {
                // getAdapterPosition gives the position at tap time, which can differ from the
                // position the row was bound at if the list has changed since.
                listener.onItemClick(getAdapterPosition(), "RecommendedListAdapter");
            });


        }

    }
}
