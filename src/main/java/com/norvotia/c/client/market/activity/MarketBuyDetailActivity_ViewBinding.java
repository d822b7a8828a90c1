/*
 * Binds the views of the market buy-detail screen into fields of a MarketBuyDetailActivity and
 * clears them again. The one-argument constructor takes the activity's decor view and hands it to
 * the two-argument constructor. That constructor looks up each view by resource id and assigns it
 * to the matching activity field. unbind() may then be called at most once, after which every
 * bound field on the activity is null. The activity reference is the class's only state, and it
 * also serves as the already-unbound flag.
 */
package com.norvotia.c.client.market.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MarketBuyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind() sets it to null, which is how a second unbind()
   * call is detected.
   */
  private MarketBuyDetailActivity target;

  @UiThread
  public MarketBuyDetailActivity_ViewBinding(MarketBuyDetailActivity target) {
    // Searching from the decor view covers the whole window, so every id below must exist in the
    // content set on the activity before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketBuyDetailActivity_ViewBinding(MarketBuyDetailActivity target, View source) {
    this.target = target;

    // Each lookup uses ButterKnife's findRequiredViewAsType, which throws an IllegalStateException
    // naming the field in the quoted string when the id is absent from source or the view is not
    // of the given class. A layout change that drops or retypes any of these views therefore fails
    // here at binding time, not later as a null field.
    target.market_back = Utils.findRequiredViewAsType(source, R.id.market_back, "field 'market_back'", ImageView.class);
    target.tv_title_market_center = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tv_title_market_center'", TextView.class);
    target.rv_imgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'rv_imgs'", RecyclerView.class);
    target.rv_liuyan = Utils.findRequiredViewAsType(source, R.id.rv_liuyan, "field 'rv_liuyan'", RecyclerView.class);
    target.tv_goto_chat = Utils.findRequiredViewAsType(source, R.id.tv_goto_chat, "field 'tv_goto_chat'", TextView.class);
    target.tvLiuyanNum = Utils.findRequiredViewAsType(source, R.id.tv_liuyan_num, "field 'tvLiuyanNum'", TextView.class);
    target.rv_xiangsi = Utils.findRequiredViewAsType(source, R.id.rv_xiangsi, "field 'rv_xiangsi'", RecyclerView.class);
    target.layout_xiangsi_goods = Utils.findRequiredViewAsType(source, R.id.layout_xiangsi_goods, "field 'layout_xiangsi_goods'", LinearLayout.class);
    target.layout_liu_yan = Utils.findRequiredViewAsType(source, R.id.layout_liu_yan, "field 'layout_liu_yan'", LinearLayout.class);
    target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.ivAuth = Utils.findRequiredViewAsType(source, R.id.iv_auth, "field 'ivAuth'", ImageView.class);
    target.ivPersonal = Utils.findRequiredViewAsType(source, R.id.iv_personal, "field 'ivPersonal'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvLiulan = Utils.findRequiredViewAsType(source, R.id.tv_liulan, "field 'tvLiulan'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvGotoZhu = Utils.findRequiredViewAsType(source, R.id.tv_goto_zhu, "field 'tvGotoZhu'", TextView.class);
    target.marketIvMore = Utils.findRequiredViewAsType(source, R.id.market_iv_more, "field 'marketIvMore'", ImageView.class);
    target.layout_share_ll = Utils.findRequiredViewAsType(source, R.id.layout_share_ll, "field 'layout_share_ll'", LinearLayout.class);
    target.ivBuyPic = Utils.findRequiredViewAsType(source, R.id.iv_buy_pic, "field 'ivBuyPic'", ImageView.class);
    // Although the field name starts with iv, the view is looked up and cast as a TextView, so
    // both the layout element and the activity field must be TextView-compatible.
    target.ivLiuyanKong = Utils.findRequiredViewAsType(source, R.id.iv_liuyan_kong, "field 'ivLiuyanKong'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    // The refresh container is cast to the SmartRefreshLayout class from the scwang library, and
    // the empty-state view below to the app's own EmptyView.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.tvOpenMessage = Utils.findRequiredViewAsType(source, R.id.tv_open_message, "field 'tvOpenMessage'", TextView.class);
    target.llOpenMessage = Utils.findRequiredViewAsType(source, R.id.ll_open_message, "field 'llOpenMessage'", LinearLayout.class);
    target.layout_liuyan_container = Utils.findRequiredViewAsType(source, R.id.layout_liuyan_container, "field 'layout_liuyan_container'", LinearLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketBuyDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so this binding no longer keeps the activity
    // reachable; the local copy is used for the nulling that follows.
    this.target = null;

    // Dropping every view reference lets the old view hierarchy be garbage-collected even if the
    // activity object itself lives on.
    target.market_back = null;
    target.tv_title_market_center = null;
    target.rv_imgs = null;
    target.rv_liuyan = null;
    target.tv_goto_chat = null;
    target.tvLiuyanNum = null;
    target.rv_xiangsi = null;
    target.layout_xiangsi_goods = null;
    target.layout_liu_yan = null;
    target.ivUserHeader = null;
    target.tvUsername = null;
    target.ivAuth = null;
    target.ivPersonal = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvTitle1 = null;
    target.tvUnit = null;
    target.tvPrice = null;
    target.tvLiulan = null;
    target.tvDesc = null;
    target.tvAddress = null;
    target.tvGotoZhu = null;
    target.marketIvMore = null;
    target.layout_share_ll = null;
    target.ivBuyPic = null;
    target.ivLiuyanKong = null;
    target.ivEdit = null;
    target.refreshLayout = null;
    target.rlContainer = null;
    target.tvOpenMessage = null;
    target.llOpenMessage = null;
    target.layout_liuyan_container = null;
    target.mEmptyView = null;
  }
}
