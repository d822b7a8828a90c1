/*
 * Shows one forum answer with its question, images, like count and a paged list of comments, and
 * lets the user like it, comment on it, delete a comment or delete the answer. Every server call
 * goes through the presenter's loadDataPostJson with the route string as a tag, and getDataSuccess
 * and getDataFail branch on that tag to update the screen. Each resume triggers an auto refresh
 * that resets pageNo to 1 and fetches both the detail and the first comment page, while load-more
 * advances pageNo. State filled in by one response and read by a later action includes questionId,
 * isThumb, deletePositin, pageNo and answerList.
 */
package com.norvotia.c.client.app.ui.catask.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.cat.CatCommentListAdapter;
import com.norvotia.c.client.app.adapter.cat.CommonImagePagerAdapter;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.login.activity.new_login.LoginMainActivity;
import com.norvotia.c.client.mvp.bean.AnswerDetailBean;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.CommentListBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ScreenUtils;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.TimeUtils;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.evlabex.eu.dialoglibray.WriteCommentDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Description 回答详情
 */
public class AnswerDetailActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {
    @BindView(R.id.ll_no_answers)
    LinearLayout ll_no_answers;
    @BindView(R.id.ll_pinglun)
    LinearLayout ll_pinglun;
    @BindView(R.id.ll_zan)
    LinearLayout ll_zan;
    @BindView(R.id.image_zan)
    ImageView image_zan;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_answer)
    TextView tv_answer;
    @BindView(R.id.tv_answer_user)
    TextView tv_answer_user;
    @BindView(R.id.tv_answer_time)
    TextView tv_answer_time;
    @BindView(R.id.tv_user_level_2)
    TextView tv_user_level_2;
    @BindView(R.id.tv_zan_count)
    TextView tv_zan_count;
    @BindView(R.id.rl_image)
    RelativeLayout rl_image;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_image_count)
    TextView tv_image_count;
    @BindView(R.id.tv_ask_user)
    TextView tv_ask_user;
    @BindView(R.id.tv_question)
    TextView tv_question;
    @BindView(R.id.tv_user_level_1)
    TextView tv_user_level_1;
    @BindView(R.id.tv_answer_count)
    TextView tv_answer_count;
    @BindView(R.id.ll_yes_answers)
    LinearLayout ll_yes_answers;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    /**
     * Drives both paging gestures: pull-to-refresh calls onRefresh and pulling past the end calls
     * onLoadmore, and each response must stop both indicators.
     */
    @BindView(R.id.srl)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * llLayoutData is hidden and llNoData shown only when a detail response carries no
     * answerWebVo.
     */
    @BindView(R.id.ll_layout_data)
    LinearLayout llLayoutData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Holds the bare comment count as text, and the comment-delete branch parses it back, so this
     * view is the only place the count is kept between responses.
     */
    @BindView(R.id.tv_comment_count)
    TextView tv_comment_count;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;

    /**
     * Looked up by hand in setStatusBarStyle, and made visible and wired to the answer-delete
     * popup only once a detail response includes question data.
     */
    private ImageView imageRight;
    /**
     * Replaced every time a delete icon is tapped, so it always refers to the most recent comment
     * popup.
     */
    private PopupWindow popDelete;
    private String answerId;
    /**
     * One-based page index; it is advanced before a load-more request and stepped back if that
     * request fails.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private CatCommentListAdapter catCommentListAdapter;
    /**
     * Mirrors the comments loaded so far; it is read only to choose the empty view when a later
     * page comes back empty, while deletion works on the adapter's own list.
     */
    private List<CommentListBean.ContentBean.CommentWebVosBean> answerList = new ArrayList<>();
    private String questionId;
    private String question;
    /**
     * Adapter position chosen in the delete popup, read when the comment-delete response arrives.
     */
    int deletePositin;
    /**
     * Server like state, 0 for not liked and 1 for liked; it still holds the value from before a
     * like tap when that request's response arrives, because the detail is fetched again only
     * afterwards.
     */
    private int isThumb;

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run first because setStatusBarStyle and the bound views look up ids
        // in that layout; no request is sent here, since onResume starts the first load.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_question_detail);
        setStatusBarStyle();
        initIntentData();
        initListener();
        initAnswerList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh fires onRefresh, so every return to this screen, for example from login or
        // the question page, reloads the detail and page 1 of the comments.
        smartRefreshLayout.autoRefresh();
    }

    private void getData() {
        // Both requests are sent at once and may answer in either order; each response branch
        // stops the refresh indicators itself.
        getQuestionDetail();
        getAnswerList(pageNo, pageSize);
    }

    private void initIntentData() {
        // Every request sends this id as answerId or ansId, so it must be in the intent under
        // "answerId".
        answerId = getIntent().getStringExtra("answerId");
    }

    //给控件设置监听，以触发事件
    private void initListener() {
        ll_pinglun.setOnClickListener(this);
        tv_back.setOnClickListener(this);
        ll_zan.setOnClickListener(this);
        ll_comment.setOnClickListener(this);
        //刷新控件
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The new page number is stored before the request, so the response handler sees
                // pageNo > 1 and appends rather than replaces.
                pageNo = pageNo + 1;
                getAnswerList(pageNo, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset to 1 so the comment response clears the list and scrolls to the top.
                pageNo = 1;
                getData();
            }
        });
    }

    private void initAnswerList() {
        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        catCommentListAdapter = new CatCommentListAdapter(this);
        // The adapter reports a tap on a comment's delete icon; a small text popup is built and
        // anchored under that icon, and tapping it sends the delete.
        catCommentListAdapter.setOnDeleteListener(new CatCommentListAdapter.OnDeleteListener() {
            @Override
            public void onDelete(ImageView view, final int position) {

                TextView textView = new TextView(mActivity);
                textView.setPadding(ScreenUtils.dip2px(mActivity, 6), ScreenUtils.dip2px(mActivity, 3), ScreenUtils.dip2px(mActivity, 6), ScreenUtils.dip2px(mActivity, 4));
                textView.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_dark_black));

                textView.setText("删除评论");
                textView.setTextColor(mActivity.getResources().getColor(R.color.color_999999));
                textView.setTextSize(10);

                // Made focusable, and given a transparent background just below, so the popup can
                // be dismissed by touching outside it.
                popDelete = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                ColorDrawable drawable = new ColorDrawable();
                drawable.setColor(Color.parseColor("#00000000"));
                popDelete.setBackgroundDrawable(drawable);
                // The -18 dp and -5 dp offsets move the popup left and up from the icon's
                // lower-left corner so it overlaps the icon.
                popDelete.showAsDropDown(view, ScreenUtils.dip2px(mActivity, -18), ScreenUtils.dip2px(mActivity, -5));
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is captured when the popup opens and stored in
                        // deletePositin, because the delete response only says the call succeeded
                        // and the row is removed by position then.
                        int comentId = catCommentListAdapter.getList().get(position).getCommonId();
                        deletePositin = position;
                        forumCommentDel(String.valueOf(comentId));
                        popDelete.dismiss();
                    }
                });
            }
        });
        // The list does not take part in nested scrolling, so it moves with its enclosing scroll
        // container.
        recyclerView1.setNestedScrollingEnabled(false);
        recyclerView1.setAdapter(catCommentListAdapter);
    }


    /**
     * 设置状态栏的样式
     */
    private void setStatusBarStyle() {
        // The title bar views are found with findViewById instead of being bound, and image_back
        // simply closes the screen.
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("回答详情");
        imageRight = findViewById(R.id.image_right);
        ImageView image_back = findViewById(R.id.image_back);
        image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The title bar is pushed down by the status bar height, for example a 72 px status bar
        // gives a 72 px top margin, so it is not drawn under the status bar.
        int statusHeight = StatusBarUtil.getStatusBarHeight(this);
        RelativeLayout rl_title = findViewById(R.id.rl_title);
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) rl_title.getLayoutParams(); //取标题栏当前的布局参数
        linearParams.topMargin = statusHeight;
        rl_title.setLayoutParams(linearParams); //使设置好的布局参数应用到标题栏

        // White status bar with alpha 0 plus light mode, so the status bar icons are dark on
        // white.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String Json, String urlNet) {
        // Answer detail response: it fills the question header, the answer body, images, like
        // state and time.
        if (urlNet.equals("/forum/nu/answer/detail")) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadmore();
            try {
                AnswerDetailBean answerDetailBean = JsonParser.getInstance().parserJson(Json, AnswerDetailBean.class);
                AnswerDetailBean.ContentBean.QuestionDetailWebVoBean questionDetailWebVo = answerDetailBean.getContent().getQuestionDetailWebVo();
                // The question part may be absent; only when present are questionId, the header
                // and the more button set.
                if (questionDetailWebVo != null) {
                    questionId = questionDetailWebVo.getQuestionId();
                    imageRight.setVisibility(View.VISIBLE);
                    imageRight.setImageResource(R.drawable.icon_more_black);
                    // The listener is set again on each refresh and replaces the earlier one, so
                    // repeated loads do not stack handlers.
                    imageRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPopupWindow(imageRight);
                        }
                    });
                    String askUserName = questionDetailWebVo.getAskUserName();
                    tv_ask_user.setText(askUserName);
                    question = questionDetailWebVo.getQuestionTitle();
                    tv_question.setText(question);
                    // An identityType of 1 shows the admin badge; any other value hides it, and
                    // the same rule applies to the answerer below.
                    if (questionDetailWebVo.getIdentityType() == 1) {
                        tv_user_level_1.setVisibility(View.VISIBLE);
                        tv_user_level_1.setText("管理员");
                    } else {
                        tv_user_level_1.setVisibility(View.GONE);
                    }
                }

                int answerCount = answerDetailBean.getContent().getAnswerCount();
                // For example, answerCount 5 gives "查看全部5个回答 >", and tapping it opens the question
                // page.
                tv_back.setText("查看全部" + answerCount + "个回答 >");
                AnswerDetailBean.ContentBean.AnswerWebVoBean answerWebVo = answerDetailBean.getContent().getAnswerWebVo();
                if (answerWebVo != null) {
                    String ansUserName = answerWebVo.getAnsUserName();
                    tv_answer_user.setText(ansUserName);
                    if (answerWebVo.getIdentityType() == 1) {
                        tv_user_level_2.setVisibility(View.VISIBLE);
                        tv_user_level_2.setText("管理员");
                    } else {
                        tv_user_level_2.setVisibility(View.GONE);
                    }
                    String ansContent = answerWebVo.getAnsContent();
                    tv_answer.setText(ansContent);
                    List<String> ansPicUrl = answerWebVo.getAnsPicUrl();
                    // With pictures, the pager shows them and the counter starts at "1/size"; with
                    // three images, selecting index 2 shows "3/3".
                    if (ansPicUrl != null && ansPicUrl.size() > 0) {
                        rl_image.setVisibility(View.VISIBLE);
                        CommonImagePagerAdapter imagePagerAdapter = new CommonImagePagerAdapter(this, ansPicUrl);
                        viewpager.setAdapter(imagePagerAdapter);
                        final int size = ansPicUrl.size();
                        tv_image_count.setText("1/" + size);
                        // Old listeners are removed first so one left from an earlier refresh
                        // cannot write a stale size into the counter.
                        viewpager.clearOnPageChangeListeners();
                        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                tv_image_count.setText((position + 1) + "/" + size);
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                    } else {
                        rl_image.setVisibility(View.GONE);
                    }
                    tv_zan_count.setText("" + answerWebVo.getThumbCount());
                    isThumb = answerWebVo.getIsThumb();
                    // The count color and icon come from the server's like state, gray and default
                    // for 0, orange and selected otherwise.
                    if (isThumb == 0) {//是否已经点赞（0:未点赞，1:已点赞
                        tv_zan_count.setTextColor(getResources().getColor(R.color.color_ADADAD));
                        image_zan.setImageResource(R.drawable.icon_zan_default);
                    } else {
                        image_zan.setImageResource(R.drawable.icon_zan_select);
                        tv_zan_count.setTextColor(getResources().getColor(R.color.color_FFA83F));
                    }


                    long createTime = answerWebVo.getCreateTime();
                    String timeStr = TimeUtils.getTime(createTime);
                    tv_answer_time.setText(timeStr);
                } else {
                    // No answer data swaps the whole content area for the empty view.
                    llLayoutData.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (urlNet.equals("/forum/nu/comment/by/answer")) {
            // Comment page response: a non-empty page updates counts and the list, while an empty
            // or missing page only decides which of the two comment views to show.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadmore();
            try {
                CommentListBean commentListBean = JsonParser.getInstance().parserJson(Json, CommentListBean.class);
                if (commentListBean != null && commentListBean.getContent() != null
                        && commentListBean.getContent().getCommentWebVos() != null
                        && commentListBean.getContent().getCommentWebVos().size() > 0) {

                    int commentCount = commentListBean.getContent().getCommentCount();
                    tv_answer_count.setText("共" + commentCount + "个评论");
                    tv_comment_count.setText("" + commentCount);

                    List<CommentListBean.ContentBean.CommentWebVosBean> commentWebVos = commentListBean.getContent().getCommentWebVos();
                    ll_yes_answers.setVisibility(View.VISIBLE);
                    ll_no_answers.setVisibility(View.GONE);
                    // The first page replaces the adapter's contents, passing true, and scrolls to
                    // the top; later pages pass false to updateUI.
                    if (pageNo == 1) {
                        answerList.clear();
                        catCommentListAdapter.updateUI(commentWebVos, true);
                        recyclerView1.scrollToPosition(0);
                    } else {
                        catCommentListAdapter.updateUI(commentWebVos, false);
                    }
                    // answerList grows alongside the adapter so a later empty page can tell
                    // whether anything is on screen.
                    answerList.addAll(commentWebVos);
                } else {
                    // For example, if page 1 had 10 comments and page 2 comes back empty,
                    // answerList is not empty, so the list stays visible.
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
        } else if (urlNet.equals("/forum/comment/add")) {
            // A new comment changes both the list and the count, so everything is reloaded from
            // page 1 through the refresh listener.
            smartRefreshLayout.autoRefresh();
        } else if (urlNet.equals("/forum/answer/del")) {
            // Once the answer is deleted there is nothing left to show, so the screen closes.
            finish();
        } else if (urlNet.equals("/forum/comment/del")) {
            // The row is removed locally without reloading, and the count is worked out from the
            // shown text; "7" becomes 6, and empty text is read as 0 first.
            catCommentListAdapter.updateUIDelete(deletePositin);
            String commentCountStr = tv_comment_count.getText().toString().trim();
            int commentCount = TextUtils.isEmpty(commentCountStr) ? 0 : Integer.parseInt(commentCountStr);
            commentCount = commentCount - 1;
            tv_answer_count.setText("共" + commentCount + "个评论");
            tv_comment_count.setText("" + commentCount);
            // The empty state is decided from the adapter's list, since answerList is not changed
            // on delete.
            if (catCommentListAdapter.getList().size() > 0) {
                ll_yes_answers.setVisibility(View.VISIBLE);
                ll_no_answers.setVisibility(View.GONE);
            } else {
                ll_yes_answers.setVisibility(View.GONE);
                ll_no_answers.setVisibility(View.VISIBLE);
            }
        } else if (urlNet.equals("/forum/answer/find/great")) {
            // The thank-you toast is shown only when the state before the tap was 0, meaning the
            // tap was a like; the detail is then fetched again for the new count and icon.
            if(isThumb == 0)
                ToastUtil.getInstance().showToast(mActivity,"感谢你的真诚点赞");
            getQuestionDetail();
        }

    }

    @Override
    public void getDataFail(BaseErrorDataModleBean baseErrorDataModleBean, String urlNet) {
        // On any failure both indicators stop; only a failed comment page with pageNo above 1
        // steps back, so if page 3 fails pageNo returns to 2 and the next load-more asks for 3
        // again.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        if (urlNet.equals("/forum/nu/comment/by/answer") && pageNo > 1) {
            pageNo = pageNo - 1;
        }
        ToastUtil.getInstance().showToast(mActivity, baseErrorDataModleBean.msg);
    }

    @Override
    public void onClick(View v) {
        // ll_pinglun and ll_comment both open the same comment dialog.
        switch (v.getId()) {
            case R.id.tv_back:
                // questionId stays null until a detail response with question data has arrived.
                goToQuestionDetailActivity(questionId);
                break;
            case R.id.ll_pinglun:
                goToComment();
                break;
            case R.id.ll_comment:
                goToComment();
                break;
            case R.id.ll_zan:
                toThumb();
                break;
            default:
                break;
        }
    }

    private void goToQuestionDetailActivity(String questionId) {
        Intent intent = new Intent(this, QuestionDetailActivity.class);
        intent.putExtra("questionId", questionId);
        startActivity(intent);
    }

    private void toThumb() {
        // An empty saved token means no login; the user gets a toast and the login screen, and no
        // like request is sent.
        String token = SharedPreferencesTool.getInstance(this).getString(GloableConstans.GLOABLE_USER_TOKEN, "");
        if (!TextUtils.isEmpty(token)) {
            catThumb(answerId);
        } else {
            ToastUtil.getInstance().showToast(this, "请先登录");
            startActivity(new Intent(this, LoginMainActivity.class));
            return;
        }
    }

    private void goToComment() {
        // The comment dialog opens only with a saved token; otherwise this shows the toast and
        // login screen and returns.
        String token = SharedPreferencesTool.getInstance(this).getString(GloableConstans.GLOABLE_USER_TOKEN, "");
        if (!TextUtils.isEmpty(token)) {
        } else {
            ToastUtil.getInstance().showToast(this, "请先登录");
            startActivity(new Intent(this, LoginMainActivity.class));
            return;
        }

        // The dialog can be cancelled by the back key or an outside touch, and the text it commits
        // is posted as a new comment.
        WriteCommentDialog.getInstance().builder(mActivity).setCancelable(true)
                .setCanceledOnTouchOutside(true).setMyClickListener(new WriteCommentDialog.OnMyClickListener() {
            @Override
            public void onClickCommit(String comment) {
                commentAddComment(comment);
            }
        }).show();
    }

    /**
     * Popup for the answer's more button; tapping its image closes the popup and sends the request
     * that deletes the whole answer.
     */
    private void showPopupWindow(View view) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_window_cancel_ask, null);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ImageView image_cancel_order = contentView.findViewById(R.id.image_cancel_order);
        image_cancel_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                forumAnswerDel();
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                Log.i("PopupTouch", "onTouch : ");

                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.delete_ask));
        ColorDrawable drawable = new ColorDrawable();
        drawable.setColor(Color.parseColor("#00000000"));
        // This transparent drawable is the background in effect, since it is set after the
        // delete_ask drawable.
        popupWindow.setBackgroundDrawable(drawable);

        popupWindow.showAsDropDown(view);

    }

    /**
     * 点赞
     *
     * @param answerId
     */
    private void catThumb(String answerId) {
        Map<String, Object> params = new HashMap<>();
        // The answer id goes as "ansId" here, and the response handler refetches the detail to
        // show the new like state.
        params.put("ansId", answerId);
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/forum/answer/find/great", params, "/forum/answer/find/great");
    }

    /**
     * 删除评论
     *
     * @param commentId
     */
    private void forumCommentDel(String commentId) {
        Map<String, Object> params = new HashMap<>();
        // The delete result is handled by position through deletePositin, not by this id.
        params.put("commentId", commentId);
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/forum/comment/del", params, "/forum/comment/del");
    }

    /**
     * 删除回答
     */
    private void forumAnswerDel() {
        Map<String, Object> params = new HashMap<>();
        // On success the screen closes.
        params.put("ansId", answerId);
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/forum/answer/del", params, "/forum/answer/del");
    }

    /**
     * 回答详情
     */
    private void getQuestionDetail() {
        // With no presenter nothing is sent, and any running refresh indicator is not stopped by a
        // response.
        if (mvpPresenter != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("answerId", answerId);
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/forum/nu/answer/detail", params, "/forum/nu/answer/detail");
        }
    }

    /**
     * 评论列表
     *
     * @param pageNo
     * @param pageSize
     */
    private void getAnswerList(int pageNo, int pageSize) {
        if (mvpPresenter != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("answerId", answerId);
            // Page values go as strings; pageNo 2 with pageSize 10 asks for the second page of ten
            // comments.
            params.put("pageNo", String.valueOf(pageNo));
            params.put("pageSize", String.valueOf(pageSize));
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/forum/nu/comment/by/answer", params, "/forum/nu/comment/by/answer");
        }
    }

    /**
     * 评论回答
     *
     * @param content
     */
    private void commentAddComment(String content) {
        if (mvpPresenter != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("answerId", answerId);
            params.put("commentContent", content);
            // isTrace is always sent as the string "1" along with the answer id and the text.
            params.put("isTrace", "1");
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/forum/comment/add", params, "/forum/comment/add");
        }
    }

}
