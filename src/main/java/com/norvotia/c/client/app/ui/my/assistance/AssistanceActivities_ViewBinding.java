/*
 * Connects each view field of AssistanceActivities to its view in the layout, and clears them
 * again. The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor looks up each id with Utils.findRequiredViewAsType, which requires the view to be
 * present and of the given class. unbind() sets every bound field back to null.
 */
package com.norvotia.c.client.app.ui.my.assistance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.view.bobao.LimitScrollerView;

public class AssistanceActivities_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind() clears it, so a second unbind() throws
   * IllegalStateException.
   */
  private AssistanceActivities target;

  @UiThread
  public AssistanceActivities_ViewBinding(AssistanceActivities target) {
    // Passing the decor view lets every id be looked up anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssistanceActivities_ViewBinding(AssistanceActivities target, View source) {
    this.target = target;

    // The quoted field name is only used in the error message when a lookup fails.
    target.guize_btn_Layout = Utils.findRequiredViewAsType(source, R.id.actives_guize_btn_id, "field 'guize_btn_Layout'", LinearLayout.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.progressBar_id, "field 'seekBar'", SeekBar.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_go_assistance = Utils.findRequiredViewAsType(source, R.id.tv_go_assistance, "field 'tv_go_assistance'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.limitScroll_parent = Utils.findRequiredViewAsType(source, R.id.limitScroll_parent, "field 'limitScroll_parent'", RelativeLayout.class);
    target.limitScroll = Utils.findRequiredViewAsType(source, R.id.limitScroll, "field 'limitScroll'", LimitScrollerView.class);
    target.txt_list_count = Utils.findRequiredViewAsType(source, R.id.txt_list_count_id, "field 'txt_list_count'", TextView.class);
    target.txt_no_list_data = Utils.findRequiredViewAsType(source, R.id.no_list_data_id, "field 'txt_no_list_data'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssistanceActivities target = this.target;
    // Clearing target first means the fields are released once and later calls fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any code that runs later must not touch
    // them.
    target.guize_btn_Layout = null;
    target.tv_1 = null;
    target.seekBar = null;
    target.tv_2 = null;
    target.tv_go_assistance = null;
    target.tv_3 = null;
    target.limitScroll_parent = null;
    target.limitScroll = null;
    target.txt_list_count = null;
    target.txt_no_list_data = null;
    target.recyclerView = null;
  }
}
