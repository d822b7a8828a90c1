/*
 * Wires MarketMessageAndNoticeActivity to its layout. The two-argument constructor looks up 24
 * views into the activity's fields and attaches a debouncing click listener to 11 views, and every
 * one of those listeners forwards to the activity's single onClick. Private view fields keep the
 * clickable views, including three that have no activity field, so unbind can detach their
 * listeners after nulling the activity fields. unbind is one-shot: a second call throws.
 */
package com.norvotia.c.client.market.activity;

import android.view.View;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MarketMessageAndNoticeActivity_ViewBinding implements Unbinder {
  private MarketMessageAndNoticeActivity target;

  /**
   * References kept only so unbind can reach each click-target view and remove its listener. Each
   * is set once in the constructor.
   */
  private View viewMessageNoticeOpenRl;

  private View viewMessageSettingNotice;

  private View viewMarketBack;

  private View viewMessageOrderNotice;

  private View viewMessageServiceNotice;

  private View viewMessageQuestionNotice;

  private View viewMessageGoodsNotice;

  private View viewChatMore;

  /**
   * These three belong to views that have no field on the activity, so this binding is the only
   * place that holds them.
   */
  private View viewMessageNoticeActionLl;

  private View viewMessageMsgActionLl;

  private View viewMessageNoticeClose;

  /**
   * Uses the whole window decor view as the search root. The content view has to be set before
   * this runs, or the required lookups fail.
   */
  @UiThread
  public MarketMessageAndNoticeActivity_ViewBinding(MarketMessageAndNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous click listener below captures it.
   */
  @UiThread
  public MarketMessageAndNoticeActivity_ViewBinding(final MarketMessageAndNoticeActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener, so the same
    // View object gets the cast field assignment, the listener and the stored reference.
    View view;
    // Field-only views use findRequiredViewAsType. It fails with the description text naming the
    // field if the id is missing or the view is of another type.
    target.message_notice_rv = Utils.findRequiredViewAsType(source, R.id.message_notice_rv, "field 'message_notice_rv'", RecyclerView.class);
    // The description names both the field and the onClick method, so a failed lookup points at
    // every binding that depends on this id. castView then narrows the found view to the field's
    // type.
    view = Utils.findRequiredView(source, R.id.message_notice_open_rl, "field 'message_notice_open_rl' and method 'onClick'");
    target.message_notice_open_rl = Utils.castView(view, R.id.message_notice_open_rl, "field 'message_notice_open_rl'", RelativeLayout.class);
    viewMessageNoticeOpenRl = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // dispatched, then calls doClick. doClick passes the clicked view on, so onClick has to tell
    // the 11 sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_empty, and the badge and counter views assigned below, only get a field and no listener.
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.message_notice_msg_rv = Utils.findRequiredViewAsType(source, R.id.message_notice_msg_rv, "field 'message_notice_msg_rv'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.message_setting_notice, "field 'message_setting_notice' and method 'onClick'");
    target.message_setting_notice = Utils.castView(view, R.id.message_setting_notice, "field 'message_setting_notice'", TextView.class);
    viewMessageSettingNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.message_setting_notice_red = Utils.findRequiredViewAsType(source, R.id.message_setting_notice_red, "field 'message_setting_notice_red'", TextView.class);
    // The field name marketBack differs from the id market_back. The lookup uses the id, and the
    // name appears only in error text.
    view = Utils.findRequiredView(source, R.id.market_back, "field 'marketBack' and method 'onClick'");
    target.marketBack = Utils.castView(view, R.id.market_back, "field 'marketBack'", ImageView.class);
    viewMarketBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_order_notice, "field 'message_order_notice' and method 'onClick'");
    target.message_order_notice = Utils.castView(view, R.id.message_order_notice, "field 'message_order_notice'", TextView.class);
    viewMessageOrderNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.message_order_notice_red = Utils.findRequiredViewAsType(source, R.id.message_order_notice_red, "field 'message_order_notice_red'", TextView.class);
    view = Utils.findRequiredView(source, R.id.message_service_notice, "field 'message_service_notice' and method 'onClick'");
    target.message_service_notice = Utils.castView(view, R.id.message_service_notice, "field 'message_service_notice'", TextView.class);
    viewMessageServiceNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.message_service_notice_red = Utils.findRequiredViewAsType(source, R.id.message_service_notice_red, "field 'message_service_notice_red'", TextView.class);
    view = Utils.findRequiredView(source, R.id.message_question_notice, "field 'message_question_notice' and method 'onClick'");
    target.message_question_notice = Utils.castView(view, R.id.message_question_notice, "field 'message_question_notice'", TextView.class);
    viewMessageQuestionNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.message_question_notice_red = Utils.findRequiredViewAsType(source, R.id.message_question_notice_red, "field 'message_question_notice_red'", TextView.class);
    target.message_notice_ll = Utils.findRequiredViewAsType(source, R.id.message_notice_ll, "field 'message_notice_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.message_goods_notice, "field 'message_goods_notice' and method 'onClick'");
    target.message_goods_notice = Utils.castView(view, R.id.message_goods_notice, "field 'message_goods_notice'", TextView.class);
    viewMessageGoodsNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.message_goods_notice_red = Utils.findRequiredViewAsType(source, R.id.message_goods_notice_red, "field 'message_goods_notice_red'", TextView.class);
    target.message_notice_action_tv = Utils.findRequiredViewAsType(source, R.id.message_notice_action_tv, "field 'message_notice_action_tv'", TextView.class);
    target.message_msg_action_tv = Utils.findRequiredViewAsType(source, R.id.message_msg_action_tv, "field 'message_msg_action_tv'", TextView.class);
    target.message_Notice_Smart = Utils.findRequiredViewAsType(source, R.id.message_Notice_Smart, "field 'message_Notice_Smart'", SmartRefreshLayout.class);
    target.layout_not_login_container = Utils.findRequiredViewAsType(source, R.id.layout_not_login_container, "field 'layout_not_login_container'", LinearLayout.class);
    target.notice_number = Utils.findRequiredViewAsType(source, R.id.notice_number, "field 'notice_number'", TextView.class);
    target.msg_number = Utils.findRequiredViewAsType(source, R.id.msg_number, "field 'msg_number'", TextView.class);
    target.layout_msg_empty = Utils.findRequiredViewAsType(source, R.id.layout_msg_empty, "field 'layout_msg_empty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.chat_more, "field 'chat_more' and method 'onClick'");
    target.chat_more = Utils.castView(view, R.id.chat_more, "field 'chat_more'", ImageView.class);
    viewChatMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three lookups describe only the method because there is no field to assign. The view
    // is kept solely in the private reference so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.message_notice_action_ll, "method 'onClick'");
    viewMessageNoticeActionLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_msg_action_ll, "method 'onClick'");
    viewMessageMsgActionLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_notice_close, "method 'onClick'");
    viewMessageNoticeClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketMessageAndNoticeActivity target = this.target;
    // Reading and then nulling target first makes the call one-shot: a repeated unbind throws
    // IllegalStateException instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all 24 activity fields releases the views with the layout. Any activity code that
    // touches these fields afterwards would hit null.
    target.message_notice_rv = null;
    target.message_notice_open_rl = null;
    target.ll_empty = null;
    target.message_notice_msg_rv = null;
    target.message_setting_notice = null;
    target.message_setting_notice_red = null;
    target.marketBack = null;
    target.message_order_notice = null;
    target.message_order_notice_red = null;
    target.message_service_notice = null;
    target.message_service_notice_red = null;
    target.message_question_notice = null;
    target.message_question_notice_red = null;
    target.message_notice_ll = null;
    target.message_goods_notice = null;
    target.message_goods_notice_red = null;
    target.message_notice_action_tv = null;
    target.message_msg_action_tv = null;
    target.message_Notice_Smart = null;
    target.layout_not_login_container = null;
    target.notice_number = null;
    target.msg_number = null;
    target.layout_msg_empty = null;
    target.chat_more = null;

    // Removing each listener drops the anonymous listener and the target it captured, so the views
    // no longer reference the activity. The private reference is nulled right after.
    viewMessageNoticeOpenRl.setOnClickListener(null);
    viewMessageNoticeOpenRl = null;
    viewMessageSettingNotice.setOnClickListener(null);
    viewMessageSettingNotice = null;
    viewMarketBack.setOnClickListener(null);
    viewMarketBack = null;
    viewMessageOrderNotice.setOnClickListener(null);
    viewMessageOrderNotice = null;
    viewMessageServiceNotice.setOnClickListener(null);
    viewMessageServiceNotice = null;
    viewMessageQuestionNotice.setOnClickListener(null);
    viewMessageQuestionNotice = null;
    viewMessageGoodsNotice.setOnClickListener(null);
    viewMessageGoodsNotice = null;
    viewChatMore.setOnClickListener(null);
    viewChatMore = null;
    viewMessageNoticeActionLl.setOnClickListener(null);
    viewMessageNoticeActionLl = null;
    viewMessageMsgActionLl.setOnClickListener(null);
    viewMessageMsgActionLl = null;
    viewMessageNoticeClose.setOnClickListener(null);
    viewMessageNoticeClose = null;
  }
}
