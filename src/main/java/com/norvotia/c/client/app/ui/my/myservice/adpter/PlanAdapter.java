/*
 * Shows service plan items in a RecyclerView in one of two modes, fixed for the whole adapter by
 * the constructor's viewType. View_TYPE_0 shows a time range and a title, and a tap opens
 * ServerPlanDetailActivity. Any other value shows the start time, overdue state, title, outcome
 * text and a grid of pictures. Every row inflates the same layout holding both sections, and
 * onBindViewHolder shows one section and hides the other. The adapter keeps the list it was given,
 * and addOrUpdate changes that same list in place before redrawing.
 */
package com.norvotia.c.client.app.ui.my.myservice.adpter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.my.myservice.ServerPlanDetailActivity;
import com.norvotia.c.client.mvp.bean.ServerOrderPlanListResponseBean;
import com.norvotia.c.client.uilts.DensityUtil;

import java.util.List;

/**
 * 服务计划adapter
 */
public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.HoderView> {
    /**
     * The caller's list, held by reference: addOrUpdate clears and appends to it, and the click
     * handler reads from it by adapter position.
     */
    List<ServerOrderPlanListResponseBean.ContentBean> mData;
    private Context context;
    /**
     * Chosen once in the constructor and read on every bind and every click. The viewType argument
     * of onCreateViewHolder is not used, so all rows follow this one mode.
     */
    private int mViewType = View_TYPE_0;

    /**
     * Mode value for the time-range-and-title layout with tap-to-detail; any other value selects
     * the outcome-and-pictures layout.
     */
    public static int View_TYPE_0 = 0;
    public static int View_TYPE_1 = 1;

    public PlanAdapter(Context con, List<ServerOrderPlanListResponseBean.ContentBean> data, int viewType) {
        this.context = con;
        this.mData = data;
        this.mViewType = viewType;
    }

    //刷新数据
    public void addOrUpdate(List<ServerOrderPlanListResponseBean.ContentBean> data, boolean isRefresh) {
        // A null list leaves the data untouched and triggers no redraw. With isRefresh true the
        // old items are dropped first; otherwise the new page is appended, so 10 items plus a page
        // of 10 gives 20.
        if (data == null) return;
        if (isRefresh) {
            mData.clear();
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HoderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_server_plan, parent, false);
        return new HoderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HoderView holder, int position) {
        // Both sections exist in every row, so each bind shows one and hides the other.
        if (mViewType == View_TYPE_0) {
            holder.view0.setVisibility(View.VISIBLE);
            holder.view1.setVisibility(View.GONE);
            // The time range is start and end joined with a hyphen; string concatenation turns a
            // null title into the text null.
            holder.tvZdsj.setText(mData.get(position).getStartTime() + "-" + mData.get(position).getEndTime());
            holder.tvDre.setText(mData.get(position).getPlanTitle() + "");
        } else {

            holder.view0.setVisibility(View.GONE);
            holder.view1.setVisibility(View.VISIBLE);

            holder.tvStartTime.setText(mData.get(position).getStartTime());
            // An isOverdue of 0 hides the status and clears its text; any other value shows the
            // overdue day count from getOverdueDay.
            if (mData.get(position).getIsOverdue() == 0) {
                holder.tvStatus.setVisibility(View.GONE);
                holder.tvStatus.setText("");
            } else {
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.tvStatus.setText("逾期" + mData.get(position).getOverdueDay() + "天");
            }
            holder.tvDtTitle.setText(mData.get(position).getPlanTitle());
            holder.tvDre1.setText(mData.get(position).getOutCome());
            // Pictures appear only when the list is non-null and non-empty; otherwise the
            // container is hidden.
            if (mData.get(position).getComePicList() != null && mData.get(position).getComePicList().size() > 0) {
                holder.imgContainer.setVisibility(View.VISIBLE);
                // Picture rows are rebuilt on each bind, so views left by an item previously bound
                // to this recycled holder are cleared first.
                holder.imgContainer.removeAllViews();
                double length = mData.get(position).getComePicList().size();
                // Three pictures per row, rounded up: 7 pictures give ceil(7 / 3) = 3 rows holding
                // 3, 3 and 1.
                int lineCount = (int) Math.ceil(length / 3);
                // The screen width, less two 5 dp gaps and a 25 dp allowance, is split in three.
                // With dip2px giving 15 and 75 on a 1080-wide screen, each picture is (1080 - 30 -
                // 75) / 3 = 325 wide.
                int width = (DensityUtil.getScreenWidth(context) - 2 * DensityUtil.dip2px(context, 5) - DensityUtil.dip2px(context, 25)) / 3;
                for (int i = 0; i < lineCount; i++) {//行数
                    LinearLayout lin = new LinearLayout(context);
                    lin.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 80)));
                    lin.setOrientation(LinearLayout.HORIZONTAL);

                    // Row i covers indexes from i*3 up to, but not including, the smaller of i*3+3
                    // and the picture count, so the last row stops at the final picture.
                    for (int j = i * 3; j < Math.min(i * 3 + 3, mData.get(position).getComePicList().size()); j++) {
                        ImageView img = new ImageView(context);

                        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(width, DensityUtil.dip2px(context, 75));
                        ll.gravity = Gravity.CENTER_VERTICAL;
                        ll.rightMargin = (DensityUtil.dip2px(context, 5));
                        img.setScaleType(ImageView.ScaleType.CENTER);
                        img.setLayoutParams(ll);

                        String url = mData.get(position).getComePicList().get(j);
                        // An empty URL gets a plain background colour instead of a Glide load.
                        // Each ImageView is created fresh here, so no earlier image needs
                        // clearing.
                        if (TextUtils.isEmpty(url)) {
                            img.setBackgroundColor(context.getResources().getColor(R.color.app_theme_color_bg_all));
                        } else {
                            Glide.with(context)
                                    .load(mData.get(position).getComePicList().get(j))
                                    .into(img);
                        }
                        lin.addView(img);
                    }
                    holder.imgContainer.addView(lin);
                }
            } else {
                holder.imgContainer.setVisibility(View.GONE);
            }
        }


    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holds the views for both sections of list_item_server_plan; initView looks them up once,
     * when the holder is created.
     */
    class HoderView extends RecyclerView.ViewHolder {
        TextView tvZdsj;//指定时间
        TextView tvDre;//指定内容

        RelativeLayout view0;
        RelativeLayout view1;

        TextView tvStartTime;//开始时间
        TextView tvStatus;//状态
        TextView tvDre1;//执行成果
        LinearLayout imgContainer;
        TextView tvDtTitle;//计划标题

        public HoderView(View itemView) {
            super(itemView);
            initView(itemView);

        }

        private void initView(View view) {
            tvZdsj = view.findViewById(R.id.list_item_server_plan_zdsj);
            tvDre = view.findViewById(R.id.list_item_server_plan_dre);
            view0 = view.findViewById(R.id.list_item_server_plan_view_1_root);

            view1 = view.findViewById(R.id.fragment_server_order_detail2);

            tvStartTime = view.findViewById(R.id.server_project_dt_time);
            tvStatus = view.findViewById(R.id.server_project_dt_status);
            tvDre1 = view.findViewById(R.id.server_project_dt_dre);
            imgContainer = view.findViewById(R.id.server_project_dt_pic_container);
            tvDtTitle = view.findViewById(R.id.server_project_dt_title);

            // The listener is set once per holder, so it reads the current position at tap time.
            // Taps act only in View_TYPE_0 and are ignored while the holder has no adapter
            // position.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    if (mViewType == View_TYPE_0 && pos != RecyclerView.NO_POSITION) {
                        ServerOrderPlanListResponseBean.ContentBean bean = mData.get(pos);
                        Intent intent = new Intent(context, ServerPlanDetailActivity.class);
                        intent.putExtra(ServerPlanDetailActivity.EXTRA_DATA_PLAN_BEAN, bean);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }
}
