package com.donkingliang.groupedadapter.layoutmanger;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;

/**
 * Stand-in for GroupedRecyclerViewAdapter's grid layout manager (no registry serves the library):
 * a grid in which each child takes one cell and each group header or footer a whole row.
 */
public class GroupedGridLayoutManager extends GridLayoutManager {

    public GroupedGridLayoutManager(Context context, int spanCount, final GroupedRecyclerViewAdapter adapter) {
        super(context, spanCount);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Children always take one cell here; the library lets getChildSpanSize override
                // that.
                return adapter.isChild(position) ? 1 : getSpanCount();
            }
        });
    }
}
