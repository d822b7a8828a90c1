/*
 * Shows one forum question with its pictures, answers and recommended questions, and lets the user
 * answer, like an answer, collect the question or delete it. Every request goes through the
 * presenter's loadDataPostJson with the endpoint path as a tag, and the server reply comes back to
 * getDataSuccess or getDataFail, which branch on that tag. onResume triggers a pull-to-refresh,
 * whose listener resets pageNo and loads the question detail and the first answer page. The
 * recommended list is requested only after a detail reply arrives, using its first category. The
 * fields pageNo, currentThumbPosition and question carry state between a request and the handling
 * of its reply.
 */
package com.norvotia.c.client.app.ui.catask.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.cat.CatAnswerListAdapter;
import com.norvotia.c.client.app.adapter.cat.CatQuestionThinkAdapter;
import com.norvotia.c.client.app.adapter.cat.CommonImagePagerAdapter;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.login.activity.new_login.LoginMainActivity;
import com.norvotia.c.client.mvp.bean.AnswerListBean;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.QuestionDetailBean;
import com.norvotia.c.client.mvp.bean.QuestionThinkBean;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Acts as its own NetWorkNewView, so presenter results come back here, and as the click listener
 * for the answer and collect buttons.
 */
public class QuestionDetailActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {

    @BindView(R.id.srl)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView0)
    RecyclerView recyclerView0;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.ll_no_answers)
    LinearLayout ll_no_answers;
    @BindView(R.id.ll_yes_answers)
    LinearLayout ll_yes_answers;
    @BindView(R.id.ll_go_to_answer)
    LinearLayout ll_go_to_answer;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_ask_user)
    TextView tv_ask_user;
    @BindView(R.id.tv_question)
    TextView tv_question;
    @BindView(R.id.tv_user_level)
    TextView tv_user_level;
    @BindView(R.id.tv_question_desc)
    TextView tv_question_desc;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.tv_answer_count)
    TextView tv_answer_count;
    @BindView(R.id.tv_image_count)
    TextView tv_image_count;
    @BindView(R.id.llCollect)
    LinearLayout llCollect;
    @BindView(R.id.tvCollect)
    TextView tvCollect;
    @BindView(R.id.imageCollect)
    ImageView imageCollect;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.ll_layout_data)
    LinearLayout llLayoutData;
    @BindView(R.id.rl_image)
    RelativeLayout rl_image;

    /**
     * Read once from the launching intent. It is sent with the detail, answer list, delete and
     * collect requests, so it must be set before the first refresh.
     */
    private String questionId;
    /**
     * The answer page currently requested. It starts at 1, is reset to 1 on refresh, is
     * incremented on load-more and is decremented again when a load-more request fails.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private CatAnswerListAdapter catAnswerListAdapter;
    /**
     * A mirror of the answers shown so far. It is used only to decide whether the "has answers"
     * layout stays visible when a later page comes back empty.
     */
    private List<AnswerListBean.ContentBean.AnswerWebVosBean> answerList = new ArrayList<>();
    private String question;
    private CatQuestionThinkAdapter catQuestionThinkAdapter;
    /**
     * The title bar's right icon. It is shown as a "more" button only when the server allows
     * deletion, and hidden when the question is missing.
     */
    private ImageView imageRight;
    /**
     * The adapter position of the last tapped like. It is read when the like reply arrives, so a
     * later tap before that reply overwrites it.
     */
    int currentThumbPosition;
    private String categoryNo;

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_question_detail);
        setStatusBarStyle();
        // The question id must be read before onResume starts the first refresh, because every
        // request depends on it.
        initIntentData();
        initListener();
        initAnswerList();
        initRecommendList();
    }

    /**
     * Refreshing here also reloads the data when returning from the answer or login screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh fires the listener's onRefresh, which resets pageNo and calls getData.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Runs the detail and answer-list requests in parallel. The replies come back separately and
     * both finish the refresh indicator.
     */
    private void getData() {
        getQuestionDetail(questionId);
        getAnswerList(pageNo, pageSize);

    }

    private void initIntentData() {
        questionId = getIntent().getStringExtra("questionId");
    }

    private void initListener() {
        ll_go_to_answer.setOnClickListener(this);
        llCollect.setOnClickListener(this);
        // One listener handles both gestures. A refresh restarts paging at page 1, while a
        // load-more only fetches the next answer page and does not reload the question.
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // If this request fails, getDataFail undoes the increment, so the next load-more
                // asks for the same page again.
                pageNo++;
                getAnswerList(pageNo, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 before getData makes the reply handler clear the old answers
                // instead of appending to them.
                pageNo = 1;
                getData();
            }
        });
    }

    private void initAnswerList() {
        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        catAnswerListAdapter = new CatAnswerListAdapter(this);
        recyclerView1.setNestedScrollingEnabled(false);
        recyclerView1.setAdapter(catAnswerListAdapter);
        // The adapter reports a like tap with its position. The position is stored so the reply
        // handler can update that row.
        catAnswerListAdapter.setOnThumbInnerListener(new CatAnswerListAdapter.OnThumbInnerListener() {
            @Override
            public void onThumbInner(int currentPosition) {
                currentThumbPosition = currentPosition;
                String ansId = catAnswerListAdapter.getList().get(currentPosition).getAnsId();
                // A stored user token counts as logged in. Without one, the user gets a prompt and
                // is sent to the login screen, and no request is made.
                if (!TextUtils.isEmpty(SharedPreferencesTool.getInstance(QuestionDetailActivity.this).getString(GloableConstans.GLOABLE_USER_TOKEN, ""))) {
                    catThumb(ansId);
                } else {
                    ToastUtil.getInstance().showToast(QuestionDetailActivity.this, "请先登录");
                    startActivity(new Intent(QuestionDetailActivity.this, LoginMainActivity.class));
                }
            }
        });
    }

    private void initRecommendList() {
        recyclerView0.setLayoutManager(new LinearLayoutManager(this));
        catQuestionThinkAdapter = new CatQuestionThinkAdapter(this, 1);
        recyclerView0.setNestedScrollingEnabled(false);
        recyclerView0.setAdapter(catQuestionThinkAdapter);

        // A tapped recommended question opens a new instance of this same activity with that
        // question's id.
        catQuestionThinkAdapter.setOnDetailListener(new CatQuestionThinkAdapter.OnDetailListener() {
            @Override
            public void onDetail(String questionId) {
                Intent intent = new Intent(mActivity, QuestionDetailActivity.class);
                intent.putExtra("questionId", questionId);
                startActivity(intent);
            }
        });
    }

    /**
     * Sets up the custom title bar. It pushes the bar down by the status-bar height and gives it a
     * white status bar with dark icons.
     */
    private void setStatusBarStyle() {
        ((TextView) findViewById(R.id.tv_title)).setText("问题详情");
        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Kept in a field because updateQuestionUI and the empty-detail branch change its
        // visibility later.
        imageRight = (ImageView) findViewById(R.id.image_right);
        int statusBarHeigit = StatusBarUtil.getStatusBarHeight(this);
        RelativeLayout rl_title = findViewById(R.id.rl_title);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_title.getLayoutParams();
        // The title bar gets a top margin equal to the status-bar height so it sits below the
        // status bar.
        layoutParams.topMargin = statusBarHeigit;
        rl_title.setLayoutParams(layoutParams);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Dispatches on the path tag given when the request was sent. Parse errors are only printed,
     * so the screen keeps its previous content.
     */
    @Override
    public void getDataSuccess(String result, String path) {
        if (path.equals("/forum/nu/question/detail")) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadmore();
            try {
                QuestionDetailBean questionDetailBean = JsonParser.getInstance().parserJson(result, QuestionDetailBean.class);
                QuestionDetailBean.ContentBean.QuestionDetailWebVoBean detailWebVo = questionDetailBean.getContent().getQuestionDetailWebVo();
                // A reply without a detail object switches the screen to the no-data layout and
                // hides the "more" icon. No recommended list is requested then.
                if (detailWebVo != null) {
                    updateQuestionUI(detailWebVo);
                    // The recommended list depends on the question's first category, so it can
                    // only be requested after the detail arrives.
                    getRecommendList(detailWebVo.getFirstCategory());
                } else {
                    imageRight.setVisibility(View.GONE);
                    llLayoutData.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (path.equals("/forum/nu/category/recommend")) {
            try {
                QuestionThinkBean questionThinkBean = JsonParser.getInstance().parserJson(result, QuestionThinkBean.class);
                List<QuestionThinkBean.ContentBean> content = questionThinkBean.getContent();
                // The recommended section is shown only when the list has at least one entry. A
                // null or empty list hides it.
                if (content != null && content.size() > 0) {
                    ll_2.setVisibility(View.VISIBLE);
                    catQuestionThinkAdapter.updateUI(content);
                } else {
                    ll_2.setVisibility(View.GONE);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (path.equals("/forum/nu/answer/list")) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadmore();
            try {
                AnswerListBean answerListBean = JsonParser.getInstance().parserJson(result, AnswerListBean.class);
                // A page counts as non-empty only if the bean, its content and the answer list are
                // all present and the list has at least one item.
                if (answerListBean != null && answerListBean.getContent() != null && answerListBean.getContent().getAnswerWebVos() != null && answerListBean.getContent().getAnswerWebVos().size() > 0) {
                    int answerCount = answerListBean.getContent().getAnswerCount();
                    // The total count comes from the server, not from the number of loaded rows.
                    // For example, page 1 with 10 rows can still show a total of 23.
                    tv_answer_count.setText("共" + answerCount + "个回答");
                    List<AnswerListBean.ContentBean.AnswerWebVosBean> answerWebVos = answerListBean.getContent().getAnswerWebVos();
                    ll_yes_answers.setVisibility(View.VISIBLE);
                    ll_no_answers.setVisibility(View.GONE);

                    // On page 1 the adapter replaces its rows and the list scrolls to the top.
                    // Later pages are appended.
                    if (pageNo == 1) {
                        answerList.clear();
                        catAnswerListAdapter.updateUI(answerWebVos, true);
                        recyclerView1.scrollToPosition(0);
                    } else {
                        catAnswerListAdapter.updateUI(answerWebVos, false);
                    }
                    answerList.addAll(answerWebVos);
                } else {
                    // An empty first page means the question has no answers. An empty later page
                    // keeps the answer layout only if earlier pages filled answerList.
                    if (pageNo == 1) {
                        ll_yes_answers.setVisibility(View.GONE);
                        ll_no_answers.setVisibility(View.VISIBLE);
                    } else {
                        if (answerList.size() > 0) {
                            ll_yes_answers.setVisibility(View.VISIBLE);
                            ll_no_answers.setVisibility(View.GONE);
                        } else {
                            ll_yes_answers.setVisibility(View.GONE);
                            ll_no_answers.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (path.equals("/forum/answer/find/great")) {
            catAnswerListAdapter.updateThumb(currentThumbPosition);
        } else if (path.equals("/forum/question/del")) {
            finish();
        } else if (path != null && path.equals("/forum/question/collect")) {
            getQuestionDetail(questionId);
        }
    }

    /**
     * Redraws the question header from the detail bean. It may run several times, for example
     * after each refresh or collect, so every branch sets visibility both ways.
     */
    private void updateQuestionUI(QuestionDetailBean.ContentBean.QuestionDetailWebVoBean detailWebVo) {
        if (detailWebVo != null) {
            int isAllowDel = detailWebVo.getIsAllowDel();
            // Only the value 1 enables the "more" menu that leads to deletion.
            if (isAllowDel == 1) {
                imageRight.setVisibility(View.VISIBLE);
                imageRight.setImageResource(R.drawable.icon_more_black);
                imageRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPopupWindow(imageRight);
                    }
                });
            } else {
                imageRight.setVisibility(View.GONE);
            }
            int isCollection = detailWebVo.getIsCollection();
            // The value 0 shows the "collect" state. Any other value shows the "collected" state.
            if (isCollection == 0) {
                imageCollect.setImageResource(R.drawable.icon_collect_question);
                tvCollect.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF7384));
                tvCollect.setText("收藏此问题");
            } else {
                imageCollect.setImageResource(R.drawable.icon_question_collected);
                tvCollect.setTextColor(ContextCompat.getColor(mActivity, R.color.color_999999));
                tvCollect.setText("已收藏");
            }
            tv_ask_user.setText(detailWebVo.getAskUserName());
            question = detailWebVo.getQuestionTitle();
            tv_question.setText(question);
            int identityType = detailWebVo.getIdentityType();
            // The role badge is shown only for identity type 1.
            if (identityType == 1) {
                tv_user_level.setVisibility(View.VISIBLE);
                tv_user_level.setText("管理员");
            } else {
                tv_user_level.setVisibility(View.GONE);
            }
            String questionDesc = detailWebVo.getQuestionDesc();
            if (TextUtils.isEmpty(questionDesc)) {
                tv_question_desc.setVisibility(View.GONE);
            } else {
                tv_question_desc.setVisibility(View.VISIBLE);
                tv_question_desc.setText(questionDesc);
            }
            // A null or empty picture list hides the image pager and its counter.
            List<String> questionPicUrlList = detailWebVo.getQuestionPicUrl();
            if (questionPicUrlList != null && questionPicUrlList.size() > 0) {
                rl_image.setVisibility(View.VISIBLE);
                CommonImagePagerAdapter commonImagePagerAdapter = new CommonImagePagerAdapter(this, questionPicUrlList);
                viewpager.setAdapter(commonImagePagerAdapter);
                int size = questionPicUrlList.size();
                tv_image_count.setText("1/" + size);
                // The old page listeners are removed first, so repeated detail reloads do not
                // stack several listeners on the same pager.
                viewpager.clearOnPageChangeListeners();
                viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Positions are zero-based, so with 3 pictures, selecting position 1 shows
                        // "2/3".
                        tv_image_count.setText((position + 1) + "/" + size);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            } else {
                rl_image.setVisibility(View.GONE);
            }
            List<String> tagOne = detailWebVo.getTagOne();
            // Only the first tag is shown, and only if it is not empty.
            if (tagOne != null && tagOne.size() > 0 && !TextUtils.isEmpty(tagOne.get(0))) {
                tv_tag.setVisibility(View.VISIBLE);
                tv_tag.setText(tagOne.get(0));
            } else {
                tv_tag.setVisibility(View.GONE);
            }

        }
    }

    /**
     * For the answer list, serialNum is the same path tag passed when the request was sent.
     * Failures of other requests only stop the indicators and show the server message.
     */
    @Override
    public void getDataFail(BaseErrorDataModleBean object, String serialNum) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        // The decrement is limited to load-more pages. For example, a failed page 3 sets pageNo
        // back to 2, so the next load-more requests page 3 again, and a failed refresh leaves
        // pageNo at 1.
        if ("/forum/nu/answer/list".equals(serialNum) && pageNo > 1) {
            pageNo--;
        }
        ToastUtil.getInstance().showToast(mActivity, object.msg);
    }

    /**
     * Both buttons check the stored token first and send users who are not logged in to the login
     * screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_go_to_answer:
                String token = SharedPreferencesTool.getInstance(QuestionDetailActivity.this).getString(GloableConstans.GLOABLE_USER_TOKEN, "");
                if (!TextUtils.isEmpty(token)) {
                    Intent intent = new Intent(QuestionDetailActivity.this, AnswerQuestionActivity.class);
                    intent.putExtra("questionId", questionId);
                    // The title passed along is the one saved by the last updateQuestionUI call,
                    // so it is null if the detail has not loaded yet.
                    intent.putExtra("question", question);
                    startActivity(intent);
                } else {
                    ToastUtil.getInstance().showToast(this, "请先登录");
                    startActivity(new Intent(this, LoginMainActivity.class));
                }
                break;
            // Unlike the answer button, this branch opens the login screen without a toast.
            case R.id.llCollect:
                String userToken = SharedPreferencesTool.getInstance(QuestionDetailActivity.this).getString(GloableConstans.GLOABLE_USER_TOKEN, "");
                if (!TextUtils.isEmpty(userToken)) {
                    deleteCollect(questionId);
                } else {
                    startActivity(new Intent(this, LoginMainActivity.class));
                }
                break;
        }
    }

    //显示PopupWindow
    private void showPopupWindow(View view) {
        // Inflated with no parent, so the popup's own wrap-content size applies.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_window_cancel_ask, null);
        //创建并显示popWindow
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ImageView image_cancel_order = contentView.findViewById(R.id.image_cancel_order);
        image_cancel_order.setImageResource(R.drawable.icon_delete_question);
        image_cancel_order.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The popup is dismissed first, then the delete request is sent. Its reply closes
                // the activity through getDataSuccess.
                popupWindow.dismiss();
                forumAnswerDel();
            }
        });
        // 设置好参数之后再show
        popupWindow.setTouchable(true);
        // Returning false lets touches reach the popup, so tapping outside can still dismiss it.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_delete_question));    // 要为popWindow设置一个背景才有效
        // The transparent ColorDrawable replaces the background set on the line before. A popup
        // needs some background for outside taps to dismiss it.
        ColorDrawable dw = new ColorDrawable();
        dw.setColor(Color.parseColor("#00000000"));
        popupWindow.setBackgroundDrawable(dw);
        //在参照View下方显示popupWindow
        popupWindow.showAsDropDown(view);

    }

    //获取问题详情
    private void getQuestionDetail(String questionId) {
        // The presenter null check in this and the next two methods skips the request without
        // reporting anything.
        if (mvpPresenter != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("questionId", questionId);
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/forum/nu/question/detail", map, "/forum/nu/question/detail");
        }
    }

    //获取推荐问题列表
    private void getRecommendList(String categoryNo) {
        if (mvpPresenter != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("categoryNo", categoryNo);
            // The recommended list always asks for the first page of five items and is never
            // paged.
            map.put("pageNo", "1");
            map.put("pageSize", "5");
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/forum/nu/category/recommend", map, "/forum/nu/category/recommend");
        }
    }

    //获取回答列表
    private void getAnswerList(int pageNo, int pageSize) {
        if (mvpPresenter != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("questionId", questionId);
            map.put("pageNo", String.valueOf(pageNo));
            map.put("pageSize", String.valueOf(pageSize));
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/forum/nu/answer/list", map, "/forum/nu/answer/list");
        }
    }

    //回答点赞
    private void catThumb(String answerId) {
        // Sends only the answer id. The result is applied to the row at currentThumbPosition when
        // the reply arrives.
        Map<String, String> map = new HashMap<>();
        map.put("ansId", answerId);
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/forum/answer/find/great", map, "/forum/answer/find/great");
    }

    //删除我的问题
    private void forumAnswerDel() {
        // Deletes the whole question shown on this screen, identified by questionId.
        Map<String, String> map = new HashMap<>();
        map.put("questionId", questionId);
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/forum/question/del", map, "/forum/question/del");
    }

    //收藏问题
    public void deleteCollect(String questionId) {
        // Calls the collect endpoint with the question id, and the detail reload in getDataSuccess
        // shows the resulting state.
        HashMap<String, String> map = new HashMap<>();
        map.put("questionId", questionId + "");
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/forum/question/collect", map, "/forum/question/collect");
    }

}
