/*
 * Binds the views of the real-name authentication screen to fields of RealNameAuthActivity and
 * routes clicks on four of them to its onViewClicked method, using Butterknife's runtime helpers.
 * The constructor looks up each id under a source view, casts it to the field's type and stores it
 * on the target. unbind later nulls those fields and detaches the click listeners. The binding
 * must be created after the activity's layout is in place, and unbind may run only once per
 * instance.
 */
package com.norvotia.c.client.app.ui.my.setting;

import android.view.View;
import android.widget.EditText;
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

public class RealNameAuthActivity_ViewBinding implements Unbinder {
  private RealNameAuthActivity target;

  /**
   * The clickable views are kept here as well as on the target, so unbind can still remove their
   * listeners after the target's fields have been nulled.
   */
  private View tvSaveView;

  private View ivCdOneView;

  private View ivCdTwoView;

  private View ivCdThreeView;

  /**
   * Uses the window's decor view as the lookup root, so every id below must already be in the
   * activity's content when this runs.
   */
  @UiThread
  public RealNameAuthActivity_ViewBinding(RealNameAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameAuthActivity_ViewBinding(final RealNameAuthActivity target, View source) {
    this.target = target;

    target.rlLayoutTishi = Utils.findRequiredViewAsType(source, R.id.rl_layout_tishi, "field 'rlLayoutTishi'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", EditText.class);
    View view;
    // findRequiredView throws if the id is missing from source. The message names both the field
    // and the method, so the failure points at what needs the view.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // All four clickable views share one handler, and onViewClicked tells them apart by the
    // clicked view. The debouncing listener drops a click that follows another too quickly, so a
    // double tap on save does not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_status_desc, "field 'tvStatusDesc'", TextView.class);
    target.rlLayoutStatus = Utils.findRequiredViewAsType(source, R.id.rl_layout_status, "field 'rlLayoutStatus'", RelativeLayout.class);
    target.flLayoutSave = Utils.findRequiredViewAsType(source, R.id.fl_layout_save, "field 'flLayoutSave'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cd_one, "field 'ivCdOne' and method 'onViewClicked'");
    target.ivCdOne = Utils.castView(view, R.id.iv_cd_one, "field 'ivCdOne'", ImageView.class);
    ivCdOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cd_two, "field 'ivCdTwo' and method 'onViewClicked'");
    target.ivCdTwo = Utils.castView(view, R.id.iv_cd_two, "field 'ivCdTwo'", ImageView.class);
    ivCdTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cd_three, "field 'ivCdThree' and method 'onViewClicked'");
    target.ivCdThree = Utils.castView(view, R.id.iv_cd_three, "field 'ivCdThree'", ImageView.class);
    ivCdThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llRootLayout = Utils.findRequiredViewAsType(source, R.id.ll_root_layout, "field 'llRootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameAuthActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLayoutTishi = null;
    target.etName = null;
    target.etCard = null;
    target.tvSave = null;
    target.tvStatus = null;
    target.tvStatusDesc = null;
    target.rlLayoutStatus = null;
    target.flLayoutSave = null;
    target.ivCdOne = null;
    target.ivCdTwo = null;
    target.ivCdThree = null;
    target.llRootLayout = null;

    // Listeners are cleared through the stored references because target.tvSave and the image
    // fields were nulled just above.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivCdOneView.setOnClickListener(null);
    ivCdOneView = null;
    ivCdTwoView.setOnClickListener(null);
    ivCdTwoView = null;
    ivCdThreeView.setOnClickListener(null);
    ivCdThreeView = null;
  }
}
