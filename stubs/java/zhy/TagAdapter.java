// Stand-in for the copy of hongyang's TagAdapter in the top-level package zhy (no registry serves
// it): supplies the tag views of a zhy.TagFlowLayout and says which start selected.
package zhy;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    private TagFlowLayout mLayout;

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

    /** Whether the tag shows as selected; asked on every rebuild. */
    public boolean setSelected(int position, T t) {
        return false;
    }

    /** Rebuilds the tag views from the data. */
    public void notifyDataChanged() {
        if (mLayout != null) {
            mLayout.rebuild();
        }
    }
}
