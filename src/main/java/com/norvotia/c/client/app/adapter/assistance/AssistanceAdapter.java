/*
 * Feeds LimitScrollerView with rows built from SelectRollAssistListModel.Content entries, through
 * the getCount and getView calls that view makes. The constructor copies the given entries into
 * the adapter's own list. getView inflates a new item_assistance_data row on every call and writes
 * one line of text: the phone passed through StringUtils.getXPhone2, then the formatted amount.
 */
package com.norvotia.c.client.app.adapter.assistance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.mvp.bean.SelectRollAssistListModel;
import com.norvotia.c.client.uilts.BidStringUtils;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.view.bobao.LimitScrollerView;

import java.util.ArrayList;
import java.util.List;

public class AssistanceAdapter implements LimitScrollerView.LimitScrollAdapter{
    private  Context mContext;
    private TextView  tvName;
    private List<SelectRollAssistListModel.Content> mlist=new ArrayList<>();
    /**
     * A null or empty list leaves the adapter with zero items; later changes to the caller's list
     * do not show.
     */
    public AssistanceAdapter(Context context,List<SelectRollAssistListModel.Content> list){
        this.mContext=context;
        mlist.clear();
        if (list!=null&&list.size()>0){
            mlist.addAll(list);
        }
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public View getView(int position) {
        // No parent is passed, so the row is not attached here and its root layout parameters are
        // not applied.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_assistance_data, null);
        // The field is overwritten on every call, so it only points at the most recently built
        // row.
        tvName = (TextView) rootView.findViewById(R.id.tv_title);
        SelectRollAssistListModel.Content contentDTO=mlist.get(position);
        String text= BidStringUtils.formatValue(contentDTO.assistAccount);
        String title= StringUtils.getXPhone2(contentDTO.phone)
                +" 用户获得"+text+"元返现";
        tvName.setText(title);
        return rootView;
    }
}
