/*
 * Shows a list of ShopModel entries as images in a RecyclerView and reports taps to a single
 * listener. onCreateViewHolder inflates the item layout and caches its ImageView, onBindViewHolder
 * loads the entry's icon with Glide and attaches the tap handler, and getItemCount reads the size
 * of the list the caller passed in.
 */
package com.cyrifen.logodesign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyrifen.logodesign.DataModel.ShopModel;
import com.logomaker.logodesign.R;

import java.util.List;

public class DiscountShopAdapter extends RecyclerView.Adapter<DiscountShopAdapter.DiscountShopViewHolder> {
    private List<ShopModel> shops;
    private DiscountShopClickListener clickListener;
    private Context context;
    /**
     * The caller's list reference is kept as given, so later changes to it appear only after the
     * adapter is notified.
     */
    public DiscountShopAdapter(Context mcontext, List<ShopModel> shops) {
        this.shops = shops;
        this.context=mcontext;
    }

    @Override
    public DiscountShopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discountshop, parent, false);
        return new DiscountShopViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DiscountShopViewHolder holder, final int position) {
        // The icon is loaded with the context passed to the constructor, not the parent view's
        // context.
        Glide.with(context).load(shops.get(position).getIconId()).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setClickListener must run before
                // any item can be tapped.
                clickListener.onItemClick(shops.get(position));
            }
        });
    }

    class DiscountShopViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        DiscountShopViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.im_discount);
        }
    }

    public void setClickListener(DiscountShopClickListener listener) {
        this.clickListener = listener;
    }

    public interface DiscountShopClickListener {
        void onItemClick(ShopModel shopModel);
    }

    @Override
    public int getItemCount() {
        return shops.size();
    }
}
