package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

/**
 * Stand-in for the grouped-list library's adapter (GroupedRecyclerViewAdapter; no registry serves
 * it): lays out each group as an
 * optional header, its children and an optional footer in one list, and reports child taps.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int HEADER = 0, CHILD = 1, FOOTER = 2;
    protected Context context;
    private OnChildClickListener onChildClickListener;

    public GroupedRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int groupPosition);

    public abstract int getFooterLayout(int groupPosition);

    public abstract int getChildLayout(int groupPosition);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.onChildClickListener = listener;
    }

    /** The kind, group and child index ({HEADER|CHILD|FOOTER, group, child}) of a list position. */
    private int[] locate(int position) {
        for (int group = 0; group < getGroupCount(); group++) {
            if (hasHeader(group) && position-- == 0) return new int[]{HEADER, group, -1};
            if (position < getChildrenCount(group)) return new int[]{CHILD, group, position};
            position -= getChildrenCount(group);
            if (hasFooter(group) && position-- == 0) return new int[]{FOOTER, group, -1};
        }
        throw new IndexOutOfBoundsException("no item at this position");
    }

    public boolean isChild(int position) {
        return locate(position)[0] == CHILD;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            count += (hasHeader(group) ? 1 : 0) + getChildrenCount(group) + (hasFooter(group) ? 1 : 0);
        }
        return count;
    }

    /** The row's layout id serves as its view type. */
    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        // The library keeps its own header, footer and child type codes and looks the layout up
        // from them; here the layout id is used as the view type directly.
        return at[0] == HEADER ? getHeaderLayout(at[1]) : at[0] == FOOTER ? getFooterLayout(at[1]) : getChildLayout(at[1]);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getBindingAdapterPosition();
                if (onChildClickListener == null || position == RecyclerView.NO_POSITION) return;
                int[] at = locate(position);
                // Only child taps reach a listener here; the library also offers header and footer
                // click listeners.
                if (at[0] == CHILD) onChildClickListener.onChildClick(GroupedRecyclerViewAdapter.this, holder, at[1], at[2]);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[0] == HEADER) onBindHeaderViewHolder(holder, at[1]);
        else if (at[0] == FOOTER) onBindFooterViewHolder(holder, at[1]);
        else onBindChildViewHolder(holder, at[1], at[2]);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }
}
