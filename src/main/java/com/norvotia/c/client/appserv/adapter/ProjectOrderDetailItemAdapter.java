/*
 * Shows one product's attribute rows inside an order detail item. Each row is either a titled
 * strip of pictures or a key and value text pair, depending on the attribute type. The constructor
 * copies the given list, and rows are bound by position from that copy.
 */
package com.norvotia.c.client.appserv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.home.ImagePagerActivity;
import com.norvotia.c.client.appserv.ui.home.detail.newdetail.view.ProjectOrderDetailItemPicView;
import com.norvotia.c.client.mvp.bean.ProductOrderDetailNewBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProjectOrderDetailItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<ProductOrderDetailNewBean.ContentBean.OrdersDetailVosBean.OTCABean.OAVosBean> mList;

    public ProjectOrderDetailItemAdapter(Context context, List<ProductOrderDetailNewBean.ContentBean.OrdersDetailVosBean.OTCABean.OAVosBean> list) {
        mContext = context;
        // Copies the entries, so a null or empty argument gives an empty adapter and later changes
        // to the caller's list are not seen.
        mList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            mList.clear();
            mList.addAll(list);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_order_project_info, parent, false);
        return new ViewHoler(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHoler) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHoler extends RecyclerView.ViewHolder {
        private TextView tvValue;
        private TextView tvKey;
        private TextView tvKeyPic;
        private RelativeLayout rlLayoutA;
        private ProjectOrderDetailItemPicView itemPicView;
        private LinearLayout llLayoutPic;

        public ViewHoler(View itemView) {
            super(itemView);
            tvValue = itemView.findViewById(R.id.tv_value);
            tvKey = itemView.findViewById(R.id.tv_key);
            tvKeyPic = itemView.findViewById(R.id.tv_key_pic);
            itemPicView = itemView.findViewById(R.id.item_picview);
            llLayoutPic = itemView.findViewById(R.id.ll_layout_pic);
            rlLayoutA = itemView.findViewById(R.id.rl_layout_a);

        }

        public void setData(int position) {
            ProductOrderDetailNewBean.ContentBean.OrdersDetailVosBean.OTCABean.OAVosBean bean = mList.get(position);
            int attributeType = bean.getAttributeType();
            // Type 3 is a picture row: only the picture layout is shown. Every other type uses the
            // text layout, and each branch hides the other layout because holders are reused.
            if(attributeType == 3){
                //图片
                tvKeyPic.setText(bean.getAttributeName());
                llLayoutPic.setVisibility(View.VISIBLE);
                rlLayoutA.setVisibility(View.GONE);
                String attributeValue = bean.getAttributeValue();
                // The value is a comma-separated list of image addresses. For example,
                // "a.jpg,b.jpg" gives two images, and by String.split rules trailing empty parts
                // are dropped, so "a,b," also gives two.
                String[] split = attributeValue.split(",");
                ArrayList<String> list = new ArrayList<>(Arrays.asList(split));
                itemPicView.setImgData(list);
                // The listener is replaced on each bind. Its position argument is the index of the
                // tapped image within this row's picture list, not the adapter position, and the
                // image pager opens at that index.
                itemPicView.setOnImgClick(new ProjectOrderDetailItemPicView.OnImgClick() {
                    @Override
                    public void onClick(ImageView imageView, String item, int position, List<String> list) {
                        ImagePagerActivity.startImagePagerActivity(mContext,list,position);
                    }
                });

            }else{
                //普通文本
                llLayoutPic.setVisibility(View.GONE);
                // Key and value are shown as given, with no formatting.
                rlLayoutA.setVisibility(View.VISIBLE);
                tvKey.setText(bean.getAttributeName());
                tvValue.setText(bean.getAttributeValue());
            }

        }
    }
}
