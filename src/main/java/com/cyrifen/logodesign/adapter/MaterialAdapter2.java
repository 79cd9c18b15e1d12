/*
 * Shows material categories, each with an icon and a title, and highlights the item at
 * selectedPosition. Titles come from the constructor array, and icons are taken from
 * Constants.materialIconIds at the same index, so the two arrays must line up by position. A tap
 * sends the view and its index to the listener. selectedPosition is public and is never changed
 * here, so moving the highlight means setting it from outside and rebinding.
 */
package com.cyrifen.logodesign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrifen.logodesign.utils.Constants;
import com.logomaker.logodesign.R;

public class MaterialAdapter2 extends RecyclerView.Adapter<MaterialAdapter2.MaterialViewHolder> {
    private String[] titles;
    private MaterialClickListener clickListener;
    private Context context;
    /**
     * Starts at 0, so the first item is highlighted until the field is changed.
     */
    public int selectedPosition;

    public MaterialAdapter2(Context mcontext, String[] titles) {
        this.context = mcontext;
        this.titles = titles;
    }

    @Override
    public MaterialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.sucaiitem, parent, false);
        return new MaterialViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MaterialViewHolder holder, final int position) {
        // The icon array must hold at least as many entries as titles; otherwise this lookup
        // throws for the later positions.
        holder.icon.setBackground(context.getResources().getDrawable(Constants.materialIconIds[position]));
        holder.title.setText(titles[position]);
        // Both branches set the container background, so a recycled view never keeps an old
        // highlight.
        if (position == selectedPosition) {
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.sucaibghui));
        } else {
            holder.container.setBackground(context.getResources().getDrawable(R.drawable.huibian));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setClickListener must have been called first, because the listener is used
                // without a check.
                clickListener.onItemClick(v, position);
            }
        });
    }

    public void setClickListener(MaterialClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        // The item count follows titles alone, not the icon array.
        return titles.length;
    }


    public class MaterialViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView title;
        private LinearLayout container;

        public MaterialViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_sucai);
            title = itemView.findViewById(R.id.tv_sucai);
            container = itemView.findViewById(R.id.lin_sucai);
        }

    }

    public interface MaterialClickListener {
        void onItemClick(View view, int position);
    }

}
