/*
 * Shows up to five question-and-answer rows, and each row has a toggle that expands or collapses
 * its answer text. The constructor and updateUI both copy at most the first five entries of the
 * given list into the adapter's own list, so later changes to the caller's list show only after
 * updateUI is called again. When a row is toggled, the adapter re-measures that row's content
 * block. It then passes the expand flag and the measured height to the TransData callback set
 * through setTransData, so an enclosing view can resize itself. With no callback set, the toggle
 * only changes the row's text.
 */
package com.norvotia.c.client.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.MarketGoodsAskListBean;
import com.norvotia.c.client.market.utils.TransData;

import java.util.ArrayList;
import java.util.List;

public class MarketQuestionListAdapter extends RecyclerView.Adapter<MarketQuestionListAdapter.VH> {
    /**
     * The adapter's own list, separate from the caller's list and capped at five entries by both
     * the constructor and updateUI.
     */
    private List<MarketGoodsAskListBean.ContentBean.DataBean> list = new ArrayList<>();
    private Context context;
    /**
     * Receives the expand flag and the content height after each toggle; it may stay null.
     */
    private TransData<Integer, Integer> transData;

    public MarketQuestionListAdapter(Context context, List<MarketGoodsAskListBean.ContentBean.DataBean> list) {
        this.context = context;
        // A null or empty input leaves the list empty, so getItemCount returns 0; a list of eight
        // entries keeps entries 0 to 4, and a list of three keeps all three.
        if (list != null && list.size() > 0) {
            if (list.size() > 5) {
                for (int i = 0; i < 5; i++) {
                    this.list.add(list.get(i));
                }
            } else {
                this.list.addAll(list);
            }
        }

    }

    public void setTransData(TransData<Integer, Integer> transData) {
        this.transData = transData;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.market_cjwt_sub_item, parent, false);
        VH viewHolder = new VH(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, int position) {
        MarketGoodsAskListBean.ContentBean.DataBean dataBean = list.get(position);
        String troubleName = dataBean.getTroubleName();
        String answerContent = dataBean.getAnswerContent();
        holder.tv_title.setText(troubleName);
        holder.tv_content.setText(answerContent);
        holder.tvShowRecycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current max line count is the toggle state: more than one line means the
                // answer is open, so the click collapses it to one line with the "展开" (expand)
                // label; otherwise it opens it to 100 lines with the "关闭" (close) label.
                int lines = holder.tv_content.getMaxLines();
                // 1 when the content gets expanded, 0 when it gets collapsed
                int expand = 1;
                if (lines > 1) {
                    holder.tvShowRecycle.setText("展开");
                    holder.tv_content.setMaxLines(1);
                    expand = 0;
                } else {
                    holder.tvShowRecycle.setText("关闭");
                    holder.tv_content.setMaxLines(100);
                }

                // The content is measured at its current width with no height constraint so the
                // reported height is the height the content wants after the line limit changed.
                int w = View.MeasureSpec.makeMeasureSpec(holder.llContent.getWidth(), View.MeasureSpec.EXACTLY);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                holder.llContent.measure(w, h);
                // The callback gets 1 or 0 together with the height in pixels that the content
                // block measured just above, so the measure call must run first.
                if (transData != null) {
                    transData.transData(expand, holder.llContent.getMeasuredHeight());
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the four views looked up once per inflated row, so binding does not repeat
     * findViewById.
     */
    public class VH extends RecyclerView.ViewHolder {
        public TextView tv_title;
        public TextView tv_content;
        public LinearLayout llContent;
        public TextView tvShowRecycle;

        public VH(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_content = view.findViewById(R.id.tv_content);
            llContent = view.findViewById(R.id.ll_content);
            tvShowRecycle = view.findViewById(R.id.tv_show_recycle);
        }
    }

    /**
     * Replaces the whole content and redraws every row; a null or empty list clears the adapter,
     * and a longer list is again cut to its first five entries.
     */
    public void updateUI(List<MarketGoodsAskListBean.ContentBean.DataBean> list) {
        this.list.clear();
        if (list != null && list.size() > 0) {
            if (list.size() > 5) {
                for (int i = 0; i < 5; i++) {
                    this.list.add(list.get(i));
                }
            } else {
                this.list.addAll(list);
            }
        }
        notifyDataSetChanged();
    }
}
