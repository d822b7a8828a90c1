// Stand-in for the FlowTagLayout library (top-level package flowlayout, which no registry serves):
// a flow of tags built from a ListAdapter, rebuilt when the adapter's data changes; taps go to the
// OnTagClickListener.
package flowlayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

public class FlowTagLayout extends com.zhy.view.flowlayout.FlowLayout {
    private ListAdapter mAdapter;
    private OnTagClickListener mOnTagClickListener;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The app only asks for mode 0: tags are never shown as checked. */
    public void setTagCheckedMode(int tagMode) {
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        adapter.registerDataSetObserver(mObserver);
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final View tag = mAdapter.getView(i, null, this);
            addView(tag);
            final int position = i;
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onItemClick(FlowTagLayout.this, v, position);
                    }
                }
            });
        }
    }
}
