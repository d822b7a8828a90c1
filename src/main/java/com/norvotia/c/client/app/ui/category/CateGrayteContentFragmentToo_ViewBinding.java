/*
 * Butter Knife view binding for CateGrayteContentFragmentToo. The constructor finds two ListViews
 * and one TextView in the given root view and stores them in the fragment's fields. unbind() sets
 * those fields back to null. The target is kept only until unbind(), so a second unbind() throws
 * IllegalStateException.
 */
package com.norvotia.c.client.app.ui.category;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class CateGrayteContentFragmentToo_ViewBinding implements Unbinder {
  private CateGrayteContentFragmentToo target;

  @UiThread
  public CateGrayteContentFragmentToo_ViewBinding(CateGrayteContentFragmentToo target,
      View source) {
    this.target = target;

    target.lv_menu = Utils.findRequiredViewAsType(source, R.id.lv_menu, "field 'lv_menu'", ListView.class);
    target.lv_home = Utils.findRequiredViewAsType(source, R.id.lv_home, "field 'lv_home'", ListView.class);
    // The field tv_title is filled from the layout id tv_titile. The two names differ, so renaming
    // either one means updating this lookup too.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateGrayteContentFragmentToo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_menu = null;
    target.lv_home = null;
    target.tv_title = null;
  }
}
