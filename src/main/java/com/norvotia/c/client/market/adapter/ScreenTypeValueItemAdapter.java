/*
 * Binds a list of attribute values as selectable chips inside one parent filter group. Each row
 * shows its value in a selected or unselected style, chosen by the bean's select flag. A tap
 * passes two numbers to the hosting TestActivity through its OnClickListener method: the parent
 * group index mPosition and the tapped row's index.
 */
package com.norvotia.c.client.market.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvotia.c.client.R;
import com.norvotia.c.client.market.activity.TestActivity;
import com.norvotia.c.client.market.bean.ScreenTypeValueBean;

import java.util.List;

public class ScreenTypeValueItemAdapter extends RecyclerView.Adapter<ScreenTypeValueItemAdapter.ViewHolder> {
    private Context context;
    private int mPosition; //父容器的position
    private List<ScreenTypeValueBean.ContentBean.AttributeDetailVosBean> data;

    public ScreenTypeValueItemAdapter(Context context, List<ScreenTypeValueBean.ContentBean.AttributeDetailVosBean> data, int position) {
        this.context = context;
        this.data = data;
        mPosition = position;
    }

    /**
     * Lets a reused adapter report a different parent index. The value is read at click time, so
     * it applies to later taps without any rebinding.
     */
    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.screen_item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The holder's click listener is created only once per holder. The current row index is
        // therefore stored as a tag on every bind and read back on each tap.
        holder.screen_layout.setTag(position);
        holder.market_comment_tv_tag_name.setText(data.get(position).getAttributeValue());

        if (data.get(position).isSelect()) {
            holder.market_comment_tv_tag_name.setBackground(context.getResources().getDrawable(R.drawable.screen_item_select));
            holder.market_comment_tv_tag_name.setTextColor(Color.parseColor("#2F85E7"));
        } else {
            holder.market_comment_tv_tag_name.setBackground(context.getResources().getDrawable(R.drawable.screen_unselect_bg));
            holder.market_comment_tv_tag_name.setTextColor(Color.parseColor("#5C5D5E"));
        }

    }

    @Override
    public int getItemCount() {
        return data.size() == 0 ? 0 : data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.market_comment_tv_tag_name)
        TextView market_comment_tv_tag_name;

        @BindView(R.id.screen_layout)
        LinearLayout screen_layout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The cast requires the adapter's context to be a TestActivity; any other Context
            // throws ClassCastException on the first tap.
            screen_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((TestActivity) context).OnClickListener(mPosition, (int) v.getTag());
                }
            });
        }
    }
}
