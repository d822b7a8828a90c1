/*
 * Keyword search over forum questions, with paged results shown in a pull-to-refresh list. A tap
 * on the search button or a pull-to-refresh resets page to 1, and a load-more pull advances it.
 * Each of these then calls initData, which posts the keyword, page number and page size to the
 * search endpoint through the presenter. The presenter's callbacks arrive in getDataSuccess and
 * getDataFail. Both read the shared page counter to decide whether to replace or append the list,
 * and to step the counter back when a later page fails. An empty keyword shows the empty view and
 * sends no request.
 */
package com.norvotia.c.client.app.ui.catask.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.cat.MiaoQuestionSearchAdapter;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.QuestionThinkBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.EmojiFilter;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class MiaoQuestionSearchActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView{
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_layout_title)
    LinearLayout llLayoutTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_layout_empty)
    RelativeLayout rlLayoutEmpty;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private MiaoQuestionSearchAdapter adapter;
    /**
     * page is 1-based. pageSize is also the threshold for a full page: a response with fewer than
     * 20 items marks the end of the results.
     */
    private int page = 1,pageSize = 20;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_miao_question_search);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new MiaoQuestionSearchAdapter(mActivity);
        recyclerView.setAdapter(adapter);
        // Must run after the adapter is created, because it registers the detail-click listener on
        // that adapter.
        initListener();
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page is advanced before the request is sent and is stepped back if the request
                // fails or its response cannot be parsed.
                page++;
                initData();
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the no-more-data state left by an earlier short page, so load-more works
                // again for the refreshed results.
                smartRefreshLayout.setLoadmoreFinished(false);
                page = 1;
                initData();
            }
        });

        adapter.setOnDetailClickListener(new MiaoQuestionSearchAdapter.OnDetailClickListener() {
            @Override
            public void onDetail(String questionId) {
                // Tapping a result opens its detail screen and passes the id under the
                // "questionId" extra.
                Intent intent = new Intent(mActivity,QuestionDetailActivity.class);
                intent.putExtra("questionId",questionId);
                startActivity(intent);
            }
        });
    }

    private void initData() {
        // Replaces any filters on the search field each time. The filter acts on later edits, not
        // on text already typed.
        etSearch.setFilters(new InputFilter[]{new EmojiFilter()});
        String keyWord = etSearch.getText().toString().trim();
        // The keyword is trimmed, so input made only of spaces also counts as empty. Both spinners
        // are stopped because this path may come from either a refresh or a load-more.
        if (TextUtils.isEmpty(keyWord)){
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadmore();
            adapter.setData(null);
            rlLayoutEmpty.setVisibility(View.VISIBLE);
            return;
        }
        Map<String,String> map = new HashMap<>();
        map.put("keyword",keyWord);
        map.put("pageNo",page+"");
        map.put("pageSize",pageSize+"");
        // The last argument is the same string that the callbacks compare against interfaceName to
        // recognise this response.
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl+"/forum/nu/keyword/search",map,"/forum/nu/keyword/search");
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String data, String interfaceName) {
        // Both finish calls run on every response, because the response does not say whether a
        // refresh or a load-more started it.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        if (interfaceName.equals("/forum/nu/keyword/search")){
            try {
                QuestionThinkBean bean = JsonParser.getInstance().parserJson(data, QuestionThinkBean.class);
                List<QuestionThinkBean.ContentBean> list = bean.getContent();
                // The first page replaces the list. A null or empty result clears it and shows the
                // empty view.
                if (page == 1){
                    if (list != null && list.size() >0){
                        adapter.setData(list);
                        rlLayoutEmpty.setVisibility(View.GONE);
                    }else {
                        adapter.setData(null);
                        rlLayoutEmpty.setVisibility(View.VISIBLE);
                    }
                }else {
                    // Later pages append. The empty view stays hidden even if this page is empty,
                    // because earlier rows are still shown.
                    rlLayoutEmpty.setVisibility(View.GONE);
                    adapter.addData(list);
                }
                // With pageSize 20, a page of 13 items ends loading. A page of exactly 20 keeps
                // load-more enabled, and the next request returning 0 items then ends it.
                if (list == null || list.size() < pageSize){
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A page that cannot be parsed is stepped back so the next load-more asks for it
                // again. The guard keeps page from dropping below 1.
                if (page > 1){
                    page--;
                }
            }
        }
    }



    @Override
    public void getDataFail(BaseErrorDataModleBean data, String interfaceName) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        // The same rollback as for a parse error, limited to the search request. The server
        // message is shown for a failure from any request.
        if (interfaceName.equals("/forum/nu/keyword/search") && page > 1){
            page--;
        }
        ToastUtil.getInstance().showToast(mActivity, data.msg);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        // The title bar is pushed down by the status bar height so its content sits below the
        // status bar.
        int statuBarHeight = StatusBarUtil.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llLayoutTitle.getLayoutParams();
        params.topMargin = statuBarHeight;
        llLayoutTitle.setLayoutParams(params);
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // A new search behaves like a refresh: it resets the end-of-data flag and starts
                // from page 1.
                smartRefreshLayout.setLoadmoreFinished(false);
                page = 1;
                initData();
                // Hides the keyboard after the search starts. getSystemService can return null,
                // hence the check.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                break;
        }
    }
}
