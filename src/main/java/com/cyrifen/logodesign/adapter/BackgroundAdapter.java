/*
 * Lists background choices as circles with an optional label and VIP badge, and reports taps
 * through OnItemClickListener. A bgResources array longer than 15 entries is treated as color
 * resources painted into the circle's background shape. A shorter one is treated as images loaded
 * with Glide.
 */
package com.cyrifen.logodesign.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyrifen.logodesign.utils.AppUtils;
import com.cyrifen.logodesign.utils.CircleImageView;
import com.logomaker.logodesign.R;

public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder>
{
    private Context context;

    /**
     * These are resource ids, either colors or images depending on the array length (see
     * onBindViewHolder).
     */
    private int[] bgResources;

    /**
     * This may be null to hide labels. When present it needs at least as many string ids as
     * bgResources has entries.
     */
    private int[] labelIds;

    /**
     * This must be set through setListener before any item is tapped, because the click handler
     * calls it with no null check.
     */
    private  BackgroundAdapter.OnItemClickListener listener;

    public BackgroundAdapter(Context context, int[] bgResources, int[] labelIds)
    {
        this.context=context;
        this.bgResources=bgResources;
        this.labelIds=labelIds;
    }

    @Override
    public void onBindViewHolder(BackgroundViewHolder holder, final int position)
    {
        if(labelIds!=null)
        {
            holder.label.setVisibility(View.VISIBLE);
            holder.label.setText(context.getString(labelIds[position]));
            // Only positions 5 and later can show the VIP badge, and it is hidden when
            // AppUtils.isVip reports a VIP user.
            if(position>4)
            {
                if(AppUtils.isVip(context))
                {
                    holder.vipIcon.setVisibility(View.GONE);
                }
                else
                {
                    holder.vipIcon.setVisibility(View.VISIBLE);
                }
            }
        }
        else
        {
            holder.label.setVisibility(View.GONE);
            holder.vipIcon.setVisibility(View.GONE);
        }

        // The length picks how the ids are read. For example, 20 entries are treated as colors and
        // 10 as drawables.
        if(bgResources.length>15)
        {
            // This needs the circle view's background to be a GradientDrawable, so the color can
            // be set as its fill.
            GradientDrawable gradientDrawable=(GradientDrawable)holder.circleImage.getBackground();
            gradientDrawable.setColor(context.getResources().getColor(bgResources[position]));
        }
        else
        {
        	Glide.with(context).load(bgResources[position]).into(holder.circleImage);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                listener.onItemClick(v,position);
            }
        });
    }

    @Override
    public BackgroundViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater= LayoutInflater.from(context);
        View view=inflater.inflate(R.layout.bgdata,parent,false);
        return new BackgroundViewHolder(view);
    }

    public void setListener(BackgroundAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return bgResources.length;
    }

    class BackgroundViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView circleImage;

        private TextView label;

        private ImageView vipIcon;

        public BackgroundViewHolder(View itemView) {
            super(itemView);
            circleImage = (CircleImageView) itemView.findViewById(R.id.circleimageview);
            label=(TextView)itemView.findViewById(R.id.tv_bgtype);
            vipIcon=(ImageView)itemView.findViewById(R.id.iv_vip);
        }

    }

    public interface OnItemClickListener{
        public void onItemClick(View view,int position);
    }

}
