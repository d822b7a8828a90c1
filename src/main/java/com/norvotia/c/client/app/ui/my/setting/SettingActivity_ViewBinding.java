/*
 * Connects SettingActivity's fields to the views in its layout and sends their clicks to its
 * onClick. The constructor looks up each id under a root view and assigns the typed result to the
 * matching field. For the 13 ids in the @OnClick list it also sets a DebouncingOnClickListener
 * that calls target.onClick, and keeps that view in a field of its own. unbind reverses this: it
 * nulls the target's fields and removes those listeners, and it may be called only once.
 */
package com.norvotia.c.client.app.ui.my.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that to detect a second call.
   */
  private SettingActivity target;

  /**
   * Each of these fields holds one clickable view, so unbind can detach its listener after the
   * target's fields are already cleared.
   */
  private View view7f0a05c7;

  private View view7f0a05c8;

  private View view7f0a0695;

  private View view7f0a05ea;

  private View view7f0a06f3;

  private View view7f0a06c1;

  private View view7f0a05f7;

  private View view7f0a0636;

  private View view7f0a065d;

  private View view7f0a061b;

  private View view7f0a05e5;

  private View view7f0a0d3e;

  private View view7f0a05c6;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // missing from the layout. A removed or renamed id therefore fails at bind time rather than
    // later at a click.
    view = Utils.findRequiredView(source, R.id.ll_account, "field 'll_account' and method 'onClick'");
    target.ll_account = Utils.castView(view, R.id.ll_account, "field 'll_account'", LinearLayout.class);
    view7f0a05c7 = view;
    // The debouncing wrapper drops further clicks on any debounced view until a reset posted to
    // the main thread runs, which filters out fast double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_contacts gets only its field here, with no listener, because it is absent from the
    // @OnClick list.
    target.ll_contacts = Utils.findRequiredViewAsType(source, R.id.ll_contacts, "field 'll_contacts'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_notify_setting, "field 'll_notify_setting' and method 'onClick'");
    target.ll_notify_setting = Utils.castView(view, R.id.ll_notify_setting, "field 'll_notify_setting'", LinearLayout.class);
    view7f0a0695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_bind, "field 'll_account_bind' and method 'onClick'");
    target.ll_account_bind = Utils.castView(view, R.id.ll_account_bind, "field 'll_account_bind'", LinearLayout.class);
    view7f0a05c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "field 'll_clear_cache' and method 'onClick'");
    target.ll_clear_cache = Utils.castView(view, R.id.ll_clear_cache, "field 'll_clear_cache'", LinearLayout.class);
    view7f0a05ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The label TextViews, this one, tv_current_version and tvRealNameAuth, are looked up by type
    // only and take no clicks.
    target.tv_clear_cache = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache, "field 'tv_clear_cache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_about_us, "field 'll_about_us' and method 'onClick'");
    target.ll_about_us = Utils.castView(view, R.id.ll_about_us, "field 'll_about_us'", LinearLayout.class);
    view7f0a05c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yinsi_us, "field 'll_yinsi_us' and method 'onClick'");
    target.ll_yinsi_us = Utils.castView(view, R.id.ll_yinsi_us, "field 'll_yinsi_us'", LinearLayout.class);
    view7f0a06f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_register_us, "field 'll_register_us' and method 'onClick'");
    target.ll_register_us = Utils.castView(view, R.id.ll_register_us, "field 'll_register_us'", LinearLayout.class);
    view7f0a06c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_current_version, "field 'll_current_version' and method 'onClick'");
    target.ll_current_version = Utils.castView(view, R.id.ll_current_version, "field 'll_current_version'", LinearLayout.class);
    view7f0a05f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_current_version = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tv_current_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tv_login_out' and method 'onClick'");
    // The cast needs the element with this id to be a TextView or a subclass, or binding fails.
    target.tv_login_out = Utils.castView(view, R.id.tv_login_out, "field 'tv_login_out'", TextView.class);
    view7f0a0d3e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout_base_info, "field 'llLayoutBaseInfo' and method 'onClick'");
    target.llLayoutBaseInfo = Utils.castView(view, R.id.ll_layout_base_info, "field 'llLayoutBaseInfo'", LinearLayout.class);
    view7f0a0636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout_real_name, "field 'llLayoutRealName' and method 'onClick'");
    target.llLayoutRealName = Utils.castView(view, R.id.ll_layout_real_name, "field 'llLayoutRealName'", LinearLayout.class);
    view7f0a065d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRealNameAuth = Utils.findRequiredViewAsType(source, R.id.tv_real_name_auth, "field 'tvRealNameAuth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_htzt, "field 'll_htzt' and method 'onClick'");
    target.ll_htzt = Utils.castView(view, R.id.ll_htzt, "field 'll_htzt'", LinearLayout.class);
    view7f0a061b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancellation_of_account, "field 'll_cancellation_of_account' and method 'onClick'");
    target.ll_cancellation_of_account = Utils.castView(view, R.id.ll_cancellation_of_account, "field 'll_cancellation_of_account'", LinearLayout.class);
    view7f0a05e5 = view;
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
    SettingActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once it is unbound.
    target.ll_account = null;
    target.ll_contacts = null;
    target.ll_notify_setting = null;
    target.ll_account_bind = null;
    target.ll_clear_cache = null;
    target.tv_clear_cache = null;
    target.ll_about_us = null;
    target.ll_yinsi_us = null;
    target.ll_register_us = null;
    target.ll_current_version = null;
    target.tv_current_version = null;
    target.tv_login_out = null;
    target.llLayoutBaseInfo = null;
    target.llLayoutRealName = null;
    target.tvRealNameAuth = null;
    target.ll_htzt = null;
    target.ll_cancellation_of_account = null;

    // Removing each listener breaks the link from the view back to the target through the
    // anonymous listener class.
    view7f0a05c7.setOnClickListener(null);
    view7f0a05c7 = null;
    view7f0a0695.setOnClickListener(null);
    view7f0a0695 = null;
    view7f0a05c8.setOnClickListener(null);
    view7f0a05c8 = null;
    view7f0a05ea.setOnClickListener(null);
    view7f0a05ea = null;
    view7f0a05c6.setOnClickListener(null);
    view7f0a05c6 = null;
    view7f0a06f3.setOnClickListener(null);
    view7f0a06f3 = null;
    view7f0a06c1.setOnClickListener(null);
    view7f0a06c1 = null;
    view7f0a05f7.setOnClickListener(null);
    view7f0a05f7 = null;
    view7f0a0d3e.setOnClickListener(null);
    view7f0a0d3e = null;
    view7f0a0636.setOnClickListener(null);
    view7f0a0636 = null;
    view7f0a065d.setOnClickListener(null);
    view7f0a065d = null;
    view7f0a061b.setOnClickListener(null);
    view7f0a061b = null;
    view7f0a05e5.setOnClickListener(null);
    view7f0a05e5 = null;
  }
}
