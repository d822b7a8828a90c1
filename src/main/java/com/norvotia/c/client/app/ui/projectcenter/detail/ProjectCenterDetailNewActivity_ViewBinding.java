/*
 * Binds views from the detail screen's layout into the fields of ProjectCenterDetailNewActivity
 * and routes clicks on ten of those views to the activity's single onViewClicked method. The
 * constructor looks up every view by id, casts it to the field's type, and fails at once if any id
 * is missing or has the wrong type. Each clickable view is also kept in a field of this class, so
 * that unbind can remove its listener later. The object must be built on the UI thread after the
 * activity's content view is in place. unbind may be called only once: it clears the activity's
 * view fields and every click listener.
 */
package com.norvotia.c.client.app.ui.projectcenter.detail;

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
import com.norvotia.c.client.app.base.EmptyView;
import com.norvotia.c.client.view.countdown.BidsCountTimeTextView;
import com.idlestar.ratingstar.RatingStarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the activity it filled in and the clickable views, so that unbind can undo exactly what
 * the constructor set up.
 */
public class ProjectCenterDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null means the bindings are already cleared, and a
   * second unbind then throws.
   */
  private ProjectCenterDetailNewActivity target;

  /**
   * This field and the nine below hold the clickable views separately from the activity. Some of
   * those views, such as the ones for rl_layout_service_tracking or tv_go, have no field on the
   * activity at all, so these fields are the only way unbind can reach them.
   */
  private View tvUserCommitContentView;

  private View llLayoutShareView;

  private View llLayoutAttionView;

  private View tvBindingView;

  private View rlLayoutServiceTrackingView;

  private View rlLayoutYanshouView;

  private View llLayoutKefuView;

  private View tvGoCreateView;

  private View rlLayoutBeizhuView;

  private View tvGoView;

  /**
   * Convenience constructor for the usual case of binding straight into the activity's own window.
   */
  @UiThread
  public ProjectCenterDetailNewActivity_ViewBinding(ProjectCenterDetailNewActivity target) {
    // Uses the window's decor view as the search root. Call this only after the activity has set
    // its content view, or the first required lookup throws because no view has that id.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Source is the root view the ids are searched under. Every lookup here is required, so a
   * missing id throws an exception whose message names the field or method being bound.
   */
  @UiThread
  public ProjectCenterDetailNewActivity_ViewBinding(final ProjectCenterDetailNewActivity target,
      View source) {
    this.target = target;

    // Scratch variable, reused for each view that needs both a field and a click listener.
    View view;
    // findRequiredViewAsType finds the view and casts it to the given class. If the layout element
    // has a different type, it throws and names the field from the description string, instead of
    // failing later at the point of use.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Plain findRequiredView with no cast, because this field and the other background or divider
    // fields are typed as View.
    target.viewTopBgZb = Utils.findRequiredView(source, R.id.view_top_bg_zb, "field 'viewTopBgZb'");
    target.viewTopBgService = Utils.findRequiredView(source, R.id.view_top_bg_service, "field 'viewTopBgService'");
    target.tvTimeZb = Utils.findRequiredViewAsType(source, R.id.tv_time_zb, "field 'tvTimeZb'", BidsCountTimeTextView.class);
    target.tvTimeService = Utils.findRequiredViewAsType(source, R.id.tv_time_service, "field 'tvTimeService'", BidsCountTimeTextView.class);
    target.tvSubjectZb = Utils.findRequiredViewAsType(source, R.id.tv_subject_zb, "field 'tvSubjectZb'", TextView.class);
    target.llLayoutTopZb = Utils.findRequiredViewAsType(source, R.id.ll_layout_top_zb, "field 'llLayoutTopZb'", LinearLayout.class);
    target.llLayoutTimeService = Utils.findRequiredViewAsType(source, R.id.ll_layout_time_service, "field 'llLayoutTimeService'", LinearLayout.class);
    target.tvSubjectService = Utils.findRequiredViewAsType(source, R.id.tv_subject_service, "field 'tvSubjectService'", TextView.class);
    target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_service_price, "field 'tvServicePrice'", TextView.class);
    target.tvServiceDay = Utils.findRequiredViewAsType(source, R.id.tv_service_day, "field 'tvServiceDay'", TextView.class);
    target.rlLayoutTopService = Utils.findRequiredViewAsType(source, R.id.rl_layout_top_service, "field 'rlLayoutTopService'", RelativeLayout.class);
    target.ivComplete = Utils.findRequiredViewAsType(source, R.id.iv_complete, "field 'ivComplete'", ImageView.class);
    target.tvCreater = Utils.findRequiredViewAsType(source, R.id.tv_creater, "field 'tvCreater'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCredit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'tvCredit'", TextView.class);
    target.rsvXinyongScore = Utils.findRequiredViewAsType(source, R.id.rsv_xinyong_score, "field 'rsvXinyongScore'", RatingStarView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvBidsCount1 = Utils.findRequiredViewAsType(source, R.id.tv_bids_count1, "field 'tvBidsCount1'", TextView.class);
    target.recyclerViewProcess = Utils.findRequiredViewAsType(source, R.id.recyclerView_process, "field 'recyclerViewProcess'", RecyclerView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvRegisteTime = Utils.findRequiredViewAsType(source, R.id.tv_registe_time, "field 'tvRegisteTime'", TextView.class);
    target.tvCompanySize = Utils.findRequiredViewAsType(source, R.id.tv_company_size, "field 'tvCompanySize'", TextView.class);
    target.tvCreditCode = Utils.findRequiredViewAsType(source, R.id.tv_credit_code, "field 'tvCreditCode'", TextView.class);
    target.tvRegisteAddress = Utils.findRequiredViewAsType(source, R.id.tv_registe_address, "field 'tvRegisteAddress'", TextView.class);
    target.tvRegisteMoney = Utils.findRequiredViewAsType(source, R.id.tv_registe_money, "field 'tvRegisteMoney'", TextView.class);
    target.llLayoutCompanyInfo = Utils.findRequiredViewAsType(source, R.id.ll_layout_company_info, "field 'llLayoutCompanyInfo'", LinearLayout.class);
    target.viewCompanyInfo = Utils.findRequiredView(source, R.id.view_company_info, "field 'viewCompanyInfo'");
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    target.tvYanshou = Utils.findRequiredViewAsType(source, R.id.tv_yanshou, "field 'tvYanshou'", TextView.class);
    target.tvZhongBiaoService = Utils.findRequiredViewAsType(source, R.id.tv_zhong_biao_service, "field 'tvZhongBiaoService'", TextView.class);
    target.ivServiceHead = Utils.findRequiredViewAsType(source, R.id.iv_service_head, "field 'ivServiceHead'", ImageView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    target.tvServicePingjia = Utils.findRequiredViewAsType(source, R.id.tv_service_pingjia, "field 'tvServicePingjia'", TextView.class);
    target.ratingStarViewTotal = Utils.findRequiredViewAsType(source, R.id.ratingStarView_total, "field 'ratingStarViewTotal'", RatingStarView.class);
    target.tvServiceScore = Utils.findRequiredViewAsType(source, R.id.tv_service_score, "field 'tvServiceScore'", TextView.class);
    target.tvServiceChengnuo = Utils.findRequiredViewAsType(source, R.id.tv_service_chengnuo, "field 'tvServiceChengnuo'", TextView.class);
    target.tvZhongBiaoTime = Utils.findRequiredViewAsType(source, R.id.tv_zhong_biao_time, "field 'tvZhongBiaoTime'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTimeComplete = Utils.findRequiredViewAsType(source, R.id.tv_time_complete, "field 'tvTimeComplete'", TextView.class);
    target.rsvCommit = Utils.findRequiredViewAsType(source, R.id.rsv_commit, "field 'rsvCommit'", RatingStarView.class);
    target.tvUserScore = Utils.findRequiredViewAsType(source, R.id.tv_user_score, "field 'tvUserScore'", TextView.class);
    // The view is looked up once and then used three times: cast into the activity's field, kept
    // in this class, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_user_commit_content, "field 'tvUserCommitContent' and method 'onViewClicked'");
    target.tvUserCommitContent = Utils.castView(view, R.id.tv_user_commit_content, "field 'tvUserCommitContent'", TextView.class);
    tvUserCommitContentView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before it re-enables itself, so a
    // quick double tap does not run the handler twice. Every listener in this constructor forwards
    // the tapped view to the same onViewClicked, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlLayoutUserCommit = Utils.findRequiredViewAsType(source, R.id.rl_layout_user_commit, "field 'rlLayoutUserCommit'", RelativeLayout.class);
    target.llLayoutZbService = Utils.findRequiredViewAsType(source, R.id.ll_layout_zb_service, "field 'llLayoutZbService'", LinearLayout.class);
    target.tvBidsCount = Utils.findRequiredViewAsType(source, R.id.tv_bids_count, "field 'tvBidsCount'", TextView.class);
    target.rlLayoutBidsCount = Utils.findRequiredViewAsType(source, R.id.rl_layout_bids_count, "field 'rlLayoutBidsCount'", RelativeLayout.class);
    // The field is filled with a RecyclerView even though its id and name begin with rl. The cast
    // type, not the name, is what the layout must match.
    target.rlLayoutBidsList = Utils.findRequiredViewAsType(source, R.id.rl_layout_bids_list, "field 'rlLayoutBidsList'", RecyclerView.class);
    target.rllayoutCompanyInfo = Utils.findRequiredViewAsType(source, R.id.rl_layout_company_info, "field 'rllayoutCompanyInfo'", RelativeLayout.class);
    target.tvChengnuoTime = Utils.findRequiredViewAsType(source, R.id.tv_chengnuo_time, "field 'tvChengnuoTime'", TextView.class);
    target.tvServiceSyTime = Utils.findRequiredViewAsType(source, R.id.tv_service_sy_time, "field 'tvServiceSyTime'", TextView.class);
    target.lllayoutServicelistEmpty = Utils.findRequiredViewAsType(source, R.id.lllayout_servicelist_empty, "field 'lllayoutServicelistEmpty'", LinearLayout.class);
    // The layout ids end in _id while the field names do not. The description string names the
    // field so that a lookup failure points at the right member.
    target.ll_imageview_attion = Utils.findRequiredViewAsType(source, R.id.ll_imageview_attion_id, "field 'll_imageview_attion'", ImageView.class);
    target.ll_textview_attion = Utils.findRequiredViewAsType(source, R.id.ll_textview_attion_id, "field 'll_textview_attion'", TextView.class);
    target.rlOrderNonexistent = Utils.findRequiredViewAsType(source, R.id.rl_order_nonexistent, "field 'rlOrderNonexistent'", RelativeLayout.class);
    target.rlOrderNexistent = Utils.findRequiredViewAsType(source, R.id.rl_order_nexistent, "field 'rlOrderNexistent'", RelativeLayout.class);
    // Clickable, and stored on the activity as ll_layout_share and in this class as
    // llLayoutShareView. Both references are cleared in unbind.
    view = Utils.findRequiredView(source, R.id.ll_layout_share, "field 'll_layout_share' and method 'onViewClicked'");
    target.ll_layout_share = Utils.castView(view, R.id.ll_layout_share, "field 'll_layout_share'", LinearLayout.class);
    llLayoutShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    target.rlLayoutPlatfromAnswer = Utils.findRequiredViewAsType(source, R.id.rl_layout_platfrom_answer, "field 'rlLayoutPlatfromAnswer'", RelativeLayout.class);
    target.tvAnswerCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_answer_comment_time, "field 'tvAnswerCommentTime'", TextView.class);
    target.tvAnswerContent = Utils.findRequiredViewAsType(source, R.id.tv_answer_content, "field 'tvAnswerContent'", TextView.class);
    target.llLayoutRefund = Utils.findRequiredViewAsType(source, R.id.ll_layout_refund, "field 'llLayoutRefund'", LinearLayout.class);
    target.tvSubjectRefund = Utils.findRequiredViewAsType(source, R.id.tv_subject_refund, "field 'tvSubjectRefund'", TextView.class);
    target.tvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tvRefundPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_layout_attion, "field 'llLayoutAttion' and method 'onViewClicked'");
    target.llLayoutAttion = Utils.castView(view, R.id.ll_layout_attion, "field 'llLayoutAttion'", LinearLayout.class);
    llLayoutAttionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_binding, "field 'tvBinding' and method 'onViewClicked'");
    target.tvBinding = Utils.castView(view, R.id.tv_binding, "field 'tvBinding'", TextView.class);
    tvBindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    // Method-only binding: the view is not put into any activity field. It is kept only here so
    // its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.rl_layout_service_tracking, "method 'onViewClicked'");
    rlLayoutServiceTrackingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_layout_yanshou, "method 'onViewClicked'");
    rlLayoutYanshouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout_kefu, "method 'onViewClicked'");
    llLayoutKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_create, "method 'onViewClicked'");
    tvGoCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_layout_beizhu, "method 'onViewClicked'");
    rlLayoutBeizhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go, "method 'onViewClicked'");
    tvGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the method keep using the activity after the field is set to null. The
    // field is cleared before any other work, so a repeated call always reaches the
    // IllegalStateException.
    ProjectCenterDetailNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the view tree. Any activity code
    // that touches them after unbind sees null.
    target.refreshLayout = null;
    target.viewTopBgZb = null;
    target.viewTopBgService = null;
    target.tvTimeZb = null;
    target.tvTimeService = null;
    target.tvSubjectZb = null;
    target.llLayoutTopZb = null;
    target.llLayoutTimeService = null;
    target.tvSubjectService = null;
    target.tvServicePrice = null;
    target.tvServiceDay = null;
    target.rlLayoutTopService = null;
    target.ivComplete = null;
    target.tvCreater = null;
    target.tvPhone = null;
    target.tvCredit = null;
    target.rsvXinyongScore = null;
    target.tvAddress = null;
    target.tvBidsCount1 = null;
    target.recyclerViewProcess = null;
    target.tvCompanyName = null;
    target.tvRegisteTime = null;
    target.tvCompanySize = null;
    target.tvCreditCode = null;
    target.tvRegisteAddress = null;
    target.tvRegisteMoney = null;
    target.llLayoutCompanyInfo = null;
    target.viewCompanyInfo = null;
    target.tvBeizhu = null;
    target.tvYanshou = null;
    target.tvZhongBiaoService = null;
    target.ivServiceHead = null;
    target.tvServiceName = null;
    target.tvServicePingjia = null;
    target.ratingStarViewTotal = null;
    target.tvServiceScore = null;
    target.tvServiceChengnuo = null;
    target.tvZhongBiaoTime = null;
    target.tvCount = null;
    target.tvTimeComplete = null;
    target.rsvCommit = null;
    target.tvUserScore = null;
    target.tvUserCommitContent = null;
    target.rlLayoutUserCommit = null;
    target.llLayoutZbService = null;
    target.tvBidsCount = null;
    target.rlLayoutBidsCount = null;
    target.rlLayoutBidsList = null;
    target.rllayoutCompanyInfo = null;
    target.tvChengnuoTime = null;
    target.tvServiceSyTime = null;
    target.lllayoutServicelistEmpty = null;
    target.ll_imageview_attion = null;
    target.ll_textview_attion = null;
    target.rlOrderNonexistent = null;
    target.rlOrderNexistent = null;
    target.ll_layout_share = null;
    target.tvCommentTime = null;
    target.rlLayoutPlatfromAnswer = null;
    target.tvAnswerCommentTime = null;
    target.tvAnswerContent = null;
    target.llLayoutRefund = null;
    target.tvSubjectRefund = null;
    target.tvRefundPrice = null;
    target.llLayoutAttion = null;
    target.tvBinding = null;
    target.llContainer = null;
    target.mEmptyView = null;

    // Each anonymous listener keeps the activity reachable through its captured target. Removing
    // the listener from the view and then dropping the stored view breaks that link. This works
    // even though the activity's fields are already null, because these references belong to this
    // class.
    tvUserCommitContentView.setOnClickListener(null);
    tvUserCommitContentView = null;
    llLayoutShareView.setOnClickListener(null);
    llLayoutShareView = null;
    llLayoutAttionView.setOnClickListener(null);
    llLayoutAttionView = null;
    tvBindingView.setOnClickListener(null);
    tvBindingView = null;
    rlLayoutServiceTrackingView.setOnClickListener(null);
    rlLayoutServiceTrackingView = null;
    rlLayoutYanshouView.setOnClickListener(null);
    rlLayoutYanshouView = null;
    llLayoutKefuView.setOnClickListener(null);
    llLayoutKefuView = null;
    tvGoCreateView.setOnClickListener(null);
    tvGoCreateView = null;
    rlLayoutBeizhuView.setOnClickListener(null);
    rlLayoutBeizhuView = null;
    tvGoView.setOnClickListener(null);
    tvGoView = null;
  }
}
