/*
 * Fills MarketTrade2Fragment's view fields from its inflated layout and clears them again on
 * unbind. The constructor looks up each id in the source view and casts it to the field's declared
 * type, including several custom views such as banners, scrolling lists and shadow layouts. unbind
 * sets every field back to null and refuses a second call.
 */
package com.norvotia.c.client.market.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.norvotia.c.client.R;
import com.norvotia.c.client.market.view.AutoScrollRecyclerView;
import com.norvotia.c.client.market.view.RoundTextView;
import com.norvotia.c.client.market.view.ShadowLayout;
import com.norvotia.c.client.view.bobao.LimitScrollerView;
import com.norvotia.c.client.view.widget.IArcView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the only link to the fragment between binding and unbind; nulling it marks this binding as
 * spent.
 */
public class MarketTrade2Fragment_ViewBinding implements Unbinder {
  private MarketTrade2Fragment target;

  @UiThread
  public MarketTrade2Fragment_ViewBinding(MarketTrade2Fragment target, View source) {
    this.target = target;

    target.marketPlatformNewest = Utils.findRequiredViewAsType(source, R.id.market_platform_newest, "field 'marketPlatformNewest'", LinearLayout.class);
    target.ivSms = Utils.findRequiredViewAsType(source, R.id.iv_sms, "field 'ivSms'", ImageView.class);
    target.abLayout = Utils.findRequiredViewAsType(source, R.id.ab_layout, "field 'abLayout'", AppBarLayout.class);
    target.marketPlatformDijia = Utils.findRequiredViewAsType(source, R.id.market_platform_dijia, "field 'marketPlatformDijia'", FrameLayout.class);
    target.marketPlatformAuth = Utils.findRequiredViewAsType(source, R.id.market_platform_auth, "field 'marketPlatformAuth'", FrameLayout.class);
    // Bound as a LinearLayout, while the same id is a TextView in MarketProductFragment; each
    // binding checks against its own layout, so an id may hold different view types in different
    // screens.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", LinearLayout.class);
    // ShadowLayout, RoundTextView, AutoScrollRecyclerView, LimitScrollerView and IArcView come
    // from the app's own view packages, so renaming any of them means changing these casts.
    target.marketIvTransactionCase = Utils.findRequiredViewAsType(source, R.id.market_iv_transaction_case, "field 'marketIvTransactionCase'", ShadowLayout.class);
    target.vpTypeGoods = Utils.findRequiredViewAsType(source, R.id.vp_type_goods, "field 'vpTypeGoods'", ViewPager.class);
    target.rvNavigation = Utils.findRequiredViewAsType(source, R.id.rv_navigation, "field 'rvNavigation'", RecyclerView.class);
    target.msg_number = Utils.findRequiredViewAsType(source, R.id.msg_number, "field 'msg_number'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.tvSearchMore = Utils.findRequiredViewAsType(source, R.id.tv_search_more, "field 'tvSearchMore'", TextView.class);
    target.smRefresh = Utils.findRequiredViewAsType(source, R.id.smRefresh, "field 'smRefresh'", SmartRefreshLayout.class);
    target.rtvSearch = Utils.findRequiredViewAsType(source, R.id.rtv_search, "field 'rtvSearch'", RoundTextView.class);
    target.trade_kefu = Utils.findRequiredViewAsType(source, R.id.trade_kefu, "field 'trade_kefu'", ImageView.class);
    target.market_bannerViewPager = Utils.findRequiredViewAsType(source, R.id.market_bannerViewPager, "field 'market_bannerViewPager'", BGABanner.class);
    target.ll_root_view = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'll_root_view'", LinearLayout.class);
    target.ll_title_view = Utils.findRequiredViewAsType(source, R.id.ll_title_view, "field 'll_title_view'", LinearLayout.class);
    // top_search and limitScroll share the LimitScrollerView type but are looked up under separate
    // ids.
    target.top_search = Utils.findRequiredViewAsType(source, R.id.top_search, "field 'top_search'", LimitScrollerView.class);
    target.limitScroll = Utils.findRequiredViewAsType(source, R.id.limitScroll, "field 'limitScroll'", LimitScrollerView.class);
    // The three AutoScrollRecyclerView fields are bound and cleared one by one; adding a field
    // here needs a matching null in unbind.
    target.arv_jinping = Utils.findRequiredViewAsType(source, R.id.arv_jinping, "field 'arv_jinping'", AutoScrollRecyclerView.class);
    target.arv_dijia = Utils.findRequiredViewAsType(source, R.id.arv_dijia, "field 'arv_dijia'", AutoScrollRecyclerView.class);
    target.arv_pingtai = Utils.findRequiredViewAsType(source, R.id.arv_pingtai, "field 'arv_pingtai'", AutoScrollRecyclerView.class);
    target.iarc_view = Utils.findRequiredViewAsType(source, R.id.iarc_view, "field 'iarc_view'", IArcView.class);
    target.market_heard_rl = Utils.findRequiredViewAsType(source, R.id.market_heard_rl, "field 'market_heard_rl'", RelativeLayout.class);
    target.rcvClassifyTypes = Utils.findRequiredViewAsType(source, R.id.rcv_classify_types, "field 'rcvClassifyTypes'", RecyclerView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
    // Uses the untyped lookup, so any view class is accepted for main_line.
    target.mainLine = Utils.findRequiredView(source, R.id.main_line, "field 'mainLine'");
    target.market_index_want_rv = Utils.findRequiredViewAsType(source, R.id.market_index_want_rv, "field 'market_index_want_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketTrade2Fragment target = this.target;
    // Throws on a second call, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the fragment object itself lives on;
    // each of the 32 fields set in the constructor is cleared here.
    target.marketPlatformNewest = null;
    target.ivSms = null;
    target.abLayout = null;
    target.marketPlatformDijia = null;
    target.marketPlatformAuth = null;
    target.tvSearch = null;
    target.marketIvTransactionCase = null;
    target.vpTypeGoods = null;
    target.rvNavigation = null;
    target.msg_number = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.tvSearchMore = null;
    target.smRefresh = null;
    target.rtvSearch = null;
    target.trade_kefu = null;
    target.market_bannerViewPager = null;
    target.ll_root_view = null;
    target.ll_title_view = null;
    target.top_search = null;
    target.limitScroll = null;
    target.arv_jinping = null;
    target.arv_dijia = null;
    target.arv_pingtai = null;
    target.iarc_view = null;
    target.market_heard_rl = null;
    target.rcvClassifyTypes = null;
    target.parentLayout = null;
    target.mainLine = null;
    target.market_index_want_rv = null;
  }
}
