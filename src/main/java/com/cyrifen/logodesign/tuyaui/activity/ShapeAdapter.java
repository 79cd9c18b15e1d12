/*
 * Shows one RecyclerView row per caller-supplied title, pairing each title with the drawable at
 * the same index in a fixed six-entry icon array. Icons are loaded through Glide, and row clicks
 * go to the single registered listener. Both arrays are indexed by the same position, so names
 * must have no more entries than shapeIcons.
 */
package com.cyrifen.logodesign.tuyaui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.logomaker.logodesign.R;

public class ShapeAdapter extends RecyclerView.Adapter<ShapeAdapter.ShapeViewHolder> {
    /**
     * Entry i is drawn beside names[i], so the order of this array decides which icon each row
     * shows.
     */
    private int[] shapeIcons = {R.drawable.shape_zhixian,R.drawable.shape_zhexian,
            R.drawable.shape_juxing,R.drawable.shape_liubianxing,R.drawable.shape_tuoyuan,
            R.drawable.shape_ziyou};
    private String[] names;
    private Context context;

    private OnItemClickListener listener;

    public ShapeAdapter(Context context,String[] names){
        this.context=context;
        this.names=names;

    }

    @Override
    public void onBindViewHolder(ShapeViewHolder holder, final int position) {
        // The row count comes from names, so position is always a valid index into names;
        // shapeIcons is read at the same position.
        holder.title.setText(names[position]);
        Glide.with(context).load(shapeIcons[position]).into(holder.icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setOnItemClickListener has to be
                // called before the first row can be clicked. It receives the position captured
                // when the row was bound.
                listener.onItemClick(v,position);
            }
        });
    }

    @Override
    public ShapeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.tuxingitem, parent,false);
        return new ShapeViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    public class ShapeViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView title;
        public ShapeViewHolder(View itemView) {
            super(itemView);
            icon= (ImageView) itemView.findViewById(R.id.iv_tuxing);
            title= (TextView) itemView.findViewById(R.id.tv_tuxing);
        }
    }
}
