/*
 * Connects the order-detail layout to OrderDetailActivity. The constructor looks up each required
 * view by id and stores it in a field of the activity. For six clickable views it also attaches a
 * debounced click listener that calls a handler method on the activity. Those six views are kept
 * in private fields here so that unbind() can detach their listeners later. Binding must happen
 * after the activity's layout is in place, because every lookup is required and a missing id stops
 * binding. After that, unbind() may run only once: it clears the activity's fields, removes the
 * listeners and drops the activity reference.
 */
package com.norvotia.c.client.app.ui.my.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.view.countdown.BidsCountTimeTextView;
import com.norvotia.c.client.view.widget.pic.AvatarListLayout;

/**
 * 订单详情
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the views. The constructor sets it and unbind() sets it to null,
     * so a null value here means the bindings have already been cleared.
     */
    private OrderDetailActivity target;

    /**
     * Searches the window's decor view, the root of the whole window, so every id is looked up in
     * whatever layout the activity has set. Calling this before the content view is set makes the
     * first required lookup throw.
     */
    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each id is searched for under source. Every findRequired call throws IllegalStateException
     * if the id is missing, and the cast variants also throw if the view has a different class;
     * the message uses the given description. Binding stops at the first failure, and fields
     * assigned before that point keep their values.
     */
    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        // Stored first so that unbind() can reach the activity. Every later statement writes
        // through the final parameter, not through this field.
        this.target = target;

        target.image_right_other = Utils.findRequiredViewAsType(source, R.id.image_right_other, "field 'image_right_other'", ImageView.class);
        target.image_right = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'image_right'", ImageView.class);
        target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
        // viewTop and qoutLine are taken as plain View with no class check, so any widget type
        // under those ids is accepted.
        target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
        target.ll_bid_information = Utils.findRequiredViewAsType(source, R.id.ll_bid_information, "field 'll_bid_information'", LinearLayout.class);
        target.ll_outer_2 = Utils.findRequiredViewAsType(source, R.id.ll_outer_2, "field 'll_outer_2'", LinearLayout.class);
        target.ivServiceHead = Utils.findRequiredViewAsType(source, R.id.iv_service_head, "field 'ivServiceHead'", ImageView.class);
        target.tv_value1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'tv_value1'", TextView.class);
        target.tv_value2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'tv_value2'", TextView.class);
        target.tv_value3 = Utils.findRequiredViewAsType(source, R.id.tv_value3, "field 'tv_value3'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.avatarListLayout = Utils.findRequiredViewAsType(source, R.id.avatarListLayout, "field 'avatarListLayout'", AvatarListLayout.class);
        target.order_detail_server_layout = Utils.findRequiredViewAsType(source, R.id.order_detail_server_layout, "field 'order_detail_server_layout'", LinearLayout.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.order_detail_status, "field 'tvOrderStatus'", TextView.class);
        target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.order_detail_name, "field 'tvOrderName'", TextView.class);
        target.qoutLine = Utils.findRequiredView(source, R.id.order_detail_qout_line, "field 'qoutLine'");
        // Reused for each view that both fills a field and takes a click handler. The view is
        // found once, cast for the field, and kept uncast for the listener.
        View view;
        // The description names both the field and the method, so an error for a missing id points
        // to both users of it.
        view = Utils.findRequiredView(source, R.id.order_detail_lxgw_btn_layout_0, "field 'lianxifuwuzheLayout' and method 'onLxGW'");
        target.lianxifuwuzheLayout = Utils.castView(view, R.id.order_detail_lxgw_btn_layout_0, "field 'lianxifuwuzheLayout'", RelativeLayout.class);
        // Kept in this object rather than read back from the activity, because unbind() sets the
        // activity field to null before it removes the listener.
        lianxifuwuzheLayoutView = view;
        // DebouncingOnClickListener passes one click on and ignores further clicks until it
        // re-enables itself after that one. A fast double tap therefore runs onLxGW once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls through the final constructor parameter, not this.target. The listener
                // keeps reaching the activity after unbind() clears the field, and only removing
                // the listener in unbind() stops it.
                target.onLxGW();
            }
        });
        // Same pattern as the view above: field lianxiKeFu, with clicks going to onLxkf.
        view = Utils.findRequiredView(source, R.id.order_detail_lxkf_btn_layout, "field 'lianxiKeFu' and method 'onLxkf'");
        target.lianxiKeFu = Utils.castView(view, R.id.order_detail_lxkf_btn_layout, "field 'lianxiKeFu'", RelativeLayout.class);
        lianxiKeFuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLxkf();
            }
        });
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_info_id, "field 'tvOrderNo'", TextView.class);
        // tvOrderNo, found just above, is a plain field; this neighbouring id is the one whose
        // clicks run copyOrderNO.
        view = Utils.findRequiredView(source, R.id.tv_order_info_id_copy, "field 'tvOrderNoCopy' and method 'copyOrderNO'");
        target.tvOrderNoCopy = Utils.castView(view, R.id.tv_order_info_id_copy, "field 'tvOrderNoCopy'", TextView.class);
        tvOrderNoCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.copyOrderNO();
            }
        });
        target.tvFbtime = Utils.findRequiredViewAsType(source, R.id.tv_order_info_fb_time, "field 'tvFbtime'", TextView.class);
        target.llLayoutStatusDesc = Utils.findRequiredViewAsType(source, R.id.ll_layout_status_desc, "field 'llLayoutStatusDesc'", LinearLayout.class);
        target.tvOrderPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_money, "field 'tvOrderPayMoney'", TextView.class);
        target.tvStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_status_desc, "field 'tvStatusDesc'", TextView.class);
        target.llLayoutStartTime = Utils.findRequiredViewAsType(source, R.id.ll_layout_start_time, "field 'llLayoutStartTime'", LinearLayout.class);
        // Cast to the app's BidsCountTimeTextView, so the layout must use that class for this id
        // or the class check throws.
        target.tvTimeService = Utils.findRequiredViewAsType(source, R.id.tv_time_service, "field 'tvTimeService'", BidsCountTimeTextView.class);
        target.ll_outer_1 = Utils.findRequiredViewAsType(source, R.id.ll_outer_1, "field 'll_outer_1'", LinearLayout.class);
        target.ll_outer_3 = Utils.findRequiredViewAsType(source, R.id.ll_outer_3, "field 'll_outer_3'", LinearLayout.class);
        // llServer2 through llServer5 must be RelativeLayout in the layout, but llServer6 must be
        // LinearLayout. Changing the widget type in the layout needs a matching change here.
        target.llServer2 = Utils.findRequiredViewAsType(source, R.id.order_detail_fwcnts_layout, "field 'llServer2'", RelativeLayout.class);
        target.llServer3 = Utils.findRequiredViewAsType(source, R.id.order_detail_fwzts_layout, "field 'llServer3'", RelativeLayout.class);
        target.llServer4 = Utils.findRequiredViewAsType(source, R.id.order_detail_fwwcsj_layout, "field 'llServer4'", RelativeLayout.class);
        target.llServer5 = Utils.findRequiredViewAsType(source, R.id.ll_promise, "field 'llServer5'", RelativeLayout.class);
        target.llServer6 = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llServer6'", LinearLayout.class);
        target.tvServer1 = Utils.findRequiredViewAsType(source, R.id.order_detail_gk, "field 'tvServer1'", TextView.class);
        target.tvServer2 = Utils.findRequiredViewAsType(source, R.id.order_detail_fwcn_day, "field 'tvServer2'", TextView.class);
        target.tvServer3 = Utils.findRequiredViewAsType(source, R.id.order_detail_has_fwcn_day, "field 'tvServer3'", TextView.class);
        target.tvServer4 = Utils.findRequiredViewAsType(source, R.id.order_detail_fwcn_finish_time, "field 'tvServer4'", TextView.class);
        target.tvServer5 = Utils.findRequiredViewAsType(source, R.id.order_detail_yqcnzq, "field 'tvServer5'", TextView.class);
        target.tvServer6 = Utils.findRequiredViewAsType(source, R.id.order_detail_max_yqcn, "field 'tvServer6'", TextView.class);
        target.tvOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_total_price, "field 'tvOrderTotalPrice'", TextView.class);
        target.tvServiceScore = Utils.findRequiredViewAsType(source, R.id.tv_service_score, "field 'tvServiceScore'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_order_gk_name, "field 'tvName'", TextView.class);
        target.tvGkPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_gk_phone, "field 'tvGkPhone'", TextView.class);
        target.tvGkAddress = Utils.findRequiredViewAsType(source, R.id.order_detail_gk_adresss, "field 'tvGkAddress'", TextView.class);
        target.priceLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_price_layout, "field 'priceLayout'", LinearLayout.class);
        target.flLayoutOrderPriceTotal = Utils.findRequiredViewAsType(source, R.id.fl_layout_order_price_total, "field 'flLayoutOrderPriceTotal'", FrameLayout.class);
        target.flLayoutOrderPriceBzj = Utils.findRequiredViewAsType(source, R.id.fl_layout_order_price_bzj, "field 'flLayoutOrderPriceBzj'", FrameLayout.class);
        target.yhfLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout_order_price_yh, "field 'yhfLayout'", FrameLayout.class);
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_price_total, "field 'tvTotalMoney'", TextView.class);
        target.tvFbbzjMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_price_bzj, "field 'tvFbbzjMoney'", TextView.class);
        target.tvYHMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_price_yh, "field 'tvYHMoney'", TextView.class);
        target.tvRealMoneyLabel = Utils.findRequiredViewAsType(source, R.id.order_detail_real_label, "field 'tvRealMoneyLabel'", TextView.class);
        target.tvRealMoney = Utils.findRequiredViewAsType(source, R.id.order_detail_real, "field 'tvRealMoney'", TextView.class);
        target.llLayoutPay = Utils.findRequiredViewAsType(source, R.id.ll_layout_pay, "field 'llLayoutPay'", LinearLayout.class);
        target.llLayoutOrderBottom = Utils.findRequiredViewAsType(source, R.id.ll_layout_order_bottom, "field 'llLayoutOrderBottom'", LinearLayout.class);
        target.btn2Layout = Utils.findRequiredViewAsType(source, R.id.fl_layout_order_bottom_btn2, "field 'btn2Layout'", FrameLayout.class);
        target.btn1Layout = Utils.findRequiredViewAsType(source, R.id.fl_layout_order_bottom_btn1, "field 'btn1Layout'", FrameLayout.class);
        target.tvOrderBottomLeft = Utils.findRequiredViewAsType(source, R.id.tv_order_bottom_left, "field 'tvOrderBottomLeft'", TextView.class);
        target.tvOrderBottomRight = Utils.findRequiredViewAsType(source, R.id.tv_order_bottom_right, "field 'tvOrderBottomRight'", TextView.class);
        target.tv_brief = Utils.findRequiredViewAsType(source, R.id.tv_brief, "field 'tv_brief'", TextView.class);
        // Field iv_chengnuo_tishi, with clicks going to chengNuoThiShi.
        view = Utils.findRequiredView(source, R.id.iv_chengnuo_tishi, "field 'iv_chengnuo_tishi' and method 'chengNuoThiShi'");
        target.iv_chengnuo_tishi = Utils.castView(view, R.id.iv_chengnuo_tishi, "field 'iv_chengnuo_tishi'", ImageView.class);
        ivChengnuoTishiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chengNuoThiShi();
            }
        });
        // Field tvServicePostpone, with clicks going to postpone.
        view = Utils.findRequiredView(source, R.id.tv_service_postpone, "field 'tvServicePostpone' and method 'postpone'");
        target.tvServicePostpone = Utils.castView(view, R.id.tv_service_postpone, "field 'tvServicePostpone'", TextView.class);
        tvServicePostponeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.postpone();
            }
        });
        // A click target only: the description names just the method, and no activity field
        // receives this view. rlLayoutServiceInfoView is therefore the only reference through
        // which unbind() can detach toServerDetail.
        view = Utils.findRequiredView(source, R.id.rl_layout_service_info, "method 'toServerDetail'");
        rlLayoutServiceInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toServerDetail();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailActivity target = this.target;
        // A second call throws instead of doing nothing, because the first call has already set
        // this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Set to null before the fields are cleared, so from here on this binding holds no
        // reference to the activity.
        this.target = null;

        // Setting every bound field to null releases the activity's references to the views. After
        // this, any activity code that reads these fields gets null.
        target.image_right_other = null;
        target.image_right = null;
        target.ivTopBg = null;
        target.viewTop = null;
        target.ll_bid_information = null;
        target.ll_outer_2 = null;
        target.ivServiceHead = null;
        target.tv_value1 = null;
        target.tv_value2 = null;
        target.tv_value3 = null;
        target.tv_desc = null;
        target.ivMore = null;
        target.avatarListLayout = null;
        target.order_detail_server_layout = null;
        target.tvOrderStatus = null;
        target.tvOrderName = null;
        target.qoutLine = null;
        target.lianxifuwuzheLayout = null;
        target.lianxiKeFu = null;
        target.tvOrderNo = null;
        target.tvOrderNoCopy = null;
        target.tvFbtime = null;
        target.llLayoutStatusDesc = null;
        target.tvOrderPayMoney = null;
        target.tvStatusDesc = null;
        target.llLayoutStartTime = null;
        target.tvTimeService = null;
        target.ll_outer_1 = null;
        target.ll_outer_3 = null;
        target.llServer2 = null;
        target.llServer3 = null;
        target.llServer4 = null;
        target.llServer5 = null;
        target.llServer6 = null;
        target.tvServer1 = null;
        target.tvServer2 = null;
        target.tvServer3 = null;
        target.tvServer4 = null;
        target.tvServer5 = null;
        target.tvServer6 = null;
        target.tvOrderTotalPrice = null;
        target.tvServiceScore = null;
        target.tvName = null;
        target.tvGkPhone = null;
        target.tvGkAddress = null;
        target.priceLayout = null;
        target.flLayoutOrderPriceTotal = null;
        target.flLayoutOrderPriceBzj = null;
        target.yhfLayout = null;
        target.tvGrade = null;
        target.tvTotalMoney = null;
        target.tvFbbzjMoney = null;
        target.tvYHMoney = null;
        target.tvRealMoneyLabel = null;
        target.tvRealMoney = null;
        target.llLayoutPay = null;
        target.llLayoutOrderBottom = null;
        target.btn2Layout = null;
        target.btn1Layout = null;
        target.tvOrderBottomLeft = null;
        target.tvOrderBottomRight = null;
        target.tv_brief = null;
        target.iv_chengnuo_tishi = null;
        target.tvServicePostpone = null;

        // Listeners are removed through the views saved in this object, because the matching
        // activity fields were set to null above and rlLayoutServiceInfoView never had one.
        // Removing each listener also drops its reference to the activity.
        lianxifuwuzheLayoutView.setOnClickListener(null);
        lianxifuwuzheLayoutView = null;
        lianxiKeFuView.setOnClickListener(null);
        lianxiKeFuView = null;
        tvOrderNoCopyView.setOnClickListener(null);
        tvOrderNoCopyView = null;
        ivChengnuoTishiView.setOnClickListener(null);
        ivChengnuoTishiView = null;
        tvServicePostponeView.setOnClickListener(null);
        tvServicePostponeView = null;
        rlLayoutServiceInfoView.setOnClickListener(null);
        rlLayoutServiceInfoView = null;
    }

    /**
     * One saved view per click handler. Only the constructor writes them, and unbind() clears them
     * after removing their listeners.
     */
    private View lianxifuwuzheLayoutView;
    private View lianxiKeFuView;
    private View tvOrderNoCopyView;
    private View ivChengnuoTishiView;
    private View tvServicePostponeView;
    private View rlLayoutServiceInfoView;
}
