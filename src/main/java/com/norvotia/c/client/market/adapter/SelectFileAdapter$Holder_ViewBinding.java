/*
 * Generated ButterKnife binding for SelectFileAdapter.Holder, run by ButterKnife.bind in the
 * holder's constructor. It assigns the file icon, title, non-media container, picture preview and
 * time label from the item view. It throws if any id is missing or belongs to a different view
 * type. unbind nulls every bound field and may be called only once.
 */
package com.norvotia.c.client.market.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class SelectFileAdapter$Holder_ViewBinding implements Unbinder {
  private SelectFileAdapter.Holder target;

  @UiThread
  public SelectFileAdapter$Holder_ViewBinding(SelectFileAdapter.Holder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFileAdapter.Holder target = this.target;
    // target becomes null after the first unbind, so a repeated call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.llOther = null;
    target.ivPic = null;
    target.tvTime = null;
  }
}
