/*
 * Loads the category tree one level per request and shows it in two lists. initDataView asks for
 * the first level. That answer fills the left menu and selects its first entry, which asks for the
 * second level. Each second-level answer fills the right list and sends one third-level request
 * per entry, and those answers fill that entry's child list. Every answer returns through
 * getDataSuccess, routed by the level and category number carried in the request tag, and each
 * change to menuList or homeList is followed by notifyDataSetChanged on the adapter that shows it.
 */
package com.norvotia.c.client.app.ui.category;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.categray.CategoryBean;
import com.norvotia.c.client.app.adapter.categray.CategoryMenuBean;
import com.norvotia.c.client.app.adapter.categray.HomeAdapter;
import com.norvotia.c.client.app.adapter.categray.MenuAdapter;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.mvp.bean.CategoryGetCategoryBean;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分类内容：左侧一级分类菜单，右侧所选一级分类下的二级分类，每个二级分类下列出其三级分类。
 * /category/getCategory answers one level per request: firstNo and secondNo empty give the first
 * level, firstNo alone the second, both the third.
 */
public class CateGrayteContentFragment extends MvpFragment<NetWorkPresenter> implements NetWorkView {
    @BindView(R.id.lv_menu)
    ListView lv_menu;
    @BindView(R.id.lv_home)
    ListView lv_home;
    @BindView(R.id.tv_titile)
    TextView tv_title;

    private static final String TAG_CATEGORY = "/category/getCategory";

    /**
     * 当前请求的分类层级：0 一级，1 二级，2 三级
     */
    int curCengData = 0;
    /**
     * First-level number of the current menu choice; second-level answers for any other number are
     * dropped.
     */
    private String curFirstNo = "";
    List<CategoryMenuBean> menuList = new ArrayList<>();
    List<CategoryBean.DataBean> homeList = new ArrayList<>();
    private MenuAdapter menuAdapter;
    private BaseAdapter homeAdapter;

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    protected View loadLayout() {
        // Inflated once and kept in rootViewParent, so later calls return the same view tree.
        if (rootViewParent == null) {
            rootViewParent = getLayoutInflater().inflate(R.layout.categrayte_content_layout, null);
        }
        return rootViewParent;
    }

    @Override
    protected Unbinder binderView(View rootView) {
        return ButterKnife.bind(this, rootView);
    }

    /**
     * The right-hand list: a grid of third-level categories under each second-level title.
     */
    protected BaseAdapter createHomeAdapter() {
        HomeAdapter adapter = new HomeAdapter(mActivity, homeList);
        adapter.setCurFragment(this);
        return adapter;
    }

