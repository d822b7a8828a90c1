/*
 * Supplies notice rows to LimitScrollerView. The constructor copies the given notices into its own
 * list, and getCount reports how many there are. getView inflates a new row showing one notice's
 * content each time it is called.
 */
package com.norvotia.c.client.app.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.mvp.bean.NoticeInfoBean;
import com.norvotia.c.client.view.bobao.LimitScrollerView;

import java.util.ArrayList;
import java.util.List;

public class HomeBoBaoAdapter implements LimitScrollerView.LimitScrollAdapter {

    private Context mContext;
    private TextView tvName;
    private List<NoticeInfoBean.Content> mlist = new ArrayList<>();

    public HomeBoBaoAdapter(Context context, List<NoticeInfoBean.Content> list) {
        this.mContext = context;
        // Copies the references so later changes to the caller's list do not change the count;
        // null or empty input gives zero rows.
        mlist.clear();
        if (list != null && list.size() > 0) {
            mlist.addAll(list);
        }

    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public View getView(int i) {
        // Inflated with no parent, so the scroller decides where the returned view is attached.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_bobao, null);
        // tvName is overwritten on every call and only points at the most recently built row.
        tvName = view.findViewById(R.id.tv_title);
        tvName.setText(mlist.get(i).content);

        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        return view;
    }

    class DataBean {

        public BoBaoAdapter2.HoderView.DataBean.BusParamMap busParamMap;
        public class BusParamMap {
            public String tradeMarkNo;
            public String trademarkCategoryNo;


        }
    }
}
