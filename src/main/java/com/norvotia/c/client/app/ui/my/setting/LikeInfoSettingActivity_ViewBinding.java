/*
 * Finds the activity's five annotated views by id inside a root view and stores them in its
 * fields, then clears those fields again on unbind. Each lookup is required and typed, so a
 * missing or mismatched view fails at bind time rather than later.
 */
package com.norvotia.c.client.app.ui.my.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class LikeInfoSettingActivity_ViewBinding implements Unbinder {
  private LikeInfoSettingActivity target;

  @UiThread
  public LikeInfoSettingActivity_ViewBinding(LikeInfoSettingActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LikeInfoSettingActivity_ViewBinding(LikeInfoSettingActivity target, View source) {
    this.target = target;

    target.tv_title_market_center = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tv_title_market_center'", TextView.class);
    target.market_back = Utils.findRequiredViewAsType(source, R.id.market_back, "field 'market_back'", ImageView.class);
    target.market_mine_settings = Utils.findRequiredViewAsType(source, R.id.market_mine_settings, "field 'market_mine_settings'", ImageView.class);
    target.like_inf_flowlayout = Utils.findRequiredViewAsType(source, R.id.like_inf_flowlayout, "field 'like_inf_flowlayout'", TagFlowLayout.class);
    target.like_info_commit = Utils.findRequiredViewAsType(source, R.id.like_info_commit, "field 'like_info_commit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeInfoSettingActivity target = this.target;
    // target is cleared after the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the views.
    target.tv_title_market_center = null;
    target.market_back = null;
    target.market_mine_settings = null;
    target.like_inf_flowlayout = null;
    target.like_info_commit = null;
  }
}
