// Stand-in for hongyang's FlowLayout (com.zhy:flowlayout-lib), which no registry serves: supplies
// the tag views of a TagFlowLayout and hears when a tag is selected or unselected.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    private TagFlowLayout mLayout;
    Set<Integer> mPreset;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    void attach(TagFlowLayout layout) {
        mLayout = layout;
    }

    int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Whether the tag starts selected when the views are (re)built. */
    public boolean setSelected(int position, T t) {
        return false;
    }

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }

    /** Makes exactly these positions the selection. */
    public void setSelectedList(Set<Integer> set) {
        mPreset = new HashSet<>(set);
        notifyDataChanged();
    }

    /** Rebuilds the tag views from the data. */
    public void notifyDataChanged() {
        if (mLayout != null) {
            mLayout.rebuild();
        }
    }
}
