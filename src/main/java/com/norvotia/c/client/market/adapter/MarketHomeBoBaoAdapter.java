/*
 * Supplies rows to a LimitScrollerView news ticker from a list copied when the adapter is built.
 * getView inflates a new row for each call and sets its title to the item's content. A tap on the
 * title parses the item's jumpText JSON and opens a detail screen chosen by jumpType.
 */
package com.norvotia.c.client.market.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.market.activity.MarketBuyDetailActivity;
import com.norvotia.c.client.market.activity.MarketGoodsDetailTwoActivity;
import com.norvotia.c.client.market.bean.MarketBoBaoBean;
import com.norvotia.c.client.view.bobao.LimitScrollerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

//资讯播报

public class MarketHomeBoBaoAdapter  implements LimitScrollerView.LimitScrollAdapter {

    private Context mContext;
    /**
     * The constructor copies the list's elements into this adapter's own list, so later changes to
     * the caller's list are not seen. A null or empty list gives a count of 0.
     */
    private List<MarketBoBaoBean.ContentBean.DataBean> mlist = new ArrayList<>();
    private TextView tv_name;

    public MarketHomeBoBaoAdapter(Context mContext,List<MarketBoBaoBean.ContentBean.DataBean> list) {
        this.mContext = mContext;
        mlist.clear();
        if(list!=null&&list.size()>0){
            mlist.addAll(list);
        }
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public View getView(int i) {
        MarketBoBaoBean.ContentBean.DataBean dataBean = mlist.get(i);
        String jumpText = dataBean.getJumpText();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_bobao, null);
        tv_name = view.findViewById(R.id.tv_title);
        tv_name.setText(dataBean.getContent());
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty jumpText makes the tap do nothing.
                if (!TextUtils.isEmpty(jumpText)){
                    DataBean dataBean1 = new Gson().fromJson(jumpText,DataBean.class);
                    // jumpType 10 opens the goods detail screen and 11 opens the buy detail
                    // screen. Both pass tradeMarkNo as the "detailNo" extra, and any other
                    // jumpType does nothing.
                    if (dataBean.getJumpType() == 10){
                        Intent intent = new Intent(mContext,MarketGoodsDetailTwoActivity.class);
                        intent.putExtra("detailNo",dataBean1.busParamMap.tradeMarkNo);
                        mContext.startActivity(intent);
                    } else if (dataBean.getJumpType() == 11){
                        Intent intent = new Intent(mContext, MarketBuyDetailActivity.class);
                        intent.putExtra("detailNo",dataBean1.busParamMap.tradeMarkNo);
                        mContext.startActivity(intent);
                    }
                }
            }
        });
        return view;
    }


    /**
     * Target type for parsing jumpText with Gson. The expected shape is
     * {"busParamMap":{"tradeMarkNo":…,"trademarkCategoryNo":…}}, and only tradeMarkNo is read.
     */
    class DataBean{
        public BusParamMap busParamMap;

        public class BusParamMap{
            public String tradeMarkNo;
            public String trademarkCategoryNo;
        }
    }
}
