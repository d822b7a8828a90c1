/*
 * Fills ProjectcenterDetailFragment's view fields from a root view given by the caller, and nulls
 * them again in unbind. The constructor walks the layout group by group: the pocess_bidding,
 * completion and tradepast headers, seven divider lines, then user information, security, bid
 * consultant, service delivery, completion situation, user evaluation and consultant sections. It
 * ends with the refresh container, its inner layouts and a RecyclerView. Every lookup is required,
 * so the fragment's layout must contain each id with a matching view class, and unbind may run at
 * most once.
 */
package com.norvotia.c.client.app.ui.projectcenter.detail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.idlestar.ratingstar.RatingStarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProjectcenterDetailFragment_ViewBinding implements Unbinder {
  private ProjectcenterDetailFragment target;

  @UiThread
  public ProjectcenterDetailFragment_ViewBinding(ProjectcenterDetailFragment target, View source) {
    // Kept so unbind can reach the fragment again; it becomes null once unbind has run.
    this.target = target;

    // Lookups run in order and the first missing or mistyped view throws, leaving every later
    // field unassigned.
    target.pocess_bidding_layout = Utils.findRequiredViewAsType(source, R.id.project_center_detail_item_one_pocess_bidding_layout_id, "field 'pocess_bidding_layout'", LinearLayout.class);
    // All three header groups are bound on every call, whichever of them the fragment goes on to
    // use.
    target.pocess_bidding_order_name_txt = Utils.findRequiredViewAsType(source, R.id.pocess_bidding_order_name_id, "field 'pocess_bidding_order_name_txt'", TextView.class);
    target.pocess_bidding_jiezhi_time_txt = Utils.findRequiredViewAsType(source, R.id.pocess_bidding_jiezhi_time_id, "field 'pocess_bidding_jiezhi_time_txt'", TextView.class);
    target.completion_layout = Utils.findRequiredViewAsType(source, R.id.project_center_detail_item_one_completion_layout_id, "field 'completion_layout'", LinearLayout.class);
    target.completion_order_name_txt = Utils.findRequiredViewAsType(source, R.id.completion_order_name_txt_id, "field 'completion_order_name_txt'", TextView.class);
    target.completion_bidding_price_txt = Utils.findRequiredViewAsType(source, R.id.completion_bidding_price_txt_id, "field 'completion_bidding_price_txt'", TextView.class);
    target.tradepast_layout = Utils.findRequiredViewAsType(source, R.id.project_center_detail_item_one_tradepast_layout_id, "field 'tradepast_layout'", LinearLayout.class);
    target.tradepast_order_name_txt = Utils.findRequiredViewAsType(source, R.id.tradepast_order_name_txt_id, "field 'tradepast_order_name_txt'", TextView.class);
    target.tradepast_comple_price_txt = Utils.findRequiredViewAsType(source, R.id.tradepast_comple_price_txt_id, "field 'tradepast_comple_price_txt'", TextView.class);
    target.tradepast_comple_days_txt = Utils.findRequiredViewAsType(source, R.id.tradepast_comple_days_txt_id, "field 'tradepast_comple_days_txt'", TextView.class);
    // The divider lines use findRequiredView, so they stay plain View objects and only their
    // presence is checked.
    target.line_1 = Utils.findRequiredView(source, R.id.line_1_id, "field 'line_1'");
    target.line_2 = Utils.findRequiredView(source, R.id.line_2_id, "field 'line_2'");
    target.line_3 = Utils.findRequiredView(source, R.id.line_3_id, "field 'line_3'");
    target.line_4 = Utils.findRequiredView(source, R.id.line_4_id, "field 'line_4'");
    target.line_5 = Utils.findRequiredView(source, R.id.line_5_id, "field 'line_5'");
    target.line_6 = Utils.findRequiredView(source, R.id.line_6_id, "field 'line_6'");
    target.line_7 = Utils.findRequiredView(source, R.id.line_7_id, "field 'line_7'");
    // Field names and ids do not always match (user_info_send_time_txt binds
    // user_info_send_bidding_time_id), so search by the id string when renaming either side.
    target.two_user_info_layout = Utils.findRequiredViewAsType(source, R.id.project_center_detail_item_two_user_info_layout_id, "field 'two_user_info_layout'", LinearLayout.class);
    target.user_info_name_txt = Utils.findRequiredViewAsType(source, R.id.user_info_name_id, "field 'user_info_name_txt'", TextView.class);
    target.user_info_renzheng_status = Utils.findRequiredViewAsType(source, R.id.user_info_renzheng_status_id, "field 'user_info_renzheng_status'", TextView.class);
    target.user_info_send_time_txt = Utils.findRequiredViewAsType(source, R.id.user_info_send_bidding_time_id, "field 'user_info_send_time_txt'", TextView.class);
    target.user_info_address_txt = Utils.findRequiredViewAsType(source, R.id.user_info_address_id, "field 'user_info_address_txt'", TextView.class);
    target.user_info_zhuangkuang_txt = Utils.findRequiredViewAsType(source, R.id.user_info_zhuangkuang_id, "field 'user_info_zhuangkuang_txt'", TextView.class);
    // security_info_layout is bound alone, with no child views, unlike the sections around it.
    target.security_info_layout = Utils.findRequiredViewAsType(source, R.id.project_center_detail_item_three_security_info_layout_id, "field 'security_info_layout'", LinearLayout.class);
    // The bid consultant group is one LinearLayout with five TextViews; a TextView subclass in the
    // layout also passes the cast.
    target.bid_consultant_layout = Utils.findRequiredViewAsType(source, R.id.project_center_detail_item_four_bid_consultant_layout_id, "field 'bid_consultant_layout'", LinearLayout.class);
    target.bid_consultant_name = Utils.findRequiredViewAsType(source, R.id.bid_consultant_name_id, "field 'bid_consultant_name'", TextView.class);
    target.bid_consultant_fenshu = Utils.findRequiredViewAsType(source, R.id.bid_consultant_fenshu_id, "field 'bid_consultant_fenshu'", TextView.class);
    target.bid_consultant_price = Utils.findRequiredViewAsType(source, R.id.bid_consultant_price_id, "field 'bid_consultant_price'", TextView.class);
    target.bid_consultant_days = Utils.findRequiredViewAsType(source, R.id.bid_consultant_days_id, "field 'bid_consultant_days'", TextView.class);
    target.bid_consultant_dan_num = Utils.findRequiredViewAsType(source, R.id.bid_consultant_dan_num_id, "field 'bid_consultant_dan_num'", TextView.class);
    // The service delivery container is followed by its two texts.
    target.service_delivery_layout = Utils.findRequiredViewAsType(source, R.id.project_center_detail_item_five_service_delivery_layout_id, "field 'service_delivery_layout'", LinearLayout.class);
    target.service_delivery_late_acceptance_name = Utils.findRequiredViewAsType(source, R.id.service_delivery_late_acceptance_name_id, "field 'service_delivery_late_acceptance_name'", TextView.class);
    target.service_delivery_late_acceptance_content = Utils.findRequiredViewAsType(source, R.id.service_delivery_late_acceptance_content_id, "field 'service_delivery_late_acceptance_content'", TextView.class);
    // The completion situation container has six TextViews, all required.
    target.completion_situation_layout = Utils.findRequiredViewAsType(source, R.id.project_center_detail_item_six_completion_situation_layout_id, "field 'completion_situation_layout'", LinearLayout.class);
    target.completion_situation_bid_zhouqi = Utils.findRequiredViewAsType(source, R.id.completion_situation_bid_zhouqi_id, "field 'completion_situation_bid_zhouqi'", TextView.class);
    target.completion_situation_bid_num = Utils.findRequiredViewAsType(source, R.id.completion_situation_bid_num_id, "field 'completion_situation_bid_num'", TextView.class);
    target.completion_situation_quzheng_time = Utils.findRequiredViewAsType(source, R.id.completion_situation_quzheng_time_id, "field 'completion_situation_quzheng_time'", TextView.class);
    target.completion_situation_location = Utils.findRequiredViewAsType(source, R.id.completion_situation_location_id, "field 'completion_situation_location'", TextView.class);
    target.completion_situation_shiji_zhouqi = Utils.findRequiredViewAsType(source, R.id.completion_situation_shiji_zhouqi_id, "field 'completion_situation_shiji_zhouqi'", TextView.class);
    target.completion_situation_value = Utils.findRequiredViewAsType(source, R.id.completion_situation_value_id, "field 'completion_situation_value'", TextView.class);
    // The user evaluation group mixes TextViews with a rating view.
    target.user_evaluation_layout = Utils.findRequiredViewAsType(source, R.id.project_center_detail_item_seven_user_evaluation_layout_id, "field 'user_evaluation_layout'", LinearLayout.class);
    target.user_evaluation_name = Utils.findRequiredViewAsType(source, R.id.user_evaluation_name_id, "field 'user_evaluation_name'", TextView.class);
    target.user_evaluation_pingfen = Utils.findRequiredViewAsType(source, R.id.user_evaluation_pingfen_id, "field 'user_evaluation_pingfen'", TextView.class);
    // The rating view's id, ratingStarView, lacks the prefix its field has, and it must be a
    // RatingStarView from the ratingstar library.
    target.user_evaluation_ratingStarView = Utils.findRequiredViewAsType(source, R.id.ratingStarView, "field 'user_evaluation_ratingStarView'", RatingStarView.class);
    target.user_evaluation_como_content = Utils.findRequiredViewAsType(source, R.id.user_evaluation_como_content_id, "field 'user_evaluation_como_content'", TextView.class);
    target.user_evaluation_pingjia_time = Utils.findRequiredViewAsType(source, R.id.user_evaluation_pingjia_time_id, "field 'user_evaluation_pingjia_time'", TextView.class);
    // eight_consultant_layout_num is the only text bound inside the consultant container.
    target.consultant_layout = Utils.findRequiredViewAsType(source, R.id.project_center_detail_item_eight_consultant_layout_id, "field 'consultant_layout'", LinearLayout.class);
    target.eight_consultant_layout_num = Utils.findRequiredViewAsType(source, R.id.eight_consultant_layout_num_id, "field 'eight_consultant_layout_num'", TextView.class);
    // smartRefreshLayout is bound to smartRefreshLayout_home as a SmartRefreshLayout, while the
    // numbered smartRefreshLayout_ fields below are LinearLayouts despite sharing the name.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_home, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Nine LinearLayouts follow, _1 to _8 plus _8_1, and each is required; removing one from the
    // layout breaks binding for the whole fragment.
    target.smartRefreshLayout_1 = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_1_id, "field 'smartRefreshLayout_1'", LinearLayout.class);
    target.smartRefreshLayout_2 = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_2_id, "field 'smartRefreshLayout_2'", LinearLayout.class);
    target.smartRefreshLayout_3 = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_3_id, "field 'smartRefreshLayout_3'", LinearLayout.class);
    target.smartRefreshLayout_4 = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_4_id, "field 'smartRefreshLayout_4'", LinearLayout.class);
    target.smartRefreshLayout_5 = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_5_id, "field 'smartRefreshLayout_5'", LinearLayout.class);
    target.smartRefreshLayout_6 = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_6_id, "field 'smartRefreshLayout_6'", LinearLayout.class);
    target.smartRefreshLayout_7 = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_7_id, "field 'smartRefreshLayout_7'", LinearLayout.class);
    target.smartRefreshLayout_8 = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_8_id, "field 'smartRefreshLayout_8'", LinearLayout.class);
    target.smartRefreshLayout_8_1 = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_8_1_id, "field 'smartRefreshLayout_8_1'", LinearLayout.class);
    // The RecyclerView is only located here; no adapter or layout manager is set on it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first, so the binding drops its own reference before the fields are
    // cleared.
    ProjectcenterDetailFragment target = this.target;
    // After the first unbind target is null, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the views; fragment code that reads
    // them afterwards gets null.
    target.pocess_bidding_layout = null;
    target.pocess_bidding_order_name_txt = null;
    target.pocess_bidding_jiezhi_time_txt = null;
    target.completion_layout = null;
    target.completion_order_name_txt = null;
    target.completion_bidding_price_txt = null;
    target.tradepast_layout = null;
    target.tradepast_order_name_txt = null;
    target.tradepast_comple_price_txt = null;
    target.tradepast_comple_days_txt = null;
    target.line_1 = null;
    target.line_2 = null;
    target.line_3 = null;
    target.line_4 = null;
    target.line_5 = null;
    target.line_6 = null;
    target.line_7 = null;
    target.two_user_info_layout = null;
    target.user_info_name_txt = null;
    target.user_info_renzheng_status = null;
    target.user_info_send_time_txt = null;
    target.user_info_address_txt = null;
    target.user_info_zhuangkuang_txt = null;
    target.security_info_layout = null;
    target.bid_consultant_layout = null;
    target.bid_consultant_name = null;
    target.bid_consultant_fenshu = null;
    target.bid_consultant_price = null;
    target.bid_consultant_days = null;
    target.bid_consultant_dan_num = null;
    target.service_delivery_layout = null;
    target.service_delivery_late_acceptance_name = null;
    target.service_delivery_late_acceptance_content = null;
    target.completion_situation_layout = null;
    target.completion_situation_bid_zhouqi = null;
    target.completion_situation_bid_num = null;
    target.completion_situation_quzheng_time = null;
    target.completion_situation_location = null;
    target.completion_situation_shiji_zhouqi = null;
    target.completion_situation_value = null;
    target.user_evaluation_layout = null;
    target.user_evaluation_name = null;
    target.user_evaluation_pingfen = null;
    target.user_evaluation_ratingStarView = null;
    target.user_evaluation_como_content = null;
    target.user_evaluation_pingjia_time = null;
    target.consultant_layout = null;
    target.eight_consultant_layout_num = null;
    target.smartRefreshLayout = null;
    target.smartRefreshLayout_1 = null;
    target.smartRefreshLayout_2 = null;
    target.smartRefreshLayout_3 = null;
    target.smartRefreshLayout_4 = null;
    target.smartRefreshLayout_5 = null;
    target.smartRefreshLayout_6 = null;
    target.smartRefreshLayout_7 = null;
    target.smartRefreshLayout_8 = null;
    target.smartRefreshLayout_8_1 = null;
    target.recyclerView = null;
  }
}
