/*
 * Binds the views of a fragment's inflated layout to the fragment's fields and wires four click
 * targets to fragment methods, then clears all of it again on unbind. The constructor looks up
 * each required view by id under the source view and casts it to the field's declared type. It
 * also keeps the four clickable views in its own fields so that unbind can detach their listeners.
 * unbind works once only: it clears target first, so a second call throws. Clicks go through
 * ButterKnife's DebouncingOnClickListener, which drops repeated clicks that arrive before the main
 * thread has handled the first one.
 */
package com.norvotia.c.client.appserv.ui.home.detail.newdetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.appserv.ui.home.detail.newdetail.view.ProjectOrderDetailItemView;
import com.norvotia.c.client.appserv.ui.home.detail.newdetail.view.ScrollViewEndView;
import com.norvotia.c.client.view.countdown.RushBuyCountUpTimerView;
import com.norvotia.c.client.view.number.RiseNumberTextView;

public class ProjectOrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind, so a second unbind fails the null
   * check.
   */
  private ProjectOrderDetailFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the next three fields do the same
   * for their own views.
   */
  private View viewKefuLayout;

  private View viewGuanzhuLayout;

  private View viewBaojia;

  private View viewOrderDetailCopy;

  /**
   * Must run on the UI thread. Each lookup throws if the id is missing under source, and the
   * quoted description names the field or method in that error, so a layout without one of these
   * ids fails here rather than later with a null field.
   */
  @UiThread
  public ProjectOrderDetailFragment_ViewBinding(final ProjectOrderDetailFragment target,
      View source) {
    this.target = target;

    // Reused for each view that gets a listener, so the uncast View is at hand for
    // setOnClickListener and for the retained field.
    View view;
    target.rbcutv = Utils.findRequiredViewAsType(source, R.id.rbcutv, "field 'rbcutv'", RushBuyCountUpTimerView.class);
    target.rootview = Utils.findRequiredViewAsType(source, R.id.project_order_detail_root, "field 'rootview'", FrameLayout.class);
    // Bound as a plain View with no type check, unlike the fields that use findRequiredViewAsType.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.scrollViewRoot = Utils.findRequiredViewAsType(source, R.id.project_order_project_sctollview, "field 'scrollViewRoot'", ScrollViewEndView.class);
    target.tvBiddingNumber = Utils.findRequiredViewAsType(source, R.id.project_order_detail_bidding_number, "field 'tvBiddingNumber'", RiseNumberTextView.class);
    target.itemBiddingNo = Utils.findRequiredViewAsType(source, R.id.project_order_bidding_number, "field 'itemBiddingNo'", TextView.class);
    target.itemFabushijian = Utils.findRequiredViewAsType(source, R.id.project_order_bidding_time, "field 'itemFabushijian'", ProjectOrderDetailItemView.class);
    target.itemFabudiqu = Utils.findRequiredViewAsType(source, R.id.project_order_bidding_diqu, "field 'itemFabudiqu'", ProjectOrderDetailItemView.class);
    target.itemBanlidizhi = Utils.findRequiredViewAsType(source, R.id.project_order_bidding_banlidizhi, "field 'itemBanlidizhi'", ProjectOrderDetailItemView.class);
    target.itemBaozhengjinjina = Utils.findRequiredViewAsType(source, R.id.project_order_bidding_zhaobiaobaozhengjin, "field 'itemBaozhengjinjina'", ProjectOrderDetailItemView.class);
    target.itemZhaobiaocishu = Utils.findRequiredViewAsType(source, R.id.project_order_bidding_zhaobiaocishu, "field 'itemZhaobiaocishu'", ProjectOrderDetailItemView.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.project_order_beizhi_tv, "field 'tvBeizhu'", TextView.class);
    target.itemFabuzhe = Utils.findRequiredViewAsType(source, R.id.project_order_kehuxinxi_fabuzhe, "field 'itemFabuzhe'", ProjectOrderDetailItemView.class);
    target.itemXinyongdaima = Utils.findRequiredViewAsType(source, R.id.project_order_kehuxinxi_xinyongdaima, "field 'itemXinyongdaima'", ProjectOrderDetailItemView.class);
    target.itemZhuceshijian = Utils.findRequiredViewAsType(source, R.id.project_order_kehuxinxi_zhuceshijian, "field 'itemZhuceshijian'", ProjectOrderDetailItemView.class);
    target.itemZhucezijin = Utils.findRequiredViewAsType(source, R.id.project_order_kehuxinxi_zhucezijin, "field 'itemZhucezijin'", ProjectOrderDetailItemView.class);
    target.itemZhucedizhi = Utils.findRequiredViewAsType(source, R.id.project_order_kehuxinxi_zhucedizhi, "field 'itemZhucedizhi'", ProjectOrderDetailItemView.class);
    target.itemGongsiguimo = Utils.findRequiredViewAsType(source, R.id.project_order_kehuxinxi_gongsiguimo, "field 'itemGongsiguimo'", ProjectOrderDetailItemView.class);
    target.itemFarenxingming = Utils.findRequiredViewAsType(source, R.id.project_order_kehuxinxi_farenxingming, "field 'itemFarenxingming'", ProjectOrderDetailItemView.class);
    target.itemLianxiren = Utils.findRequiredViewAsType(source, R.id.project_order_kehuxinxi_lianxiren, "field 'itemLianxiren'", ProjectOrderDetailItemView.class);
    target.itemLianxirenDianhua = Utils.findRequiredViewAsType(source, R.id.project_order_kehuxinxi_lianxirendianhau, "field 'itemLianxirenDianhua'", ProjectOrderDetailItemView.class);
    target.itemLianxirenDress = Utils.findRequiredViewAsType(source, R.id.project_order_kehuxinxi_lianxirenAdress, "field 'itemLianxirenDress'", ProjectOrderDetailItemView.class);
    target.butonLayout = Utils.findRequiredViewAsType(source, R.id.project_order_detail_buttom_root, "field 'butonLayout'", LinearLayout.class);
    // A view that is both a field and a click target is fetched uncast first, then cast separately
    // for the field, so the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.project_order_detail_buttom_kefu_layout, "field 'lianxikefuLayout' and method 'toKefu'");
    target.lianxikefuLayout = Utils.castView(view, R.id.project_order_detail_buttom_kefu_layout, "field 'lianxikefuLayout'", FrameLayout.class);
    viewKefuLayout = view;
    // Each anonymous listener captures the final target parameter, not this.target, so it would
    // still call the fragment after unbind if it were left attached; unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toKefu();
      }
    });
    view = Utils.findRequiredView(source, R.id.project_order_detail_buttom_guanzhu_layout, "field 'guanzhuLayout' and method 'changeGuanzhu'");
    target.guanzhuLayout = Utils.castView(view, R.id.project_order_detail_buttom_guanzhu_layout, "field 'guanzhuLayout'", FrameLayout.class);
    viewGuanzhuLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeGuanzhu();
      }
    });
    target.imgGuanzhu = Utils.findRequiredViewAsType(source, R.id.project_order_detail_buttom_guanzhu_img, "field 'imgGuanzhu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.project_order_detail_buttom_baojia, "field 'tobBaojia' and method 'toBidding'");
    target.tobBaojia = Utils.castView(view, R.id.project_order_detail_buttom_baojia, "field 'tobBaojia'", TextView.class);
    viewBaojia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toBidding();
      }
    });
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.llLayoutTime = Utils.findRequiredViewAsType(source, R.id.ll_layout_time, "field 'llLayoutTime'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // This view has no field on the fragment; it is looked up only to attach the copyOrderNO click
    // and is kept so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.order_detail_copy, "method 'copyOrderNO'");
    viewOrderDetailCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.copyOrderNO();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectOrderDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call throws even if the rest of
    // this method fails partway.
    this.target = null;

    // Nulls every view field bound in the constructor so the fragment no longer holds views from a
    // destroyed layout.
    target.rbcutv = null;
    target.rootview = null;
    target.view = null;
    target.scrollViewRoot = null;
    target.tvBiddingNumber = null;
    target.itemBiddingNo = null;
    target.itemFabushijian = null;
    target.itemFabudiqu = null;
    target.itemBanlidizhi = null;
    target.itemBaozhengjinjina = null;
    target.itemZhaobiaocishu = null;
    target.tvBeizhu = null;
    target.itemFabuzhe = null;
    target.itemXinyongdaima = null;
    target.itemZhuceshijian = null;
    target.itemZhucezijin = null;
    target.itemZhucedizhi = null;
    target.itemGongsiguimo = null;
    target.itemFarenxingming = null;
    target.itemLianxiren = null;
    target.itemLianxirenDianhua = null;
    target.itemLianxirenDress = null;
    target.butonLayout = null;
    target.lianxikefuLayout = null;
    target.guanzhuLayout = null;
    target.imgGuanzhu = null;
    target.tobBaojia = null;
    target.tvOrderStatus = null;
    target.llLayoutTime = null;
    target.recyclerView = null;

    // Removing the listeners drops the views' references to the captured fragment.
    viewKefuLayout.setOnClickListener(null);
    viewKefuLayout = null;
    viewGuanzhuLayout.setOnClickListener(null);
    viewGuanzhuLayout = null;
    viewBaojia.setOnClickListener(null);
    viewBaojia = null;
    viewOrderDetailCopy.setOnClickListener(null);
    viewOrderDetailCopy = null;
  }
}
