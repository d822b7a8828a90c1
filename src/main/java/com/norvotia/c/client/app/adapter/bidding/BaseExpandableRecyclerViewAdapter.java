/*
 * Flattens a list of groups into adapter positions. getItemCount and locate walk the groups in
 * order on every call, counting a group's children only while it is in expandGroupSet. That set is
 * the only expansion state, and each change to it calls notifyDataSetChanged, so every row is
 * rebound. Subclasses supply the groups and create and bind both kinds of holder; binding also
 * attaches the click listeners for that row's bean.
 */
package com.norvotia.c.client.app.adapter.bidding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

/**
 * RecyclerView adapter for groups that open to show their children. Each group is one row
 * followed, while expanded, by one row per child. A tap on a group row is first offered to the
 * listener's onInterceptGroupExpandEvent (true keeps the state); otherwise an expandable group
 * folds if it was open and opens if it was closed, and its holder hears of the change. A tap on a
 * child row reports onChildClicked, a long press on a group onGroupLongClicked.
 */
public abstract class BaseExpandableRecyclerViewAdapter<GroupBean extends BaseExpandableRecyclerViewAdapter.BaseGroupBean<ChildBean>, ChildBean,
        GroupViewHolder extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder, ChildViewHolder extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_GROUP = 1;
    private static final int TYPE_CHILD = 2;
    /**
     * Open groups, matched by equals and hashCode; only fold calls remove entries, so an equal
     * bean in reloaded data stays open.
     */
    private final Set<GroupBean> expandGroupSet = new HashSet<>();
    protected ExpandableRecyclerViewOnClickListener<GroupBean, ChildBean> mListener;

    public abstract int getGroupCount();

    public abstract GroupBean getGroupItem(int groupIndex);

    public abstract GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int groupViewType);

    public abstract ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int childViewType);

    public abstract void onBindGroupViewHolder(GroupViewHolder holder, GroupBean groupBean, boolean isExpand);

    public abstract void onBindChildViewHolder(ChildViewHolder holder, GroupBean groupBean, ChildBean childBean);

    public void setListener(ExpandableRecyclerViewOnClickListener<GroupBean, ChildBean> listener) {
        this.mListener = listener;
    }

    public boolean isExpand(GroupBean groupBean) {
        return expandGroupSet.contains(groupBean);
    }

    public void expandGroup(GroupBean groupBean) {
        // Does nothing for a group that can't expand or is already open, so no needless redraw.
        if (groupBean.isExpandable() && expandGroupSet.add(groupBean)) {
            notifyDataSetChanged();
        }
    }

    public void foldGroup(GroupBean groupBean) {
        // remove returns false for a closed group, which then causes no redraw.
        if (expandGroupSet.remove(groupBean)) {
            notifyDataSetChanged();
        }
    }

    public void foldAll() {
        if (!expandGroupSet.isEmpty()) {
            expandGroupSet.clear();
            notifyDataSetChanged();
        }
    }

    private int visibleChildCount(GroupBean groupBean) {
        return isExpand(groupBean) ? groupBean.getChildCount() : 0;
    }

    @Override
    public int getItemCount() {
        // Two groups, A open with 2 children and B closed, give 1 + 2 + 1 + 0 = 4 rows.
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            count += 1 + visibleChildCount(getGroupItem(i));
        }
        return count;
    }

    /**
     * {group index, child index or -1 for the group row} of an adapter position.
     */
    private int[] locate(int position) {
        // For that example, position 3 passes A's row (pos 2) and its 2 children (pos 0) and lands
        // on B's row: {1, -1}. Position 2 gives {0, 1}.
        int pos = position;
        for (int i = 0; i < getGroupCount(); i++) {
            if (pos == 0) {
                return new int[]{i, -1};
            }
            pos--;
            int children = visibleChildCount(getGroupItem(i));
            if (pos < children) {
                return new int[]{i, pos};
            }
            pos -= children;
        }
        // A position at or past getItemCount ends here.
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemViewType(int position) {
        // Each call walks the groups again, so the cost grows with the group count.
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the 1 or 2 from getItemViewType, and it is passed on to the subclass
        // unchanged.
        return viewType == TYPE_GROUP ? onCreateGroupViewHolder(parent, viewType) : onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        final GroupBean groupBean = getGroupItem(at[0]);
        if (at[1] < 0) {
            final GroupViewHolder groupHolder = (GroupViewHolder) holder;
            onBindGroupViewHolder(groupHolder, groupBean, isExpand(groupBean));
            // Set on every bind because holders are recycled, so the listener holds this row's
            // current bean.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read before any change, so the interceptor sees the state the tap started
                    // from.
                    boolean wasExpanded = isExpand(groupBean);
                    if (mListener != null && mListener.onInterceptGroupExpandEvent(groupBean, wasExpanded)) {
                        return;
                    }
                    if (wasExpanded) {
                        foldGroup(groupBean);
                    } else {
                        expandGroup(groupBean);
                    }
                    // Read again after the change: a group that can't expand stays closed, so its
                    // holder hears false, and onGroupClicked still fires.
                    groupHolder.onExpandStatusChanged(BaseExpandableRecyclerViewAdapter.this, isExpand(groupBean));
                    if (mListener != null) {
                        mListener.onGroupClicked(groupBean);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // With no listener the long press is not consumed.
                    return mListener != null && mListener.onGroupLongClicked(groupBean);
                }
            });
        } else {
            // at[1] indexes the group's children directly, since an open group shows all of them.
            final ChildBean childBean = groupBean.getChildAt(at[1]);
            onBindChildViewHolder((ChildViewHolder) holder, groupBean, childBean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onChildClicked(groupBean, childBean);
                    }
                }
            });
        }
    }

    public interface BaseGroupBean<ChildBean> {
        int getChildCount();

        boolean isExpandable();

        ChildBean getChildAt(int childIndex);
    }

    public static abstract class BaseGroupViewHolder extends RecyclerView.ViewHolder {
        public BaseGroupViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Called after a tap, with the state the group now has.
         */
        protected abstract void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean isExpanding);
    }

    public interface ExpandableRecyclerViewOnClickListener<GroupBean, ChildBean> {
        void onGroupClicked(GroupBean group);

        void onChildClicked(GroupBean group, ChildBean child);

        boolean onGroupLongClicked(GroupBean group);

        boolean onInterceptGroupExpandEvent(GroupBean group, boolean isExpand);

        void delGroupItem(double deposit);

        void showYanSouBiaozhun(String yanShouStr);

        void uploadImg(com.norvotia.c.client.app.ui.projectcenter.bidding.view.BiddingItemLayout layout);

        boolean onBiddingAttributeViewClick();
    }
}
