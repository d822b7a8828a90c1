/*
 * Connects the advertisement screen's layout views to the activity's fields and sends their clicks
 * to the activity's onClick. The two-argument constructor looks up each view by id and stores ten
 * of them in target fields. It keeps nine clickable views in private fields so that unbind can
 * later remove their listeners. unbind reverses this once: it clears the target fields and the
 * listeners, and it refuses a second call.
 */
package com.norvotia.c.client.market.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class AdvertisementActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already gone.
   */
  private AdvertisementActivity target;

  /**
   * Kept only so unbind can detach the click listener; the other clickable views are held in the
   * fields declared after unbind.
   */
  private View marketPreviewView;

  @UiThread
  public AdvertisementActivity_ViewBinding(AdvertisementActivity target) {
    // Uses the activity window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisementActivity_ViewBinding(final AdvertisementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is missing from the layout,
    // naming both the field and the onClick method bound to it.
    view = Utils.findRequiredView(source, R.id.market_preview_advertisement, "field 'market_preview_advertisement' and method 'onClick'");
    // castView checks that the found view really is a TextView before it is assigned to the field.
    target.market_preview_advertisement = Utils.castView(view, R.id.market_preview_advertisement, "field 'market_preview_advertisement'", TextView.class);
    marketPreviewView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, then forwards
    // the clicked view. The activity's one onClick therefore receives each of these clicks
    // together with its source view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are looked up and cast in one step and get no listener.
    target.tv_title_market_center = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tv_title_market_center'", TextView.class);
    target.advertisement_page_name = Utils.findRequiredViewAsType(source, R.id.advertisement_page_name, "field 'advertisement_page_name'", TextView.class);
    target.advertisement_type_name = Utils.findRequiredViewAsType(source, R.id.advertisement_type_name, "field 'advertisement_type_name'", TextView.class);
    target.advertisement_location_name = Utils.findRequiredViewAsType(source, R.id.advertisement_location_name, "field 'advertisement_location_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.advertisement_goods_rl, "field 'advertisement_goods_rl' and method 'onClick'");
    target.advertisement_goods_rl = Utils.castView(view, R.id.advertisement_goods_rl, "field 'advertisement_goods_rl'", RelativeLayout.class);
    advertisementGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.advertisement_goods_name = Utils.findRequiredViewAsType(source, R.id.advertisement_goods_name, "field 'advertisement_goods_name'", TextView.class);
    target.advertisement_date_tv = Utils.findRequiredViewAsType(source, R.id.advertisement_date_tv, "field 'advertisement_date_tv'", TextView.class);
    target.adver_price = Utils.findRequiredViewAsType(source, R.id.adver_price, "field 'adver_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.adver_commit_order, "field 'adver_commit_order' and method 'onClick'");
    target.adver_commit_order = Utils.castView(view, R.id.adver_commit_order, "field 'adver_commit_order'", TextView.class);
    commitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views are only click sources: no activity field receives them, only the
    // private view field used by unbind.
    view = Utils.findRequiredView(source, R.id.go_adver_location, "method 'onClick'");
    goAdverLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.advertisement_time_rl, "method 'onClick'");
    advertisementTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.market_back, "method 'onClick'");
    marketBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.advertisement_page_rl, "method 'onClick'");
    advertisementPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.advertisement_location_rl, "method 'onClick'");
    advertisementLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.advertisement_type_rl, "method 'onClick'");
    advertisementTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisementActivity target = this.target;
    // Nulling target before the clearing makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all ten fields the constructor assigned, so the activity no longer holds these views.
    target.market_preview_advertisement = null;
    target.tv_title_market_center = null;
    target.advertisement_page_name = null;
    target.advertisement_type_name = null;
    target.advertisement_location_name = null;
    target.advertisement_goods_rl = null;
    target.advertisement_goods_name = null;
    target.advertisement_date_tv = null;
    target.adver_price = null;
    target.adver_commit_order = null;

    // Detaches the listeners from all nine clickable views so they no longer call into the
    // activity.
    marketPreviewView.setOnClickListener(null);
    marketPreviewView = null;
    advertisementGoodsView.setOnClickListener(null);
    advertisementGoodsView = null;
    commitOrderView.setOnClickListener(null);
    commitOrderView = null;
    goAdverLocationView.setOnClickListener(null);
    goAdverLocationView = null;
    advertisementTimeView.setOnClickListener(null);
    advertisementTimeView = null;
    marketBackView.setOnClickListener(null);
    marketBackView = null;
    advertisementPageView.setOnClickListener(null);
    advertisementPageView = null;
    advertisementLocationView.setOnClickListener(null);
    advertisementLocationView = null;
    advertisementTypeView.setOnClickListener(null);
    advertisementTypeView = null;
  }

  /**
   * Like marketPreviewView, each of these fields holds one clickable view only so unbind can
   * remove its listener.
   */
  private View advertisementGoodsView;

  private View commitOrderView;

  private View goAdverLocationView;

  private View advertisementTimeView;

  private View marketBackView;

  private View advertisementPageView;

  private View advertisementLocationView;

  private View advertisementTypeView;
}
