/*
 * Connects a home-page fragment's fields to views found in an inflated layout, and sends clicks on
 * many of those views to the fragment's single onViewClicked handler. The constructor looks up
 * each view by resource id under the source view, casts it to the declared type and stores it on
 * the target. Views that take clicks also get a debouncing listener, and this object keeps its own
 * reference to each of them. unbind undoes that work: it clears the fragment's fields, detaches
 * every listener and drops the kept views. A binding can be unbound only once.
 */
package com.norvotia.c.client.app.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.norvotia.c.client.R;
import com.norvotia.c.client.view.bobao.LimitScrollerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implementing Unbinder lets whoever holds this object release every field and listener with one
 * call. Until then the binding keeps a strong reference to the fragment in target.
 */
public class HomePageNewFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind. unbind uses a null here to detect a
     * second call.
     */
    private HomePageNewFragment target;

    /**
     * Each of the following fields keeps one clickable view so that unbind can remove its
     * listener. Some of these views are also stored on the fragment. Others, bound with only a
     * method description further down, are referenced only here.
     */
    private View view7f0a040c;
    private View view7f0a0466;
    private View view7f0a0410;
    private View view7f0a040f;
    private View view7f0a0411;
    private View view7f0a0d5b;
    private View view7f0a0d5c;
    private View view7f0a048c;
    private View view7f0a048d;
    private View view7f0a048e;
    private View view7f0a040e;
    private View view7f0a05ca;
    private View view7f0a04c1;
    private View view7f0a09eb;
    private View view7f0a03bf;
    private View view7f0a0474;
    private View view7f0a0469;
    private View view7f0a0423;
    private View view7f0a0489;
    private View view7f0a0488;
    private View view7f0a0496;
    private View view7f0a045b;
    private View view7f0a0d3d;
    private View view7f0a0490;
    private View view7f0a0492;
    private View view7f0a0491;
    private View view7f0a0493;
    private View view7f0a083e;

    /**
     * Views may be touched only on the thread that created them, which the annotation records for
     * lint. Any lookup below throws IllegalStateException if the layout lacks the id or the view
     * has another type, and the quoted description goes into the message. A layout edit that
     * removes or retypes a view therefore fails here at bind time, not later as a null field.
     */
    @UiThread
    public HomePageNewFragment_ViewBinding(final HomePageNewFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view by id and casts it in one step. For example, if
        // R.id.smartRefreshLayout named a plain LinearLayout in the layout, this line would throw
        // instead of assigning.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // The field name and the id differ here: llRootLayout is a RelativeLayout found under
        // ll_root_layout. The declared class, not the prefix, decides the cast.
        target.llRootLayout = Utils.findRequiredViewAsType(source, R.id.ll_root_layout, "field 'llRootLayout'", RelativeLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.rlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'rlLayoutTitle'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.bannerViewPager, "field 'bannerViewPager'", BGABanner.class);
        // This single local is reused for every view that needs both a field and a listener, or
        // only a listener. One lookup supplies the fragment field, the kept copy and the view that
        // receives the listener.
        View view;
        // The untyped lookup is used because the raw View is needed for the listener and the kept
        // field. castView then narrows it to ImageView under the same failure rule. The
        // description names both the field and the method so an error points at either use.
        view = Utils.findRequiredView(source, R.id.iv_advert_1, "field 'ivAdvert1' and method 'onViewClicked'");
        target.ivAdvert1 = Utils.castView(view, R.id.iv_advert_1, "field 'ivAdvert1'", ImageView.class);
        view7f0a040c = view;
        // The anonymous listener captures target, so this view holds a path to the fragment until
        // unbind removes the listener. ButterKnife's debouncing listener turns clicks off for all
        // such listeners until a task it posts to the view runs. A second tap in that gap, on this
        // view or any other bound view, never reaches doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor forwards to this same method and passes the
                // clicked view. The fragment can tell the sources apart only by that view, for
                // instance by its id.
                target.onViewClicked(v);
            }
        });
        // These are plain lookups with no listener. tvAddress only shows text. Clicks for the
        // address area come from the separate ll_address binding further down.
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.ivHotYewu = Utils.findRequiredViewAsType(source, R.id.iv_hot_yewu, "field 'ivHotYewu'", ImageView.class);
        // This view is both stored on the fragment and clickable, unlike ivHotYewu just above,
        // which is looked up without a listener.
        view = Utils.findRequiredView(source, R.id.iv_hot_yewu_more, "field 'ivHotYewuMore' and method 'onViewClicked'");
        target.ivHotYewuMore = Utils.castView(view, R.id.iv_hot_yewu_more, "field 'ivHotYewuMore'", ImageView.class);
        view7f0a0466 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The hot, transfer and market lists are fetched as RecyclerView only. Adapters and layout
        // managers are not set here, so they must be attached elsewhere before the lists show
        // anything.
        target.recyclerViewHot = Utils.findRequiredViewAsType(source, R.id.recyclerView_hot, "field 'recyclerViewHot'", RecyclerView.class);
        target.ivHotZhuanrang = Utils.findRequiredViewAsType(source, R.id.iv_hot_zhuanrang, "field 'ivHotZhuanrang'", ImageView.class);
        target.recyclerViewMarket = Utils.findRequiredViewAsType(source, R.id.recyclerView_market, "field 'recyclerViewMarket'", RecyclerView.class);
        // The cast target is the app's own scroller view class. If the layout declares this id
        // with any other class, the typed lookup throws.
        target.limitScroll = Utils.findRequiredViewAsType(source, R.id.limitScroll, "field 'limitScroll'", LimitScrollerView.class);
        view = Utils.findRequiredView(source, R.id.iv_advist_left, "field 'ivAdvistLeft' and method 'onViewClicked'");
        target.ivAdvistLeft = Utils.castView(view, R.id.iv_advist_left, "field 'ivAdvistLeft'", ImageView.class);
        view7f0a0410 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_advist_center, "field 'ivAdvistCenter' and method 'onViewClicked'");
        target.ivAdvistCenter = Utils.castView(view, R.id.iv_advist_center, "field 'ivAdvistCenter'", ImageView.class);
        view7f0a040f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_advist_right, "field 'ivAdvistRight' and method 'onViewClicked'");
        target.ivAdvistRight = Utils.castView(view, R.id.iv_advist_right, "field 'ivAdvistRight'", ImageView.class);
        view7f0a0411 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Three text views for figures, bound without listeners. Their contents are set elsewhere.
        target.tvTranscomplate = Utils.findRequiredViewAsType(source, R.id.tv_transcomplate, "field 'tvTranscomplate'", TextView.class);
        target.tvTransaction = Utils.findRequiredViewAsType(source, R.id.tv_transaction, "field 'tvTransaction'", TextView.class);
        target.tvUserCount = Utils.findRequiredViewAsType(source, R.id.tv_user_count, "field 'tvUserCount'", TextView.class);
        // Field names here do not always follow the id names; rVBidTable comes from
        // recyclerView_bid_table. When matching layout and fragment, search by id rather than by
        // field name.
        target.rVBidTable = Utils.findRequiredViewAsType(source, R.id.recyclerView_bid_table, "field 'rVBidTable'", RecyclerView.class);
        target.rvBidCenterList = Utils.findRequiredViewAsType(source, R.id.rv_bid_center_List, "field 'rvBidCenterList'", RecyclerView.class);
        // Text views can be click targets too. castView narrows the view to TextView for the
        // fragment field, and the kept field stores the same object as a raw View for unbind.
        view = Utils.findRequiredView(source, R.id.tv_market_title1, "field 'tvMarketTitle1' and method 'onViewClicked'");
        target.tvMarketTitle1 = Utils.castView(view, R.id.tv_market_title1, "field 'tvMarketTitle1'", TextView.class);
        view7f0a0d5b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_market_title2, "field 'tvMarketTitle2' and method 'onViewClicked'");
        target.tvMarketTitle2 = Utils.castView(view, R.id.tv_market_title2, "field 'tvMarketTitle2'", TextView.class);
        view7f0a0d5c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rViewMarketTable is backed by recyclerView_market_table. The next three lists bind ids
        // with the rv_ prefix and a capital L in two of them. Ids must match the layout exactly.
        target.rViewMarketTable = Utils.findRequiredViewAsType(source, R.id.recyclerView_market_table, "field 'rViewMarketTable'", RecyclerView.class);
        target.rvMarketList = Utils.findRequiredViewAsType(source, R.id.rv_market_List, "field 'rvMarketList'", RecyclerView.class);
        target.rvMarketSuccessCase = Utils.findRequiredViewAsType(source, R.id.rv_market_success_case, "field 'rvMarketSuccessCase'", RecyclerView.class);
        target.rvMarketBuyList = Utils.findRequiredViewAsType(source, R.id.rv_market_buy_List, "field 'rvMarketBuyList'", RecyclerView.class);
        // These three image views follow the same pattern: field, kept copy and listener. Their
        // parent, llLayoutMiaowen, is bound later without a listener.
        view = Utils.findRequiredView(source, R.id.iv_miaowen_1, "field 'ivMiaowen1' and method 'onViewClicked'");
        target.ivMiaowen1 = Utils.castView(view, R.id.iv_miaowen_1, "field 'ivMiaowen1'", ImageView.class);
        view7f0a048c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_miaowen_2, "field 'ivMiaowen2' and method 'onViewClicked'");
        target.ivMiaowen2 = Utils.castView(view, R.id.iv_miaowen_2, "field 'ivMiaowen2'", ImageView.class);
        view7f0a048d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_miaowen_3, "field 'ivMiaowen3' and method 'onViewClicked'");
        target.ivMiaowen3 = Utils.castView(view, R.id.iv_miaowen_3, "field 'ivMiaowen3'", ImageView.class);
        view7f0a048e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_advist_5, "field 'ivAdvist5' and method 'onViewClicked'");
        target.ivAdvist5 = Utils.castView(view, R.id.iv_advist_5, "field 'ivAdvist5'", ImageView.class);
        view7f0a040e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The news lists and the ViewPager are bound without listeners. Page changes and adapters
        // are handled outside this binding.
        target.rvNewsTable = Utils.findRequiredViewAsType(source, R.id.rv_news_table, "field 'rvNewsTable'", RecyclerView.class);
        target.rvNewsList = Utils.findRequiredViewAsType(source, R.id.rv_news_List, "field 'rvNewsList'", RecyclerView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.ivLine1 = Utils.findRequiredViewAsType(source, R.id.iv_line1, "field 'ivLine1'", ImageView.class);
        target.ivLine2 = Utils.findRequiredViewAsType(source, R.id.iv_line2, "field 'ivLine2'", ImageView.class);
        // top_search uses the same scroller class as limitScroll, so both are checked against that
        // class at bind time.
        target.top_search = Utils.findRequiredViewAsType(source, R.id.top_search, "field 'top_search'", LimitScrollerView.class);
        target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
        // The field name and the id differ here: the view comes from no_login_layout_id.
        target.no_login_layout = Utils.findRequiredViewAsType(source, R.id.no_login_layout_id, "field 'no_login_layout'", RelativeLayout.class);
        target.llLayoutRootBid = Utils.findRequiredViewAsType(source, R.id.ll_layout_root_bid, "field 'llLayoutRootBid'", LinearLayout.class);
        target.llLayoutRootMarket = Utils.findRequiredViewAsType(source, R.id.ll_layout_root_market, "field 'llLayoutRootMarket'", LinearLayout.class);
        target.ivHotZhuanrangBq = Utils.findRequiredViewAsType(source, R.id.iv_hot_zhuanrang_bq, "field 'ivHotZhuanrangBq'", ImageView.class);
        target.ivHotYewuBq = Utils.findRequiredViewAsType(source, R.id.iv_hot_yewu_bq, "field 'ivHotYewuBq'", ImageView.class);
        target.llLayoutMiaowen = Utils.findRequiredViewAsType(source, R.id.ll_layout_miaowen, "field 'llLayoutMiaowen'", LinearLayout.class);
        // From here on the views are bound only for clicks. The description names just the method,
        // no fragment field is set, and no cast is needed because a listener works on any View.
        // The kept field below is this binding's only reference, which unbind uses to detach the
        // listener.
        view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
        view7f0a05ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The scan, search, message and service entries follow the same click-only pattern. The
        // fragment never receives references to these views.
        view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
        view7f0a04c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
        view7f0a09eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_msg, "method 'onViewClicked'");
        view7f0a03bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_kefu, "method 'onViewClicked'");
        view7f0a0474 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_hot_zhuanrang_more, "method 'onViewClicked'");
        view7f0a0469 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each of the "more" images below is a separate click target. All of them still arrive at
        // the same onViewClicked, so the fragment's handler must distinguish each one.
        view = Utils.findRequiredView(source, R.id.iv_bid_market_more, "method 'onViewClicked'");
        view7f0a0423 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_market_more, "method 'onViewClicked'");
        view7f0a0489 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_market_buy_more, "method 'onViewClicked'");
        view7f0a0488 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_news_more, "method 'onViewClicked'");
        view7f0a0496 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_goodsservice_more, "method 'onViewClicked'");
        view7f0a045b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view is found by id from source like the rest, so it is located wherever it sits in
        // the hierarchy under source.
        view = Utils.findRequiredView(source, R.id.tv_login_id, "method 'onViewClicked'");
        view7f0a0d3d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more_bid, "method 'onViewClicked'");
        view7f0a0490 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more_market, "method 'onViewClicked'");
        view7f0a0492 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more_buy, "method 'onViewClicked'");
        view7f0a0491 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more_news, "method 'onViewClicked'");
        view7f0a0493 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last binding. A new clickable view needs three things: a kept field declared above,
        // a block here and a matching detach in unbind. Without the detach, its listener would
        // keep the fragment reachable after unbind.
        view = Utils.findRequiredView(source, R.id.next_month, "method 'onViewClicked'");
        view7f0a083e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read into a local first so the field can be cleared before the rest runs. The
        // clearing steps below still reach the fragment through the local.
        HomePageNewFragment target = this.target;
        // A second unbind on the same binding always throws here because the first call set target
        // to null. For example, unbind() followed by unbind() fails on the second call without
        // touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields lets the views be collected while the fragment object
        // lives on. Code that reads these fields after unbind gets null.
        target.smartRefreshLayout = null;
        target.llRootLayout = null;
        target.nestedScrollView = null;
        target.rlLayoutTitle = null;
        target.recyclerView = null;
        target.bannerViewPager = null;
        target.ivAdvert1 = null;
        target.tvAddress = null;
        target.tvSearch = null;
        target.tvMessage = null;
        target.ivHotYewu = null;
        target.ivHotYewuMore = null;
        target.recyclerViewHot = null;
        target.ivHotZhuanrang = null;
        target.recyclerViewMarket = null;
        target.limitScroll = null;
        target.ivAdvistLeft = null;
        target.ivAdvistCenter = null;
        target.ivAdvistRight = null;
        target.tvTranscomplate = null;
        target.tvTransaction = null;
        target.tvUserCount = null;
        target.rVBidTable = null;
        target.rvBidCenterList = null;
        target.tvMarketTitle1 = null;
        target.tvMarketTitle2 = null;
        target.rViewMarketTable = null;
        target.rvMarketList = null;
        target.rvMarketSuccessCase = null;
        target.rvMarketBuyList = null;
        target.ivMiaowen1 = null;
        target.ivMiaowen2 = null;
        target.ivMiaowen3 = null;
        target.ivAdvist5 = null;
        target.rvNewsTable = null;
        target.rvNewsList = null;
        target.viewpager = null;
        target.ivLine1 = null;
        target.ivLine2 = null;
        target.top_search = null;
        target.ll_search = null;
        target.no_login_layout = null;
        target.llLayoutRootBid = null;
        target.llLayoutRootMarket = null;
        target.ivHotZhuanrangBq = null;
        target.ivHotYewuBq = null;
        target.llLayoutMiaowen = null;

        // Each kept view is dereferenced without a null check. The constructor either set every
        // kept field or threw before returning, so on a built binding they are all non-null.
        // Removing the listener drops the captured target reference from the view, and then the
        // kept field itself is cleared.
        view7f0a040c.setOnClickListener(null);
        view7f0a040c = null;
        view7f0a0466.setOnClickListener(null);
        view7f0a0466 = null;
        view7f0a0410.setOnClickListener(null);
        view7f0a0410 = null;
        view7f0a040f.setOnClickListener(null);
        view7f0a040f = null;
        view7f0a0411.setOnClickListener(null);
        view7f0a0411 = null;
        view7f0a0d5b.setOnClickListener(null);
        view7f0a0d5b = null;
        view7f0a0d5c.setOnClickListener(null);
        view7f0a0d5c = null;
        view7f0a048c.setOnClickListener(null);
        view7f0a048c = null;
        view7f0a048d.setOnClickListener(null);
        view7f0a048d = null;
        view7f0a048e.setOnClickListener(null);
        view7f0a048e = null;
        view7f0a040e.setOnClickListener(null);
        view7f0a040e = null;
        // The click-only views need the same treatment even though the fragment never held them,
        // since their listeners also capture target.
        view7f0a05ca.setOnClickListener(null);
        view7f0a05ca = null;
        view7f0a04c1.setOnClickListener(null);
        view7f0a04c1 = null;
        view7f0a09eb.setOnClickListener(null);
        view7f0a09eb = null;
        view7f0a03bf.setOnClickListener(null);
        view7f0a03bf = null;
        view7f0a0474.setOnClickListener(null);
        view7f0a0474 = null;
        view7f0a0469.setOnClickListener(null);
        view7f0a0469 = null;
        view7f0a0423.setOnClickListener(null);
        view7f0a0423 = null;
        view7f0a0489.setOnClickListener(null);
        view7f0a0489 = null;
        view7f0a0488.setOnClickListener(null);
        view7f0a0488 = null;
        view7f0a0496.setOnClickListener(null);
        view7f0a0496 = null;
        view7f0a045b.setOnClickListener(null);
        view7f0a045b = null;
        view7f0a0d3d.setOnClickListener(null);
        view7f0a0d3d = null;
        view7f0a0490.setOnClickListener(null);
        view7f0a0490 = null;
        view7f0a0492.setOnClickListener(null);
        view7f0a0492 = null;
        view7f0a0491.setOnClickListener(null);
        view7f0a0491 = null;
        view7f0a0493.setOnClickListener(null);
        view7f0a0493 = null;
        // The last pair. The order of detaching has no effect, but every kept field set in the
        // constructor needs a matching pair here.
        view7f0a083e.setOnClickListener(null);
        view7f0a083e = null;
    }
}
