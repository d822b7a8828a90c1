/*
 * Backs a single-choice list of cancellation reasons, where each row shows a reason and a chosen
 * or unchosen icon taken from its bean's flag. A row tap first marks only that row as chosen
 * through updata, which redraws the list, and then reports the position through
 * CancleReasonCallback. That callback has to be set before any tap.
 */
package com.evlabex.eu.dialoglibray.quotatation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlabex.eu.dialoglibray.R;
import com.evlabex.eu.dialoglibray.bean.OrderCancleBean;

import java.util.ArrayList;

public class OrderCancleListAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<OrderCancleBean> mlist = new ArrayList<>();
    private CancleReasonCallback cancleReasonCallback;

    /**
     * Builds a new list that holds the same bean objects, so rows added to or removed from the
     * caller's list later do not appear here.
     */
    public OrderCancleListAdapter(Context mContext, ArrayList<OrderCancleBean> list) {
        mlist.clear();
        this.mlist.addAll(list);
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled row views are reused. The text, the icon and the click listener are set again
        // on each bind, so the listener carries the position of the row it is bound to now.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_order_cancle, null);
        }
        LinearLayout ll_layout = (LinearLayout) convertView.findViewById(R.id.ll_layout);
        ImageView iv_choose = (ImageView) convertView.findViewById(R.id.iv_choose);
        TextView tv_reason = (TextView) convertView.findViewById(R.id.tv_reason);

        tv_reason.setText(mlist.get(position).getReason());
        if (mlist.get(position).isChoose()) {
            iv_choose.setImageResource(R.drawable.choose_b);
        } else {
            iv_choose.setImageResource(R.drawable.choose_a);
        }

        ll_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updata(position);
                cancleReasonCallback.itemClick(position);
            }
        });

        return convertView;
    }

    /**
     * Sets choose to true only at position and to false everywhere else, then redraws. Example:
     * with four rows and position 2, rows 0, 1 and 3 show choose_a and row 2 shows choose_b.
     */
    public void updata(int position) {
        for (int i = 0; i < mlist.size();i++) {
            if (i == position) {
                mlist.get(i).setChoose(true);
            } else {
                mlist.get(i).setChoose(false);
            }
        }
        notifyDataSetChanged();
    }

    public interface CancleReasonCallback {
        void itemClick(int position);
    }

    public void setCancleReasonCallback(CancleReasonCallback cancleReasonCallback) {
        this.cancleReasonCallback = cancleReasonCallback;
    }
}
