/*
 * Shows the editor's stickers as a draggable list of layer previews, one DrawLayerView per
 * sticker. The base adapter's convert hook is left empty, and binding is done in onBindViewHolder
 * after the base class has bound the holder.
 */
package com.cyrifen.logodesign.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrifen.logodesign.View.DrawLayerView;
import com.logomaker.logodesign.R;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.TextSticker;

import java.util.List;

public class EditLayerAdapter extends BaseItemDraggableAdapter<Sticker, EditLayerAdapter.LayerViewHolder> {

    /**
     * This is the same list given to the base adapter, so a position here and a position there
     * point to the same sticker.
     */
    private List items;

    public EditLayerAdapter(List data) {
        super(R.layout.item_editlayer_view, data);
        this.items=data;
    }

    @Override
    protected void convert(LayerViewHolder helper, Sticker item) {

    }

    @Override
    public void onBindViewHolder(LayerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Sticker item=(Sticker)items.get(position);
        // Any sticker that is not a DrawableSticker is cast to TextSticker, so the list may hold
        // only these two kinds.
        if(item instanceof DrawableSticker){
            Drawable drawable=((DrawableSticker)item).getDrawable();
            holder.layerView.setDrawable(drawable);
        }else{
            TextSticker sticker=(TextSticker)item;
            String text=sticker.getText();
            int paintColor=sticker.getTextColor();
            // The drawable is cleared because DrawLayerView draws the drawable whenever one is
            // set. Without this, a recycled row would show a stale image instead of the text.
            holder.layerView.setDrawable(null);
            holder.layerView.setTextVal(text);
            holder.layerView.setPaintColor(paintColor);
        }
        // The DrawLayerView setters do not redraw by themselves, so the change is pushed to the
        // view here.
        holder.layerView.requestLayout();
    }



    class LayerViewHolder extends BaseViewHolder{

        private DrawLayerView layerView;

        private RelativeLayout layerContainer;

        public LayerViewHolder(View view) {
            super(view);
            layerView=(DrawLayerView)view.findViewById(R.id.dl_layer);
            layerContainer=(RelativeLayout)view.findViewById(R.id.rl_layer);
        }


    }

}
