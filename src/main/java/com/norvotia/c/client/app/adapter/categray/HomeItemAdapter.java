/*
 * Fills the nested category grid of a HomeAdapter row, with one cell per DataListBean that shows
 * its title in a single TextView. Each new cell gets a fixed height, and cells are recycled
 * through a ViewHold tag.
 */
package com.norvotia.c.client.app.adapter.categray;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.uilts.DensityUtil;

import java.util.List;

public class HomeItemAdapter extends BaseAdapter {
    private List<CategoryBean.DataBean.DataListBean> categories;
    private Context context;

    public HomeItemAdapter(Context context, List<CategoryBean.DataBean.DataListBean> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        // Requires a non-null list; HomeAdapter passes each group's dataList as it is.
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold;
        CategoryBean.DataBean.DataListBean bean = categories.get(position);
        if (convertView == null) {
            // Inflating with a null parent drops the layout file's root size, so the width and
            // height are set in code just below.
            convertView = View.inflate(context, R.layout.categrayte_item_home_category, null);
            //缩放后的行高
            int scaleHeight = DensityUtil.dip2px(context, 37);
            // Set only when a cell is first inflated. Recycled cells keep this full-width,
            // fixed-height setting without recomputing it.
            convertView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, scaleHeight));
            viewHold = new ViewHold();
            viewHold.tv_name = (TextView) convertView.findViewById(R.id.item_home_name);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        // Reused cells need only the title rebound, because the height and view lookups are
        // already set.
        viewHold.tv_name.setText(bean.title);
        return convertView;
    }

    private static class ViewHold {
        private TextView tv_name;
    }
}
