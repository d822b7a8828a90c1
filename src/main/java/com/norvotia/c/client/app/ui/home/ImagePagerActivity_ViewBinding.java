/*
 * Fills ImagePagerActivity's ButterKnife fields. The one-argument constructor searches the
 * window's decor view, while the two-argument one looks up the pager and dot container in the
 * given root and fails if either is missing or of the wrong type. unbind nulls both fields and can
 * run only once; a second call throws.
 */
package com.norvotia.c.client.app.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class ImagePagerActivity_ViewBinding implements Unbinder {
  private ImagePagerActivity target;

  @UiThread
  public ImagePagerActivity_ViewBinding(ImagePagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagePagerActivity_ViewBinding(ImagePagerActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.llGuideGroup = Utils.findRequiredViewAsType(source, R.id.ll_guideGroup, "field 'llGuideGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.llGuideGroup = null;
  }
}
