/*
 * Shows the question-and-answer home screen: a list with an advert section, a category tab row and
 * the questions of the selected category, plus an outer tab bar that appears once the list is
 * scrolled. Startup sends the category and advert requests. The category reply fills the tabs and
 * asks for page 1 of the first category. Every reply arrives in getDataSuccess or getDataFail,
 * keyed by the path string passed as the last argument of each load call. pageNo, isRefresh,
 * currentType and currentTabPosition are set before a request and read when its reply comes back,
 * so they must change together; a tab click on either tab row resets paging and moves the other
 * row to the same index.
 */
package com.norvotia.c.client.app.ui.catask.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.cat.CatHomeAdapter;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.catask.activity.AskQuestionActivity;
import com.norvotia.c.client.app.ui.catask.activity.MiaoQuestionSearchActivity;
import com.norvotia.c.client.app.ui.login.activity.new_login.LoginMainActivity;
import com.norvotia.c.client.mvp.bean.AdvertListBean;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.ForumSearchTypeBean;
import com.norvotia.c.client.mvp.bean.QuestionListBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.altetec.smoothtabllebarlibray.SmoothTablleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class CatActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Adapter with three sections, each fed on its own: updateUI0 takes adverts, updateUI1 takes
     * tabs and the selected index, and updateUI2 takes questions.
     */
    private CatHomeAdapter catHomeAdapter;
    /**
     * Outer copy of the tab row, which RecyclerViewListener shows only after the list's first item
     * has scrolled out of view.
     */
    @BindView(R.id.smoothTablleBarOuter)
    SmoothTablleBar smoothTablleBarOuter;
    /**
     * Page size sent as a string with every question request; pageNo is 1-based and goes back to 1
     * on refresh and on any tab change.
     */
    private String pageSizeStr = "10";
    private int pageNo = 1;
    /**
     * True when the next question reply replaces commentList, false when it is appended after a
     * load more.
     */
    private boolean isRefresh = true;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Categories from the last category reply; both tab rows index into this list by tab position.
     */
    private List<ForumSearchTypeBean.ContentBean> tabList = new ArrayList<>();
    /**
     * Every question item loaded so far for the current category, across all pages.
     */
    private List<QuestionListBean.ContentBean> commentList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    @BindView(R.id.tv_ask)
    TextView tv_ask;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Last parsed category reply; the outer tab bar's click handler reads its content again.
     */
    private ForumSearchTypeBean forumSearchTypeBean;
    /**
     * Request body for the question search, turned into one JSON string by parserObj2Json in
     * catQuestionList; keyword is not filled in on this screen.
     */
    class QuestionListBeanParam {
        String categoryNo;
        String pageNo;
        String pageSize;
        String keyword;
    }
    /**
     * Category whose questions are listed; it stays null until a category reply has content, so
     * load more ends at once before that.
     */
    private ForumSearchTypeBean.ContentBean currentType;
    /**
     * Selected tab index into tabList, shared by both tab rows and passed to the adapter along
     * with the question list.
     */
    private int currentTabPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_cat);
        initDataView();
        initViewListerner();
    }

    protected void initViewListerner() {
        recyclerView.addOnScrollListener(new RecyclerViewListener());
        tv_ask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty saved token counts as logged in; without one a toast asks the user
                // to log in and the login screen opens.
                if(!TextUtils.isEmpty(SharedPreferencesTool.getInstance(mActivity).getString(GloableConstans.GLOABLE_USER_TOKEN,""))){
                    startActivity(new Intent(mActivity, AskQuestionActivity.class));
                }else{
                    ToastUtil.getInstance().showToast(mActivity,"请先登录");
                    startActivity(new Intent(mActivity, LoginMainActivity.class));
                }
            }
        });
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Before any category has loaded there is nothing to page, so the load-more
                // animation is ended right away.
                if (currentType == null) {
                    refreshlayout.finishLoadmore();
                    return;
                }
                isRefresh = false;
                // Example: with page 1 shown this requests page 2; if that request fails,
                // getDataFail puts pageNo back to 1.
                pageNo++;
                catQuestionList(currentType.getFirstCategoryNo(), pageNo);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                pageNo = 1;
                // Refresh returns to the first tab and reloads categories and adverts; the
                // category reply then requests page 1 of the first category.
                currentTabPosition = 0;
                catForumSearch();
                getAdvertList();
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, MiaoQuestionSearchActivity.class));
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void initDataView() {
        layoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(layoutManager);
        catHomeAdapter = new CatHomeAdapter(mActivity);
        catHomeAdapter.setOnThumbListener(new CatHomeAdapter.OnThumbListener() {
            @Override
            public void onThumb(int currentThumbPosition) {
                if(!TextUtils.isEmpty(SharedPreferencesTool.getInstance(mActivity).getString(GloableConstans.GLOABLE_USER_TOKEN,""))){
                    // The clicked position is saved so the thumb reply can tell the list which
                    // item to redraw; the answer id is read from the adapter's own list.
                    CatActivity.this.currentThumbPosition = currentThumbPosition;
                    catThumb(catHomeAdapter.getCommentList().get(currentThumbPosition).getAnswerId());
                }else{
                    ToastUtil.getInstance().showToast(mActivity,"请先登录");
                    startActivity(new Intent(mActivity, LoginMainActivity.class));
                }
            }
        });
        recyclerView.setAdapter(catHomeAdapter);
        catHomeAdapter.setOnTabClickListener(new CatHomeAdapter.OnTabClickListener() {
            @Override
            public void onTabClick(int currentTabPosition) {
                // Tab chosen in the in-list row: paging restarts, the outer bar is moved to the
                // same index, and page 1 of that category is requested.
                isRefresh = true;
                pageNo = 1;
                CatActivity.this.currentTabPosition = currentTabPosition;
                smoothTablleBarOuter.onSelectItem(CatActivity.this.currentTabPosition);
                currentType = tabList.get(CatActivity.this.currentTabPosition);
                catQuestionList(currentType.getFirstCategoryNo(), 1);
            }
        });
        initSmoothTabBar();
        catForumSearch();
        getAdvertList();
        recyclerView.scrollToPosition(0);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        LinearLayout llHeader = (LinearLayout) findViewById(R.id.rl_layout_title);
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity);
        //将状态栏高度设为头部的上边距
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llHeader.getLayoutParams();
        params.topMargin = statusBarHeight;
        llHeader.setLayoutParams(params);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    private void initSmoothTabBar() {
        int Width = getScreenWidth();//获取屏幕的宽度(像素为单位)
        smoothTablleBarOuter.setScreenWidth(Width);
        smoothTablleBarOuter.setCurrentTextSize(15);
        smoothTablleBarOuter.isTextViewMaxAndSmall(true);
        // Colors are passed as resource ids rather than resolved color values.
        smoothTablleBarOuter.setTextOneSelectColor(R.color.color_474F68);
        smoothTablleBarOuter.setTextUnSelectDefalteColor(R.color.color_6F8794);//设置Text两种颜色
        smoothTablleBarOuter.setmImageViewBg(R.drawable.tablebar_scroll2);
        smoothTablleBarOuter.isTextStyle(true);
        smoothTablleBarOuter.setTabIsAverage(true);//设置Tab是否平分屏幕

        smoothTablleBarOuter.setOnSmoothTablleBarOnClickListener(new SmoothTablleBar.SmoothTablleBarOnClickListener() {
            @Override
            public void onClick(View view) {
                // The tab view's tag holds its index; paging restarts and updateTab moves the
                // in-list row to the same index before page 1 is requested.
                Integer itemNum = (Integer) view.getTag();// 获取tab的itemNum
                isRefresh = true;
                pageNo = 1;
                CatActivity.this.currentTabPosition = itemNum;
                updateTab(forumSearchTypeBean.getContent(), CatActivity.this.currentTabPosition);
                currentType = tabList.get(CatActivity.this.currentTabPosition);
                catQuestionList(currentType.getFirstCategoryNo(), 1);
            }
        });
    }

    private void updateUITag() {
        // Only category names go to the outer bar, in tabList order, so its item index matches the
        // tabList index.
        List<String> strList = new ArrayList<>();
        for(ForumSearchTypeBean.ContentBean bean:tabList){
            strList.add(bean.getFirstCategoryName());
        }
        smoothTablleBarOuter.initNavFromDataToUI(strList);
    }

    /**
     * 获取屏幕的宽度（px）
     *
     * @return 屏幕的宽度
     */
    private int getScreenWidth() {
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.widthPixels;
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void getDataSuccess(String result, String methodName) {
        // Category reply with content: both tab rows are rebuilt and currentType is set to item 0,
        // whose page 1 is then requested.
        if (methodName.equals("/forum/nu/category/search")) {
            try {
                forumSearchTypeBean = JsonParser.getInstance().parserJson(result, ForumSearchTypeBean.class);
                if (forumSearchTypeBean != null && forumSearchTypeBean.getContent() != null && forumSearchTypeBean.getContent().size() > 0) {
                    updateTab(forumSearchTypeBean.getContent(),currentTabPosition);
                    updateUITag();
                    currentType = forumSearchTypeBean.getContent().get(0);
                    catQuestionList(currentType.getFirstCategoryNo(), 1);
                } else {
                    // No categories means no question request follows, so refresh and load more
                    // are ended here.
                    ToastUtil.getInstance().showToast(mActivity, "未获取到搜索类目");
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }
        } else if (methodName.equals("/forum/nu/questions/search")) {
            // Both animations end before parsing, so they stop even when parsing throws.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            try {
                QuestionListBean bean = JsonParser.getInstance().parserJson(result, QuestionListBean.class);
                // A non-empty page is replaced or appended according to isRefresh. An empty page 1
                // shows a toast and clears the list; an empty later page adds nothing and leaves
                // pageNo advanced.
                if (bean != null && bean.getContent() != null && bean.getContent().size() > 0) {
                    updateCommentList(bean.getContent(), isRefresh);
                }else if(pageNo == 1){
                    ToastUtil.getInstance().showToast(mActivity, "暂无问答数据");
                    updateCommentList(bean != null && bean.getContent() != null ? bean.getContent() : new ArrayList<QuestionListBean.ContentBean>(), isRefresh);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (methodName.equals("/forum/answer/find/great")) {
            // The question list is taken to be the holder at adapter position 2; if that holder is
            // off screen it is null and nothing is redrawn.
            CatHomeAdapter.ViewHolder2 holder2Tmp = (CatHomeAdapter.ViewHolder2) recyclerView.findViewHolderForAdapterPosition(2);
            if (holder2Tmp != null) {
                holder2Tmp.updateThumb(currentThumbPosition);
            }
        }else if (methodName != null && methodName.equals("/content/advert/list")) {
            try {
                AdvertListBean advertListBean = JsonParser.getInstance().parserJson(result, AdvertListBean.class);
                List<AdvertListBean.ContentBean> content =advertListBean.getContent();
                // Adverts go to the adapter's first section through updateUI0.
                catHomeAdapter.updateUI0(content);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean baseErrorDataModleBean, String methodName) {
        // Any failed request ends both refresh and load more. A failed load more puts pageNo back
        // to the value it had before the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        // Example: load more moved pageNo from 2 to 3 and the request failed, so pageNo returns to
        // 2 and the next load more asks for page 3 again; a failed refresh leaves pageNo at 1.
        if ("/forum/nu/questions/search".equals(methodName) && !isRefresh && pageNo > 1) {
            pageNo--;
        }
    }

    private void getAdvertList() {
        Map<String, Object> mapTmp = new HashMap<>();
        // Fixed filter values sent as a JSON body; the reply is matched by the same path tag.
        mapTmp.put("pageAlias", "A0002");
        mapTmp.put("advertisingType", "3");
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/content/advert/list", mapTmp, "/content/advert/list");
        }
    }

    /**
     * Adapter position of the item whose thumb was last clicked; it is set before catThumb and
     * read when that reply arrives.
     */
    private int currentThumbPosition;

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    private void updateTab(List<ForumSearchTypeBean.ContentBean> list, int pos) {
        // Clearing before adding means repeated category replies never duplicate tabs; pos is the
        // tab the adapter shows as selected.
        tabList.clear();
        tabList.addAll(list);
        catHomeAdapter.updateUI1(tabList, pos);
    }

    private void updateCommentList(List<QuestionListBean.ContentBean> list, boolean clearData) {
        // clearData true starts a new list on refresh or a tab change; false appends the next
        // page, so one load more with page size 10 gives 20 items.
        if (clearData) {
            commentList.clear();
        }
        commentList.addAll(list);
        catHomeAdapter.updateUI2(commentList, currentTabPosition);
    }

    private void catForumSearch() {
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/forum/nu/category/search", null, "/forum/nu/category/search");
        }
    }

    /**
     * The pageNo parameter shadows the field: callers pass 1 for a new list and the incremented
     * field for load more.
     */
    private void catQuestionList(String categoryNo, int pageNo) {
        if (mvpPresenter != null) {
            QuestionListBeanParam questionListBeanParam = new QuestionListBeanParam();
            questionListBeanParam.categoryNo = categoryNo;
            questionListBeanParam.pageNo = String.valueOf(pageNo);
            questionListBeanParam.pageSize = pageSizeStr;
            Map<String, Object> mapTmp = new HashMap<>();
            // The whole parameter object travels as one JSON string under a single key.
            mapTmp.put("parame_enrty", JsonParser.getInstance().parserObj2Json(questionListBeanParam));
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/forum/nu/questions/search", mapTmp, "/forum/nu/questions/search");
        }
    }

    private void catThumb(String ansId) {
        Map<String, Object> mapTmp = new HashMap<>();
        mapTmp.put("ansId", ansId);
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/forum/answer/find/great", mapTmp, "/forum/answer/find/great");
    }

    class RecyclerViewListener extends RecyclerView.OnScrollListener {
        public RecyclerViewListener() {
            super();
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // While item 0 is the first visible item the outer bar is hidden; once the first
            // visible position is 1 or more, it is shown.
            if (layoutManager.findFirstVisibleItemPosition()>0) {
                smoothTablleBarOuter.setVisibility(View.VISIBLE);
            } else {
                smoothTablleBarOuter.setVisibility(View.GONE);
            }
        }
    }
}
