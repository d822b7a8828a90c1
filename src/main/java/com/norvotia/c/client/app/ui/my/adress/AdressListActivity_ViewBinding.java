/*
 * Connects the address list activity to its layout by looking up views by id and storing them in
 * its fields. It also attaches a debounced click listener to the create button that calls
 * addAdress. unbind reverses this by clearing the fields and the listener, and it may run only
 * once.
 */
package com.norvotia.c.client.app.ui.my.adress;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AdressListActivity_ViewBinding implements Unbinder {
  private AdressListActivity target;

  private View tvCreateAdressView;

  @UiThread
  public AdressListActivity_ViewBinding(AdressListActivity target) {
    // Uses the window's decor view as the root, so it needs the activity's content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdressListActivity_ViewBinding(final AdressListActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming this field and method if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.address_list_create, "field 'tvCreateAdress' and method 'addAdress'");
    target.tvCreateAdress = Utils.castView(view, R.id.address_list_create, "field 'tvCreateAdress'", TextView.class);
    tvCreateAdressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAdress();
      }
    });
    target.rcAdress = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_adress_list_rc, "field 'rcAdress'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_adress_list_sr, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdressListActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCreateAdress = null;
    target.rcAdress = null;
    target.smartRefreshLayout = null;

    tvCreateAdressView.setOnClickListener(null);
    tvCreateAdressView = null;
  }
}
