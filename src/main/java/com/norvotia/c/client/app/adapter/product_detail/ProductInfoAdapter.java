/*
 * Lists products as rows built in code, each with a name and an optional description, reusing rows
 * through convertView. Picking is driven from outside: setFromType chooses the mode, and
 * setCurSelectPosstion stores a list-view position and redraws. getView converts its own adapter
 * position to a list position so the two can be compared.
 */
package com.norvotia.c.client.app.adapter.product_detail;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotia.c.client.mvp.bean.ProductInfoBean;

import java.util.List;

/**
 * Product rows: name over description. In pick mode (fromType 1) the row set with
 * setCurSelectPosstion is shown picked.
 */
public class ProductInfoAdapter extends BaseAdapter {
    private final Context context;
    private final List<ProductInfoBean.Content.ProductsInfo> products;
    /**
     * 0 until setFromType is called. Only the value 1 enables the picked styling.
     */
    private int fromType;
    /**
     * -1 matches no row, so nothing is picked until a position is set.
     */
    private int curSelectPosstion = -1;

    public ProductInfoAdapter(Context context, List<ProductInfoBean.Content.ProductsInfo> products) {
        this.context = context;
        this.products = products;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    /**
     * position is the list view's position, which counts its header rows.
     */
    public void setCurSelectPosstion(int position) {
        this.curSelectPosstion = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        TextView name;
        TextView describe;
        if (convertView instanceof LinearLayout) {
            row = (LinearLayout) convertView;
            // Children are found by index, so the order in which name and then description are
            // added below must be kept.
            name = (TextView) row.getChildAt(0);
            describe = (TextView) row.getChildAt(1);
        } else {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (15 * context.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            name = new TextView(context);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            describe = new TextView(context);
            describe.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            describe.setTextColor(Color.parseColor("#999999"));
            row.addView(name);
            row.addView(describe);
        }
        ProductInfoBean.Content.ProductsInfo info = products.get(position);
        name.setText(info.productName);
        describe.setText(info.productDescribe);
        // An empty description is hidden, so the row shrinks to the name alone.
        describe.setVisibility(TextUtils.isEmpty(info.productDescribe) ? View.GONE : View.VISIBLE);
        // Header rows shift list positions but not adapter positions. With one header, product 0
        // is list position 1, so setCurSelectPosstion(1) picks it. A parent that is not a ListView
        // counts as having no headers.
        int headers = parent instanceof android.widget.ListView ? ((android.widget.ListView) parent).getHeaderViewsCount() : 0;
        boolean picked = fromType == 1 && position + headers == curSelectPosstion;
        // Both the colour and the background are set in both cases, so a reused row loses a
        // previous pick.
        name.setTextColor(Color.parseColor(picked ? "#3D7EFF" : "#333333"));
        row.setBackgroundColor(picked ? Color.parseColor("#E5EEFF") : Color.WHITE);
        return row;
    }
}
