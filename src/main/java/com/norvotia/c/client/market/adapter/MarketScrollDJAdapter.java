/*
 * Drives a horizontal RecyclerView of cheap-sell trademark entries, with item_market_mani as the
 * layout for each cell. Binding selects the entry by wrapping the adapter position, then loads its
 * rounded head image and shows its name and formatted price. Tapping a cell starts
 * MarketGoodsDetailTwoActivity with the trademark number as "detailNo" and afterwards posts an
 * IndexColorEvent on the default EventBus. The list passed in is stored by reference, not copied,
 * so edits to it show once the adapter is notified.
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
 * Endless horizontal strip of CheapSellListVoBean items. The count is Integer.MAX_VALUE whenever
 * the backing list has items (0 otherwise) and positions wrap around it, so there is no last row.
 */
public class MarketScrollDJAdapter extends RecyclerView.Adapter<MarketScrollDJAdapter.MyViewHolder> {

    private Context context;
    /**
     * May be null here, unlike the sibling strips: getItemCount tests for null and reports 0, so
     * binding never runs on a null list.
     */
    private List<MarketMainBean.ContentBean.CheapSellListVoBean> list;



    public MarketScrollDJAdapter(Context context,List<MarketMainBean.ContentBean.CheapSellListVoBean> list) {
        this.context = context;
        this.list = list;

    }

    @NonNull
    @Override
    public MarketScrollDJAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_market_mani, parent, false);
        MyViewHolder upViewHolder = new MyViewHolder(view);
        return upViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Wrapping keeps any position inside the list, for example position 10 with 4 entries
        // gives 10 % 4 = 2, the third entry.
        MarketMainBean.ContentBean.CheapSellListVoBean mainBean = list.get(position % list.size());

        ImageLoadHelper.glideShowCornerImageWithUrl(context, mainBean.getHeadImg(), holder.ivHead);
        holder.tvName.setText(mainBean.getTrademarkName());

        // toPlainString writes the price without exponent notation, and unitConver then formats
        // that text.
        String price = StringUtils.unitConver(mainBean.getTrademarkPrice().toPlainString());
        // A result already holding the 万 unit is used unchanged; otherwise 元 is added to the end.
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
                // Posted only after the detail screen is started, always with position 100,
                // regardless of the entry tapped.
                IndexColorEvent e = new IndexColorEvent();
                e.setPosition(100);
                EventBus.getDefault().post(e);
            }
        });
    }

    @Override
    public int getItemCount() {

        // A count of 0 for a null or empty list keeps onBindViewHolder from reaching list.size()
        // of zero in the modulo.
        return (list == null || list.isEmpty()) ? 0 : Integer.MAX_VALUE;
    }

    /**
     * Caches the name, price and image views once per created cell.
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
