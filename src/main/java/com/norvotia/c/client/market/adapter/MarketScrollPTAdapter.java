/*
 * Supplies a horizontal RecyclerView with auth-sell trademark entries, each inflated from
 * item_market_mani. On bind the entry is picked by wrapping the position, its head image is loaded
 * with rounded corners, and its name and price are shown. A tap launches
 * MarketGoodsDetailTwoActivity carrying the trademark number in "detailNo", followed by an
 * IndexColorEvent posted to the default EventBus. The adapter keeps the caller's list itself
 * rather than a copy, so later edits take effect after a notify.
 */
package com.norvotia.c.client.market.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.market.activity.MarketGoodsDetailTwoActivity;
import com.norvotia.c.client.market.bean.MarketMainBean;
import com.norvotia.c.client.market.event.IndexColorEvent;
import com.norvotia.c.client.market.utils.ImageLoadHelper;
import com.norvotia.c.client.uilts.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Endless horizontal strip of AuthSellListVoBean items. The count is Integer.MAX_VALUE while the
 * list holds items (0 when it is empty) and positions cycle through the backing list, so the strip
 * never ends.
 */
public class MarketScrollPTAdapter extends RecyclerView.Adapter<MarketScrollPTAdapter.MyViewHolder> {

    private Context context;
    /**
     * Expected to be non-null, because getItemCount calls isEmpty on it directly.
     */
    private List<MarketMainBean.ContentBean.AuthSellListVoBean> list;



    public MarketScrollPTAdapter(Context context,List<MarketMainBean.ContentBean.AuthSellListVoBean> list) {
        this.context = context;
        this.list = list;

    }

    @NonNull
    @Override
    public MarketScrollPTAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_market_mani, parent, false);
        MyViewHolder upViewHolder = new MyViewHolder(view);
        return upViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The position is reduced modulo the list size, for example position 5 with 2 entries
        // gives 5 % 2 = 1, the second entry.
        MarketMainBean.ContentBean.AuthSellListVoBean mainBean = list.get(position % list.size());

        ImageLoadHelper.glideShowCornerImageWithUrl(context, mainBean.getHeadImg(), holder.ivHead);
        holder.tvName.setText(mainBean.getTrademarkName());

        // toPlainString yields the price as plain digits with no exponent, which unitConver then
        // formats.
        String price = StringUtils.unitConver(mainBean.getTrademarkPrice().toPlainString());
        // When the formatted text contains 万 it is displayed as is, otherwise 元 is appended.
        if(price.contains("万")){
            holder.tvPrice.setText(price);
        }else{
            holder.tvPrice.setText(price + "元");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MarketGoodsDetailTwoActivity.class);
                intent.putExtra("detailNo", mainBean.getTrademarkNo());
                context.startActivity(intent);
                IndexColorEvent e = new IndexColorEvent();
                // Every tap posts position 100, after startActivity has been called.
                e.setPosition(100);
                EventBus.getDefault().post(e);
            }
        });
    }

    @Override
    public int getItemCount() {

        // Reporting 0 when empty prevents a modulo by zero in onBindViewHolder.
        return list.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    /**
     * Keeps the looked-up name, price and image views for reuse on every bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
       private TextView tvName;
       private TextView tvPrice;
       private ImageView ivHead;

        public MyViewHolder(@NonNull View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            ivHead = (ImageView) view.findViewById(R.id.iv_head);

        }

    }
}
