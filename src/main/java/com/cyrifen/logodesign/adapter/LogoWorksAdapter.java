/*
 * Lists saved design images for MyDesignFragment and supports a selection mode for deleting them.
 * On every bind and click the adapter reads the fragment's editMode field. Each photo's selected
 * flag (0 or 1) is stored on its PhotoBean, and the number of flagged photos is written into the
 * fragment's btnShanchu label. Outside edit mode, tapping a photo opens SaveActivity with that
 * photo's path.
 */
package com.cyrifen.logodesign.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyrifen.logodesign.DataModel.PhotoBean;
import com.cyrifen.logodesign.Fragment.MyDesignFragment;
import com.cyrifen.logodesign.SaveActivity;
import com.logomaker.logodesign.R;

import java.util.List;

public class LogoWorksAdapter extends RecyclerView.Adapter<LogoWorksAdapter.LogoWorksViewHolder> {
    private List<PhotoBean> photos;
    private MyDesignFragment fragment;

    /**
     * The fragment supplies the editMode flag, the delete button and the host activity used during
     * binding and clicks.
     */
    public LogoWorksAdapter(MyDesignFragment fragment, List<PhotoBean> photos) {
        this.fragment = fragment;
        this.photos = photos;
    }

    @Override
    public void onBindViewHolder(final LogoWorksViewHolder holder, final int position) {
        // editMode 0 hides the checkboxes and any other value shows them, so visible items must be
        // rebound after the mode changes.
        if (fragment.editMode == 0) {
            holder.checkBox.setVisibility(View.GONE);
        } else {
            holder.checkBox.setVisibility(View.VISIBLE);
        }

        // The checked state is reset from the model on every bind, so a recycled view never shows
        // another photo's selection.
        if (photos.get(position).getIsxuanzhong() == 0) {
            holder.checkBox.setChecked(false);
        } else {
            holder.checkBox.setChecked(true);
        }

        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model flag and the checkbox are flipped together, which keeps the stored
                // selection and the visible box in step.
                if (photos.get(position).getIsxuanzhong() == 0) {//选中状态
                    photos.get(position).setIsxuanzhong(1);
                    holder.checkBox.setChecked(true);
                } else {//非选中状态
                    photos.get(position).setIsxuanzhong(0);
                    holder.checkBox.setChecked(false);
                }
                // The count is rebuilt from scratch over all photos; for example, flags 1, 0, 1
                // give a label of 删除(2).
                int xuanzhong = 0;
                for (int i = 0; i < photos.size(); i++) {
                    if (photos.get(i).getIsxuanzhong() == 1) {
                        xuanzhong += 1;
                    }
                }
                fragment.btnShanchu.setText("删除(" + xuanzhong + ")");
            }
        });
        //展示图片
        Glide.with(fragment.getActivity()).load(photos.get(position).getPath()).into(holder.photo);
        holder.photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the image do nothing in edit mode, so selecting and opening never happen
                // together.
                if (fragment.editMode == 0) {
                    Intent intent = new Intent(fragment.getActivity(), SaveActivity.class);
                    // SaveActivity receives the file path under the imagePath extra.
                    intent.putExtra("imagePath", photos.get(position).getPath());
                    fragment.getActivity().startActivity(intent);
                }
            }
        });
    }

    @Override
    public LogoWorksViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.logoworksadapteritem, parent, false);
        return new LogoWorksViewHolder(itemView);
    }


    @Override
    public int getItemCount() {
        return photos.size();
    }


    public class LogoWorksViewHolder extends RecyclerView.ViewHolder {
        private ImageView photo;
        private CheckBox checkBox;

        public LogoWorksViewHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.iv_photo);
            checkBox = itemView.findViewById(R.id.cx_bianji);
        }
    }

}
