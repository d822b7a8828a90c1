/*
 * Lets the user pick a category in two levels and returns the chosen second-level entry to the
 * caller as the activity result. onCreate sets up the header, the left list of first-level
 * categories and the flow layout of second-level names, then requests the first level. Both
 * requests go to the same endpoint, and the tag passed to the presenter comes back to
 * getDataSuccess to say which branch handles the reply. When the first level arrives, its first
 * entry is checked and its second level fetched; tapping a left entry fetches that entry's second
 * level; tapping a name finishes with the matching entry from secondList.
 */
package com.norvotia.c.client.app.ui.catask.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.categray.AllCategoryAdapter;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.NewSearchKeywordCategoryBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.MultiLineChooseLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 选择分类
 */
public class SelectCategoryActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {

    @BindView(R.id.flowLayout)
    MultiLineChooseLayout flowLayout;

    @BindView(R.id.recyclerView_left)
    RecyclerView recyclerViewLeft;

    /**
     * 一级分类的标识
     */
    public static final String REQUEST_TYPE_LEVEL_1 = "REQUEST_TYPE_LEVEL_1";

    /**
     * 二级分类的标识
     */
    public final static String REQUEST_TYPE_LEVEL_2 = "REQUEST_TYPE_LEVEL_2";

    /**
     * Created in initRecyclerView and refilled by each first-level response, so it must exist
     * before any request is sent.
     */
    private AllCategoryAdapter allCategoryAdapter;
    /**
     * Holds the entries from the most recent second-level response and stays null until one
     * arrives. Flow-layout click positions index into it, so the names shown must keep this list's
     * order.
     */
    List<NewSearchKeywordCategoryBean.Content> secondList;

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_category);

        initIntent();
        setStatusBarStyle();
        // initRecyclerView and initFlowLayout must run before requestCategryData, because the
        // response handler writes to allCategoryAdapter and flowLayout.
        initRecyclerView();
        initFlowLayout();
        requestCategryData();
    }

    private void initFlowLayout() {
        flowLayout.setOnItemClickListener(new MultiLineChooseLayout.onItemClickListener() {
            @Override
            public void onItemClick(int position, String itemData) {
                // The flow layout position is used directly as an index into secondList.
                NewSearchKeywordCategoryBean.Content content = secondList.get(position);
                // The launching intent is reused as the result, with the chosen entry added under
                // "categoryBeanSelected"; passing it to putExtra requires the entry to be
                // Parcelable or Serializable.
                Intent intent = getIntent();
                intent.putExtra("categoryBeanSelected", content);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initRecyclerView() {
        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(mActivity));
        allCategoryAdapter = new AllCategoryAdapter(mActivity);
        recyclerViewLeft.setAdapter(allCategoryAdapter);
        allCategoryAdapter.setOnSubJectClickListenter(new AllCategoryAdapter.OnCategoryClickListenter() {
            @Override
            public void OnCategoryClick(String firstCategoryNo) {
                // Each tap on a left entry fetches that entry's second level, and its response
                // replaces the names in the flow layout.
                requestCategryData(firstCategoryNo);
            }
        });
    }

    private void initIntent() {
    }

    /**
     * 设置状态栏颜色
     */
    private void setStatusBarStyle() {
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("选择分类");
        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //动态设置头布局
        int staHeight = StatusBarUtil.getStatusBarHeight(this);
        RelativeLayout rl_title = findViewById(R.id.rl_title);
        // The top margin is set to the status bar height so the title bar sits below the status
        // bar; the cast requires rl_title's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_title.getLayoutParams();
        params.topMargin = staHeight;
        rl_title.setLayoutParams(params);
        // A white status bar with alpha 0, together with light mode, keeps the status bar icons
        // dark and readable on white.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        //设置黑色字体
    }

    @Override
    public void getDataSuccess(String result, String tag) {
        // The tag given when the request was sent decides which branch parses the reply.
        if (REQUEST_TYPE_LEVEL_1.equals(tag)) {
            NewSearchKeywordCategoryBean newUserLesBean = null;
            try {
                newUserLesBean = JsonParser.getInstance().parserJson(result, NewSearchKeywordCategoryBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
                // On a parse failure the adapter is not updated and no second-level request is
                // made, so the left list keeps its previous state.
                return;
            }
            List<NewSearchKeywordCategoryBean.Content> content = newUserLesBean.content;
            // For an empty list nothing is checked and no second-level request is sent, but the
            // adapter is still updated, leaving the list empty.
            if (content.size() > 0) {
                content.get(0).isCheck = true;
                // The first entry is selected and its children requested automatically, so the
                // flow layout fills without a tap; that reply arrives through the LEVEL_2 branch
                // later.
                requestCategryData(content.get(0).firstCategoryNo);
            }
            allCategoryAdapter.updateList(content);
        } else if (REQUEST_TYPE_LEVEL_2.equals(tag)) {
            try {
                NewSearchKeywordCategoryBean newUserLesBean = JsonParser.getInstance().parserJson(result, NewSearchKeywordCategoryBean.class);
                // secondList is replaced before setList, so any click after the new names appear
                // indexes the new entries; a parse failure leaves both unchanged.
                secondList = newUserLesBean.content;
                flowLayout.setList(newUserLesBean.getSecondNames());
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean baseErrorDataModleBean, String tag) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 获取一级分类
     */
    public void requestCategryData() {
        Map<String, Object> postMap = new HashMap<>();
        postMap.put("firstCategoryNo", "");
        postMap.put("productNo", "");
        postMap.put("categoryNo", "");
        // Both requests send the same three keys to the same URL and differ only in
        // firstCategoryNo and the tag that routes the reply.
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/search/keyword/category", postMap, REQUEST_TYPE_LEVEL_1);
    }

    /**
     * 获取二级分类
     */
    public void requestCategryData(String firstCategoryNo) {
        Map<String, Object> postMap = new HashMap<>();
        postMap.put("firstCategoryNo", firstCategoryNo);
        postMap.put("productNo", "");
        postMap.put("categoryNo", "");
        // The LEVEL_2 tag routes this reply to the branch that refreshes secondList and the flow
        // layout.
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/search/keyword/category", postMap, REQUEST_TYPE_LEVEL_2);
    }

}
