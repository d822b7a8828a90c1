/*
 * Shows contacts in a RecyclerView with name, phone, job title, a joined address line and a
 * default marker, drawn from mDatas. addOrUpdate replaces or appends entries and redraws
 * everything; onBindViewHolder fills the text and hands the four address parts to setAddress. Each
 * holder attaches its click listeners once: a tap on the row goes to OnItemClick, while the edit
 * icon, default toggle and delete text go to OnBtnClick with type 0, 1 or 2. Positions are read at
 * tap time so the owner can fetch the entry with getItemData.
 */
package com.norvotia.c.client.app.adapter.setting;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.mvp.bean.ContactUserInfoListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人模块 列表适配器
 */
public class ContactInfoListAdapter extends RecyclerView.Adapter<ContactInfoListAdapter.HoderView> {

    /**
     * Never null; an empty list means no rows and getItemCount returns 0.
     */
    private List<ContactUserInfoListBean.ContentBean.ListBean> mDatas = new ArrayList<>();

    /**
     * 添加或更新
     *
     * @param lists
     */
    public void addOrUpdate(List<ContactUserInfoListBean.ContentBean.ListBean> lists, boolean clear) {
        // clear true replaces the contents and clear false appends after the existing rows; a null
        // list adds nothing but the view is still redrawn, so addOrUpdate(null, true) empties it.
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_contact, parent, false);
        return new HoderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HoderView holder, int position) {

        // All seven fields are read up front; the four address parts go to setAddress, which
        // decides between the joined text and a placeholder.
        String name = mDatas.get(position).getContactsName();
        String phone = mDatas.get(position).getContactsPhone();
        String job = mDatas.get(position).getJobName();

        String province = mDatas.get(position).getProvinceName();
        String city = mDatas.get(position).getCityName();
        String area = mDatas.get(position).getDistrictName();
        String address = mDatas.get(position).getDetailAddress();

        // Badge and button text are both set in each branch so a recycled row never keeps another
        // contact's state. INVISIBLE keeps the badge's space so the layout does not shift; any
        // nonzero value counts as default and the button then offers to cancel it.
        if (mDatas.get(position).getIsDefault() == 0) {//0否 1是
            holder.tv_isDefault.setVisibility(View.INVISIBLE);
            holder.tv_default.setText("设为默认");
        } else {
            holder.tv_isDefault.setVisibility(View.VISIBLE);
            holder.tv_default.setText("取消默认");
        }

        holder.tv_name.setText(TextUtils.isEmpty(name) ? "" : name);//联系人名字
        holder.tv_phone.setText(TextUtils.isEmpty(phone) ? "" : phone);//联系人电话
        // A missing job shows "---", while a missing name or phone shows empty text.
        holder.tv_job.setText(TextUtils.isEmpty(job) ? "---" : job);//联系人职务

        setAddress(province, city, area, address, holder);
    }

    /**
     * 设置地址
     *
     * @param province
     * @param city
     * @param area
     * @param address
     * @param holder
     */
    private void setAddress(String province, String city, String area, String address, HoderView holder) {
        // hasAnyPart turns true as soon as one of the four parts is non-empty. Empty or null parts
        // are replaced by "" so string concatenation never prints "null". Example: province "A",
        // city null, area "" and address "B" give "AB"; all four empty give "---".
        boolean hasAnyPart = false;
        if (TextUtils.isEmpty(province)) {
            province = "";
        } else {
            hasAnyPart = true;
        }

        if (TextUtils.isEmpty(city)) {
            city = "";
        } else {
            hasAnyPart = true;
        }

        if (TextUtils.isEmpty(area)) {
            area = "";
        } else {
            hasAnyPart = true;
        }

        if (TextUtils.isEmpty(address)) {
            address = "";
        } else {
            hasAnyPart = true;
        }

        if (hasAnyPart) {
            // Parts are joined directly, with no separator between them.
            holder.tv_address.setText(province + city + area + address);//联系人 地址
        } else {
            holder.tv_address.setText("---");//联系人 地址
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Holds the row's views; listeners are set once here rather than on each bind, so they read
     * the current adapter position instead of capturing one.
     */
    class HoderView extends RecyclerView.ViewHolder {

        TextView tv_name, tv_phone, tv_job, tv_isDefault, tv_address, tv_default, tv_delete;
        ImageView img_edit;

        public HoderView(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View item_view) {
            tv_name = item_view.findViewById(R.id.tv_name);
            tv_phone = item_view.findViewById(R.id.tv_phone);
            tv_job = item_view.findViewById(R.id.tv_job);
            tv_isDefault = item_view.findViewById(R.id.tv_isDefault);
            tv_address = item_view.findViewById(R.id.tv_address);
            img_edit = item_view.findViewById(R.id.img_edit);
            tv_default = item_view.findViewById(R.id.tv_default);
            tv_delete = item_view.findViewById(R.id.tv_delete);
            // A tap on the whole row goes to OnItemClick, separately from the button callbacks.
            // The position is read at click time; a tap at NO_POSITION (-1) is ignored.
            item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClick != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnItemClick.itemClick(getAdapterPosition());
                    }
                }
            });

            img_edit.setOnClickListener(new View.OnClickListener() {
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
    public ContactUserInfoListBean.ContentBean.ListBean getItemData(int position) {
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
    public ContactUserInfoListBean.ContentBean.ListBean getData(int position) {
        return mDatas.get(position);
    }

    /**
     * 按钮事件回调
     */
    private OnBtnClick mOnBtnClick;

    public void setOnBtnClick(OnBtnClick onBtnClick) {
        mOnBtnClick = onBtnClick;
    }

    public interface OnBtnClick {
        /**
         * 按钮事件回调
         *
         * @param position
         * @param type     0 编辑 1设置默认 2删除
         */
        void btnClick(int position, int type);
    }

    /**
     * 点击item事件回调
     */
    private OnItemClick mOnItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    /**
     * Kept apart from OnBtnClick so the owner can handle a plain row tap differently from the
     * buttons; with no listener set, row taps do nothing.
     */
    public interface OnItemClick {
        /**
         * 条目点击事件回调
         *
         * @param position
         */
        void itemClick(int position);
    }
}
