/*
 * Feeds category rows to a LimitScrollerView: the constructor copies the given list, getCount
 * reports its size, and getView builds a fresh item_home_bobao view per call with the category
 * name in grey. Tapping a name forwards to the TransData callback set through setTransData.
 */
package com.norvotia.c.client.market.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.MarketTopSearchBean;
import com.norvotia.c.client.market.utils.TransData;
import com.norvotia.c.client.view.bobao.LimitScrollerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索分类适配器
 */
public class MarketSearchAdapter implements LimitScrollerView.LimitScrollAdapter {
    /**
     * A private copy, so later changes to the caller's list do not change the count; a null or
     * empty list leaves it empty.
     */
    private List<MarketTopSearchBean.ContentBean> mlist = new ArrayList<>();
    private Context mContext;
    /**
     * Overwritten on every getView call, so it only ever refers to the most recently built row.
     */
    private TextView tvName;
    private TransData<Integer,Integer> transData;
    public MarketSearchAdapter(Context context,List<MarketTopSearchBean.ContentBean> list){
        this.mContext = context;
        mlist.clear();
        if(list !=null && list.size()>0){
            mlist.addAll(list);
        }
    }
    public void setTransData(TransData<Integer,Integer> transData) {
        this.transData = transData;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }
    @Override
    public View getView(final int position) {
        // A new view is inflated on each call, with no parent and no reuse.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_bobao,null);
        MarketTopSearchBean.ContentBean bean = mlist.get(position);
        tvName = (TextView)view.findViewById(R.id.tv_title);
        tvName.setTextColor(Color.parseColor("#999999"));
        tvName.setText(bean.getCategoryName());
        // position is captured as final so each row's listener reports its own index.
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setTransData is called do nothing.
                if(transData != null) {
                    // The first argument is R.id.tv_title and the second is the row position.
                    int code = R.id.tv_title;
                    transData.transData(code,position);
                }
            }
        });
        return view;
    }
}
