/*
 * Defines how a header or empty-state view holder is made and bound, and reserves a view type for
 * each.
 */
package com.norvotia.c.client.app.adapter.bidding;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewProducer {

    /**
     * Each constant is a distinct single bit, so the two types never equal each other.
     */
    int VIEW_TYPE_HEADER = 1 << 29;
    int VIEW_TYPE_EMPTY = 1 << 30;

    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent
    );

    void onBindViewHolder(
            RecyclerView.ViewHolder holder
    );


    class DefaultEmptyViewHolder extends RecyclerView.ViewHolder {
        public DefaultEmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
