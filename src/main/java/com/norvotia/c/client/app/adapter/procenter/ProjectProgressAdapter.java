/*
 * Draws a project's progress as a vertical timeline whose steps alternate between a right-hand
 * label at even positions and a left-hand label at odd positions. setData takes one timestamp
 * string per step plus the order status, fills the step titles in progress and copies the
 * timestamps into mList. An empty string marks a step not yet reached, drawn grey without a date.
 * getItemCount and each bind read both mOrderStatus and mList: status 97 shows every entry, while
 * any other status leaves out the final one. For this reason setData sets the status and the list
 * together.
 */
package com.norvotia.c.client.app.adapter.procenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.uilts.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目进程步骤
 */
public class ProjectProgressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * One timestamp per step in step order; an empty string means the step has no time yet.
     */
    private List<String> mList;
    /**
     * Step titles indexed like mList; the seventh slot is only filled when the deposit step is
     * present.
     */
    private String[] progress;
    /**
     * Last status from setData; only 97 is checked, and it makes the final entry visible.
     */
    private int mOrderStatus;

    public ProjectProgressAdapter(Context context) {
        this.mContext = context;
        mList = new ArrayList<>();
        progress = new String[7];
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_project_progress, parent, false);
        return new ViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHodler viewHolder = (ViewHodler) holder;
        viewHolder.setData(position);
    }

    @Override
    public int getItemCount() {
        // For example, seven timestamps give seven rows under status 97 and six under any other
        // status.
        if (mOrderStatus == 97) {
            return mList.size();
        }
        return mList.size() - 1;
    }

    class ViewHodler extends RecyclerView.ViewHolder {

        private LinearLayout llLayoutLeft, llLayoutRight;
        private ImageView ivDot;
        private TextView tvTimeLeft, tvTitleLeft, tvTimeLight, tvTitleRight;
        private View view1, view2;

        public ViewHodler(@NonNull View itemView) {
            super(itemView);
            llLayoutLeft = itemView.findViewById(R.id.ll_layout_left);
            llLayoutRight = itemView.findViewById(R.id.ll_layout_right);
            tvTimeLeft = itemView.findViewById(R.id.tv_time_left);
            tvTitleLeft = itemView.findViewById(R.id.tv_title_left);
            tvTimeLight = itemView.findViewById(R.id.tv_time_light);
            tvTitleRight = itemView.findViewById(R.id.tv_title_right);
            view1 = itemView.findViewById(R.id.view_1);
            view2 = itemView.findViewById(R.id.view_2);
            ivDot = itemView.findViewById(R.id.iv_dot);
        }

        public void setData(int position) {
            // Both connectors are reset first because rows are recycled; view1 is then hidden on
            // the first row and view2 on the last shown row.
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            if (position == 0) {
                view1.setVisibility(View.INVISIBLE);
            }
            if (mOrderStatus == 97) {
                // 97 时最后一步（已退单）也显示
                if (position == mList.size() - 1) {
                    view2.setVisibility(View.INVISIBLE);
                }
            } else {
                // Without status 97 the last shown row sits at size() - 2, matching getItemCount()
                // - 1.
                if (position == (mList.size() - 2)) {
                    view2.setVisibility(View.INVISIBLE);
                }
            }
            // An unreached step keeps an empty date, so its time label gets no text.
            String date = "";
            if (!"".equals(mList.get(position))) {
                date = DateUtil.timeStamp2Date(mList.get(position), DateUtil.FORMAT_point_yyyy_MM_dd);
            }

            // Even positions fill the right-hand label and hide the left one; odd positions do the
            // reverse, which makes the labels zigzag.
            switch (position) {
                case 0:
                case 2:
                case 4:
                case 6:
                    tvTimeLight.setText(date);
                    llLayoutRight.setVisibility(View.VISIBLE);
                    llLayoutLeft.setVisibility(View.INVISIBLE);
                    tvTitleRight.setText(progress[position]);
                    // A reached step gets the light background and dot, white text and a visible
                    // date; an unreached one gets the grey set and a hidden date. Both branches
                    // set the same properties, so a recycled row does not keep the other look.
                    if (!"".equals(mList.get(position))) {
                        llLayoutRight.setBackgroundResource(R.drawable.progress_right_light);
                        ivDot.setImageResource(R.drawable.progress_dot_light);
                        tvTimeLight.setTextColor(mContext.getResources().getColor(R.color.white));
                        tvTitleRight.setTextColor(mContext.getResources().getColor(R.color.white));
                        tvTimeLight.setVisibility(View.VISIBLE);
                    }else {
                        llLayoutRight.setBackgroundResource(R.drawable.progress_right_gray);
                        ivDot.setImageResource(R.drawable.progress_dot_gray);
                        tvTimeLight.setTextColor(mContext.getResources().getColor(R.color.color_ADADAD));
                        tvTitleRight.setTextColor(mContext.getResources().getColor(R.color.color_ADADAD));
                        tvTimeLight.setVisibility(View.GONE);
                    }

                    break;
                case 1:
                case 3:
                case 5:
                    tvTimeLeft.setText(date);
                    llLayoutLeft.setVisibility(View.VISIBLE);
                    llLayoutRight.setVisibility(View.INVISIBLE);
                    tvTitleLeft.setText(progress[position]);
                    if (!"".equals(mList.get(position))) {
                        ivDot.setImageResource(R.drawable.progress_dot_light);
                        llLayoutLeft.setBackgroundResource(R.drawable.progress_left_light);
                        tvTimeLeft.setTextColor(mContext.getResources().getColor(R.color.white));
                        tvTitleLeft.setTextColor(mContext.getResources().getColor(R.color.white));
                        tvTimeLeft.setVisibility(View.VISIBLE);
                    }else {
                        ivDot.setImageResource(R.drawable.progress_dot_gray);
                        llLayoutLeft.setBackgroundResource(R.drawable.progress_left_gray);
                        tvTimeLeft.setTextColor(mContext.getResources().getColor(R.color.color_ADADAD));
                        tvTitleLeft.setTextColor(mContext.getResources().getColor(R.color.color_ADADAD));
                        tvTimeLeft.setVisibility(View.GONE);
                    }


                    break;
            }

        }


    }

    /**
     * The status is stored even when list is null or empty; then the old rows stay, though the row
     * count can change with the new status.
     */
    public void setData(List<String> list, int orderStatus) {
        this.mOrderStatus = orderStatus;
        if (list != null && list.size() > 0) {
            mList.clear();
            // 返回的OriginList没有招标保证金
            if (list.size() > 1 && TextUtils.isEmpty(list.get(1))) {
                progress[0] = "发布招标";
                progress[1] = "招标中";
                progress[2] = "选定服务者";
                progress[3] = "开始服务";
                progress[4] = "验收";
                progress[5] = "已退单";
                list.remove(1);
                mList.addAll(list);
            } else {
                // Otherwise each entry keeps its own title, with the deposit step at index 1.
                progress[0] = "发布招标";
                progress[1] = "招标保证金";
                progress[2] = "招标中";
                progress[3] = "选定服务者";
                progress[4] = "开始服务";
                progress[5] = "验收";
                progress[6] = "已退单";
                mList.addAll(list);
            }

        }
        notifyDataSetChanged();
    }
}
