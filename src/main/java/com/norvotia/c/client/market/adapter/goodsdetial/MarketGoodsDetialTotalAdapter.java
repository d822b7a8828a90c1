/*
 * Renders a goods detail page as a list of sections, one row per MarketGoodsDetailBean, and picks
 * each row's layout by matching the bean's type string against fixed Chinese labels. The labelled
 * types are the trade process images, common questions, messages, recommended goods and attribute
 * groups, and any unmatched type falls through to a two-column attribute grid. Most sections fill
 * the same nested rvTwoGrade list with a fresh inner adapter on every bind. Clicks come out either
 * as an integer key plus a string through the TransData given to setTransData, or as direct
 * activity launches from the recommended goods. The adapters created most recently are kept in
 * fields for the getters, addXiangSi and destory.
 */
package com.norvotia.c.client.market.adapter.goodsdetial;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.activity.MarketGoodsDetailTwoActivity;
import com.norvotia.c.client.market.activity.ThereUserInfoActivity;
import com.norvotia.c.client.market.adapter.LiuyanAdapter;
import com.norvotia.c.client.market.adapter.MarketGoodsListAdapter;
import com.norvotia.c.client.market.adapter.MarketQuestionListAdapter;
import com.norvotia.c.client.market.bean.GoodsBean;
import com.norvotia.c.client.market.bean.MarketGoodsDetailBean;
import com.norvotia.c.client.market.utils.ImageLoadHelper;
import com.norvotia.c.client.market.utils.TransData;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情列表
 */
public class MarketGoodsDetialTotalAdapter extends RecyclerView.Adapter<MarketGoodsDetialTotalAdapter.MyViewHolder> {
    private Context context;
    private List<MarketGoodsDetailBean> list;
    /**
     * Created only when a 猜你喜欢 row binds and replaced on each such bind; addXiangSi forwards to it
     * once it exists.
     */
    private MarketGoodsListAdapter marketGoodsListAdapter;
    /**
     * Attribute adapter from the latest attribute-group bind; destory takes a non-null value to
     * mean at least one such row has bound.
     */
    private MarketGoodsDetialOneAdapter oneAdapter;
    /**
     * Receives every attribute adapter created in onBindViewHolder, including repeat binds of the
     * same row, so destory can reach each of them.
     */
    private final List<MarketGoodsDetialOneAdapter> oneAdapters = new ArrayList<>();
    /**
     * Inner list of whichever attribute-group row was bound last.
     */
    private RecyclerView recyclerView;
    /**
     * Null until setTransData is called; every click handler and relay checks it when the event
     * fires, so it can be set before or after binding.
     */
    private TransData<Integer, String> transData;
    /**
     * Handed to each LiuyanAdapter built for a message row.
     */
    private LiuyanAdapter.OpenLiuyanReplyListListener listListener;

    public void setTransData(TransData<Integer, String> transData) {
        this.transData = transData;
    }

