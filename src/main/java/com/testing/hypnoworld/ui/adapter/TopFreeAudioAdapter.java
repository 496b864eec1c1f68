/*
 * Lists product thumbnails from a shared list in a RecyclerView, using the same adapter_home row
 * and imgProduct view as the recommended list. onBindViewHolder loads each entry's thumbnail with
 * Glide. A tap reports the position with the tag "TopFreeAudioAdapter", so a listener shared by
 * several adapters knows which list the position indexes.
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

public class TopFreeAudioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity activity;
    /**
     * Held by reference and never copied here. A change by the owner shows up only after it calls
     * a notify method.
     */
    private final ArrayList<HomeProductModel.DataBean> arrayList;
    private final ItemClickListener listener;

    public TopFreeAudioAdapter(Activity activity, ArrayList<HomeProductModel.DataBean> arrayList, ItemClickListener listener) {
        this.activity = activity;
        this.arrayList = arrayList;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The activity's inflater is used. The parent is still passed, with attachToRoot false, so
        // the row gets the RecyclerView's layout params.
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_home, parent, false);
        return new myViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        myViewHolder myViewHolder = (myViewHolder) holder;
        // Glide reuses the holder's ImageView. Starting a new load clears the previous one, so
        // recycled rows show the right thumbnail.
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
            imgProduct = itemView.findViewById(R.id.imgProduct);
            // getAdapterPosition is evaluated on each tap. It returns -1 (NO_POSITION) if the row
            // is being removed, so the listener should check it before indexing.
            itemView.setOnClickListener(v -> listener.onItemClick(getAdapterPosition(), "TopFreeAudioAdapter"));
        }
    }

}
