/*
 * Connects MyFragment's view fields to the inflated layout. The constructor looks up each id in
 * the source view and stores the result in the matching field, and unbind releases them again.
 * MyFragment.binderView creates this object through ButterKnife.bind and returns it as the
 * Unbinder that later clears the fields. Click listeners are not set here; initViewListerner adds
 * them once the fields are filled.
 */
package com.norvotia.c.client.app.ui.my;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is how a second unbind is detected.
   */
  private MyFragment target;

  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // The findRequired lookups throw if an id is absent from the layout, and the AsType variants
    // also check the view's class, so a layout change that drops or retypes one of these views
    // fails at bind time rather than at first use.
    target.titlebar_status_layout = Utils.findRequiredView(source, R.id.titlebar_status_layout, "field 'titlebar_status_layout'");
    target.icon_login_yes = Utils.findRequiredViewAsType(source, R.id.icon_login_yes, "field 'icon_login_yes'", ImageView.class);
    target.icon_login_no = Utils.findRequiredViewAsType(source, R.id.icon_login_no, "field 'icon_login_no'", ImageView.class);
    target.img_setting = Utils.findRequiredViewAsType(source, R.id.img_setting, "field 'img_setting'", ImageView.class);
    target.img_msg = Utils.findRequiredViewAsType(source, R.id.img_msg, "field 'img_msg'", ImageView.class);
    target.img_tou_xiang = Utils.findRequiredViewAsType(source, R.id.img_tou_xiang, "field 'img_tou_xiang'", ImageView.class);
    target.enterprise_name = Utils.findRequiredViewAsType(source, R.id.enterprise_name, "field 'enterprise_name'", TextView.class);
    target.ll_my_orders = Utils.findRequiredViewAsType(source, R.id.ll_my_orders, "field 'll_my_orders'", LinearLayout.class);
    target.ll_my_auth = Utils.findRequiredViewAsType(source, R.id.ll_my_auth, "field 'll_my_auth'", LinearLayout.class);
    // line_my_auth and titlebar_status_layout are looked up without a type check, matching their
    // plain View field types.
    target.line_my_auth = Utils.findRequiredView(source, R.id.line_my_auth, "field 'line_my_auth'");
    target.ll_my_service = Utils.findRequiredViewAsType(source, R.id.ll_my_service, "field 'll_my_service'", LinearLayout.class);
    target.ll_online = Utils.findRequiredViewAsType(source, R.id.ll_online, "field 'll_online'", LinearLayout.class);
    target.ll_dai_fu_kuan = Utils.findRequiredViewAsType(source, R.id.ll_dai_fu_kuan, "field 'll_dai_fu_kuan'", LinearLayout.class);
    target.tv_dai_fu_kuan = Utils.findRequiredViewAsType(source, R.id.tv_dai_fu_kuan, "field 'tv_dai_fu_kuan'", TextView.class);
    target.ll_dai_xuan_dan = Utils.findRequiredViewAsType(source, R.id.ll_dai_xuan_dan, "field 'll_dai_xuan_dan'", LinearLayout.class);
    target.tv_dai_xuan_dan = Utils.findRequiredViewAsType(source, R.id.tv_dai_xuan_dan, "field 'tv_dai_xuan_dan'", TextView.class);
    target.tv_dai_xuan_dan_top = Utils.findRequiredViewAsType(source, R.id.tv_dai_xuan_dan_top, "field 'tv_dai_xuan_dan_top'", TextView.class);
    target.ll_fu_wu_zhong = Utils.findRequiredViewAsType(source, R.id.ll_fu_wu_zhong, "field 'll_fu_wu_zhong'", LinearLayout.class);
    target.tv_fu_wu_zhong = Utils.findRequiredViewAsType(source, R.id.tv_fu_wu_zhong, "field 'tv_fu_wu_zhong'", TextView.class);
    target.tv_fu_wu_zhong_top = Utils.findRequiredViewAsType(source, R.id.tv_fu_wu_zhong_top, "field 'tv_fu_wu_zhong_top'", TextView.class);
    target.ll_dai_fu_quan_kuan = Utils.findRequiredViewAsType(source, R.id.ll_dai_fu_quan_kuan, "field 'll_dai_fu_quan_kuan'", LinearLayout.class);
    target.tv_dai_fu_quan_kuan = Utils.findRequiredViewAsType(source, R.id.tv_dai_fu_quan_kuan, "field 'tv_dai_fu_quan_kuan'", TextView.class);
    target.ll_dai_yan_shou = Utils.findRequiredViewAsType(source, R.id.ll_dai_yan_shou, "field 'll_dai_yan_shou'", LinearLayout.class);
    target.tv_dai_yan_shou = Utils.findRequiredViewAsType(source, R.id.tv_dai_yan_shou, "field 'tv_dai_yan_shou'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second call throws IllegalStateException, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so the check above catches repeat calls; nulling every
    // field afterwards leaves the fragment holding no views from the released layout.
    this.target = null;

    target.titlebar_status_layout = null;
    target.icon_login_yes = null;
    target.icon_login_no = null;
    target.img_setting = null;
    target.img_msg = null;
    target.img_tou_xiang = null;
    target.enterprise_name = null;
    target.ll_my_orders = null;
    target.ll_my_auth = null;
    target.line_my_auth = null;
    target.ll_my_service = null;
    target.ll_online = null;
    target.ll_dai_fu_kuan = null;
    target.tv_dai_fu_kuan = null;
    target.ll_dai_xuan_dan = null;
    target.tv_dai_xuan_dan = null;
    target.tv_dai_xuan_dan_top = null;
    target.ll_fu_wu_zhong = null;
    target.tv_fu_wu_zhong = null;
    target.tv_fu_wu_zhong_top = null;
    target.ll_dai_fu_quan_kuan = null;
    target.tv_dai_fu_quan_kuan = null;
    target.ll_dai_yan_shou = null;
    target.tv_dai_yan_shou = null;
  }
}
