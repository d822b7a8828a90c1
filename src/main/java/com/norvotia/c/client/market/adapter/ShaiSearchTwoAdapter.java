/*
 * Shows second-level categories as text chips, drawing selected ones with a blue outline and blue
 * text. A tap reports the bean and the position it was bound at through TransData.
 * ShaiSearchOneAdapter creates a new instance of this adapter for each outer row it binds, and
 * gives it the list to show.
 */
package com.norvotia.c.client.market.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.MarketSecondCategoryBean;
import com.norvotia.c.client.market.utils.TransData;

import java.util.List;

public class ShaiSearchTwoAdapter extends RecyclerView.Adapter<ShaiSearchTwoAdapter.MyViewHolder> {

    private List<MarketSecondCategoryBean.ContentBean> list;
    private Context context;
    /**
     * Receives the tapped category and its bound position. While it is null, taps do nothing.
     */
    private TransData<MarketSecondCategoryBean.ContentBean, Integer> transData;

    public ShaiSearchTwoAdapter(Context context, List<MarketSecondCategoryBean.ContentBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setTransData(TransData<MarketSecondCategoryBean.ContentBean, Integer> transData) {
        this.transData = transData;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shaixuan_two, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int i) {
        final MarketSecondCategoryBean.ContentBean bean = list.get(i);
        myViewHolder.tvTwoName.setText(bean.getCategoryName());
        // Both the background and the text color are set in each branch, so a recycled chip drops
        // any styling left from its previous item.
        if (bean.isSelect()) {
            myViewHolder.tvTwoName.setBackgroundResource(R.drawable.shai_gray_blue_stroke_shape);
            myViewHolder.tvTwoName.setTextColor(context.getResources().getColor(R.color.xn_blue));
        } else {
            myViewHolder.tvTwoName.setBackgroundResource(R.drawable.shai_gray_corner_shape);
            myViewHolder.tvTwoName.setTextColor(context.getResources().getColor(R.color.color_333333));
        }
        // The click handler captures both the bean and the index it was bound at. They are
        // delivered together, so the receiver gets the pair as they stood at bind time.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (transData != null) {
                    transData.transData(bean, i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is logged on every call. RecyclerView calls getItemCount often during layout
        // and scrolling, so this line prints many times.
        Log.i("sun", "条目数量==" + list.size());
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        TextView tvTwoName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTwoName = itemView.findViewById(R.id.tv_shai_two);
        }
    }
}
