/*
 * Shows comment rows from CommentWebVosBean items in item_cat_comment: comment text, author, a
 * label for identityType 1, and the creation time formatted by TimeUtils. A delete icon appears
 * only when isAllowDel is 1, and tapping it hands the icon and the row position to
 * OnDeleteListener. updateUIDelete removes a row by position. updateUI either replaces the rows or
 * appends to them, depending on isRefresh.
 */
package com.norvotia.c.client.app.adapter.cat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.mvp.bean.CommentListBean;
import com.norvotia.c.client.uilts.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class CatCommentListAdapter extends RecyclerView.Adapter<CatCommentListAdapter.VH> {
    private List<CommentListBean.ContentBean.CommentWebVosBean> list;
    private Context context;

    public CatCommentListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemRoot = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cat_comment, parent, false);
        return new VH(itemRoot);
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, final int position) {
        final CommentListBean.ContentBean.CommentWebVosBean bean = list.get(position);
        holder.tv_answer.setText(bean.getCommentContent());
        String commentUserName = bean.getCommentUserName();
        holder.tv_answer_user.setText(commentUserName);
        // Only identityType 1 shows the label; any other value hides it.
        if (bean.getIdentityType() == 1){
            holder.tv_user_level.setVisibility(View.VISIBLE);
            holder.tv_user_level.setText("管理员");
        }else {
            holder.tv_user_level.setVisibility(View.GONE);
        }
        String createTime = TimeUtils.getTime(bean.getCreateTime());
        holder.tv_answer_time.setText(createTime);
        // The else branch clears the click listener, so a holder recycled from a deletable row
        // cannot trigger a delete for a non-deletable one.
        if (bean.getIsAllowDel() == 1){
            holder.imageDelete.setVisibility(View.VISIBLE);
            holder.imageDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDeleteListener != null){
                        // Sends the position captured at bind time; the full rebind in
                        // updateUIDelete recaptures positions after a removal.
                        onDeleteListener.onDelete(holder.imageDelete,position);
                    }
                }
            });
        }else {
            holder.imageDelete.setVisibility(View.GONE);
            holder.imageDelete.setOnClickListener(null);
        }
    }

    public class VH extends RecyclerView.ViewHolder {
        public final ImageView image_head_pic;
        public final ImageView imageDelete;
        public final TextView tv_answer_user;
        public final TextView tv_answer_time;
        public final TextView tv_user_level;
        public final TextView tv_answer;

        public VH(View view) {
            super(view);
            image_head_pic = view.findViewById(R.id.image_head_pic);
            imageDelete = view.findViewById(R.id.imageDelete);
            tv_answer_user = view.findViewById(R.id.tv_answer_user);
            tv_answer_time = view.findViewById(R.id.tv_answer_time);
            tv_user_level = view.findViewById(R.id.tv_user_level);
            tv_answer = view.findViewById(R.id.tv_answer);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns the live backing list, not a copy, so a caller's edits change what the adapter shows
     * after the next notify.
     */
    public List<CommentListBean.ContentBean.CommentWebVosBean> getList() {
        return list;
    }

    /**
     * With isRefresh true the rows are cleared and the new items added; with false the items are
     * appended after the existing ones. A null or empty list changes nothing even when isRefresh
     * is true, so a refresh that returns no items keeps the old rows.
     */
    public void updateUI(List<CommentListBean.ContentBean.CommentWebVosBean> list,boolean isRefresh){
        if (list != null && list.size() > 0){
            if (isRefresh){
                this.list.clear();
            }
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes by index; an index outside the list makes List.remove throw. Every row is then
     * rebound.
     */
    public void updateUIDelete(int position){
        if (list != null && list.size() > 0){
            list.remove(position);
        }
        notifyDataSetChanged();
    }

    public interface OnDeleteListener{
        void onDelete(ImageView imageView,int position);
    }

    /**
     * Null by default, so delete taps are ignored until a listener is set.
     */
    private OnDeleteListener onDeleteListener;
    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }
}
