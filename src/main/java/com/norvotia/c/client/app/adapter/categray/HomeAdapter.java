/*
 * Backs a list in which each row shows one category group: a title text and a nested grid whose
 * cells come from a HomeItemAdapter built over that group's dataList. Tapping a grid cell reads
 * the cell's DataListBean, casts its object to CategoryGetCategoryBean.Content.Category, and
 * starts ProductInfoActivity with that category's number and name as extras. Row views are
 * recycled through a ViewHold stored as the view's tag.
 */
package com.norvotia.c.client.app.adapter.categray;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.category.ProductInfoActivity;
import com.norvotia.c.client.mvp.bean.CategoryGetCategoryBean;
import com.norvotia.c.client.view.categreyte.GridViewForScrollView;

import java.util.List;

public class HomeAdapter extends BaseAdapter {
    private List<CategoryBean.DataBean> categories;
    private Context context;
    private Fragment fragment;

    public HomeAdapter(Context context, List<CategoryBean.DataBean> categories) {
        this.context = context;
        this.categories = categories;
    }

    public void setCurFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // When the list is null this reports no rows, so getItem and getView never read the list.
        if (categories != null) {
            return categories.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Reads the list directly, so callers must pass a position below getCount.
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold;
        // dataList is read before the recycle check, so both freshly inflated and reused rows bind
        // the current group's cells.
        CategoryBean.DataBean bean = categories.get(position);
        final List<CategoryBean.DataBean.DataListBean> dataList = bean.dataList;

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.categrayte_item_home, null);
            viewHold = new ViewHold();
            viewHold.gridView = (GridViewForScrollView) convertView.findViewById(R.id.gridView);
            viewHold.blank = (TextView) convertView.findViewById(R.id.blank);
            convertView.setTag(viewHold);

            // The listener is attached only when the row is first inflated. It still follows the
            // current group after recycling because it reads the tapped item through
            // parent.getItemAtPosition, which asks whatever adapter was last set on the grid.
            viewHold.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    CategoryBean.DataBean.DataListBean dataListBean = (CategoryBean.DataBean.DataListBean) parent.getItemAtPosition(position);
                    // The cast needs each DataListBean.object in the grid to hold a
                    // CategoryGetCategoryBean.Content.Category; any other type throws
                    // ClassCastException here.
                    CategoryGetCategoryBean.Content.Category info = (CategoryGetCategoryBean.Content.Category) dataListBean.object;
                    Intent intent = new Intent(context, ProductInfoActivity.class);
                    intent.putExtra("categoryNo", info.categoryNo);
                    intent.putExtra("categoryName", info.categoryName);

                    context.startActivity(intent);
                }
            });
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        // A new HomeItemAdapter is built on every bind and replaces the reused grid's previous
        // cells.
        HomeItemAdapter homeAdapter = new HomeItemAdapter(context, dataList);
        viewHold.blank.setText(bean.title);
        viewHold.gridView.setAdapter(homeAdapter);
        return convertView;
    }

    /**
     * Caches the row's grid and title views as the row's tag, so recycled rows skip findViewById.
     */
    private static class ViewHold {
        private GridViewForScrollView gridView;
        private TextView blank;
    }
}
