/*
 * Displays an array of image resource ids as a list of images, decoded as bitmaps through Glide.
 * The mode given at construction decides whether taps are reported. Only when mode is 1 does each
 * image send its index, wrapped in a PositionModel, to the listener set through setClickListener.
 */
package com.cyrifen.logodesign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyrifen.logodesign.DataModel.PositionModel;
import com.logomaker.logodesign.R;

public class LogoImageAdapter extends RecyclerView.Adapter<LogoImageAdapter.LogoImageViewHolder> {
    private int[] imageIds;
    private LogoImageClickListener clickListener;
    private Context context;
    private int mode;
    /**
     * mode is fixed for the adapter's lifetime, and any value other than 1 leaves the images
     * without a click handler.
     */
    public LogoImageAdapter(Context mcontext, int[] imageIds,int mode) {
        this.imageIds = imageIds;
        this.context=mcontext;
        this.mode=mode;
    }

    @Override
    public LogoImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logo_image, parent, false);
        return new LogoImageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(LogoImageViewHolder holder, final int position) {
        // asBitmap makes Glide decode each resource as a single still bitmap.
        Glide.with(context).asBitmap().load(imageIds[position]).into(holder.image);
        if (mode==1) {
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap builds a new model that carries only the bound index; for example,
                    // tapping the third image sends imagePosition 2.
                    PositionModel model=new PositionModel();
                    model.imagePosition=position;
                    // A listener must already be set, because it is called without a check.
                    clickListener.onItemClick(model);
                }
            });
        }
    }

    class LogoImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        LogoImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_imlogo);
        }
    }

    public void setClickListener(LogoImageClickListener listener) {
        this.clickListener = listener;
    }

    public interface LogoImageClickListener {
        void onItemClick(PositionModel model);
    }

    @Override
    public int getItemCount() {
        // A null array counts as zero items, so the adapter can be built before any ids are
        // available.
        return imageIds!=null?imageIds.length:0;
    }
}
