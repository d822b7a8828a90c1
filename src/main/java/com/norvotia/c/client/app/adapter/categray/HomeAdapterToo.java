/*
 * Backs a list in which each category group row shows a title and a TagFlowLayout with one tag per
 * entry in the group's dataList. Each bind rebuilds that row's tag adapter and listeners. A tap
 * clears the selection left in the last tapped flow layout and remembers the tapped one in
 * backTagFlowLayout. It then opens a product screen for the tapped entry's category number and
 * name, depending on fromType. backTagFlowLayout is shared by all rows, so on each tap only the
 * previously tapped layout's selection is cleared.
 */
package com.norvotia.c.client.app.adapter.categray;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.category.ProductInfoActivity;
import com.norvotia.c.client.app.ui.projectcenter.ProjectCenterProductInfoActivity;
import com.norvotia.c.client.mvp.bean.CategoryGetCategoryBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Set;

public class HomeAdapterToo extends BaseAdapter {
    /**
     * Created in the constructor from the same context and used by every tag view built in
     * setFenleiDataToTagFlowLayout.
     */
    LayoutInflater mInflater = null;
    /**
     * Flow layout that received the last tap, in any row; null until the first tap.
     */
    TagFlowLayout backTagFlowLayout = null;
    private List<CategoryBean.DataBean> categories;
    private Context context;
    private Fragment fragment;

    /**
     * Chooses what a tap opens: 1 opens ProjectCenterProductInfoActivity for a result, 2 starts
     * ProductInfoActivity, and any other value, including the default 0, only clears the previous
     * selection.
     */
    private int fromType = 0;

    public HomeAdapterToo(Context context, List<CategoryBean.DataBean> categories) {
        this.context = context;
        this.categories = categories;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * The tap listener reads fromType when a tag is tapped, not when it is bound, so a change also
     * applies to rows already on screen.
     */
    public void setCurFromType(int type) {
        this.fromType = type;
    }

    public void setCurFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        if (categories != null) {
            return categories.size();
        }
        return 0;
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
        // dataList is taken from the group at this position on every bind, so a recycled row gets
        // the tags of its new group.
        CategoryBean.DataBean bean = categories.get(position);
        final List<CategoryBean.DataBean.DataListBean> dataList = bean.dataList;

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.categrayte_item_home_too, null);
            viewHold = new ViewHold();
            viewHold.fenlei_mFlowLayout = (TagFlowLayout) convertView.findViewById(R.id.id_flowlayout_fenlei);
            viewHold.blank = (TextView) convertView.findViewById(R.id.blank);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        // The flow layout is refilled on every bind, both fresh and reused, because its adapter
        // and listeners close over this group's dataList.
        viewHold.blank.setText(bean.title);
        //设置资源数据
        setFenleiDataToTagFlowLayout(viewHold.fenlei_mFlowLayout, dataList);
        return convertView;
    }

    //设置分类数据到TagFlowLayout中
    private void setFenleiDataToTagFlowLayout(TagFlowLayout fenleiTagFlowLayout, final List<CategoryBean.DataBean.DataListBean> dataList) {
        // 初始化 Tab 数据
        TagAdapter fenleiTagAdapter = new TagAdapter<CategoryBean.DataBean.DataListBean>(dataList) {
            @Override
            public View getView(FlowLayout parent, int position, CategoryBean.DataBean.DataListBean categoryNameBean) {
                // attachToRoot is false, so parent only supplies layout params and the returned
                // view is not added here.
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                        parent, false);
                tv.setText(categoryNameBean.title);
                //通过TAG ，传递数据
                tv.setTag(parent);
                return tv;
            }
        };

        // Installing a new adapter replaces the tags a recycled row showed for its previous group.
        fenleiTagFlowLayout.setAdapter(fenleiTagAdapter);

        fenleiTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // Before the first tap there is nothing to clear. After it, the previously tapped
                // layout, possibly in another row, loses its selection and redraws its tags.
                if (backTagFlowLayout != null) {
                    backTagFlowLayout.getSelectedList().clear();
                    backTagFlowLayout.getAdapter().notifyDataChanged();
                }

                // Stored after the clearing step, so a repeat tap in the same layout clears that
                // layout's own earlier selection first.
                backTagFlowLayout = (TagFlowLayout) parent;

                // Indexes into the dataList captured on this bind, so position maps into the group
                // the row was showing when the listener was set.
                CategoryBean.DataBean.DataListBean dataListBean = dataList.get(position);
                // Each entry's object must hold a CategoryGetCategoryBean.Content.Category, or
                // this cast throws.
                CategoryGetCategoryBean.Content.Category info = (CategoryGetCategoryBean.Content.Category) dataListBean.object;
                if (fromType == 1) {
                    // context must be an Activity, because the launch casts it to call
                    // startActivityForResult with REQUEST_CODE_2200, and the result returns to
                    // that Activity.
                    Intent intent = new Intent(context, ProjectCenterProductInfoActivity.class);
                    intent.putExtra("categoryNo", info.categoryNo);
                    intent.putExtra("categoryName", info.categoryName);

                    ((Activity) context).startActivityForResult(intent, ProjectCenterProductInfoActivity.REQUEST_CODE_2200);

                } else if (fromType == 2) {

                    Intent intent = new Intent(context, ProductInfoActivity.class);
                    intent.putExtra("categoryNo", info.categoryNo);
                    intent.putExtra("categoryName", info.categoryName);

                    context.startActivity(intent);
                }
                return true;
            }
        });


        fenleiTagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Shows the selected tag positions as a short toast whenever the flow layout
                // reports a selection change.
                Toast.makeText(context, "choose:" + selectPosSet.toString(), Toast.LENGTH_SHORT).show();
            }
        });

        // Refreshes the tag views through the adapter just installed.
        fenleiTagFlowLayout.getAdapter().notifyDataChanged();

    }

    /**
     * Caches the row's flow layout and title as the view tag, so recycled rows skip findViewById.
     */
    private static class ViewHold {
        private TagFlowLayout fenlei_mFlowLayout;
        private TextView blank;
    }
}
