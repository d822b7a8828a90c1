/*
 * Connects BiddingNewActivity's fields to the views in its layout and routes taps on the create
 * button to target.toBidding. The constructor finds each view by id and writes it into the
 * activity. unbind later sets every one of those fields back to null and removes the button's
 * listener. Each instance is meant to be built once and unbound once. A second unbind throws,
 * because target is cleared on the first call.
 */
package com.norvotia.c.client.app.ui.projectcenter.newbidding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.projectcenter.bidding.view.BiddingItemLayout;

public class BiddingNewActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields get filled. unbind sets it to null, and that null is the
   * "already cleared" marker unbind checks for.
   */
  private BiddingNewActivity target;

  // view bound to the create button, kept so its click listener can be cleared on unbind
  private View createButtonView;

  @UiThread
  public BiddingNewActivity_ViewBinding(BiddingNewActivity target) {
    // The window's decor view becomes the root for every id lookup. This only works after the
    // activity has set its content view; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BiddingNewActivity_ViewBinding(final BiddingNewActivity target, View source) {
    this.target = target;

    // The button needs both its raw View (to attach a listener) and a cast Button field, so it
    // gets this local.
    View view;
    // Each findRequiredViewAsType looks up a view by id and casts it to the given class. A missing
    // id or a wrong type throws IllegalStateException, and the quoted description is used in that
    // message. The layout and these field types must therefore stay in step.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.delBtnLinAllLayout = Utils.findRequiredViewAsType(source, R.id.del_btn_lin_all_layout_id, "field 'delBtnLinAllLayout'", LinearLayout.class);
    target.recyclerviewAttributeView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerviewAttributeView'", RecyclerView.class);
    target.bidingGoOnAddBissnisParentLayout = Utils.findRequiredViewAsType(source, R.id.biding_go_on_add_bissnis_parent_layout_id, "field 'bidingGoOnAddBissnisParentLayout'", LinearLayout.class);
    target.itemBanligongsi = Utils.findRequiredViewAsType(source, R.id.bidding_new_banligongsi, "field 'itemBanligongsi'", BiddingItemLayout.class);
    target.itemZhaobiaozhouqi = Utils.findRequiredViewAsType(source, R.id.bidding_new_zhaobiaozhouqi, "field 'itemZhaobiaozhouqi'", BiddingItemLayout.class);
    target.itemBanlidiqu = Utils.findRequiredViewAsType(source, R.id.bidding_new_banlidiqu, "field 'itemBanlidiqu'", BiddingItemLayout.class);
    target.etBeizhu = Utils.findRequiredViewAsType(source, R.id.bindding_qssqzs_bz_content, "field 'etBeizhu'", EditText.class);
    target.tvBeizhuTip = Utils.findRequiredViewAsType(source, R.id.bindding_qssqzs_bz_content_tip, "field 'tvBeizhuTip'", TextView.class);
    target.itemAddLianxiren = Utils.findRequiredViewAsType(source, R.id.bidding_new_lianxiren, "field 'itemAddLianxiren'", BiddingItemLayout.class);
    target.lianxirenInfoLayout = Utils.findRequiredViewAsType(source, R.id.bidding_lianxiren_info_layout, "field 'lianxirenInfoLayout'", RelativeLayout.class);
    target.tvLianxirenName = Utils.findRequiredViewAsType(source, R.id.bidding_lianxiren_info_tv_name, "field 'tvLianxirenName'", TextView.class);
    target.tvLianxirenPhone = Utils.findRequiredViewAsType(source, R.id.bidding_lianxiren_info_tv_phone, "field 'tvLianxirenPhone'", TextView.class);
    target.tvLianrenJob = Utils.findRequiredViewAsType(source, R.id.bidding_lianxiren_info_tv_job, "field 'tvLianrenJob'", TextView.class);
    target.tvLianxirenDefault = Utils.findRequiredViewAsType(source, R.id.bidding_lianxiren_info_tv_isDefault, "field 'tvLianxirenDefault'", TextView.class);
    target.tvLIanxirenAdress = Utils.findRequiredViewAsType(source, R.id.bidding_lianxiren_info_tv_address, "field 'tvLIanxirenAdress'", TextView.class);
    target.bidding_xieyi_layout = Utils.findRequiredViewAsType(source, R.id.bidding_xieyi_layout, "field 'bidding_xieyi_layout'", LinearLayout.class);
    target.cbXieyi = Utils.findRequiredViewAsType(source, R.id.bidding_xieyi_cb, "field 'cbXieyi'", CheckBox.class);
    target.cbXieyiTip = Utils.findRequiredViewAsType(source, R.id.bidding_xieyi_cb_tip, "field 'cbXieyiTip'", TextView.class);
    target.bidding_new_buttom_money_parent = Utils.findRequiredViewAsType(source, R.id.bidding_new_buttom_money_parent, "field 'bidding_new_buttom_money_parent'", LinearLayout.class);
    target.biddingNewMingxiBtn = Utils.findRequiredViewAsType(source, R.id.bidding_new_mingxi_btn_id, "field 'biddingNewMingxiBtn'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.bidding_new_buttom_money, "field 'tvPrice'", TextView.class);
    target.switchToggle = Utils.findRequiredViewAsType(source, R.id.switch_toggle, "field 'switchToggle'", Switch.class);
    target.tvHetong = Utils.findRequiredViewAsType(source, R.id.tv_hetong, "field 'tvHetong'", TextView.class);
    // The button is first fetched as a plain View so the same object can be cast into btnCreate
    // and also receive the click listener. Its description names both the field and the method for
    // the error text.
    view = Utils.findRequiredView(source, R.id.bidding_create_btn, "field 'btnCreate' and method 'toBidding'");
    target.btnCreate = Utils.castView(view, R.id.bidding_create_btn, "field 'btnCreate'", Button.class);
    createButtonView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap runs toBidding
    // once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toBidding();
      }
    });
    // If any earlier lookup threw, this field and the button listener are left unset. Only lookups
    // before the failing one take effect.
    target.firstCategoryNameText = Utils.findRequiredViewAsType(source, R.id.first_categoryName_id, "field 'firstCategoryNameText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the null check, so the field can be cleared first and the
    // copy used for the resets below.
    BiddingNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each bound field to null leaves the activity holding no references into the view
    // tree once unbind is done.
    target.nestedScrollView = null;
    target.delBtnLinAllLayout = null;
    target.recyclerviewAttributeView = null;
    target.bidingGoOnAddBissnisParentLayout = null;
    target.itemBanligongsi = null;
    target.itemZhaobiaozhouqi = null;
    target.itemBanlidiqu = null;
    target.etBeizhu = null;
    target.tvBeizhuTip = null;
    target.itemAddLianxiren = null;
    target.lianxirenInfoLayout = null;
    target.tvLianxirenName = null;
    target.tvLianxirenPhone = null;
    target.tvLianrenJob = null;
    target.tvLianxirenDefault = null;
    target.tvLIanxirenAdress = null;
    target.bidding_xieyi_layout = null;
    target.cbXieyi = null;
    target.cbXieyiTip = null;
    target.bidding_new_buttom_money_parent = null;
    target.biddingNewMingxiBtn = null;
    target.tvPrice = null;
    target.switchToggle = null;
    target.tvHetong = null;
    target.btnCreate = null;
    target.firstCategoryNameText = null;

    // The anonymous listener captures target. Removing it breaks the reference from the button
    // back to the activity, and this must happen before createButtonView is set to null.
    createButtonView.setOnClickListener(null);
    createButtonView = null;
  }
}
