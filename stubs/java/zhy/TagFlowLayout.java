// Stand-in for the copy of hongyang's TagFlowLayout in the top-level package zhy (no registry
// serves it): a flow of tags from a zhy.TagAdapter whose selected look follows the adapter's
// setSelected; taps go to the OnTagClickListener.
package zhy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Builds one wrapped tag per adapter item on setAdapter and on notifyDataChanged, each shown
 * selected as the adapter's setSelected answers.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        adapter.attach(this);
        rebuild();
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            Object item = mTagAdapter.getItem(i);
            View view = mTagAdapter.getView(this, i, item);
            final FrameLayout tag = new FrameLayout(getContext());
            if (view.getLayoutParams() instanceof MarginLayoutParams) {
                tag.setLayoutParams(new MarginLayoutParams((MarginLayoutParams) view.getLayoutParams()));
            }
            view.setDuplicateParentStateEnabled(true);
            tag.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            tag.setSelected(mTagAdapter.setSelected(i, item));
            addView(tag);
            final int position = i;
            // A tap only calls the listener and leaves the tag's selected look unchanged, unlike
            // the library's TagFlowLayout, which toggles a tag's checked state on a tap.
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tag, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }
}
