/*
 * Shows the saved photos in a grid for MyalbumActivity and reads that activity's editMode and
 * deleteButton directly. When editMode is 0 the checkboxes are hidden and tapping a photo opens
 * SaveActivity with its path. Otherwise the checkboxes toggle each PhotoBean's selection flag, and
 * the activity's delete button is relabelled with the number selected.
 */
package com.cyrifen.logodesign.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyrifen.logodesign.DataModel.PhotoBean;
import com.cyrifen.logodesign.MyalbumActivity;
import com.cyrifen.logodesign.SaveActivity;
import com.logomaker.logodesign.R;

import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {

    private Context context;
    private List<PhotoBean> photos;
    /**
     * The activity is kept so the adapter can read its editMode on each bind and click, and update
     * its deleteButton text.
     */
    private MyalbumActivity activity;


    public AlbumAdapter(MyalbumActivity activity, Context context, List<PhotoBean> photoList) {
        this.context = context;
        this.photos = photoList;
        this.activity=activity;
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.logoworksadapteritem, parent, false);
        return new AlbumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AlbumViewHolder holder, final int position) {
        // Visibility is set on every bind because holders are recycled, so a leftover state from
        // another mode must not remain.
        if(activity.editMode==0)
        {
            holder.checkBox.setVisibility(View.GONE);
        }
        else
        {
            holder.checkBox.setVisibility(View.VISIBLE);
        }
        // The checkbox is restored from the bean, not left as the recycled view had it. Values
        // other than 0 count as checked.
        if(photos.get(position).getIsxuanzhong()==0)
        {
            holder.checkBox.setChecked(false);
        }
        else
        {
            holder.checkBox.setChecked(true);
        }
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The flag in the bean is the source of truth. The checkbox is set to match it so
                // the list and the data stay in step.
                if(photos.get(position).getIsxuanzhong()==0)//处于未选中状态
                {
                    photos.get(position).setIsxuanzhong(1);
                    holder.checkBox.setChecked(true);
                }
                else
                {
                    photos.get(position).setIsxuanzhong(0);
                    holder.checkBox.setChecked(false);
                }
                // The whole list is recounted on each tap, not changed by one, so only flags equal
                // to 1 count. For example, with flags 1,0,1, tapping the middle item gives 3 and
                // the label 删除(3).
                int selectedCount=0;
                for(int i=0;i<photos.size();i++)
                {
                    if(photos.get(i).getIsxuanzhong()==1)
                    {
                        selectedCount++;
                    }
                }
                activity.deleteButton.setText("删除("+selectedCount+")");
            }
        });
          Glide.with(context).load(photos.get(position).getPath()).into(holder.photoView);

        holder.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In edit mode, taps on the image do nothing, so the checkbox is the only way to
                // select an item.
                if(activity.editMode==0)
                {
                    Intent intent = new Intent(context, SaveActivity.class);
                    intent.putExtra("imagePath",photos.get(position).getPath());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {

        private ImageView photoView;
        private CheckBox checkBox;

        public AlbumViewHolder(View itemView) {
            super(itemView);

            photoView = (ImageView) itemView.findViewById(R.id.iv_photo);
            checkBox=(CheckBox)itemView.findViewById(R.id.cx_bianji);

        }

    }
}
