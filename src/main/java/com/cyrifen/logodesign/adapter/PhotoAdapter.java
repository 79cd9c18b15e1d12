/*
 * Shows the home grid for CreateDesignFragment. Position 0 is always a fixed new-logo tile, and
 * photos follow it shifted by one. Tapping the tile calls startCreateLogo. Tapping a photo opens
 * SaveActivity outside edit mode, and its delete button, shown only in edit mode, calls the
 * fragment's confirmDelete with the photo's index.
 */
package com.cyrifen.logodesign.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyrifen.logodesign.DataModel.PhotoBean;
import com.cyrifen.logodesign.Fragment.CreateDesignFragment;
import com.cyrifen.logodesign.SaveActivity;
import com.logomaker.logodesign.R;

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>
{

    private CreateDesignFragment fragment;
    private List<PhotoBean> photos;

    public PhotoAdapter(CreateDesignFragment fragment, List<PhotoBean> photoList)
    {
        this.fragment = fragment;
        this.photos=photoList;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_design_image, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position)
    {

        // Adapter positions are one ahead of list indexes. For example, with 3 photos there are 4
        // items, and item 2 shows photos.get(1).
        if (position == 0)
        {
            Glide.with(fragment.getActivity()).load(R.drawable.home_new_logo).into(holder.photoView);
            holder.newLogoText.setVisibility(View.VISIBLE);
            // The tile never shows a delete button, whatever the edit mode is.
            holder.deleteButton.setVisibility(View.GONE);
        }
        else
        {
            Glide.with(fragment.getActivity()).load(photos.get(position-1).getPath()).into(holder.photoView);
            holder.newLogoText.setVisibility(View.GONE);
            if(fragment.editMode==0)
            {
                holder.deleteButton.setVisibility(View.GONE);
            }
            else
            {
                holder.deleteButton.setVisibility(View.VISIBLE);
            }
        }
        holder.deleteButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // This passes the list index, not the adapter position, so the fragment can index
                // photos directly.
                fragment.confirmDelete(position-1);
            }
        });

        holder.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                if(position==0)
                {
                    fragment.startCreateLogo();
                }
                else
                {
                	// In edit mode, tapping a photo does nothing, and only the delete button acts.
                	if(fragment.editMode==0)
                    {
	                    Intent intent=new Intent(fragment.getActivity(), SaveActivity.class);
	                    intent.putExtra("imagePath",photos.get(position-1).getPath());
	                    fragment.getActivity().startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // The extra item is the new-logo tile, so an empty photo list still shows one item.
        return photos.size()+1;
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {

        ImageView photoView;
        ImageView deleteButton;
        TextView newLogoText;

        PhotoViewHolder(View itemView) {
            super(itemView);
            photoView = (ImageView) itemView.findViewById(R.id.item_imlogo);
            deleteButton = (ImageView) itemView.findViewById(R.id.im_delete);
            newLogoText = (TextView) itemView.findViewById(R.id.tv_newlogo);

        }

    }
}
