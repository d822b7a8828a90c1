package com.norvotia.c.client.market.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/**
 * Item gaps in pixels taken from the map keys "top_decoration", "bottom_decoration",
 * "left_decoration" and "right_decoration"; missing keys give no gap.
 */
public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final HashMap<String, Integer> spaces;

    public RecyclerViewSpacesItemDecoration(HashMap<String, Integer> spaces) {
        this.spaces = spaces;
    }

    private int get(String key) {
        Integer v = spaces.get(key);
        return v == null ? 0 : v;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = get("top_decoration");
        outRect.bottom = get("bottom_decoration");
        outRect.left = get("left_decoration");
        outRect.right = get("right_decoration");
    }
}
