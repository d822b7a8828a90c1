/*
 * Feeds successful sale cases to a LimitScrollerView, which asks getCount for the size and getView
 * for a row at each index. Each row is one line of text that reads as user, category tag and
 * trademark name. The category is drawn with an IconTextSpan tag. Tapping any row opens
 * MarketTransactionCaseActivity and logs a statistics event. The list is fixed when the adapter is
 * built.
 */
package com.norvotia.c.client.market.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.point.MyMobclickAgent;
import com.norvotia.c.client.market.activity.MarketTransactionCaseActivity;
import com.norvotia.c.client.market.view.IconTextSpan;
import com.norvotia.c.client.market.bean.MarketSuccessCaseBean;
import com.norvotia.c.client.view.bobao.LimitScrollerView;

import java.util.ArrayList;
import java.util.List;

public class MarketWangQiAdapter implements LimitScrollerView.LimitScrollAdapter {
    /**
     * Owned copy of the cases, filled only in the constructor, so getCount and getView always see
     * the same size.
     */
    private List<MarketSuccessCaseBean.ContentBean.DataBean> mlist = new ArrayList<>();
    private Context mContext;
    private TextView tvName;

    /**
     * Copies the entries into mlist. Later edits to the caller's list do not reach the scroller,
     * and a null or empty list leaves zero rows.
     */
    public MarketWangQiAdapter(Context context, List<MarketSuccessCaseBean.ContentBean.DataBean> data) {
        this.mContext = context;
        mlist.clear();
        if (data != null && data.size() > 0) {
            mlist.addAll(data);
        }
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public View getView(final int i) {
        // Inflates a fresh view on every call with no parent, so no row view is reused. The tvName
        // field ends up holding only the most recently built row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_bobao, null);
        final MarketSuccessCaseBean.ContentBean.DataBean dataBean = mlist.get(i);
        String userName = dataBean.getUserName();
        String categoryName = dataBean.getCategoryName();
        String trademarkName = dataBean.getTrademarkName();

        tvName = (TextView) view.findViewById(R.id.tv_title);

        // With userName "Li", category "服装" and trademark "ABC", s is "用户 Li出售：服装\tABC". A null
        // userName is concatenated as the text "null".
        String prefix = "用户 " + userName + "出售：";
        String s = prefix + categoryName + "\t" + trademarkName;
        IconTextSpan span = new IconTextSpan(mContext, R.color.color_E5EEFF, categoryName);
        span.setmTextColorResId(R.color.color_3D7EFF);
        span.setmTextSize(12);
        span.setRightMarginDpValue(6);
        SpannableString spannableString = new SpannableString(s);
        // The tag span covers exactly the category name, which starts right after prefix. With a
        // prefix of 8 characters and a 3-character category, the span is [8, 11). categoryName must
        // be non-null here, because its length bounds the span.
        spannableString.setSpan(span, prefix.length(), prefix.length() + categoryName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvName.setText(spannableString);
        // Every row opens the same case list screen rather than the tapped case, and the
        // statistics event is sent after startActivity.
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, MarketTransactionCaseActivity.class));
                MyMobclickAgent.sendDataStatistics(mContext, "jysc_homeTransactionCase");
            }
        });
        return view;
    }
}
