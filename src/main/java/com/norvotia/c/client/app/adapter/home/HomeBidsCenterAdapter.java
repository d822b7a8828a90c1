/*
 * Renders order cards in a RecyclerView, each bound by ViewHolder.setdata from the adapter's
 * mList, with mType choosing which of five layouts the shared item view shows: bidding with a live
 * count-up, two timed variants with price and days, refund, or a default audit-time variant.
 * setData replaces mList and addData appends to it, and both trigger a full refresh. Bidding rows
 * start a CountUpTimer stored in the holder's countUpMap. That timer is cancelled when the row is
 * recycled, when a non-bidding mode rebinds the holder, and for every created holder when the
 * adapter leaves its RecyclerView. Tapping a row opens the detail screen with the order number.
 */
package com.norvotia.c.client.app.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.projectcenter.detail.ProjectCenterDetailNewActivity;
import com.norvotia.c.client.mvp.bean.HomeBidsCenterListBean;
import com.norvotia.c.client.uilts.BidStringUtils;
import com.norvotia.c.client.uilts.CountUpTimer;
import com.norvotia.c.client.uilts.DateUtil;
import com.norvotia.c.client.uilts.ScreenUtils;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.uilts.TimeUtils;
import com.norvotia.c.client.view.countdown.BidsCountTimeTextView;
import com.norvotia.c.client.view.widget.GlideRoundTransform;
import com.norvotia.c.client.view.widget.pic.AvatarListLayout;
import com.norvotia.c.client.view.widget.pic.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeBidsCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rebuilt on every bind and read later by the avatar callback, so it is a single adapter-level
     * list rather than one owned by each row.
     */
    private ArrayList<String> urls;
    /**
     * Only changed through setData and addData, but getDataList hands out this same live list.
     */
    private List<HomeBidsCenterListBean.ContentBean.DataBean> mList;

    private Context mContext;
    public int mType;
    /**
     * Only the value 1 changes behavior: getItemCount then caps the rows at five.
     */
    private int fromType;//1代表从首页 其它为正常
    /**
     * Every holder inflated by onCreateViewHolder is kept here so onDetachedFromRecyclerView can
     * stop timers on rows that were never recycled.
     */
    private final List<ViewHolder> createdHolders = new ArrayList<>();
    public HomeBidsCenterAdapter(Context context, int type, int fromType) {
        this.mContext = context;
        this.mType = type;
        this.fromType = fromType;
        mList = new ArrayList<>();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_bidscenter, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        createdHolders.add(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Binding lives in the holder because its listeners capture the row's dataBean and the
        // holder's own views.
        viewHolder.setdata(position);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // The cast below needs this type check; only this adapter's ViewHolder owns timers.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).cancelAllTimers();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        for (ViewHolder viewHolder : createdHolders) {
            viewHolder.cancelAllTimers();
        }
    }

    @Override
    public int getItemCount() {
        // Example: with 8 items and fromType 1 the list shows 5 rows; with 3 items it shows 3.
        if (fromType==1){
            return mList.size()<=5?mList.size():5;

        }else
        {
            return mList.size();

        }
    }

    public void setData(List<HomeBidsCenterListBean.ContentBean.DataBean> list) {
        // Clearing first means a null or empty list empties the adapter instead of keeping the old
        // rows.
        mList.clear();
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addData(List<HomeBidsCenterListBean.ContentBean.DataBean> list) {
        // Appends for paging; a null or empty list leaves the content unchanged but still triggers
        // a full refresh.
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<HomeBidsCenterListBean.ContentBean.DataBean> getDataList() {
        return mList;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle, tvMoney, tvCreater, tvTime, tvBidCount, tvSubject, tvChengnuoTime;
        private View tvTimeView;
        private RelativeLayout rlLayout, rlLayoutJb;
        private RelativeLayout rlLayoutRefund;
        private TextView tvRefundMoney, tvRefundTime;

        private ImageView ivMarketPic;
        private TextView tvAddress;
        private TextView tvAttion, tvPingjia;
        private BidsCountTimeTextView tvTimeZb;//投标开始时间
        private ImageView ivYinan;//是否是疑难任务
        private TextView tvDot;
        private ImageView ivOrderKind;
        private AvatarListLayout avatarListLayout;//参与者头像


        /**
         * Keyed by the hash of tvTimeZb, which is fixed per holder, so it holds at most one timer
         * and each put replaces the previous one.
         */
        private SparseArray<CountUpTimer> countUpMap;
        private View viewLine;

        public ViewHolder(View view) {
            super(view);
            avatarListLayout = view.findViewById(R.id.avatarListLayout);//参与者头像
            ivOrderKind = view.findViewById(R.id.iv_order_kind);//0:预发布 1：已发布
            ivMarketPic = view.findViewById(R.id.iv_market_pic);
            tvTitle = view.findViewById(R.id.tv_title);
            tvMoney = view.findViewById(R.id.tv_money);
            tvTimeZb = view.findViewById(R.id.tv_time_zb);
            tvAddress = view.findViewById(R.id.tv_address);
            tvCreater = view.findViewById(R.id.tv_creater);
            tvTime = view.findViewById(R.id.tv_time);
            tvBidCount = view.findViewById(R.id.tv_bid_count);
            tvChengnuoTime = view.findViewById(R.id.tv_chengnuo_time);
            tvSubject= view.findViewById(R.id.tv_subject);

            tvTimeView = view.findViewById(R.id.tv_time_view);
            rlLayout = view.findViewById(R.id.rl_layout);
            tvAttion = view.findViewById(R.id.tv_attion);
            tvPingjia = view.findViewById(R.id.tv_pingjia);//评价内容
            rlLayoutJb = view.findViewById(R.id.rl_layout_jb);//竞标中
            rlLayoutRefund = view.findViewById(R.id.rl_layout_refund);//退款中
            tvRefundMoney = view.findViewById(R.id.tv_refund_money);
            tvRefundTime = view.findViewById(R.id.tv_refund_time);
            ivYinan = view.findViewById(R.id.iv_yinan);
            tvDot = view.findViewById(R.id.tv_dot);
            countUpMap = new SparseArray<>();
            viewLine=view.findViewById(R.id.view_line);

        }

        /**
         * The last timer started for this holder, kept so a later bidding-mode rebind can cancel
         * it before creating a new one.
         */
        public CountUpTimer countUpTimer;
        int placeholderCount;//占位个数
        public void setdata(int position) {

            // position must be below mList.size(), which getItemCount ensures as long as every
            // mList change is followed by a notify call.
            HomeBidsCenterListBean.ContentBean.DataBean dataBean = mList.get(position);

            RequestOptions options2 = new RequestOptions();
            // Corner radius of 3dp converted to pixels for the current screen density.
            options2.transform(new GlideRoundTransform(ScreenUtils.dip2px(mContext, 3)));
            Glide.with(mContext).load(dataBean.getCategoryUrl()).apply(options2).into(ivMarketPic);


            tvAttion.setText(BidStringUtils.formatNumer(dataBean.getTraceTotal()) + "人浏览");
            int orderKind = dataBean.getOrderKind();//0:预发布 1：已发布
            if (orderKind == 1) {
                ivOrderKind.setVisibility(View.GONE);
            } else {
                ivOrderKind.setVisibility(View.VISIBLE);
            }

            tvTitle.setText(dataBean.getOrderName());
            tvAddress.setText(dataBean.getDealAddress());

            // Uses the first product category name, falling back to the single category name when
            // that list is null or empty.
            if (dataBean.getProductCategoryName() != null && dataBean.getProductCategoryName().size() > 0) {
                tvSubject.setText(dataBean.getProductCategoryName().get(0));
            }else {
                tvSubject.setText(dataBean.getCategoryName());

            }
            // Each branch sets the visibility of every block it uses, because a recycled view
            // keeps whatever the previous binding left visible.
            if (mType == 2) {//竞标中
                tvRefundTime.setVisibility(View.GONE);
                rlLayoutRefund.setVisibility(View.GONE);
                rlLayoutJb.setVisibility(View.VISIBLE);
                tvPingjia.setVisibility(View.GONE);
                tvTimeZb.setVisibility(View.VISIBLE);
                tvMoney.setVisibility(View.GONE);
                tvChengnuoTime.setVisibility(View.GONE);
                tvDot.setVisibility(View.GONE);
                tvCreater.setText(dataBean.getEnterpriseName());
                tvTime.setVisibility(View.GONE);
                tvTimeView.setVisibility(View.GONE);
                //底部任务性质
                int difficultType = dataBean.getDifficultType();//1 疑难   0 日常
                if (difficultType == 1) {
                    ivYinan.setVisibility(View.VISIBLE);
                } else {
                    ivYinan.setVisibility(View.GONE);
                }

            } else if (mType == 3) {
                tvRefundTime.setVisibility(View.GONE);
                rlLayoutRefund.setVisibility(View.GONE);
                rlLayoutJb.setVisibility(View.VISIBLE);
                tvPingjia.setVisibility(View.GONE);
                tvTimeZb.setVisibility(View.GONE);
                tvMoney.setText(StringUtils.rvZeroAndDot(dataBean.getPrice()) + "元");
                tvMoney.setVisibility(View.VISIBLE);
                tvChengnuoTime.setVisibility(View.VISIBLE);
                tvDot.setVisibility(View.VISIBLE);
                tvChengnuoTime.setText(dataBean.getCompleteDays() + "天");
                tvCreater.setText(dataBean.getServerName());
                tvTime.setVisibility(View.VISIBLE);
                tvTimeView.setVisibility(View.VISIBLE);
                ivYinan.setVisibility(View.GONE);
                // Elapsed milliseconds are service start minus order begin, or now minus order
                // begin when there is no start. Example: begin 1000 and start 61000 pass 60000 to
                // changeDate. Long.parseLong throws NumberFormatException if either string is not
                // a plain number, including an empty orderBeginTime.
                String serverStartTime = null;
                if (!TextUtils.isEmpty(dataBean.getServerStartTime())) {
                    serverStartTime = DateUtil.changeDate(Long.valueOf(Long.parseLong(dataBean.getServerStartTime()) - Long.parseLong(dataBean.getOrderBeginTime())));
                } else {
                    serverStartTime = DateUtil.changeDate(Long.valueOf(System.currentTimeMillis() - Long.parseLong(dataBean.getOrderBeginTime())));
                }
                tvTime.setText(serverStartTime);
                // Rows in this mode never tick, so any timer left from an earlier bidding binding
                // of this holder is stopped.
                cancelAllTimers();

            } else if (mType == 1) {
                tvRefundTime.setVisibility(View.GONE);
                rlLayoutRefund.setVisibility(View.GONE);
                rlLayoutJb.setVisibility(View.VISIBLE);
                tvTimeZb.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
                tvMoney.setText(StringUtils.rvZeroAndDot(dataBean.getPrice()) + "元");
                tvMoney.setVisibility(View.VISIBLE);
                tvChengnuoTime.setVisibility(View.VISIBLE);
                tvDot.setVisibility(View.VISIBLE);
                tvChengnuoTime.setText(dataBean.getCompleteDays() + "天");
                tvCreater.setText(dataBean.getServerName());
                tvTime.setVisibility(View.VISIBLE);
                tvTimeView.setVisibility(View.VISIBLE);
                ivYinan.setVisibility(View.GONE);

                // The duration is end minus start, both parsed as long; when either is missing,
                // the fixed zero text is shown instead.
                if (!TextUtils.isEmpty(dataBean.getServerEndTIme()) && !TextUtils.isEmpty(dataBean.getServerStartTime()) ) {

                    String serverEndTime = DateUtil.changeDate(Long.parseLong(dataBean.getServerEndTIme())-Long.parseLong(dataBean.getServerStartTime()));

                    tvTime.setText(serverEndTime);
                } else {
                    tvTime.setText("00分00秒");
                }

                // No timer runs in this mode either, so a leftover bidding timer is stopped.
                cancelAllTimers();

                // The evaluation line is shown only for non-empty content and hidden otherwise, so
                // a recycled view does not keep older text.
                if (!TextUtils.isEmpty(dataBean.getContent())) {
                    tvPingjia.setVisibility(View.VISIBLE);
                    tvPingjia.setText(dataBean.getContent());
                } else {
                    tvPingjia.setVisibility(View.GONE);
                }

            } else if (mType == 4) {// 维权订单

                // Refund rows swap the bidding block for the refund block and reuse tvPingjia to
                // show the refund reason.
                tvCreater.setText(dataBean.getEnterpriseName());//企业名字
                tvPingjia.setText("退款原因：" + dataBean.getRefundReason());
                tvPingjia.setVisibility(View.VISIBLE);
                String userSettleAccount = BidStringUtils.formatValue(Double.valueOf(dataBean.getUserSettleAccount()));
                tvRefundMoney.setText("退款金额：¥" + userSettleAccount);
                rlLayoutJb.setVisibility(View.GONE);
                rlLayoutRefund.setVisibility(View.VISIBLE);
                tvRefundTime.setVisibility(View.VISIBLE);
                tvTimeView.setVisibility(View.GONE);
                tvTimeZb.setVisibility(View.GONE);
                tvMoney.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
                ivYinan.setVisibility(View.GONE);

                // The refund end time is formatted with DateUtil's dotted year-month-day pattern.
                tvRefundTime.setText(DateUtil.parseDate(dataBean.getRefundEndTime(),DateUtil.FORMAT_point_yyyy_MM_dd));



            } else {
                // The default mode reuses tvRefundTime to show the audit time while the refund
                // block itself stays hidden.
                tvRefundTime.setVisibility(View.VISIBLE);
                rlLayoutRefund.setVisibility(View.GONE);
                rlLayoutJb.setVisibility(View.VISIBLE);
                tvPingjia.setVisibility(View.GONE);
                tvTimeZb.setVisibility(View.GONE);
                tvMoney.setVisibility(View.GONE);
                tvChengnuoTime.setVisibility(View.GONE);
                tvDot.setVisibility(View.GONE);
                tvCreater.setText(dataBean.getEnterpriseName());
                tvTime.setVisibility(View.GONE);
                tvTimeView.setVisibility(View.GONE);
                ivYinan.setVisibility(View.GONE);
                tvRefundTime.setText(TimeUtils.changeTime(dataBean.getAuditTime()));

            }
            // Its size drives the bidder count text, even though at most three avatars are loaded
            // from it.
            List<HomeBidsCenterListBean.ContentBean.DataBean.ServerInfosBean> serverInfos = dataBean.getServerInfos();//头像集合
            urls = new ArrayList<>();
            if (serverInfos == null || serverInfos.size() <= 0) {

                tvBidCount.setText("等" + 0 + "人竞标");
            } else {
                tvBidCount.setText("等" + serverInfos.size() + "人竞标");
                // Takes up to three entries from the end of serverInfos in reverse order. Example:
                // with 5 entries, urls holds the head pictures of indices 4, 3 and 2.
                for (int i = 0; i < serverInfos.size() && i < 3; i++) {
                    urls.add(serverInfos.get(serverInfos.size() - 1 - i).getHeadPic());
                }
            }
            // The layout calls back with its image views; the listener is replaced on every bind
            // so it captures this row's serverInfos.
            avatarListLayout.setAvatarListListener(new AvatarListLayout.ShowAvatarListener() {
                @Override
                public void showImageView(List<CircleImageView> list) {//有几个图展示几个图
                    placeholderCount = 0;
                    // Placeholders are inserted at the front so real avatars fill the last slots.
                    // Example: 2 bidders and 3 views give placeholderCount 1 and urls of "", head
                    // of index 1, head of index 0.
                    if (urls.size() < list.size()) {//头像不足时补占位 注意头像位置 和展示位置是相反的
                        placeholderCount = list.size() - urls.size();
                        for (int i = 0; i < placeholderCount; i++) {
                            urls.add(0, "");
                        }
                    }
                    for (int i = 0; i < list.size(); i++) {
                        RequestOptions options = new RequestOptions();
                        if (i < placeholderCount) {//占位图
                            options.error(R.drawable.default_header_20);
                        } else {
                            // Maps the view index back to serverInfos in the same reverse order
                            // used to fill urls: with placeholderCount 1 and 2 bidders, i = 1
                            // reads index 1 and i = 2 reads index 0. The sex flag only picks the
                            // fallback image.
                            if (serverInfos.get(serverInfos.size() - 1 - (i - placeholderCount)).getSex()) {//true 男
                                options.error(R.drawable.default_header_1);
                            } else {//女
                                options.error(R.drawable.default_header_2);
                            }
                        }
                        Glide.with(mContext).load(urls.get(i)).apply(options).into(list.get(i));
                        list.get(i).setVisibility(View.VISIBLE);
                    }
                }
            });
            if (mType == 2) {//竞标中的时间
                // A missing begin time leaves 0, so the timer is given 0.
                Long beginTime = 0L;
                if (!TextUtils.isEmpty(dataBean.getOrderBeginTime())) {
                    beginTime = Long.valueOf(dataBean.getOrderBeginTime());
                }
                // Cancels this holder's previous timer so only one runs per row after a rebind.
                if (countUpTimer != null) {
                    countUpTimer.cancel();
                }
                // The begin time string is treated as a number that is divided by 1000 before it
                // is passed in.
                countUpTimer = new CountUpTimer(
                        beginTime / 1000,
                        1000,
                        1
                ) {
                    @Override
                    public void onTickStr(String timeStr) {
                        // timeStr must have at least three colon-separated parts, or split[2]
                        // throws ArrayIndexOutOfBoundsException. Example: "01:02:03" shows 01, 02
                        // and 03.
                        String[] split = timeStr.split(":");
                        tvTimeZb.setData(split[0], split[1], split[2], 0, 15, R.color.color_3D7EFF);
                    }

                    @Override
                    public void onTickLong(long timeLong) {

                    }

                    @Override
                    public void onFinish() {
                        tvTimeZb.setData("00", "00", "00", 0, 15, R.color.color_3D7EFF);
                    }
                };
                countUpTimer.start();
                int hashcode = tvTimeZb.hashCode();
                // Registered so cancelAllTimers can stop it when the row is recycled or the
                // adapter is detached.
                countUpMap.put(hashcode, countUpTimer);
            }
            // Rebound on every bind so the click captures this row's dataBean and its orderNo.
            rlLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ProjectCenterDetailNewActivity.class);
                    intent.putExtra("orderNo", dataBean.getOrderNo());
                    mContext.startActivity(intent);
                }
            });
        }

        public void cancelAllTimers() {
            if (countUpMap == null) {
                return;
            }
            // Timers are cancelled but left in the map; the next bidding bind overwrites the
            // single entry under the same key.
            int mapsize = countUpMap.size();
            for (int i = 0; i < mapsize; i++) {
                CountUpTimer cTimer = countUpMap.get(countUpMap.keyAt(i));
                if (cTimer!=null){
                    cTimer.cancel();
                }
            }
        }
    }
}
