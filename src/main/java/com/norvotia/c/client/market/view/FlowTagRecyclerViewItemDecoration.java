/*
 * Gives each list item a gap of space pixels above and to its left, leaving the right and bottom
 * offsets as passed in.
 */
package com.norvotia.c.client.market.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FlowTagRecyclerViewItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public FlowTagRecyclerViewItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = outRect.left = space;
    }
}
