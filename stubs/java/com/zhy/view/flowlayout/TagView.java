// Stand-in for hongyang's FlowLayout (com.zhy:flowlayout-lib), which no registry serves: the
// checkable frame TagFlowLayout puts around each tag, whose checked state the tag's drawables see.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * A frame around one tag view that adds the checked state to its own drawable state, which the
 * wrapped view copies from it.
 */
class TagView extends FrameLayout implements Checkable {
    private static final int[] CHECKED = {android.R.attr.state_checked};
    private boolean checked;

    TagView(Context context, View tag) {
        super(context);
        ViewGroup.LayoutParams lp = tag.getLayoutParams();
        if (lp instanceof MarginLayoutParams) {
            setLayoutParams(new MarginLayoutParams((MarginLayoutParams) lp));
        }
        tag.setDuplicateParentStateEnabled(true);
        addView(tag, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    View getTagView() {
        return getChildAt(0);
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        return checked ? mergeDrawableStates(state, CHECKED) : state;
    }
}