    @Override
    protected void initViewListerner() {
        lv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectMenu(position);
            }
        });
    }

    @Override
    protected void initDataView() {
        menuAdapter = new MenuAdapter(mActivity, menuList);
        lv_menu.setAdapter(menuAdapter);
        // The right-hand adapter is created only here, so any setting that a subclass's
        // createHomeAdapter reads must be in place before this runs.
        homeAdapter = createHomeAdapter();
        lv_home.setAdapter(homeAdapter);
        requestCategoryGetCategoryData("", "");
    }

    /**
     * Clears the right list at once so the previous choice's categories vanish while the new level
     * loads. It updates curFirstNo before requesting, so late answers for the old choice fail the
     * check in getDataSuccess. The cast needs a menu entry built from a first-level answer.
     */
    private void selectMenu(int position) {
        menuAdapter.setSelectItem(position);
        menuAdapter.notifyDataSetChanged();
        CategoryMenuBean bean = menuList.get(position);
        tv_title.setText(bean.title);
        homeList.clear();
        homeAdapter.notifyDataSetChanged();
        curFirstNo = ((CategoryGetCategoryBean.Content.Category) bean.object).categoryNo;
        requestCategoryGetCategoryData(curFirstNo, "");
    }

    /**
     * curCengData is overwritten on every call, so it reads 2 after a second-level answer has sent
     * its third-level requests. Example: firstNo "F1" with an empty secondNo gives level 1 and the
     * tag "/category/getCategory#1#F1". Adding secondNo "S2" gives level 2 and a tag ending in
     * "#2#S2".
     */
    public void requestCategoryGetCategoryData(String firstNo, String secondNo) {
        if (firstNo == null || firstNo.isEmpty()) {
            curCengData = 0;
        } else if (secondNo == null || secondNo.isEmpty()) {
            curCengData = 1;
        } else {
            curCengData = 2;
        }
        Map<String, String> map = new HashMap<>();
        map.put("firstNo", firstNo);
        map.put("secondNo", secondNo);
        // The tag carries the level and the number the answer belongs to (first level for the
        // second, second level for the third), so late answers of an earlier choice are dropped.
        String tag = TAG_CATEGORY + "#" + curCengData + "#" + (curCengData == 2 ? secondNo : firstNo);
        if (mvpPresenter != null) {
            mvpPresenter.loadData(mActivity, BaseServicesAPI.baseUrl + TAG_CATEGORY, map, tag);
        }
    }

    @Override
    public void getDataSuccess(String data, String tag) {
        if (tag == null || !tag.startsWith(TAG_CATEGORY + "#")) {
            return;
        }
        try {
            // Limit -1 keeps trailing empty parts, so the first-level tag ending in "#0#" still
            // splits into three parts.
            String[] parts = tag.split("#", -1);
            CategoryGetCategoryBean bean = JsonParser.getInstance().parserJson(data, CategoryGetCategoryBean.class);
            // A missing content or list counts as empty, which clears the level instead of leaving
            // it stale.
            List<CategoryGetCategoryBean.Content.Category> list = bean.content == null || bean.content.list == null
                    ? new ArrayList<CategoryGetCategoryBean.Content.Category>() : bean.content.list;
            switch (parts[1]) {
                case "0":
                    menuList.clear();
                    for (CategoryGetCategoryBean.Content.Category category : list) {
                        CategoryMenuBean menuBean = new CategoryMenuBean();
                        menuBean.title = category.categoryName;
                        menuBean.object = category;
                        menuList.add(menuBean);
                    }
                    menuAdapter.notifyDataSetChanged();
                    // Selecting the first entry starts the second-level load; an empty first level
                    // selects nothing and leaves the title unchanged.
                    if (menuList.size() > 0) {
                        selectMenu(0);
                    }
                    break;
                case "1":
                    // Example: the user picks F2 while F1's second level is still loading. The
                    // answer tagged "#1#F1" no longer matches curFirstNo and is ignored.
                    if (!parts[2].equals(curFirstNo)) {
                        return;
                    }
                    homeList.clear();
                    for (CategoryGetCategoryBean.Content.Category category : list) {
                        CategoryBean.DataBean dataBean = new CategoryBean.DataBean();
                        dataBean.title = category.categoryName;
                        dataBean.object = category;
                        homeList.add(dataBean);
                    }
                    homeAdapter.notifyDataSetChanged();
                    // One request per second-level entry, all sent together; each tag carries that
                    // entry's number, so the answers may arrive in any order.
                    for (CategoryGetCategoryBean.Content.Category category : list) {
                        requestCategoryGetCategoryData(curFirstNo, category.categoryNo);
                    }
                    break;
                case "2":
                    // A third-level answer is matched to its second-level entry by number. If none
                    // matches, for example after a newer menu choice cleared homeList, the answer
                    // is dropped.
                    for (CategoryBean.DataBean dataBean : homeList) {
                        if (parts[2].equals(((CategoryGetCategoryBean.Content.Category) dataBean.object).categoryNo)) {
                            // The child list is replaced, not extended, so a repeated answer does
                            // not double the entries.
                            dataBean.dataList.clear();
                            for (CategoryGetCategoryBean.Content.Category category : list) {
                                CategoryBean.DataBean.DataListBean listBean = new CategoryBean.DataBean.DataListBean();
                                listBean.title = category.categoryName;
                                listBean.object = category;
                                dataBean.dataList.add(listBean);
                            }
                            homeAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getDataFail(String msg, Object... tag) {
        // Failures only show the message; nothing is requested again.
        ToastUtil.getInstance().showToast(mActivity, msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
