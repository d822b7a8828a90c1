/*
 * Backs a list on the product detail page in which the first row is a product summary and each
 * later row is a project. Row 0 reads the product's detail bean from the first list entry and
 * fills the name, days, price range, sales count, description and six named attributes. The other
 * rows fill one project each, in one of two label sets chosen by mType. mType is shared by every
 * row: update() sets it, and so does the tab row inside the item, which also passes the new value
 * to the fragment set by setCurFragment so it can switch its data.
 */
package com.norvotia.c.client.app.ui.category.detail.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import com.google.android.material.tabs.TabLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.app.ui.category.detail.fragment.ProductFragmentCopy;
import com.norvotia.c.client.mvp.bean.ProductCenterListBean;
import com.norvotia.c.client.mvp.bean.ProductDetailBean;

import java.util.List;

/**
 * 产品详情页的项目列表adapter，第一项为产品信息
 */
public class ProductDetailProjectCenterAdapter extends RecyclerView.Adapter<ProductDetailProjectCenterAdapter.TwoViewHolder> {

    /**
     * 2 selects the publisher, publish time, bidder count and end time layout; 1 selects the
     * winner, start, finish and final price layout. It starts at 2.
     */
    int mType = 2;
    Context contetxt = null;
    List<ProductCenterListBean.Content.Data> list = null;
    /**
     * Only a ProductFragmentCopy receives tab-switch calls; any other fragment, or none, is
     * ignored.
     */
    MvpFragment fragment = null;

    public ProductDetailProjectCenterAdapter(Context context, List<ProductCenterListBean.Content.Data> list) {
        this.contetxt = context;
        this.list = list;
    }

    public void setCurFragment(MvpFragment curFragment) {
        this.fragment = curFragment;
    }

    /**
     * A null list leaves the data and mType's effect untouched apart from storing type; no refresh
     * is triggered.
     */
    public void update(List<ProductCenterListBean.Content.Data> slideListBeans, boolean isRefresh, int type) {
        mType = type;
        if (slideListBeans != null) {
            // Clearing also removes entry 0, which supplies the summary row, so a refreshed list
            // has to bring its own first entry for that row.
            if (isRefresh) list.clear();
            list.addAll(slideListBeans);
            notifyDataSetChanged();
        }
    }

    @Override
    public TwoViewHolder onCreateViewHolder(ViewGroup parent, int mTwoViewType) {
        View view = LayoutInflater.from(contetxt).inflate(R.layout.item_product_inner_list, parent, false);
        return new TwoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TwoViewHolder holder, int position) {
        // Every row inflates the same layout; position decides whether the summary block or the
        // project block is visible.
        if (position == 0) {
            holder.ll_top.setVisibility(View.VISIBLE);
            holder.ll_bottom.setVisibility(View.GONE);
            updateViews(holder);
        } else {
            holder.ll_top.setVisibility(View.GONE);
            holder.ll_bottom.setVisibility(View.VISIBLE);
            final ProductCenterListBean.Content.Data datum = list.get(position);
            updateViewLists(holder, datum);
        }
    }

    private void updateViewLists(TwoViewHolder holder, final ProductCenterListBean.Content.Data datum) {
        // With any mType other than 1 or 2, the labels and the four values keep whatever the
        // recycled view last showed; only name and location are set.
        if (mType == 2) {
            holder.ll_show_or_not.setVisibility(View.GONE);
            holder.tv_bottom_1.setText("发布者");
            holder.tv_bottom_2.setText("发布时间");
            holder.tv_bottom_3.setText("竞标者数量");
            holder.tv_bottom_4.setText("结束时间");
            holder.tv_top_1.setText(datum.enterpriseName);
            holder.tv_top_2.setText(datum.enterpriseDate);
            holder.tv_top_3.setText(datum.bidderCount);
            holder.tv_top_4.setText(datum.chooseBidTime);
        } else if (mType == 1) {
            holder.ll_show_or_not.setVisibility(View.VISIBLE);
            // Shows a fixed string of asterisks instead of any field of datum.
            holder.company_id.setText("************");
            holder.tv_bottom_1.setText("中标者");
            holder.tv_bottom_2.setText("开始时间");
            holder.tv_bottom_3.setText("完成时间");
            holder.tv_bottom_4.setText("最终价格（元）");
            holder.tv_top_1.setText(datum.serverName);
            holder.tv_top_2.setText(datum.serverStartTime);
            holder.tv_top_3.setText(datum.chooseBidTime);
            holder.tv_top_4.setText(datum.price);
        }

        holder.tv_name.setText(datum.orderName);
        holder.tv_location.setText(datum.dealAddress);
    }

