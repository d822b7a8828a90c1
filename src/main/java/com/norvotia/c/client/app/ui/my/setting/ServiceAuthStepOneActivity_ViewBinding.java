/*
 * Binds ServiceAuthStepOneActivity's seven view fields from a root view and sends clicks on the
 * three photo slots and the save button to onViewClicked. unbind clears those fields and detaches
 * the four click listeners. The binding keeps its own references to the clickable views, so
 * listeners can still be removed after the target's fields are nulled.
 */
package com.norvotia.c.client.app.ui.my.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class ServiceAuthStepOneActivity_ViewBinding implements Unbinder {
  private ServiceAuthStepOneActivity target;

  /**
   * Held only so unbind can detach the listener; the target's own field is nulled first.
   */
  private View viewCdOne;

  private View viewCdTwo;

  private View viewCdThree;

  private View viewSave;

  @UiThread
  public ServiceAuthStepOneActivity_ViewBinding(ServiceAuthStepOneActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the activity's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceAuthStepOneActivity_ViewBinding(final ServiceAuthStepOneActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", EditText.class);
    // findRequiredView then castView splits the lookup from the type check, because the same view
    // also gets a listener; the message names both the field and the method for the error text.
    view = Utils.findRequiredView(source, R.id.iv_cd_one, "field 'ivCdOne' and method 'onViewClicked'");
    target.ivCdOne = Utils.castView(view, R.id.iv_cd_one, "field 'ivCdOne'", ImageView.class);
    viewCdOne = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a rapid
    // double tap on a slot or on save reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cd_two, "field 'ivCdTwo' and method 'onViewClicked'");
    target.ivCdTwo = Utils.castView(view, R.id.iv_cd_two, "field 'ivCdTwo'", ImageView.class);
    viewCdTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cd_three, "field 'ivCdThree' and method 'onViewClicked'");
    target.ivCdThree = Utils.castView(view, R.id.iv_cd_three, "field 'ivCdThree'", ImageView.class);
    viewCdThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewSave = view;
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
    ServiceAuthStepOneActivity target = this.target;
    // A second unbind throws, because target is nulled before anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etCard = null;
    target.ivCdOne = null;
    target.ivCdTwo = null;
    target.ivCdThree = null;
    target.tvSave = null;
    target.llRootLayout = null;

    // Listeners are removed so the views no longer call back into the activity after unbinding.
    viewCdOne.setOnClickListener(null);
    viewCdOne = null;
    viewCdTwo.setOnClickListener(null);
    viewCdTwo = null;
    viewCdThree.setOnClickListener(null);
    viewCdThree = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
