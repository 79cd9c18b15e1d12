/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's OnItemDragListener (com.chad.library, not
 * served): told when a row drag starts, each time the dragged row passes another, and at the end.
 */
package com.chad.library.adapter.base.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemDragListener {

    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
