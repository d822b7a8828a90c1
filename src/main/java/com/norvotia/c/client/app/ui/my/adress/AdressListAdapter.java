/*
 * Holds the address rows in a list it changes in place, fed by the activity's page loads and
 * deletes. Each row shows the name, phone, a default label and the address parts joined with
 * spaces. Each row has three clicks: the edit icon opens the edit screen with the address id, the
 * delete icon hands the bean and its position back to the activity, and tapping the row returns
 * the bean as the activity's result and closes it. The delete and row taps cast the context to
 * AdressListActivity, so they need that activity as the context.
 */
package com.norvotia.c.client.app.ui.my.adress;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.mvp.bean.AdressBean;

import java.util.List;

public class AdressListAdapter extends RecyclerView.Adapter<AdressListAdapter.HoderView> {

    private List<AdressBean> mDatas;
    private Context mContext;

    public AdressListAdapter(Context context, List<AdressBean> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
    }

    /**
     * A null list is ignored and the rows stay as they are; otherwise isRefresh true clears first
     * and false appends, then the whole list is redrawn.
     */
    public void update(List<AdressBean> addDatas, boolean isRefresh) {
        if (addDatas != null) {
            if (isRefresh) {
                mDatas.clear();
            }
            mDatas.addAll(addDatas);
            notifyDataSetChanged();
        }
    }

    public void delAdress(int pos) {
        // Only checks the upper bound: with three rows, position 2 is removed and position 3 is
        // skipped.
        if (pos <= mDatas.size() - 1) {
            mDatas.remove(pos);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public HoderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_adress, parent, false);
        return new HoderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HoderView holder, int position) {
        AdressBean mData = mDatas.get(position);
        holder.tvPeopleName.setText(mData.getAddresseeName());
        holder.tvPeoplePhone.setText(mData.getTel());
        // 0 hides the default label, and any other value shows it.
        if (mData.getDefaultAddress() == 0) {
            holder.tvLableDefault.setVisibility(View.GONE);
        } else {
            holder.tvLableDefault.setVisibility(View.VISIBLE);
        }
        // Joins the four parts with single spaces, for example "A", "B", "C" and "D" become "A B C
        // D".
        String adress = mData.getProvinceName() + " " + mData.getCityName() + " " + mData.getDistrictName() + " " + mData.getStreetInfo();
        holder.tvAdress.setText(adress);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Finds the row's views once and sets its listeners once per holder; each listener reads
     * getAdapterPosition at click time, so a recycled holder acts on the row it currently shows.
     */
    class HoderView extends RecyclerView.ViewHolder {
        TextView tvPeopleName;
        TextView tvPeoplePhone;
        TextView tvLableDefault;
        TextView tvLable1;
        TextView tvAdress;
        ImageView imgEdit;
        ImageView imgDel;

        public HoderView(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View view) {
            tvPeopleName = view.findViewById(R.id.list_item_adress_people_name);
            tvPeoplePhone = view.findViewById(R.id.list_item_adress_people_phone);
            tvLableDefault = view.findViewById(R.id.list_item_adress_default_label);
            tvLable1 = view.findViewById(R.id.list_item_adress_default_label_1);
            tvAdress = view.findViewById(R.id.list_item_adress);
            imgEdit = view.findViewById(R.id.list_item_adress_edtit_img);
            imgDel = view.findViewById(R.id.list_item_adress_del);
            imgEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the row has been removed or its layout is pending, so the
                    // click is dropped instead of indexing the list with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    AdressBean bean = mDatas.get(getAdapterPosition());
                    Intent intent = new Intent(mContext, AddOrUpdateAdressActivity.class);
                    // The id is converted to a string for the edit screen's extra.
                    intent.putExtra(AddOrUpdateAdressActivity.EXTRA_ADRESS_ID, "" + bean.getId());
                    mContext.startActivity(intent);
                }
            });
            imgDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The position goes to the activity so it can remove this same row once the
                    // delete succeeds.
                    AdressBean bean = mDatas.get(getAdapterPosition());
                    ((AdressListActivity) mContext).delAdress(bean, getAdapterPosition());
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    AdressBean bean = mDatas.get(getAdapterPosition());
                    Intent intent = new Intent();
                    // Putting the bean in an Intent requires AdressBean to be Serializable or
                    // Parcelable; the caller reads it back under this key.
                    intent.putExtra(AdressListActivity.EXTRA_ADRERSS_BEAN_DATA, bean);
                    ((AdressListActivity) mContext).setResult(Activity.RESULT_OK, intent);
                    ((AdressListActivity) mContext).finish();
                }
            });
        }
    }


}
