/*
 * Assigns the seven view fields of GoodsReleaseResultActivity by id, searching either the window's
 * decor view or a given root, and sets them back to null in unbind. Every lookup is required, so a
 * missing id or a wrong view class throws an exception that names the field.
 */
package com.norvotia.c.client.market.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class GoodsReleaseResultActivity_ViewBinding implements Unbinder {
  private GoodsReleaseResultActivity target;

  @UiThread
  public GoodsReleaseResultActivity_ViewBinding(GoodsReleaseResultActivity target) {
    // Needs the content view to be set already, since these ids are looked up in the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsReleaseResultActivity_ViewBinding(GoodsReleaseResultActivity target,
      View source) {
    this.target = target;

    // Fields are assigned in this order, so a failed lookup leaves the later fields unassigned.
    target.market_back = Utils.findRequiredViewAsType(source, R.id.market_back, "field 'market_back'", ImageView.class);
    target.tv_title_market_center = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tv_title_market_center'", TextView.class);
    target.layout_user_not_authored = Utils.findRequiredViewAsType(source, R.id.layout_user_not_authored, "field 'layout_user_not_authored'", LinearLayout.class);
    target.layout_user_authored = Utils.findRequiredViewAsType(source, R.id.layout_user_authored, "field 'layout_user_authored'", LinearLayout.class);
    target.market_tv_qiugou = Utils.findRequiredViewAsType(source, R.id.market_tv_qiugou, "field 'market_tv_qiugou'", TextView.class);
    target.tvChakan = Utils.findRequiredViewAsType(source, R.id.tv_chakan, "field 'tvChakan'", TextView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsReleaseResultActivity target = this.target;
    // Unbind may run only once; a null target marks a binding that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views, and the activity sees null in them afterwards.
    target.market_back = null;
    target.tv_title_market_center = null;
    target.layout_user_not_authored = null;
    target.layout_user_authored = null;
    target.market_tv_qiugou = null;
    target.tvChakan = null;
    target.tvAuth = null;
  }
}
