package com.galnotor.logomaker.layers;

import androidx.recyclerview.widget.RecyclerView;

/** Starts dragging a layer row when its handle is touched. */
public interface ItemDragListener {
    void startDrag(RecyclerView.ViewHolder viewHolder);
}
