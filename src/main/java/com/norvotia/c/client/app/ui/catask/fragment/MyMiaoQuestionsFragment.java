/*
 * Shows one of four forum lists chosen by the type argument: asked questions, answers, liked
 * answers or collected questions. The list sits in a RecyclerView with pull-to-refresh and paged
 * load-more. Every load, delete or uncollect is posted through NetWorkNewPresenter with its
 * endpoint path as the request tag, and getDataSuccess or getDataFail branch on that tag. The
 * shared page field decides whether a list response replaces or extends the adapter data. The
 * refresh listener, onResume, the failure handler and each successful delete or uncollect all move
 * it.
 */
package com.norvotia.c.client.app.ui.catask.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.my.MyMiaoQuestionsAdapter;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.app.ui.catask.activity.AnswerDetailActivity;
import com.norvotia.c.client.app.ui.catask.fragment.CatActivity;
import com.norvotia.c.client.app.ui.catask.activity.MyMiaoQuestionsActivity;
import com.norvotia.c.client.app.ui.catask.activity.QuestionDetailActivity;
import com.norvotia.c.client.mvp.bean.BaseContentModleBean;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.MyMiaoQuestionsListBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ScreenUtils;
import com.norvotia.c.client.uilts.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashMap;
import java.util.List;

public class MyMiaoQuestionsFragment extends MvpFragment<NetWorkNewPresenter> implements NetWorkNewView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Read from the arguments in initDataView; it selects the adapter mode, the popup label and
     * request, the queryType sent by getListData and which case of getDataSuccess handles the
     * list.
     */
    private int type;//0：我的提问   1：我的回答  2： 被点赞的回答 3：我的收藏
    /**
     * One-based page number sent as pageNo; at 1 the next list response replaces the adapter data,
     * above 1 it is appended.
     */
    private int page = 1;
    private boolean updateType = true;
    private MyMiaoQuestionsAdapter adapter;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_go)
    TextView tvGo;
    @BindView(R.id.ll_layout_enpty)
    LinearLayout llLayoutEnpty;
    /**
     * Hold the latest delete and uncollect popups so their tap handlers can dismiss them; each tap
     * on a row's button replaces the reference with a newly built popup.
     */
    private PopupWindow popDelete;
    private PopupWindow popCanncle;

    /**
     * Stores type in the arguments bundle for initDataView to read back; an instance created
     * without this method has no arguments, so getArguments() returns null there.
     */
    public static MyMiaoQuestionsFragment getInstance(int type) {
        MyMiaoQuestionsFragment fragment = new MyMiaoQuestionsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        // The presenter reports every result back to this fragment through getDataSuccess and
        // getDataFail.
        return new NetWorkNewPresenter(this);
    }

    /**
     * 加载界面
     */
    @Override
    protected View loadLayout() {
        // Inflates only while rootViewParent is still null, so later calls return the same view
        // instead of inflating a new one.
        if (rootViewParent == null) {
            rootViewParent = getLayoutInflater().inflate(R.layout.fragment_miao_questions, null);
        }
        return rootViewParent;
    }
    /**
     * 下拉刷新与上拉加载
     */
    @Override
    protected void initViewListerner() {
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page; if that request fails, getDataFail steps page
                // back so the next attempt asks for the same page again.
                page++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-enables load-more, which finishLoadmoreWithNoMoreData may have switched off
                // after the last page, before starting again from page 1.
                smartRefreshLayout.setLoadmoreFinished(false);
                page = 1;
                initData();
            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initDataView() {
        // This must run before any list request, because getListData derives queryType from type
        // and the adapter is built with it.
        type = getArguments().getInt("type");
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new MyMiaoQuestionsAdapter(mActivity,type);
        recyclerView.setAdapter(adapter);
        adapter.setOnMiaoQuestionListener(new MyMiaoQuestionsAdapter.OnMiaoQuestionListener() {
            // Builds a new small dark tip and shows it as a focusable popup under the tapped view,
            // shifted 20dp left and 5dp up. Tapping it sends the delete for the id and dismisses
            // the popup. Type 0 labels and deletes a question, type 1 an answer, and other types
            // set neither.
            @Override
            public void onDeleteListener(View view, String id) {//点击删除弹出框
                TextView tip=new TextView(mActivity);
                tip.setPadding(ScreenUtils.dip2px(mActivity,6),ScreenUtils.dip2px(mActivity,3),
                        ScreenUtils.dip2px(mActivity,6),ScreenUtils.dip2px(mActivity,4));
                tip.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_dark_black));
                if(type==0){
                    tip.setText("删除提问");
                }else if(type==1){
                    tip.setText("删除回答");
                }
                tip.setTextColor(mActivity.getResources().getColor(R.color.color_999999));
                tip.setTextSize(10);
                popDelete =new PopupWindow(tip, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,true);
                // A fully transparent background drawable is set on the popup, so only the tip's
                // own shape background shows.
                ColorDrawable dw = new ColorDrawable();
                dw.setColor(Color.parseColor("#00000000"));
                popDelete.setBackgroundDrawable(dw);
                popDelete.showAsDropDown(view,ScreenUtils.dip2px(mActivity,-20),ScreenUtils.dip2px(mActivity,-5));//值用来平移
                tip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(type==0){
                            deleteQuestion(id);
                        }else if(type==1){
                            deleteAnswer(id);
                        }
                        popDelete.dismiss();
                    }
                });
            }

            // Same tip popup for uncollecting, shown 15dp right and 5dp up from the tapped view;
            // tapping it posts deleteCollect for the id and dismisses the popup.
            @Override
            public void onCancle(View view, String id) {//点击取消收藏弹出框
                TextView tip=new TextView(mActivity);
                tip.setPadding(ScreenUtils.dip2px(mActivity,6),ScreenUtils.dip2px(mActivity,3),
                        ScreenUtils.dip2px(mActivity,6),ScreenUtils.dip2px(mActivity,4));
                tip.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_dark_black));
                tip.setText("取消收藏");
                tip.setTextColor(mActivity.getResources().getColor(R.color.color_999999));
                tip.setTextSize(10);
                popCanncle =new PopupWindow(tip, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,true);
                ColorDrawable dw = new ColorDrawable();
                dw.setColor(Color.parseColor("#00000000"));
                popCanncle.setBackgroundDrawable(dw);
                popCanncle.showAsDropDown(view,ScreenUtils.dip2px(mActivity,15),ScreenUtils.dip2px(mActivity,-5));//值用来平移
                tip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                         deleteCollect(id);
                         popCanncle.dismiss();
                    }
                });
            }

            // resultType 0 or 3 opens question detail with questionId, 1 or 2 opens answer detail
            // with answerId, and any other value opens nothing.
            @Override
            public void onDetail(int resultType,String id) {
                if(resultType==0||resultType==3){
                    Intent intent = new Intent(mActivity, QuestionDetailActivity.class);
                    intent.putExtra("questionId",id);
                    startActivity(intent);
                }else if(resultType==1||resultType==2){
                    Intent intent = new Intent(mActivity, AnswerDetailActivity.class);
                    intent.putExtra("answerId",id);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Reloads page 1 every time the fragment resumes, so returning from a detail screen shows a
     * fresh list and fresh totals.
     */
    @Override
    public void onResume() {
        super.onResume();
        page=1;
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
       getListData();
    }

    /**
     * 我的列表数据
     */
    public void getListData() {
        // The fixed page size of 10 is also how many more rows each load-more can add.
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNo", page + "");
        params.put("pageSize", "10");
        params.put("queryType", (type+1) + "");//1：我的提问  2：我的回答  3： 被点赞的回答 4：我的收藏

        // The last argument is the request tag that getDataSuccess and getDataFail compare against
        // the path strings.
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/forum/user/list/search", params, "/forum/user/list/search");

    }

    /**
     * 删除提问
     */
    public void deleteQuestion(String id) {
        // Delete and uncollect change no local state here; their success branches in
        // getDataSuccess clear the adapter and reload from page 1.
        HashMap<String, String> params = new HashMap<>();
        params.put("questionId", id + "");
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/forum/question/del", params, "/forum/question/del");
    }

    /**
     * 删除回答
     */
    public void deleteAnswer(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ansId", id + "");
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/forum/answer/del", params, "/forum/answer/del");
    }

    /**
     * 取消收藏
     */
    public void deleteCollect(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("questionId", id + "");
        // Uncollecting posts to the collect endpoint with questionId and is told apart from other
        // responses only by this tag.
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/forum/question/collect", params, "/forum/question/collect");
    }



    @Override
    public void getDataSuccess(String baseJsonEntity, String requestTag) {
        // Ends the pull-to-refresh animation for every successful response whatever its tag; any
        // exception while parsing or binding is caught at the end and only printed.
        smartRefreshLayout.finishRefresh();
        Log.e("TAG", "baseJsonEntity==== " + baseJsonEntity);
        try {
            if (requestTag != null && requestTag.equals("/forum/user/list/search")) {
                MyMiaoQuestionsListBean baseBean = JsonParser.getInstance().parserJson(baseJsonEntity, MyMiaoQuestionsListBean.class);
                // The four totals go to the host activity, which must be a
                // MyMiaoQuestionsActivity; otherwise the cast throws before the list is touched
                // and the exception is caught like a parse error.
                MyMiaoQuestionsListBean.ContentBean content = baseBean.getContent();
                ((MyMiaoQuestionsActivity)mActivity).setData(content.getAskCount(),content.getAnsCount(),content.getThuCount(),content.getColCount());
                // Each case repeats the same steps with its own list and total. Page 1 replaces
                // the adapter data and later pages append. Load-more stays open while the adapter
                // reports fewer items than the total: with a total of 25 and 10 per page it stays
                // open at 10 and 20 items and closes at 25. The empty view appears only on page 1
                // with a total of 0.
                switch (type) {
                    case 0:
                        List<MyMiaoQuestionsListBean.ContentBean.QuestionForMeVosBean>  ask = content.getQuestionForMeVos();
                        if (page == 1) {
                            adapter.setAskData(ask);
                        } else {
                            adapter.addAskData(ask);
                        }
                        if (adapter.getItemCount() < content.getAskCount()) {
                            smartRefreshLayout.finishLoadmore();
                        } else {
                            smartRefreshLayout.finishLoadmoreWithNoMoreData();
                        }

                        if (page == 1 && content.getAskCount() == 0) {
                            llLayoutEnpty.setVisibility(View.VISIBLE);
                            ivEmpty.setImageResource(R.drawable.emty_my_miao_question);
                            tvGo.setText("去提问");
                        } else {
                            llLayoutEnpty.setVisibility(View.GONE);
                        }
                        break;
                    case 1:
                        List<MyMiaoQuestionsListBean.ContentBean.AnswerForMeVosBean>  answer = content.getAnswerForMeVos();
                        if (page == 1) {
                            adapter.setAnswerData(answer);
                        } else {
                            adapter.addAnswerData(answer);
                        }
                        if (adapter.getItemCount() < content.getAnsCount()) {
                            smartRefreshLayout.finishLoadmore();
                        } else {
                            smartRefreshLayout.finishLoadmoreWithNoMoreData();
                        }

                        if (page == 1 && content.getAnsCount() == 0) {
                            llLayoutEnpty.setVisibility(View.VISIBLE);
                            ivEmpty.setImageResource(R.drawable.emty_my_miao_anser);
                            tvGo.setText("去回答");
                        } else {
                            llLayoutEnpty.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        List<MyMiaoQuestionsListBean.ContentBean.ThuAnswerForMeVosBean>  thu = content.getThuAnswerForMeVos();
                        if (page == 1) {
                            adapter.setThumbsData(thu);
                        } else {
                            adapter.addThumbsData(thu);
                        }
                        if (adapter.getItemCount() < content.getThuCount()) {
                            smartRefreshLayout.finishLoadmore();
                        } else {
                            smartRefreshLayout.finishLoadmoreWithNoMoreData();
                        }

                        // Liked answers reuse the collection empty image and the same button text
                        // as case 3.
                        if (page == 1 && content.getThuCount() == 0) {
                            llLayoutEnpty.setVisibility(View.VISIBLE);
                            ivEmpty.setImageResource(R.drawable.emty_my_miao_collocat);
                            tvGo.setText("去看看");
                        } else {
                            llLayoutEnpty.setVisibility(View.GONE);
                        }
                        break;
                    case 3:
                        List<MyMiaoQuestionsListBean.ContentBean.ColQuestionForMeVosBean>  col = content.getColQuestionForMeVos();
                        if (page == 1) {
                            adapter.setCollectData(col);
                        } else {
                            adapter.addCollectData(col);
                        }
                        if (adapter.getItemCount() < content.getColCount()) {
                            smartRefreshLayout.finishLoadmore();
                        } else {
                            smartRefreshLayout.finishLoadmoreWithNoMoreData();
                        }

                        if (page == 1 && content.getColCount() == 0) {
                            llLayoutEnpty.setVisibility(View.VISIBLE);
                            ivEmpty.setImageResource(R.drawable.emty_my_miao_collocat);
                            tvGo.setText("去看看");
                        } else {
                            llLayoutEnpty.setVisibility(View.GONE);
                        }
                        break;
                }
            } else if (requestTag != null && requestTag.equals("/forum/question/del")) {//删除问题
                BaseContentModleBean baseBean = JsonParser.getInstance().parserJson(baseJsonEntity, BaseContentModleBean.class);
                // After a delete or uncollect succeeds, the adapter is cleared and the list is
                // requested again from page 1.
                adapter.romevoData();
                page = 1;
                getListData();
            } else if (requestTag != null && requestTag.equals("/forum/answer/del")) {//删除回答
                BaseContentModleBean baseBean = JsonParser.getInstance().parserJson(baseJsonEntity, BaseContentModleBean.class);
                adapter.romevoData();
                page = 1;
                getListData();
            } else if (requestTag != null && requestTag.equals("/forum/question/collect")) {//取消收藏
                BaseContentModleBean baseBean = JsonParser.getInstance().parserJson(baseJsonEntity, BaseContentModleBean.class);
                adapter.romevoData();
                page = 1;
                getListData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean baseErrorBean, String requestTag) {
        // Ends both the refresh and the load-more animations for any failed request, then shows
        // the server message in a toast.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        // Only a failed list request rolls page back: if page 3 fails, page returns to 2 and the
        // next load-more asks for 3 again; page 1 is never decremented.
        if ("/forum/user/list/search".equals(requestTag) && page > 1) {
            page--;
        }
        ToastUtil.getInstance().showToast(mActivity, baseErrorBean.msg);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {


    }
    @OnClick(R.id.tv_go)
    public void onViewClicked() {
        // Opens CatActivity and finishes the host activity, so pressing back there does not return
        // to this list.
        mActivity.startActivity(new Intent(mActivity, CatActivity.class));
        mActivity.finish();
    }
    @Override
    protected Unbinder binderView(View view) {
        // ButterKnife.bind creates MyMiaoQuestionsFragment_ViewBinding for this fragment, and the
        // returned Unbinder clears the bound fields.
        return ButterKnife.bind(this, view);
    }
}
