/*
 * Wires the service order verification activity's widgets to the views in its layout, and sends
 * clicks on its three buttons to the activity. The constructor looks up every id under a root view
 * and casts it to the field's type. It attaches one debounced listener to each button, and all of
 * them call the same activity method, onViewClicked. unbind() reverses this. It nulls the
 * activity's fields, detaches the listeners and drops its own references. Call it once per
 * binding, because a second call throws.
 */
package com.norvotia.c.client.app.ui.my.myservice.newservingdetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class SeviceOrderVerifyNewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind(), so a null here means the binding
   * was already cleared.
   */
  private SeviceOrderVerifyNewActivity target;

  /**
   * These keep the clickable views separately from the activity's fields, so that unbind() can
   * still remove their listeners after it has nulled those fields.
   */
  private View tvJujueView;
  private View tvSureView;
  private View tvImView;

  @UiThread
  public SeviceOrderVerifyNewActivity_ViewBinding(SeviceOrderVerifyNewActivity target) {
    // The window's decor view is used as the search root, so any id anywhere in the activity's
    // content hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeviceOrderVerifyNewActivity_ViewBinding(final SeviceOrderVerifyNewActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // must contain every id listed here.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    target.tvServiceStartTime = Utils.findRequiredViewAsType(source, R.id.tv_service_start_time, "field 'tvServiceStartTime'", TextView.class);
    target.tvServiceEndTime = Utils.findRequiredViewAsType(source, R.id.tv_service_end_time, "field 'tvServiceEndTime'", TextView.class);
    target.tvResultDesc = Utils.findRequiredViewAsType(source, R.id.tv_result_desc, "field 'tvResultDesc'", TextView.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tvPic'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivResultIcon = Utils.findRequiredViewAsType(source, R.id.iv_result_icon, "field 'ivResultIcon'", ImageView.class);
    target.tvChengnuoCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_chengnuo_complete_time, "field 'tvChengnuoCompleteTime'", TextView.class);
    target.tvShijiCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_shiji_complete_time, "field 'tvShijiCompleteTime'", TextView.class);
    target.tvCompleteInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_complete_info2, "field 'tvCompleteInfo2'", TextView.class);
    // Buttons are found and then cast in two steps, because the same found view also has to be
    // stored for listener removal and have a click listener attached.
    view = Utils.findRequiredView(source, R.id.tv_jujue, "field 'tvJujue' and method 'onViewClicked'");
    target.tvJujue = Utils.castView(view, R.id.tv_jujue, "field 'tvJujue'", Button.class);
    tvJujueView = view;
    // The debounced listener filters out rapid repeat clicks before it forwards the click to the
    // activity, with the clicked view as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three buttons share this handler, so onViewClicked has to tell them apart by the
        // clicked view, for example by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", Button.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLayoutYanshou = Utils.findRequiredViewAsType(source, R.id.ll_layout_yanshou, "field 'llLayoutYanshou'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_im, "field 'tvIm' and method 'onViewClicked'");
    target.tvIm = Utils.castView(view, R.id.tv_im, "field 'tvIm'", Button.class);
    tvImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlLayoutBottom = Utils.findRequiredViewAsType(source, R.id.rl_layout_bottom, "field 'rlLayoutBottom'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any widget type with this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SeviceOrderVerifyNewActivity target = this.target;
    // A second unbind() fails fast here instead of dereferencing the already-nulled listener views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it no longer holds the view tree after unbinding.
    target.tvTime = null;
    target.tvOrderName = null;
    target.tvOrderPrice = null;
    target.tvServiceName = null;
    target.tvServiceStartTime = null;
    target.tvServiceEndTime = null;
    target.tvResultDesc = null;
    target.tvPic = null;
    target.recyclerView = null;
    target.ivResultIcon = null;
    target.tvChengnuoCompleteTime = null;
    target.tvShijiCompleteTime = null;
    target.tvCompleteInfo2 = null;
    target.tvJujue = null;
    target.tvSure = null;
    target.llLayoutYanshou = null;
    target.tvIm = null;
    target.rlLayoutBottom = null;
    target.view = null;

    // The listeners are removed so the views no longer hold callbacks that reference the activity.
    tvJujueView.setOnClickListener(null);
    tvJujueView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvImView.setOnClickListener(null);
    tvImView = null;
  }
}
