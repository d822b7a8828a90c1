/*
 * Fills InvitationFriendsActivity's ButterKnife fields and wires its two tab labels to
 * onViewClicked. The constructor looks each view up in the root and fails if one is missing or of
 * the wrong type. The two clickable views are also kept here so that unbind can detach their
 * listeners. unbind nulls the activity's fields and removes those listeners, and it throws if the
 * bindings were already cleared.
 */
package com.norvotia.c.client.app.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvitationFriendsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private InvitationFriendsActivity target;

  /**
   * Kept only so that unbind can clear the click listener on the invitation-records tab.
   */
  private View tvInvitationHistoryView;

  /**
   * Kept only so that unbind can clear the click listener on the reward-details tab.
   */
  private View tvRewardDetailView;

  @UiThread
  public InvitationFriendsActivity_ViewBinding(InvitationFriendsActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationFriendsActivity_ViewBinding(final InvitationFriendsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvTotayMoney = Utils.findRequiredViewAsType(source, R.id.tv_totay_money, "field 'tvTotayMoney'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // Looked up as a plain View first, so the same reference can receive the listener and be
    // stored for unbind. The cast then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_invitation_history, "field 'tvInvitationHistory' and method 'onViewClicked'");
    target.tvInvitationHistory = Utils.castView(view, R.id.tv_invitation_history, "field 'tvInvitationHistory'", TextView.class);
    tvInvitationHistoryView = view;
    // Clicks go through ButterKnife's debouncing listener to the shared onViewClicked, which tells
    // the two tabs apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reward_detail, "field 'tvRewardDetail' and method 'onViewClicked'");
    target.tvRewardDetail = Utils.castView(view, R.id.tv_reward_detail, "field 'tvRewardDetail'", TextView.class);
    tvRewardDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.rl_layout_empty, "field 'rlLayoutEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationFriendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.tvTotal = null;
    target.tvTotayMoney = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.tvInvitationHistory = null;
    target.tvRewardDetail = null;
    target.rlLayoutEmpty = null;

    // The listeners are removed from the stored views so they no longer call into the released
    // activity.
    tvInvitationHistoryView.setOnClickListener(null);
    tvInvitationHistoryView = null;
    tvRewardDetailView.setOnClickListener(null);
    tvRewardDetailView = null;
  }
}
