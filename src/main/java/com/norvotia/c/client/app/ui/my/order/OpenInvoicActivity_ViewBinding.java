/*
 * Binds OpenInvoicActivity's views and click handlers by resource id and releases them on unbind.
 * The constructor looks up each required view, casts it and stores it in the activity's field. It
 * gives four views a debouncing click listener that forwards to onViewClicked. Those four views
 * are kept here so unbind can remove their listeners after clearing the activity's fields.
 */
package com.norvotia.c.client.app.ui.my.order;

import android.view.View;
import android.widget.CheckBox;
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

public class OpenInvoicActivity_ViewBinding implements Unbinder {
  private OpenInvoicActivity target;

  private View cbExterpriseView;
  private View cbPersonalView;
  private View tvGetCodeView;
  private View btnCommitView;

  @UiThread
  public OpenInvoicActivity_ViewBinding(OpenInvoicActivity target) {
    // Searches the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenInvoicActivity_ViewBinding(final OpenInvoicActivity target, View source) {
    this.target = target;

    View view;
    target.image_right = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'image_right'", ImageView.class);
    // The same view serves as the cbExterprise field and as the click source for onViewClicked.
    view = Utils.findRequiredView(source, R.id.cb_exterprise, "field 'cbExterprise' and method 'onViewClicked'");
    target.cbExterprise = Utils.castView(view, R.id.cb_exterprise, "field 'cbExterprise'", CheckBox.class);
    cbExterpriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_personal, "field 'cbPersonal' and method 'onViewClicked'");
    target.cbPersonal = Utils.castView(view, R.id.cb_personal, "field 'cbPersonal'", CheckBox.class);
    cbPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etInvoiceHeader = Utils.findRequiredViewAsType(source, R.id.et_invoice_header, "field 'etInvoiceHeader'", EditText.class);
    target.etTaxNum = Utils.findRequiredViewAsType(source, R.id.et_tax_num, "field 'etTaxNum'", EditText.class);
    target.llLayoutEnterprise = Utils.findRequiredViewAsType(source, R.id.ll_layout_enterprise, "field 'llLayoutEnterprise'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etValidateCode = Utils.findRequiredViewAsType(source, R.id.et_validate_code, "field 'etValidateCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    // btn_commit gets only a click listener because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenInvoicActivity target = this.target;
    // The target is nulled first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_right = null;
    target.cbExterprise = null;
    target.cbPersonal = null;
    target.etInvoiceHeader = null;
    target.etTaxNum = null;
    target.llLayoutEnterprise = null;
    target.etPhone = null;
    target.etValidateCode = null;
    target.tvGetCode = null;
    target.etEmail = null;

    // Removing the listeners stops these views from keeping a reference back to the activity.
    cbExterpriseView.setOnClickListener(null);
    cbExterpriseView = null;
    cbPersonalView.setOnClickListener(null);
    cbPersonalView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
