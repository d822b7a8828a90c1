/*
 * Lists the products of an order, each row with a title, its acceptance standards and a
 * collapsible block of attribute rows. The expanded state lives in each bean's IsExpland flag, not
 * in the holder, so it survives view recycling. A full bind rebuilds the row and its nested
 * attribute list. A tap on the bottom bar flips the flag and asks for a partial rebind with
 * payload 1, which only switches visibility and the expand label.
 */
package com.norvotia.c.client.appserv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.appserv.ui.home.detail.newdetail.view.ProjectOrderDetailItemView;
import com.norvotia.c.client.mvp.bean.ProductOrderDetailNewBean;

import java.util.ArrayList;
import java.util.List;

public class ProjectOrderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Owned by the adapter. It is refilled only through setData, so callers' lists are copied, not
     * kept.
     */
    private List<ProductOrderDetailNewBean.ContentBean.OrdersDetailVosBean> mList;

    public ProjectOrderDetailAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_project_order_detail, parent, false);
        return new ViewHoler(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHoler) holder).setData(position);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind. Otherwise only the first payload is read as
        // an int flag, and setDataNew acts only on flag 1; other flags leave the row unchanged.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            int flag = (int) payloads.get(0);
            ((ViewHoler) holder).setDataNew(position, flag);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setData(List<ProductOrderDetailNewBean.ContentBean.OrdersDetailVosBean> datas) {
        // Clearing first means a null or empty argument leaves the adapter empty, followed by a
        // full refresh.
        mList.clear();
        if (datas != null && datas.size() > 0) {
            mList.addAll(datas);
        }
        notifyDataSetChanged();
    }

    class ViewHoler extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        /**
         * The B text shows while collapsed and the A text while expanded. Both carry the same
         * acceptance standards string.
         */
        private TextView tvAcceptanceCriteriaB;
        private TextView tvAcceptanceCriteriaA;
        private ProjectOrderDetailItemView flInfo;

        private RecyclerView recyclerView;
        private LinearLayout llBottom;
        private TextView tvExpand;
        private ImageView ivExpand;
        private View viewTop;

        public ViewHoler(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvAcceptanceCriteriaB = itemView.findViewById(R.id.tv_acceptance_criteria_b);
            tvAcceptanceCriteriaA = itemView.findViewById(R.id.tv_acceptance_criteria_a);
            flInfo = itemView.findViewById(R.id.fl_info);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            llBottom = itemView.findViewById(R.id.ll_bottom);
            tvExpand = itemView.findViewById(R.id.tv_expand);
            ivExpand = itemView.findViewById(R.id.iv_expand);
            viewTop = itemView.findViewById(R.id.view_top);
        }

        public void setData(int position) {
            ProductOrderDetailNewBean.ContentBean.OrdersDetailVosBean bean = mList.get(position);
            String acceptanceStandards = bean.getAcceptanceStandards();
            tvAcceptanceCriteriaB.setText("验收标准：" + acceptanceStandards);
            tvAcceptanceCriteriaA.setText("验收标准：" + acceptanceStandards);
            tvTitle.setText(bean.getProductName());
            // The top spacer is hidden only on the first row.
            if (position == 0) {
                viewTop.setVisibility(View.GONE);
            } else {
                viewTop.setVisibility(View.VISIBLE);
            }
            // A single-product order is forced to expanded on every full bind. A tap can still
            // collapse it through the partial path until the next full bind.
            if (mList.size() <= 1) {
                bean.setIsExpland(true);
            }
            //更新item展开状态
            if (bean.getIsExpland()) {
                tvExpand.setText("收起");
                ivExpand.setImageResource(R.drawable.ic_expend_img_press2);
                tvAcceptanceCriteriaB.setVisibility(View.GONE);
                tvAcceptanceCriteriaA.setVisibility(View.VISIBLE);
                flInfo.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                tvExpand.setText("展示完整信息");
                ivExpand.setImageResource(R.drawable.ic_expend_img_press);
                tvAcceptanceCriteriaB.setVisibility(View.VISIBLE);
                tvAcceptanceCriteriaA.setVisibility(View.GONE);
                flInfo.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            }

            //设置recyclerview数据
            List<ProductOrderDetailNewBean.ContentBean.OrdersDetailVosBean.OTCABean.OAVosBean> list = new ArrayList<>();
            List<ProductOrderDetailNewBean.ContentBean.OrdersDetailVosBean.OTCABean> otcAttributes = bean.getOTCAttributes();
            if (otcAttributes != null) {
                for (int i = 0; i < otcAttributes.size(); i++) {
                    List<ProductOrderDetailNewBean.ContentBean.OrdersDetailVosBean.OTCABean.OAVosBean> oaVos = otcAttributes.get(i).getOAVos();
                    if (oaVos != null) {
                        list.addAll(oaVos);
                    }
                }
            }

            // With nested scrolling off, the outer list does the scrolling. A new layout manager
            // and adapter are created on every full bind.
            recyclerView.setNestedScrollingEnabled(false);// 禁止recyclerview滑动
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            ProjectOrderDetailItemAdapter itemAdapter = new ProjectOrderDetailItemAdapter(mContext, list);
            recyclerView.setAdapter(itemAdapter);

            // The listener captures the bean and position from this bind. notifyItemChanged with
            // payload 1 routes back through the payload overload into setDataNew, so the nested
            // list is not rebuilt on toggle.
            llBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.getIsExpland()) {
                        //设置为收起状态
                        bean.setIsExpland(false);
                    } else {
                        //设置为展开状态
                        bean.setIsExpland(true);
                    }
                    //刷新item（只需要局部刷新）
                    notifyItemChanged(position, 1);
                }
            });
        }

        /**
         * Repeats the expand and collapse view switching from setData and leaves the title, spacer
         * and nested list as they are.
         */
        public void setDataNew(int position, int flag) {
            switch (flag) {
                case 1:
                    ProductOrderDetailNewBean.ContentBean.OrdersDetailVosBean bean = mList.get(position);
                    //更新item展开状态
                    if (bean.getIsExpland()) {
                        tvExpand.setText("收起");
                        ivExpand.setImageResource(R.drawable.ic_expend_img_press2);
                        tvAcceptanceCriteriaB.setVisibility(View.GONE);
                        tvAcceptanceCriteriaA.setVisibility(View.VISIBLE);
                        flInfo.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);

                    } else {
                        tvExpand.setText("展示完整信息");
                        ivExpand.setImageResource(R.drawable.ic_expend_img_press);
                        tvAcceptanceCriteriaB.setVisibility(View.VISIBLE);
                        tvAcceptanceCriteriaA.setVisibility(View.GONE);
                        flInfo.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }
}
