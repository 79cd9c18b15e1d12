package com.cyrifen.logodesign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrifen.logodesign.utils.CircleImageView;
import com.logomaker.logodesign.R;

/**
 * Shows one circle per color resource and reports which position was tapped through
 * OnColorClickListener, leaving the caller to map the position back to its own color array.
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder>
{
    private Context context;

    /**
     * These are resource ids passed to setBackgroundResource, not packed color values.
     */
    private int[] colors;

    private  ColorAdapter.OnColorClickListener listener;

    public ColorAdapter(Context context, int[] colors)
    {
        this.context=context;
        this.colors=colors;
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, final int position)
    {
        holder.colorView.setBackgroundResource(colors[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // setListener must have been called before the first tap, because there is no null
                // check here.
                listener.onColorClick(v,position);
            }
        });
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater= LayoutInflater.from(context);
        View view=inflater.inflate(R.layout.fontcolordata,parent,false);
        return new ColorViewHolder(view);
    }

    public void setListener(ColorAdapter.OnColorClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    class ColorViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView colorView;

        public ColorViewHolder(View itemView) {
            super(itemView);
            colorView = (CircleImageView) itemView.findViewById(R.id.circleimageview);
        }

    }

    public interface OnColorClickListener{
        public void onColorClick(View view,int position);
    }

}
