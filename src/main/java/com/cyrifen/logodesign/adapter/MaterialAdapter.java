/*
 * Supplies a grouped list with exactly one group: a header showing the model's title and a grid of
 * child images taken from materialModel.itemModels. The header's text and its two line views get
 * the orange color when materialModel.color is 1, and the text_color_vip_black color otherwise.
 */
package com.cyrifen.logodesign.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyrifen.logodesign.DataModel.ItemModel;
import com.cyrifen.logodesign.DataModel.MateriaModel;
import com.logomaker.logodesign.R;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public class MaterialAdapter extends GroupedRecyclerViewAdapter {
    private Activity activity;
    private MateriaModel materialModel;

    public MaterialAdapter(Activity context, MateriaModel materialModel) {
        super(context);
        this.activity=context;
        this.materialModel=materialModel;
    }
    @Override
    public boolean hasFooter(int groupPosition) {
        // There is never a footer, so getFooterLayout's 0 and the empty onBindFooterViewHolder are
        // not used for layout.
        return false;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public int getGroupCount() {
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // groupPosition is ignored because there is only one group.
        return materialModel.itemModels.size();
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        return 0;
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        ItemModel model=materialModel.itemModels.get(childPosition);
        ImageView photo = (ImageView) holder.getView(R.id.itemimage);
        // context here is the field inherited from the base adapter. Each child's resId is loaded
        // as an image with Glide.
        Glide.with(context).load(model.resId).into(photo);
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
         holder.setText(R.id.viptext,materialModel.headTitle);
         // Any value other than 1 falls through to the black color.
         if(materialModel.color==1){
             holder.setTextColor(R.id.viptext, activity.getResources().getColor(R.color.orange));
             holder.getView(R.id.view1).setBackgroundColor(activity.getResources().getColor(R.color.orange));
             holder.getView(R.id.view2).setBackgroundColor(activity.getResources().getColor(R.color.orange));
         }else{
             holder.setTextColor(R.id.viptext, activity.getResources().getColor(R.color.text_color_vip_black));
             holder.getView(R.id.view1).setBackgroundColor(activity.getResources().getColor(R.color.text_color_vip_black));
             holder.getView(R.id.view2).setBackgroundColor(activity.getResources().getColor(R.color.text_color_vip_black));
         }
    }

    @Override
    public int getHeaderLayout(int groupPosition) {
        return R.layout.vip_head_recyleview_view;
    }

    @Override
    public int getChildLayout(int groupPosition) {
        return R.layout.matial_recyleview_item_layout;
    }
}
