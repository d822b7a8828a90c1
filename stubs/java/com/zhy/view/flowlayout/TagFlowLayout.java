// Stand-in for hongyang's FlowLayout (com.zhy:flowlayout-lib), which no registry serves: a
// FlowLayout of tags from a TagAdapter. Tapping a tag toggles it in the selection (at most
// app:max_select tags, -1 for any number; with 1 the new tag replaces the old), then tells the
// listeners.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.norvotia.c.client.R;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Unlike the library's TagFlowLayout, which keeps the selected positions in its saved instance
 * state, this stub saves no state, so the selection starts empty again when the view is recreated.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;
    private final Set<Integer> mSelectedView = new HashSet<>();
    private int mSelectedMax;
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        mSelectedMax = a.getInt(R.styleable.TagFlowLayout_max_select, -1);
        a.recycle();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mSelectedView.clear();
        adapter.attach(this);
        rebuild();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    /** The live selection: clearing it and calling notifyDataChanged unselects every tag. */
    public Set<Integer> getSelectedList() {
        // The library's TagFlowLayout returns a copy of the selection here, so changing the
        // returned set there leaves the tags alone; this stub hands out its own set.
        return mSelectedView;
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        if (adapter.mPreset != null) {
            mSelectedView.clear();
            mSelectedView.addAll(adapter.mPreset);
            adapter.mPreset = null;
        }
        int count = adapter.getCount();
        for (Iterator<Integer> it = mSelectedView.iterator(); it.hasNext(); ) {
            if (it.next() >= count) {
                it.remove();
            }
        }
        for (int i = 0; i < count; i++) {
            Object item = adapter.getItem(i);
            final TagView tag = new TagView(getContext(), adapter.getView(this, i, item));
            addView(tag);
            if (adapter.setSelected(i, item)) {
                mSelectedView.add(i);
            }
            if (mSelectedView.contains(i)) {
                tag.setChecked(true);
                adapter.onSelected(i, tag.getTagView());
            }
            final int position = i;
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClicked(tag, position);
                }
            });
        }
    }

    private void onTagClicked(TagView tag, int position) {
        boolean changed = true;
        if (tag.isChecked()) {
            select(tag, position, false);
        } else if (mSelectedMax == 1 && mSelectedView.size() == 1) {
            int old = mSelectedView.iterator().next();
            select((TagView) getChildAt(old), old, false);
            select(tag, position, true);
        } else if (mSelectedMax < 0 || mSelectedView.size() < mSelectedMax) {
            select(tag, position, true);
        } else {
            changed = false;
        }
        if (changed && mOnSelectListener != null) {
            mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
        }
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onTagClick(tag, position, this);
        }
    }

    private void select(TagView tag, int position, boolean selected) {
        tag.setChecked(selected);
        if (selected) {
            mSelectedView.add(position);
            mTagAdapter.onSelected(position, tag.getTagView());
        } else {
            mSelectedView.remove(position);
            mTagAdapter.unSelected(position, tag.getTagView());
        }
    }
}
