/*
 * Spaces RecyclerView items for a flowing tag list: every item gets the space value as its top
 * offset and the left value as its right offset, with no left or bottom gap.
 */
package com.norvotia.c.client.market.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 流式标签recyclerview的间距
 */

public class ScreenFlowTagRecyclerViewItemDecoration extends RecyclerView.ItemDecoration {
    private int space, left;

    public ScreenFlowTagRecyclerViewItemDecoration(int space, int left) {
        this.space = space;
        this.left = left;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = left;
        outRect.top = space;
    }
}
