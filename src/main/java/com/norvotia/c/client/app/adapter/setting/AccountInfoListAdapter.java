/*
 * Shows company accounts in a RecyclerView, one row per entry in mDatas, each with the company
 * name, a default badge and an authentication status label. Callers fill the list through
 * addOrUpdate, which either replaces or appends, and read entries back by position through
 * getItemData or getData. The edit area, set-default text and delete text of each row report taps
 * through the single OnBtnClick listener registered with setOnBtnClick, passing the row position
 * and a type code; with no listener set, taps do nothing.
 */
package com.norvotia.c.client.app.adapter.setting;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.mvp.bean.AccountUserInfoListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户信息 列表适配器
 */
public class AccountInfoListAdapter extends RecyclerView.Adapter<AccountInfoListAdapter.HoderView> {

    /**
     * Backing list for every row; it is created once and never null, so an empty list simply shows
     * no rows and getItemCount returns 0.
     */
    private List<AccountUserInfoListBean.ContentBean.ListBean> mDatas = new ArrayList<>();

    /**
     * 添加或更新
     *
     * @param lists
     */
    public void addOrUpdate(List<AccountUserInfoListBean.ContentBean.ListBean> lists, boolean clear) {
        // With clear true the old rows are dropped and the call replaces the list (a refresh);
        // with clear false the new rows go after the existing ones (a next page). A null list adds
        // nothing but still triggers a full redraw, so addOrUpdate(null, true) empties the view.
        if (clear) {
            mDatas.clear();
        }
        if (lists != null) {
            mDatas.addAll(lists);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HoderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_account, parent, false);
        return new HoderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HoderView holder, int position) {

        // An empty or null company name is written as an empty string, so a recycled row never
        // keeps the previous account's name.
        String name = mDatas.get(position).getCompanyName();

        holder.tv_name.setText(TextUtils.isEmpty(name) ? "" : name);//企业名称


        // Visibility is set in both branches because rows are recycled; any value other than 0
        // counts as default, and GONE also removes the badge's space.
        if (mDatas.get(position).getIsDefault() == 0) {//0否 1是
            holder.tv_isDefault.setVisibility(View.GONE);
        } else {
            holder.tv_isDefault.setVisibility(View.VISIBLE);
        }

        // The set-default text is the same for every row, whether or not that row is already the
        // default.
        holder.tv_default.setText("设为默认");

        int authStatus = mDatas.get(position).getAuthStatus();//0未认证

        // Codes map to labels as 3 failed, 2 verified, 1 under review; 0 and any unknown value
        // fall through to the not-verified label.
        if (authStatus == 3) {//3认证失败
            holder.tvStatus.setText("认证失败");
        } else if (authStatus == 2) {//2 已认证
            holder.tvStatus.setText("已认证");
        } else if (authStatus == 1) {//1 审核中
            holder.tvStatus.setText("审核中");
        } else {
            holder.tvStatus.setText("未认证");
        }

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Holds the row's views and wires their click listeners once, when the holder is created, so
     * binding only changes text and visibility.
     */
    class HoderView extends RecyclerView.ViewHolder {

        TextView tv_name;
        TextView tv_isDefault;
        TextView tvStatus;
        TextView tv_default;
        TextView tv_delete;
        LinearLayout llLayoutEdit;

        public HoderView(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View item_view) {
            tv_name = item_view.findViewById(R.id.tv_name);
            tv_isDefault = item_view.findViewById(R.id.tv_isDefault);
            tvStatus = item_view.findViewById(R.id.tv_status);
            tv_default = item_view.findViewById(R.id.tv_default);
            tv_delete = item_view.findViewById(R.id.tv_delete);
            llLayoutEdit = item_view.findViewById(R.id.ll_layout_edit);
            // Click types match OnBtnClick: 0 edit, 1 set default, 2 delete. The position is read
            // at click time; a tap while it is RecyclerView.NO_POSITION (-1) is ignored.
            llLayoutEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnBtnClick != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnBtnClick.btnClick(getAdapterPosition(), 0);
                    }
                }
            });
            tv_default.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnBtnClick != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnBtnClick.btnClick(getAdapterPosition(), 1);
                    }
                }
            });

            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnBtnClick != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnBtnClick.btnClick(getAdapterPosition(), 2);
                    }
                }
            });

        }
    }

    /**
     * 获取item数据
     *
     * @param position
     * @return
     */
    public AccountUserInfoListBean.ContentBean.ListBean getItemData(int position) {
        // Returns the same entry as getData; a position outside 0 to size-1 throws
        // IndexOutOfBoundsException.
        return mDatas.get(position);
    }

    /**
     * 获取item数据
     *
     * @param position
     * @return
     */
    public AccountUserInfoListBean.ContentBean.ListBean getData(int position) {
        return mDatas.get(position);
    }

    /**
     * 按钮事件回调
     */
    private OnBtnClick mOnBtnClick;

    public void setOnBtnClick(OnBtnClick onBtnClick) {
        mOnBtnClick = onBtnClick;
    }

    /**
     * Implemented by the screen that owns the list; it receives the position at the time of the
     * tap, which it can pass to getItemData to get the entry.
     */
    public interface OnBtnClick {
        /**
         * 按钮事件回调
         *
         * @param position
         * @param type     0 编辑 1设置默认 2删除
         */
        void btnClick(int position, int type);
    }

}