    /**
     * The list is kept by reference, so getItemCount and binding see later changes to it once the
     * owner notifies this adapter.
     */
    public MarketGoodsDetialTotalAdapter(List<MarketGoodsDetailBean> list, Context context, LiuyanAdapter.OpenLiuyanReplyListListener listListener) {
        this.list = list;
        this.context = context;
        this.listListener = listListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates the same layout and getItemViewType is not overridden, so a holder
        // can be rebound to any section type.
        View view = LayoutInflater.from(context).inflate(R.layout.item_market_goods_detial_one, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        MarketGoodsDetailBean bean = list.get(position);
        // Holders are recycled across row types, so views are reset here first. Only the branches
        // below that need the hidden views make them visible again; the divider starts visible.
        holder.ivLiuCheng.setVisibility(View.GONE);
        holder.ivWenTi.setVisibility(View.GONE);
        holder.iv_liuyan_kong.setVisibility(View.GONE);
        holder.tvOpenMessage.setVisibility(View.GONE);
        holder.line.setVisibility(View.VISIBLE);
        // Position 0 gets a different background drawable from all later rows.
        if (position == 0) {
            holder.llAll.setBackgroundResource(R.drawable.bottom_white_10_corner_shape);
        } else {
            holder.llAll.setBackgroundResource(R.drawable.white_shape_12_corner_shape);
        }
        // Matching is exact string equality on the type, and the first branch that matches wins.
        if (TextUtils.equals(bean.getType(), "交易流程")) {
            holder.tvOther.setVisibility(View.VISIBLE);
            holder.ivLiuCheng.setVisibility(View.VISIBLE);
            holder.ivWenTi.setVisibility(View.VISIBLE);
            holder.ivEdit.setVisibility(View.GONE);
            holder.tvAttrGroup.setVisibility(View.GONE);
            holder.redView.setVisibility(View.GONE);
            holder.rvTwoGrade.setVisibility(View.GONE);
            holder.tvOther.setText(bean.getType());
            // This branch expects the process list to hold at least two entries: index 0 feeds
            // ivLiuCheng and index 1 feeds ivWenTi.
            String one = bean.getLtProcessBean().get(0);
            String two = bean.getLtProcessBean().get(1);
            Log.i("sun", one + "=====" + two);
            // An empty URL shows a bundled drawable instead; the same fit-width helper handles the
            // resource and URL cases with the same value 46.
            if (TextUtils.isEmpty(one)) {
                ImageLoadHelper.glideShowImagefitWidthRes(context, R.drawable.gmlc, holder.ivLiuCheng, 46);
            } else {
                ImageLoadHelper.glideShowImagefitWidthUrl(context, one, holder.ivLiuCheng, 46);
            }
            if (TextUtils.isEmpty(two)) {
                ImageLoadHelper.glideShowImagefitWidthRes(context, R.drawable.ptbz, holder.ivWenTi, 46);
            } else {
                ImageLoadHelper.glideShowImagefitWidthUrl(context, two, holder.ivWenTi, 46);
            }
            // Listeners are set again on every bind so a recycled holder sends the current URLs.
            // Key 104 is sent only for a non-empty URL, so tapping a fallback drawable does
            // nothing.
            holder.ivLiuCheng.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (transData != null && !TextUtils.isEmpty(one)) {
                        transData.transData(104, one);
                    }
                }
            });
            holder.ivWenTi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (transData != null && !TextUtils.isEmpty(two)) {
                        transData.transData(104, two);
                    }
                }
            });
        } else if (TextUtils.equals(bean.getType(), "常见问题")) {
            holder.tvOther.setVisibility(View.VISIBLE);
            holder.rvTwoGrade.setVisibility(View.VISIBLE);
            holder.tvAttrGroup.setVisibility(View.GONE);
            holder.ivEdit.setVisibility(View.GONE);
            holder.redView.setVisibility(View.GONE);
            holder.tvOther.setText(bean.getType());
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            holder.rvTwoGrade.setLayoutManager(layoutManager);
            MarketQuestionListAdapter adapter = new MarketQuestionListAdapter(context, bean.getLtProblemBean());
            holder.rvTwoGrade.setAdapter(adapter);
        } else if (TextUtils.equals(bean.getType(), "留言")) {
            holder.redView.setVisibility(View.GONE);
            holder.tvOther.setVisibility(View.VISIBLE);
            holder.tvAttrGroup.setVisibility(View.GONE);
            holder.ivEdit.setVisibility(View.GONE);
            // Up to 999 the count shows as is, e.g. 42 gives "(42)". From 1000 upward it shows
            // "(999+)". tvOpenMessage shows only for counts of 3 or more.
            int num = bean.getLyNum();
            if (num < 1000) {
                if (num >= 3) {
                    holder.tvOpenMessage.setVisibility(View.VISIBLE);
                } else {//3条以下没有更多留言
                    holder.tvOpenMessage.setVisibility(View.GONE);
                }
                holder.tvOther.setText("全部留言" + "\t(" + num + ")");
            } else {
                holder.tvOpenMessage.setVisibility(View.VISIBLE);
                holder.tvOther.setText("全部留言" + "\t(999+)");
            }
            // With no messages, the empty hint replaces the inner list and no LiuyanAdapter is
            // made. The liuyanAdapter field then keeps whatever an earlier bind left in it.
            if (bean.getLtMessageBean().size() <= 0) {
                holder.iv_liuyan_kong.setVisibility(View.VISIBLE);
                holder.rvTwoGrade.setVisibility(View.GONE);
            } else {
                holder.rvTwoGrade.setVisibility(View.VISIBLE);
                holder.iv_liuyan_kong.setVisibility(View.GONE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                holder.rvTwoGrade.setLayoutManager(layoutManager);
                // Overwrites the field that getLiuyanAdapter returns, so the getter yields the
                // adapter from the latest message row that had messages.
                liuyanAdapter = new LiuyanAdapter(R.layout.market_liuyan_item, bean.getLtMessageBean());
                liuyanAdapter.setListener(listListener);
                holder.rvTwoGrade.setAdapter(liuyanAdapter);
            }
            // Message-row events use fixed keys: 200 with "edit", 205 with "liuyan" from the
            // open-all text, and 206 with "openDialog" from a click on the inner list view itself.
            holder.ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (transData != null) {
                        transData.transData(200, "edit");
                    }
                }
            });
            holder.tvOpenMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (transData != null) {
                        transData.transData(205, "liuyan");
                    }
                }
            });
            holder.rvTwoGrade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (transData != null) {
                        transData.transData(206, "openDialog");
                    }
                }
            });
        } else if (TextUtils.equals(bean.getType(), "猜你喜欢")) {
            holder.rvTwoGrade.setVisibility(View.VISIBLE);
            holder.ivEdit.setVisibility(View.GONE);
            holder.redView.setVisibility(View.GONE);
            holder.tvOther.setVisibility(View.VISIBLE);
            holder.tvAttrGroup.setVisibility(View.GONE);
            holder.tvOther.setText(bean.getType());
            // A grid with span count 1 lays the recommended goods out in a single column.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
            holder.rvTwoGrade.setLayoutManager(layoutManager);
            marketGoodsListAdapter = new MarketGoodsListAdapter(R.layout.goods_info_item, bean.getLtSimilarBean());
            marketGoodsListAdapter.openLoadAnimation();
            holder.rvTwoGrade.setAdapter(marketGoodsListAdapter);
            // A tapped item opens MarketGoodsDetailTwoActivity with that item's trademark number
            // as the "detailNo" extra.
            marketGoodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String detailNo = marketGoodsListAdapter.getData().get(position).getTrademarkNo();
                    Intent intent = new Intent(context, MarketGoodsDetailTwoActivity.class);
                    intent.putExtra("detailNo", detailNo);
                    context.startActivity(intent);
                }
            });
            // A child view click opens ThereUserInfoActivity with the item's user name, head image
            // and user code as extras.
            marketGoodsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    GoodsBean.ContentBean.DataBean bean = marketGoodsListAdapter.getData().get(position);
                    context.startActivity(new Intent(context, ThereUserInfoActivity.class).putExtra("userName", bean.getUserName())
                            .putExtra("userIcon", bean.getUserHeadImg())
                            .putExtra("userCode", bean.getUserCode()));
                }
            });
        } else if (TextUtils.equals(bean.getType(), "详细描述")) {
            holder.rvTwoGrade.setVisibility(View.VISIBLE);
            holder.ivEdit.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);
            holder.tvOther.setVisibility(View.GONE);
            holder.tvAttrGroup.setVisibility(View.VISIBLE);
            holder.redView.setVisibility(View.VISIBLE);
            // A group name of "unknown" is shown as the fallback title 商品详情; any other name is
            // shown as is.
            if (TextUtils.equals("unknown", bean.getGroupName())) {
                holder.tvAttrGroup.setText("商品详情");
            } else {
                holder.tvAttrGroup.setText(bean.getGroupName());
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            holder.rvTwoGrade.setLayoutManager(layoutManager);
            // Attribute groups of this type use a vertical list and pass 0 as the third argument,
            // while the default branch passes 1 with a grid.
            oneAdapter = new MarketGoodsDetialOneAdapter(context, bean.getLtAttr(), 0);
            // Relays whatever key and value the child adapter emits unchanged to this adapter's
            // transData, looking it up at event time.
            oneAdapter.setTransData(new TransData<Integer, String>() {
                @Override
                public void transData(Integer key, String value) {
                    if (transData != null) {
                        transData.transData(key, value);
                    }
                }
            });
            // Added on every bind, so rebinding a row adds a new entry rather than replacing the
            // old one.
            oneAdapters.add(oneAdapter);
            holder.rvTwoGrade.setAdapter(oneAdapter);
            recyclerView = holder.rvTwoGrade;
        } else if (TextUtils.equals(bean.getType(), "图片信息")) {
            Log.i("sun", "图片处理");
            holder.rvTwoGrade.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.GONE);
            holder.tvOther.setVisibility(View.GONE);
            holder.tvAttrGroup.setVisibility(View.VISIBLE);
            holder.redView.setVisibility(View.VISIBLE);
            holder.ivEdit.setVisibility(View.GONE);
            if (TextUtils.equals("unknown", bean.getGroupName())) {
                holder.tvAttrGroup.setText("图片信息");
            } else {
                holder.tvAttrGroup.setText(bean.getGroupName());
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            holder.rvTwoGrade.setLayoutManager(layoutManager);
            oneAdapter = new MarketGoodsDetialOneAdapter(context, bean.getLtAttr(), 0);
            oneAdapter.setTransData(new TransData<Integer, String>() {
                @Override
                public void transData(Integer key, String value) {
                    if (transData != null) {
                        transData.transData(key, value);
                    }
                }
            });
            oneAdapters.add(oneAdapter);
            holder.rvTwoGrade.setAdapter(oneAdapter);
            recyclerView = holder.rvTwoGrade;
        } else {
            holder.redView.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.GONE);
            holder.ivEdit.setVisibility(View.GONE);
            holder.tvOther.setVisibility(View.GONE);
            holder.tvAttrGroup.setVisibility(View.VISIBLE);
            holder.rvTwoGrade.setVisibility(View.VISIBLE);
            if (TextUtils.equals("unknown", bean.getGroupName())) {
                holder.tvAttrGroup.setText("商品详情");
            } else {
                holder.tvAttrGroup.setText(bean.getGroupName());
            }
            GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
            holder.rvTwoGrade.setLayoutManager(layoutManager);
            oneAdapter = new MarketGoodsDetialOneAdapter(context, bean.getLtAttr(), 1);
            oneAdapter.setTransData(new TransData<Integer, String>() {
                @Override
                public void transData(Integer key, String value) {
                    if (transData != null) {
                        transData.transData(key, value);
                    }
                }
            });
            oneAdapters.add(oneAdapter);
            holder.rvTwoGrade.setAdapter(oneAdapter);
            recyclerView = holder.rvTwoGrade;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Once the recommended goods adapter exists, the given index and count go to it as an item
     * range change. Before that, the change is signalled on this outer adapter instead.
     */
    public void addXiangSi(int index, int count) {
        if (marketGoodsListAdapter == null) {
            notifyItemRangeChanged(list.size(), 1);
        } else {
            marketGoodsListAdapter.notifyItemRangeChanged(index, count);
        }
    }

    /**
     * Holds the views of item_market_goods_detial_one, which every section type shares;
     * onBindViewHolder decides which of them are visible.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvAttrGroup;//属性的哪一组
        TextView tvExpand;//展开
        RecyclerView rvTwoGrade;
        TextView tvOther;//其他类型的标题
        ImageView ivLiuCheng;
        ImageView ivWenTi;
        View line;
        LinearLayout llAll;//总的布局
        ImageView ivEdit;//编辑
        View redView;//红色竖线
        TextView tvOpenMessage;//查看全部留言
        TextView iv_liuyan_kong;//留言为空

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAttrGroup = (TextView) itemView.findViewById(R.id.tv_attr_group);
            tvOther = (TextView) itemView.findViewById(R.id.tv_other);
            rvTwoGrade = (RecyclerView) itemView.findViewById(R.id.rv_two_grade);
            ivLiuCheng = (ImageView) itemView.findViewById(R.id.iv_liucheng);
            ivWenTi = (ImageView) itemView.findViewById(R.id.iv_wenti);
            line = itemView.findViewById(R.id.line);
            llAll = (LinearLayout) itemView.findViewById(R.id.ll_all);
            ivEdit = (ImageView) itemView.findViewById(R.id.iv_edit);
            redView = itemView.findViewById(R.id.iv_attr);
            tvOpenMessage = (TextView) itemView.findViewById(R.id.tv_open_message);
            iv_liuyan_kong = (TextView) itemView.findViewById(R.id.iv_liuyan_kong);
        }
    }

    private LiuyanAdapter liuyanAdapter;
    private LiuyanAdapterOne liuyanAdapterOne;

    /**
     * Returns null until a message row with at least one message has been bound.
     */
    public LiuyanAdapter getLiuyanAdapter() {
        if (liuyanAdapter != null) {
            return liuyanAdapter;
        }
        return null;
    }

    public LiuyanAdapterOne getLiuyanAdapterOne() {
        if (liuyanAdapterOne != null) {
            return liuyanAdapterOne;
        }
        return null;
    }

    /**
     * Every attribute adapter bound so far is released.
     */
    public void destory() {
        // When no attribute row has bound yet, only a log line is written and no child adapter is
        // touched.
        if (oneAdapter != null) {
            for (MarketGoodsDetialOneAdapter child : oneAdapters)
                child.destory();
        } else {
            Log.i("sun", "总适配器4");
        }
    }
}
