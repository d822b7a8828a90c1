/*
 * Shows one evaluation the customer left for an order. onCreate reads the order number from the
 * "OrderNo" intent extra, and initData posts to a detail path built from it, passing that same
 * path as the request tag. getDataSuccess reacts only when the returned tag matches that path: it
 * parses the body into EvaluateLDetailBean and hands the content to setDetailData. setDetailData
 * fills in the violation notice, score, tags, five star rows with their word labels, comment date
 * and text, and the optional platform reply. Any exception on that path ends in a "加载失败" toast,
 * and a server failure shows the message from the error bean.
 */
package com.norvotia.c.client.app.ui.my.comment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.EvaluateLDetailBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.DateUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.MultiLineChooseLayout;
import com.norvotia.c.client.view.widget.TitleBarNew;
import com.idlestar.ratingstar.RatingStarView;

import java.util.List;

public class CommentDetailActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {
    /**
     * Created from the activity in onCreate rather than bound from the layout, so the view binder
     * never sets or clears it.
     */
    private TitleBarNew titleBarNew;
    @BindView(R.id.flowTagLayout)
    MultiLineChooseLayout flowTagLayout;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.ratingStarView)
    RatingStarView ratingStarView;
    @BindView(R.id.startBar_tip1)
    TextView startBarTip1;
    @BindView(R.id.ratingStarView2)
    RatingStarView ratingStarView2;
    @BindView(R.id.startBar_tip2)
    TextView startBarTip2;
    @BindView(R.id.ratingStarView3)
    RatingStarView ratingStarView3;
    @BindView(R.id.startBar_tip3)
    TextView startBarTip3;
    @BindView(R.id.ratingStarView4)
    RatingStarView ratingStarView4;
    @BindView(R.id.startBar_tip4)
    TextView startBarTip4;
    @BindView(R.id.ratingStarView5)
    RatingStarView ratingStarView5;
    @BindView(R.id.startBar_tip5)
    TextView startBarTip5;
    @BindView(R.id.tv_comment_time)
    TextView tvCommentTime;
    @BindView(R.id.tv_comment_content)
    TextView tvCommentContent;
    @BindView(R.id.tv_answer_comment_time)
    TextView tvAnswerCommentTime;
    @BindView(R.id.tv_answer_content)
    TextView tvAnswerContent;
    @BindView(R.id.rl_layout_platfrom_answer)
    RelativeLayout rlLayoutPlatfromAnswer;
    @BindView(R.id.view_0)
    View view0;
    @BindView(R.id.ll_layout_top)
    LinearLayout llLayoutTop;
    @BindView(R.id.tv_weigui_tishi)
    TextView tvWeiguiTishi;
    @BindView(R.id.view_weigui_tishi)
    View viewWeiguiTishi;
    /**
     * The request path and the tag check in getDataSuccess are both built from this value, so they
     * agree even if the extra is missing and the value is null (concatenation then yields "null"
     * in both).
     */
    private String mOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_detail);
        titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setTitleText("评价详情");
        mOrderId = getIntent().getStringExtra("OrderNo");
        initData();
    }

    private void initData() {
        // One string serves both as the URL suffix and as the tag argument, and getDataSuccess
        // rebuilds it to recognise this reply.
        String SUB_URL = "/eva/nu/detail/customer/" +
                mOrderId;
        // The null map means no parameters are sent, so the order number travels only in the path.
        mvpPresenter.loadDataPost(this, BaseServicesAPI.baseUrl + SUB_URL, null, SUB_URL);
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
    public void getDataSuccess(String data, String subUrl) {
        try {
            // Replies carrying any other tag are ignored.
            if (subUrl.equals("/eva/nu/detail/customer/" + mOrderId)) {
                // If parsing throws, or the content is null so that setDetailData dereferences
                // null, control lands in the catch below.
                setDetailData(JsonParser.getInstance().parserJson(data,
                        EvaluateLDetailBean.class).getContent());
            }

        } catch (Exception e) {
            Log.e("CommentDetailActivity", "Failed to show evaluation detail", e);
            ToastUtil.getInstance().showToast(this, "加载失败");
        }

    }

    private void setDetailData(EvaluateLDetailBean.ContentBean detailBean) {
        if (detailBean.getEvaStatus() == 0) {//0是违规
            tvWeiguiTishi.setVisibility(View.VISIBLE);
            viewWeiguiTishi.setVisibility(View.VISIBLE);
            // Both touch listeners return true, which consumes every touch on the warning text and
            // its overlay, so the views beneath them do not react while the evaluation is marked
            // as violating.
            viewWeiguiTishi.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            tvWeiguiTishi.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        } else {
            // Any other status hides both views; a GONE view receives no touches, so no listener
            // is needed on this branch.
            tvWeiguiTishi.setVisibility(View.GONE);
            viewWeiguiTishi.setVisibility(View.GONE);
        }
        List<String> list = detailBean.getTagList();
        tvScore.setText(detailBean.getScore() + "分");
        // Only a null tag list hides view0 and llLayoutTop; an empty but non-null list is still
        // passed to setList.
        if (list == null) {
            view0.setVisibility(View.GONE);
            llLayoutTop.setVisibility(View.GONE);
        } else {
            flowTagLayout.setList(list);
        }
        // Each sub-score is halved with integer division before display, so 9 gives 4 stars and 10
        // gives 5; the same halved value chooses the word label through setData.
        ratingStarView.setRating(new Float(detailBean.getServiceAttitude() / 2));
        ratingStarView2.setRating(new Float(detailBean.getServiceQuality() / 2));
        ratingStarView3.setRating(new Float(detailBean.getServicePromise() / 2));
        ratingStarView4.setRating(new Float(detailBean.getServiceSpeed() / 2));
        ratingStarView5.setRating(new Float(detailBean.getServiceClothing() / 2));
        startBarTip1.setText(setData(detailBean.getServiceAttitude() / 2));
        startBarTip2.setText(setData(detailBean.getServiceQuality() / 2));
        startBarTip3.setText(setData(detailBean.getServicePromise() / 2));
        startBarTip4.setText(setData(detailBean.getServiceSpeed() / 2));
        startBarTip5.setText(setData(detailBean.getServiceClothing() / 2));

        tvCommentTime.setText(DateUtil.parseDate(detailBean.getCreateTimeStr(),
                DateUtil.FORMAT_point_yyyy_MM_dd));
        tvCommentContent.setText(detailBean.getContent());
        // The reply block stays visible only when the reply text is non-empty; otherwise the whole
        // platform-answer layout is hidden and its time is never set.
        if (!TextUtils.isEmpty(detailBean.getReplyContent())) {
            tvAnswerContent.setText(detailBean.getReplyContent());
            tvAnswerCommentTime.setText(DateUtil.parseDate(detailBean.getReplyContentStr(),
                    DateUtil.FORMAT_point_yyyy_MM_dd));
        } else {
            rlLayoutPlatfromAnswer.setVisibility(View.GONE);
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean baseBean, String subUrl) {
        // The message comes straight from the error bean; showLoading and hideLoading do nothing,
        // so there is no indicator to reset.
        ToastUtil.getInstance().showToast(this, baseBean.msg);
    }

    /**
     * 设置状态栏的颜色
     */
    @Override
    protected void setStatusBar() {
        // super runs first, so the white colour and light mode set below are applied after
        // whatever the base class set.
        super.setStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Maps a halved score from 1 to 5 to its word label; any other value, such as 0 or 6, matches
     * no case and returns the empty string.
     */
    public String setData(int p) {
        String s = "";
        switch (p) {
            case 5:
                s = "非常好";
                break;
            case 4:
                s = "好";
                break;
            case 3:
                s = "一般";
                break;
            case 2:
                s = "较差";
                break;
            case 1:
                s = "非常差";
                break;
        }
        return s;
    }
}
