/*
 * Shows bidding products as an expandable list: each group row carries a product name, a delete
 * button and an expand arrow, and its single child row holds an attribute editor plus an
 * acceptance-standard row. Group rows bind from mList, and each child bind reads a
 * BiddingZyqkResponse from the child bean. One BiddingAttributeView per group is cached in
 * biddingAttributeViewMap and moved between recycled child layouts rather than rebuilt. Attribute
 * clicks, image uploads, acceptance-standard taps and confirmed deletions are all passed on to
 * mListener. A deletion changes both mList and the cache, then redraws the whole list.
 */
package com.norvotia.c.client.app.adapter.bidding;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.projectcenter.bidding.view.BiddingItemLayout;
import com.norvotia.c.client.app.ui.projectcenter.newbidding.view.BiddingAttributeView;
import com.norvotia.c.client.mvp.bean.BiddingZyqkResponse;
import com.norvotia.c.client.uilts.ScreenUtils;
import com.norvotia.c.client.view.dialog.DialogHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BiddingProductNameListAdapter extends BaseExpandableRecyclerViewAdapter<BiddingProductNameGroupBean, BiddingProductNameChildBean, BiddingProductNameListAdapter.GroupVH, BiddingProductNameListAdapter.ChildVH> {
    /**
     * The child layout that received an attribute view on the previous child bind, or null before
     * the first one.
     */
    private LinearLayout brackBiddingAttributeViewLayout;
    private List<BiddingProductNameGroupBean> mList;
    private Context context;
    /**
     * Holds one attribute view per group, created on that group's first child bind with
     * attributes. A group whose child had no attributes maps to null, so both keys and null values
     * can appear.
     */
    private LinkedHashMap<BiddingProductNameGroupBean, BiddingAttributeView> biddingAttributeViewMap = new LinkedHashMap<>();

    /**
     * The list is stored by reference, so removals in the delete dialog also change the caller's
     * list.
     */
    public BiddingProductNameListAdapter(Context context, List<BiddingProductNameGroupBean> mList) {
        this.mList = mList;
        this.context = context;
    }

    /**
     * Returns the live cache, not a copy, so callers see later inserts and removals.
     */
    public Map<BiddingProductNameGroupBean, BiddingAttributeView> getBiddingAttributeViewMap() {
        return biddingAttributeViewMap;
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public BiddingProductNameGroupBean getGroupItem(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public GroupVH onCreateGroupViewHolder(ViewGroup viewGroup, int viewType) {
        return new GroupVH(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bidding_product_name_group_item_adapter_layout, viewGroup, false));
    }

    @Override
    public ChildVH onCreateChildViewHolder(ViewGroup viewGroup, int viewType) {
        return new ChildVH(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bidding_product_name_child_item_adapter_layout, viewGroup, false));
    }

    @Override
    public void onBindGroupViewHolder(GroupVH holder, BiddingProductNameGroupBean groupItem, boolean expand) {

        holder.productNameText.setText(groupItem.getName());
        int deviceWidth = ScreenUtils.getScreenWidth(context);
        // Leaves room for the row's other views. On a 1080 px screen, 1080 / 10 = 108 by integer
        // division, and the cap becomes 1080 minus dip2px(context, 108).
        holder.productNameText.setMaxWidth(deviceWidth - ScreenUtils.dip2px(context, deviceWidth / 10));

        // The delete click listener in GroupVH reads this tag to learn which group to remove.
        holder.delBtnRelLayout.setTag(groupItem);
        // Uses the same icon mapping as onExpandStatusChanged, so a rebind and a live toggle look
        // the same.
        holder.expandingIconImg.setImageResource(expand ? R.drawable.icon_arrow_right_b : R.drawable.icon_arrow_right_a);

    }

    @Override
    public void onBindChildViewHolder(ChildVH holder, final BiddingProductNameGroupBean sampleGroupBean, BiddingProductNameChildBean sampleChildBean) {
        // Set on every child bind, before any of the checks below.
        sampleGroupBean.isObtailData = true;
        try {
            // An AppCompatActivity is needed because updateAttribute and the delete dialog both
            // use its support fragment manager.
            if (context instanceof AppCompatActivity) {
                BiddingZyqkResponse object = (BiddingZyqkResponse) (sampleChildBean.object);
                if (object != null) {
                    List<BiddingZyqkResponse.ContentBean.ProductServiceTemplateListBean> temp = object.getTemp();
                    String yanshouBiaozhun = object.getYanshouBiaozhun();
                    // The tag carries the standard text to the click listener set up in ChildVH.
                    holder.bidding_new_yanshou_layout.setTag(yanshouBiaozhun);
                    holder.yansoubiaozhunText.setText(yanshouBiaozhun);
                    // A view can have only one parent. Detaching this group's cached attribute
                    // view from the layout bound last lets it be added below.
                    if (brackBiddingAttributeViewLayout != null)
                        brackBiddingAttributeViewLayout.removeView(biddingAttributeViewMap.get(sampleGroupBean));
                    if (temp.size() > 0) {
                        // updateAttribute runs only when a group's view is first created. Later
                        // binds reuse that instance as it is, even if temp has changed since.
                        BiddingAttributeView biddingAttributeView = biddingAttributeViewMap.get(sampleGroupBean);
                        // Clears out whatever other group's attribute view this recycled layout
                        // was still holding.
                        holder.biddingAttributeViewLayout.removeAllViews();
                        if (biddingAttributeView == null) {
                            biddingAttributeView = new BiddingAttributeView(context);
                            biddingAttributeView.setOnItemLayoutClick(new BiddingAttributeView.OnItemLayoutClick() {
                                @Override
                                public boolean onBiddingAttributeViewClick() {
                                    return mListener.onBiddingAttributeViewClick();
                                }
                            });
                            biddingAttributeView.updateAttribute(((AppCompatActivity) context).getSupportFragmentManager(), temp);
                            biddingAttributeView.setUpload(new BiddingAttributeView.IUpload() {
                                @Override
                                public void upLoad(BiddingItemLayout layout) {
                                    mListener.uploadImg(layout);
                                }
                            });
                            // Creation order matters: the view is built, wired and filled before
                            // it is attached and cached.
                            holder.biddingAttributeViewLayout.addView(biddingAttributeView);
                            biddingAttributeViewMap.put(sampleGroupBean, biddingAttributeView);

                        } else {
                            // A cached view may still sit in another recycled layout. addView
                            // throws IllegalStateException for a child that already has a parent,
                            // so it is detached first.
                            ViewGroup oldParent = (ViewGroup) biddingAttributeView.getParent();
                            if (oldParent != null)
                                oldParent.removeView(biddingAttributeView);
                            holder.biddingAttributeViewLayout.addView(biddingAttributeView);
                        }
                        holder.biddingAttributeViewLayout.setVisibility(View.VISIBLE);
                    } else {
                        // Replaces any cached view for this group with null, so a later bind that
                        // has attributes builds a fresh one.
                        biddingAttributeViewMap.put(sampleGroupBean, null);
                        holder.biddingAttributeViewLayout.removeAllViews();
                        // INVISIBLE keeps the layout's space in the row, where GONE would collapse
                        // it.
                        holder.biddingAttributeViewLayout.setVisibility(View.INVISIBLE);
                    }
                    // Remembered so the next child bind can detach its cached view from this layout.
                    brackBiddingAttributeViewLayout = holder.biddingAttributeViewLayout;
                }
            }
        } catch (Exception e) {
            // Any exception, including a failed cast of the child object, ends the bind at that
            // point and only prints the stack trace.
            e.printStackTrace();
        }
    }

    /**
     * Shows a confirmation dialog at 70% of the screen width, for example 756 px on a 1080 px
     * screen. Only the sure button deletes, and a tap outside the dialog cancels it.
     */
    private void delItemProductList(Context context, BiddingProductNameGroupBean sampleGroupBean) {
        int deviceWidth = context.getResources().getDisplayMetrics().widthPixels;
        DialogHelper.Builder delDialog = new DialogHelper.Builder();
        delDialog.setWidth((int) (0.7 * deviceWidth))
                .setDimAmount(0.6f)
                .setDalogAnimationRes(R.style.anim_menu_bottombar)
                .layoutResId(R.layout.dialog_bidding_del_product_layout)
                .clickId(R.id.dialog_bidding_cancel, R.id.dialog_bidding_sure)
                .setOnViewClick(new DialogHelper.OnViewClick() {
                    @Override
                    public void click(View v, Dialog dialog) {
                        switch (v.getId()) {
                            case R.id.dialog_bidding_cancel:
                                dialog.dismiss();
                                break;
                            case R.id.dialog_bidding_sure:
                                // The group leaves the list and the cache before the listener
                                // hears of it, and only then does the whole adapter redraw.
                                mList.remove(sampleGroupBean);
                                biddingAttributeViewMap.remove(sampleGroupBean);
                                // Passes the group's deposit value, not the bean itself, to the
                                // listener.
                                mListener.delGroupItem(sampleGroupBean.deposit);
                                notifyDataSetChanged();
                                dialog.dismiss();
                                break;
                        }
                    }
                })
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(true)
                .create()
                .show(((AppCompatActivity) context).getSupportFragmentManager(), "product");
    }

    public class GroupVH extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder {
        private View itemView;

        RelativeLayout delBtnRelLayout;
        TextView productNameText;
        ImageView expandingIconImg;

        GroupVH(View view) {
            super(view);
            this.itemView = view;
            delBtnRelLayout = (RelativeLayout) view.findViewById(R.id.del_btn_rel_layout_id);
            productNameText = (TextView) view.findViewById(R.id.product_name_id);
            expandingIconImg = (ImageView) view.findViewById(R.id.expanding_icon_id);
            setLisiner();
        }

        /**
         * Simulates a tap on the whole row. It does nothing when itemView is null.
         */
        public void autoOnItemClick() {
            if (itemView != null) {
                itemView.performClick();
            }
        }

        private void setLisiner() {
            delBtnRelLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag was set in onBindGroupViewHolder, so this is the group currently
                    // shown in this row.
                    final BiddingProductNameGroupBean sampleGroupBean = (BiddingProductNameGroupBean) view.getTag();
                    delItemProductList(context, sampleGroupBean);
                }
            });
        }

        @Override
        protected void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean expanding) {
            // Updates the arrow as soon as expansion changes, without waiting for a rebind.
            expandingIconImg.setImageResource(expanding ? R.drawable.icon_arrow_right_b : R.drawable.icon_arrow_right_a);
        }

    }


    public class ChildVH extends RecyclerView.ViewHolder {
        LinearLayout biddingAttributeViewLayout;
        RelativeLayout bidding_new_yanshou_layout;
        TextView yansoubiaozhunText;

        ChildVH(View view) {
            super(view);
            biddingAttributeViewLayout = (LinearLayout) view.findViewById(R.id.bidding_new_attributeview);
            bidding_new_yanshou_layout = (RelativeLayout) view.findViewById(R.id.bidding_new_yanshou_layout);
            yansoubiaozhunText = (TextView) view.findViewById(R.id.bidding_new_yanshou_tv);
            bidding_new_yanshou_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag is the text set by the last child bind. If a bind stopped before
                    // setting it, the value is left over from an earlier bind or is null.
                    String tag = (String) view.getTag();
                    mListener.showYanSouBiaozhun(tag);
                }
            });
        }

    }


}