    private void updateViews(TwoViewHolder holder) {
        // The summary row reads only entry 0's detail bean; if entry 0 or its bean is null, the
        // row keeps its previous contents.
        ProductCenterListBean.Content.Data datum = list.get(0);
        if (datum != null && datum.getDetailBean() != null) {
            String productName = datum.getDetailBean().getProductName();
            holder.tv_product_name.setText(TextUtils.isEmpty(productName) ? "" : productName);
            String fastDay = datum.getDetailBean().getFastDay();
            // An empty fastDay still shows the unit, for example "" gives "天" and "5" gives "5天".
            holder.tv_fast_day.setText((TextUtils.isEmpty(fastDay) ? "" : fastDay) + "天");
            // Concatenates the two prices as they stand, for example min 100 and max 500 give
            // "100~500起"; no null check is made here.
            holder.tv_price_range.setText(datum.getDetailBean().getServiceMinPrice() + "~" + datum.getDetailBean().getServiceMaxPrice() + "起");
            String saleTotal = datum.getDetailBean().getSaleTotal();
            // Missing sales show as "0".
            holder.tv_purchase_num.setText(TextUtils.isEmpty(saleTotal) ? "0" : saleTotal);
            final String productSketch = datum.getDetailBean().getProductSketch();
            holder.tv_product_desc.setText(TextUtils.isEmpty(productSketch) ? "" : productSketch);


            // Passes the title "产品详情" (product detail) and the description, with an empty string
            // for a missing one, to the listener registered through setOnItemClick.
            holder.ll_product_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClick.detailDescClick("产品详情",TextUtils.isEmpty(productSketch) ? "" : productSketch);
                }
            });

            List<ProductDetailBean.ContentBean.ProductAttributeRelationVosBean> productAttributeRelationVos = datum.getDetailBean().getProductAttributeRelationVos();
            // With no attributes, the value fields are left unchanged.
            if (productAttributeRelationVos == null || productAttributeRelationVos.size() == 0) {
                return;
            }

            // 按属性名把属性值填到 tv_value_1 ~ tv_value_6
            for (ProductDetailBean.ContentBean.ProductAttributeRelationVosBean productAttributeRelationVosBean : productAttributeRelationVos) {
                // Names must match exactly, and unknown names are skipped; if a name occurs twice,
                // the later value stays.
                if ("有效期限".equals(productAttributeRelationVosBean.getAttributeName())) {
                    holder.tv_value_1.setText(productAttributeRelationVosBean.getAttributeValueStr());
                } else if ("年检期限".equals(productAttributeRelationVosBean.getAttributeName())) {
                    holder.tv_value_2.setText(productAttributeRelationVosBean.getAttributeValueStr());
                } else if ("审批部门".equals(productAttributeRelationVosBean.getAttributeName())) {
                    holder.tv_value_3.setText(productAttributeRelationVosBean.getAttributeValueStr());
                } else if ("前置许可证或资质".equals(productAttributeRelationVosBean.getAttributeName())) {
                    holder.tv_value_4.setText(productAttributeRelationVosBean.getAttributeValueStr());
                } else if ("后置许可证或资质".equals(productAttributeRelationVosBean.getAttributeName())) {
                    holder.tv_value_5.setText(productAttributeRelationVosBean.getAttributeValueStr());
                } else if ("关联资质".equals(productAttributeRelationVosBean.getAttributeName())) {
                    holder.tv_value_6.setText(productAttributeRelationVosBean.getAttributeValueStr());
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        // Includes entry 0, so n project rows need n + 1 entries.
        return list.size();
    }

    /**
     * Holds every view of the shared item layout, both the summary block and the project block,
     * for reuse across both row kinds.
     */
    class TwoViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_top;
        LinearLayout ll_product_detail;
        LinearLayout ll_bottom;
        TabLayout tab;
        TextView tv_product_name;
        TextView tv_fast_day;
        TextView tv_price_range;
        TextView tv_purchase_num;
        TextView tv_product_desc;
        TextView tv_value_1;
        TextView tv_value_2;
        TextView tv_value_3;
        TextView tv_value_4;
        TextView tv_value_5;
        TextView tv_value_6;
        TextView tv_bottom_1;
        TextView tv_bottom_2;
        TextView tv_bottom_3;
        TextView tv_bottom_4;
        TextView tv_top_1;
        TextView tv_top_2;
        TextView tv_top_3;
        TextView tv_top_4;
        TextView tv_name;
        TextView tv_location;
        TextView company_id;
        LinearLayout ll_show_or_not;

        public TwoViewHolder(View itemView) {
            super(itemView);
            ll_top = (LinearLayout) itemView.findViewById(R.id.ll_top);
            ll_product_detail = (LinearLayout) itemView.findViewById(R.id.ll_product_detail);
            ll_bottom = (LinearLayout) itemView.findViewById(R.id.ll_bottom);
            tab = (TabLayout) itemView.findViewById(R.id.tab);
            tv_product_name = (TextView) itemView.findViewById(R.id.tv_product_name);
            tv_fast_day = (TextView) itemView.findViewById(R.id.tv_fast_day);
            tv_price_range = (TextView) itemView.findViewById(R.id.tv_price_range);
            tv_purchase_num = (TextView) itemView.findViewById(R.id.tv_purchase_num);
            tv_product_desc = (TextView) itemView.findViewById(R.id.tv_product_desc);
            tv_value_1 = (TextView) itemView.findViewById(R.id.tv_value_1);
            tv_value_2 = (TextView) itemView.findViewById(R.id.tv_value_2);
            tv_value_3 = (TextView) itemView.findViewById(R.id.tv_value_3);
            tv_value_4 = (TextView) itemView.findViewById(R.id.tv_value_4);
            tv_value_5 = (TextView) itemView.findViewById(R.id.tv_value_5);
            tv_value_6 = (TextView) itemView.findViewById(R.id.tv_value_6);
            tv_bottom_1 = (TextView) itemView.findViewById(R.id.tv_bottom_1);
            tv_bottom_2 = (TextView) itemView.findViewById(R.id.tv_bottom_2);
            tv_bottom_3 = (TextView) itemView.findViewById(R.id.tv_bottom_3);
            tv_bottom_4 = (TextView) itemView.findViewById(R.id.tv_bottom_4);
            tv_top_1 = (TextView) itemView.findViewById(R.id.tv_top_1);
            tv_top_2 = (TextView) itemView.findViewById(R.id.tv_top_2);
            tv_top_3 = (TextView) itemView.findViewById(R.id.tv_top_3);
            tv_top_4 = (TextView) itemView.findViewById(R.id.tv_top_4);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_location = (TextView) itemView.findViewById(R.id.tv_location);
            company_id = (TextView) itemView.findViewById(R.id.company_id);
            ll_show_or_not = (LinearLayout) itemView.findViewById(R.id.ll_show_or_not);

            // Each holder registers its own listener, but all of them write the adapter-wide
            // mType.
            tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Tab 0 maps to type 2 and any other tab maps to type 1, matching the two
                    // layouts in updateViewLists.
                    if (tab.getPosition() == 0) {
                        mType = 2;
                    } else {
                        mType = 1;
                    }
                    // The adapter does not redraw here; it tells the fragment the new type, and
                    // the fragment handles the switch through onSwitchTag.
                    if (fragment instanceof ProductFragmentCopy) {
                        ((ProductFragmentCopy) fragment).setmType(mType);
                        ((ProductFragmentCopy) fragment).onSwitchTag();
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }

    }

    /**
     * Called when the summary row's detail area is tapped, with a title and the text to show.
     */
    public interface OnDetailDescClick {
        void detailDescClick(String typeName, String content);
    }

    private OnDetailDescClick mOnItemClick;

    /**
     * Index 0 returns the entry that supplies the summary row, not a project.
     */
    public ProductCenterListBean.Content.Data getItemData(int index) {
        return list.get(index);
    }

    public void setOnItemClick(OnDetailDescClick onItemClick) {
        this.mOnItemClick = onItemClick;
    }

}
