/*
 * Shows shop goods in a RecyclerView. For each ShopModel it shows a remote image with a
 * placeholder, a description, the monthly sales and the price, and it sends taps to a single
 * listener. The mode given at construction affects only the flame icon on each item.
 */
package com.cyrifen.logodesign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyrifen.logodesign.DataModel.ShopModel;
import com.logomaker.logodesign.R;

import java.util.List;

public class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.ShopViewHolder> {
    private List<ShopModel> shops;
    private ShopClickListener clickListener;
    private int mode;
    private Context context;
    public ShopAdapter(Context mcontext, List<ShopModel> shops,int mode) {
        this.shops = shops;
        this.context=mcontext;
        this.mode=mode;
    }

    @Override
    public ShopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop, parent, false);
        return new ShopViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ShopViewHolder holder, final int position) {
        // Mode 1 hides the fire icon. Other modes never touch its visibility here, so the layout
        // default applies. INVISIBLE keeps the icon's space, so the item's alignment does not
        // shift.
        if (mode==1){
            holder.fireIcon.setVisibility(View.INVISIBLE);
        }
        // Glide shows the store placeholder drawable while the image URL is still loading.
        Glide.with(context).load(shops.get(position).getImageUrl()).placeholder(R.drawable.store_goods_zhanwei).into(holder.logo);
        holder.detail.setText(shops.get(position).getDetial());
        // The labels are built by string concatenation; for example, monthly sales of 120 and a
        // price of 9.9 give 销量:120/月 and ¥9.9.
        holder.monthSale.setText("销量:"+shops.get(position).getMouthSale()+"/月");
        holder.price.setText("¥"+shops.get(position).getPrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before items are tapped, because this call has no null
                // check.
                clickListener.onItemClick(shops.get(position));
            }
        });
    }

    class ShopViewHolder extends RecyclerView.ViewHolder {
        ImageView logo,fireIcon;
        TextView detail,monthSale,price;
        ShopViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.item_imlogo);
            fireIcon= itemView.findViewById(R.id.im_fire);
            detail = itemView.findViewById(R.id.tv_detial);
            price = itemView.findViewById(R.id.tv_price);
            monthSale = itemView.findViewById(R.id.tv_monthsale);
        }
    }

    public void setClickListener(ShopClickListener listener) {
        this.clickListener = listener;
    }

    public interface ShopClickListener {
        void onItemClick(ShopModel shopModel);
    }

    @Override
    public int getItemCount() {
        // The item count is read from the caller's list on each call.
        return shops.size();
    }
}
