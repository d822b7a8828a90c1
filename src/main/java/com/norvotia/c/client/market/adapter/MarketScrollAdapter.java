/*
 * Fills a horizontal RecyclerView with latest-sell trademark entries, using item_market_mani for
 * every cell. Each bind picks the entry by wrapping the position, loads its head image with
 * rounded corners, and shows its name and price. A tap opens MarketGoodsDetailTwoActivity with the
 * entry's trademark number under "detailNo", then posts an IndexColorEvent on the default
 * EventBus. The constructor keeps the caller's list reference, so changes to that list appear once
 * the RecyclerView is notified.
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
 * Endless horizontal strip of LatestSellListVoBean items. The count is Integer.MAX_VALUE (0 when
 * the list is empty) and positions wrap around the backing list, so scrolling never reaches an end.
 */
public class MarketScrollAdapter extends RecyclerView.Adapter<MarketScrollAdapter.MyViewHolder> {

    private Context context;
    /**
     * Must not be null: getItemCount calls isEmpty on it without a check.
     */
    private List<MarketMainBean.ContentBean.LatestSellListVoBean> list;

    public MarketScrollAdapter(Context context,List<MarketMainBean.ContentBean.LatestSellListVoBean> list) {
        this.context = context;
        this.list = list;

    }

    @NonNull
    @Override
    public MarketScrollAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_market_mani, parent, false);
        MyViewHolder upViewHolder = new MyViewHolder(view);
        return upViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The modulo maps the very large adapter position back into the list, for example position
        // 7 with 3 items gives 7 % 3 = 1, the second entry.
        MarketMainBean.ContentBean.LatestSellListVoBean mainBean = list.get(position % list.size());

        ImageLoadHelper.glideShowCornerImageWithUrl(context, mainBean.getHeadImg(), holder.ivHead);
        holder.tvName.setText(mainBean.getTrademarkName());

        // toPlainString gives the price digits without an exponent before unitConver formats them.
        String price = StringUtils.unitConver(mainBean.getTrademarkPrice().toPlainString());
        // Text that already carries the 万 unit is shown as it is; anything else gets the 元 suffix
        // appended.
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
                // The event is posted after startActivity, and its position is always 100,
                // whichever entry was tapped.
                IndexColorEvent e = new IndexColorEvent();
                e.setPosition(100);
                EventBus.getDefault().post(e);
            }
        });
    }

    @Override
    public int getItemCount() {

        // Returning 0 for an empty list matters, since binding would otherwise compute position %
        // 0 and throw ArithmeticException.
        return list.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    /**
     * Holds the three views looked up once when the cell is created, so binding does no further
     * findViewById calls.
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
