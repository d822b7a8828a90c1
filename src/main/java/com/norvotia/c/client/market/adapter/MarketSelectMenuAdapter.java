/*
 * Adapter that turns a list of strings into one text row each for a pop-up menu list. Rows are
 * reused through convertView, and each row's text is refreshed every time it is shown.
 */
package com.norvotia.c.client.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvotia.c.client.R;

import java.util.List;

/**
 * One text row per entry of a pop-up menu; the caller handles the clicks by position.
 */
public class MarketSelectMenuAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    public MarketSelectMenuAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows an empty menu instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Only called for positions below getCount, so with a null list it is never reached.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row id is just the position, so ids change if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates against the parent with attachToRoot false, so the row gets the parent's
            // layout params while the ListView decides when to attach it.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_market_select_menu, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_select_menu)).setText(list.get(position));
        return convertView;
    }
}
