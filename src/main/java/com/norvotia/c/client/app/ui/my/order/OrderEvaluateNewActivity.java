/*
 * Lets the user rate an order. It loads selectable evaluation tags from the server, collects five
 * star-bar scores, a tag selection and a comment, and posts them as one JSON payload. Both
 * requests go through the same presenter and come back through getDataSuccess, where the request
 * path passed as the last argument of loadDataPostJson picks the branch. The tag-list reply fills
 * the content field and the tag layout in the same order, which is what lets onViewClicked turn
 * selected positions back into tag codes. A successful save closes the screen.
 */
package com.norvotia.c.client.app.ui.my.order;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseDataModleBean;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.CommentTagBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.APPUtil;
import com.norvotia.c.client.uilts.EmojiFilter;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.MultiLineChooseLayout;
import com.norvotia.c.client.view.widget.StartBar;
import com.norvotia.c.client.view.widget.TitleBarNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderEvaluateNewActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {
    private TitleBarNew titleBarNew;

    @BindView(R.id.flowTagLayout)
    MultiLineChooseLayout flowTagLayout;
    @BindView(R.id.bar_taidu)
    StartBar barTaidu;
    @BindView(R.id.startBar_tip1)
    TextView startBarTip1;
    @BindView(R.id.bar_zhiliang)
    StartBar barZhiliang;
    @BindView(R.id.startBar_tip2)
    TextView startBarTip2;
    @BindView(R.id.bar_chengnuo)
    StartBar barChengnuo;
    @BindView(R.id.startBar_tip3)
    TextView startBarTip3;
    @BindView(R.id.bar_banshi)
    StartBar barBanshi;
    @BindView(R.id.startBar_tip4)
    TextView startBarTip4;
    @BindView(R.id.bar_zhuanye)
    StartBar barZhuanye;
    @BindView(R.id.startBar_tip5)
    TextView startBarTip5;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_count)
    TextView tvCount;

    /**
     * Order number read from the "OrderNo" intent extra and sent unchanged as orderNo in the save
     * payload; it is null if the extra is missing.
     */
    private String mOrderId;
    /**
     * Tag beans from the last tag-list reply, kept in the same order as the strings given to
     * flowTagLayout. It stays null until that reply arrives and is read only in onViewClicked.
     */
    private List<CommentTagBean.ContentBean> content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_evaluate_new);

        titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setTitleText("评价");

        mOrderId = getIntent().getStringExtra("OrderNo");
        initView();

        // The tag request starts right away, because submitting depends on the result being stored
        // in content.
        initData();
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        // Sends an empty JSON body, and passes the same path as the request tag so getDataSuccess
        // can recognise the reply.
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/eva/un/tag/list", map, "/eva/un/tag/list");
    }

    private void initView() {
        // All five bars share one listener, which uses the clicked bar's view id to pick the label
        // to update.
        barTaidu.setCheckClickLisener(checkClickLisener);
        barZhiliang.setCheckClickLisener(checkClickLisener);
        barChengnuo.setCheckClickLisener(checkClickLisener);
        barBanshi.setCheckClickLisener(checkClickLisener);
        barZhuanye.setCheckClickLisener(checkClickLisener);

        // Replaces any existing input filters on the field with the emoji filter alone.
        etComment.setFilters(new InputFilter[]{new EmojiFilter()});

        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                //inputStr大于最大值的时候对输入的数值进行截取
                String inputStr = etComment.getText().toString();
                // Clearing the field resets the counter without touching the text.
                if (TextUtils.isEmpty(inputStr)) {
                    tvCount.setText("0/200");
                    return;
                }
                // Over-long input is cut to its first 200 characters, so a 250-character paste
                // keeps only the first 200. setText fires this watcher again, and on that second
                // pass the length is 200, so only the counter changes, to 200/200.
                if (inputStr.length() > 200) {
                    inputStr = inputStr.substring(0, 200);
                    etComment.setText(inputStr);
                    // setText moves the cursor to the start, so it is put back at the end of the
                    // kept text.
                    etComment.setSelection(inputStr.length());
                }
                tvCount.setText(inputStr.length() + "/200");

            }
        });

        flowTagLayout.setOnItemClickListener(new MultiLineChooseLayout.onItemClickListener() {
            @Override
            public void onItemClick(int position, String item) {
                // The listener does not undo the selection itself; it only shows a toast when
                // getIsMoreSeleteCount() returns true after the click.
                if (flowTagLayout.getIsMoreSeleteCount()) {
                    ToastUtil.getInstance().showToast(mActivity, "最多可选择5个标签");
                }
            }
        });

    }

    /**
     * Maps a bar's clicked position, 0 to 4, to one of five fixed labels and writes it to the text
     * view beside that bar. Any other position writes an empty label, and a view id not listed
     * changes nothing.
     */
    private StartBar.ICheckClickLisener checkClickLisener = new StartBar.ICheckClickLisener() {
        @Override
        public void click(View view, int position) {

            String tip_content = "";
            switch (position) {
                case 0:
                    tip_content = "非常差";
                    break;
                case 1:
                    tip_content = "较差";
                    break;
                case 2:
                    tip_content = "一般";
                    break;
                case 3:
                    tip_content = "好";
                    break;
                case 4:
                    tip_content = "非常好";
                    break;
            }

            switch (view.getId()) {
                case R.id.bar_taidu:
                    startBarTip1.setText(tip_content);
                    break;
                case R.id.bar_zhiliang:
                    startBarTip2.setText(tip_content);
                    break;
                case R.id.bar_chengnuo:
                    startBarTip3.setText(tip_content);
                    break;
                case R.id.bar_banshi:
                    startBarTip4.setText(tip_content);
                    break;
                case R.id.bar_zhuanye:
                    startBarTip5.setText(tip_content);
                    break;
            }


        }
    };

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
    public void getDataSuccess(String text, String requestTag) {
        try {
            // Any exception thrown in either branch ends in the parse-failure toast instead of
            // escaping the callback.
            if (requestTag.equals("/order/evaluate/save")) {
                BaseDataModleBean msgItem = JsonParser.getInstance().parserJson(text, BaseDataModleBean.class);


                // Reaching this branch is treated as a successful save: the toast is shown and the
                // screen is closed.
                ToastUtil.getInstance().showToast(OrderEvaluateNewActivity.this, "提交成功");
                finish();

            } else if (requestTag.equals("/eva/un/tag/list")) {
                CommentTagBean commentTagBean = JsonParser.getInstance().parserJson(text, CommentTagBean.class);

                content = commentTagBean.getContent();

                // A null list leaves the tag layout untouched. Otherwise the tag values are added
                // in content order, so the tag at position i on screen stays item i of content.
                if (content != null) {
                    List<String> commentList = new ArrayList<>();
                    for (int i = 0; i < content.size(); i++) {
                        commentList.add(content.get(i).getTagValue());
                    }
                    flowTagLayout.setList(commentList);
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.getInstance().showToast(OrderEvaluateNewActivity.this, "数据解析失败");
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean baseErrorDataModle, String requestCode) {
        // Only shows the server's msg text and changes no state, so the user can submit again.
        ToastUtil.getInstance().showToast(OrderEvaluateNewActivity.this, baseErrorDataModle.msg);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Runs after the base status bar setup and overrides it with a white colour and light
        // mode.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @OnClick(R.id.tv_comment)
    public void onViewClicked() {

        // A fast repeated tap that stopFastOnclick rejects is dropped before any validation or
        // request.
        boolean clickAccepted = APPUtil.stopFastOnclick();
        if (!clickAccepted) {
            return;
        }

        // Checks run in order: at least one tag, then a non-empty comment, then its length. The
        // first failure shows its toast and stops the submit.
        ArrayList<Integer> list = flowTagLayout.getAllItemSelectedIndex();

        if (list.size() == 0) {
            ToastUtil.getInstance().showToast(OrderEvaluateNewActivity.this, "请您选择评价标签");
            return;
        }


        List<String> tagCodeList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {

            int index = list.get(i);
            // Positions beyond the loaded tag list are skipped. With three loaded tags, selecting
            // positions 0 and 2 sends the codes of items 0 and 2.
            if (content.size() > index) {
                tagCodeList.add(content.get(index).getTagCode());
            }
        }


        // Scores are read at submit time, and each is doubled when the payload is filled, so a bar
        // returning 3 is sent as the string "6".
        int attitude = barTaidu.getSelectCount();
        int quality = barZhiliang.getSelectCount();
        int promise = barChengnuo.getSelectCount();
        int speed = barBanshi.getSelectCount();
        int clothing = barZhuanye.getSelectCount();

        // From here on, content names this trimmed comment string, not the tag-list field. The
        // length check uses the trimmed length, so "  abcde  " (5 characters after trimming) is
        // rejected.
        String content = etComment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.getInstance().showToast(OrderEvaluateNewActivity.this, "评价内容不能为空");
            return;
        } else if (content.length() < 6) {
            ToastUtil.getInstance().showToast(OrderEvaluateNewActivity.this, "评价内容最少6个字");
            return;
        }

        // The whole Dto is serialized into one JSON string under the key parame_enrty. The save
        // path doubles as the request tag that getDataSuccess matches.
        Map<String, Object> map = new HashMap<>();
        Dto orderEvaluateBean = new Dto();
        orderEvaluateBean.content = content;
        orderEvaluateBean.evaTags.addAll(tagCodeList);
        orderEvaluateBean.orderNo = mOrderId;
        orderEvaluateBean.serviceClothing = clothing * 2 + "";
        orderEvaluateBean.serviceAttitude = attitude * 2 + "";
        orderEvaluateBean.servicePromise = promise * 2 + "";
        orderEvaluateBean.serviceQuality = quality * 2 + "";
        orderEvaluateBean.serviceSpeed = speed * 2 + "";

        map.put("parame_enrty", JsonParser.getInstance().parserObj2Json(orderEvaluateBean));

        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/order/evaluate/save", map, "/order/evaluate/save");
    }


    /**
     * Payload serialized by JsonParser for the save request; evaTags starts as an empty list so
     * addAll can be called on it directly.
     */
    class Dto {
        public String orderNo;
        public String serviceSpeed;//时间  打数字  String类型
        public String servicePromise;//承诺 打数字  String类型
        public String serviceAttitude;//态度 打数字  String类型
        public String serviceClothing;//专业 打数字  String类型
        public String serviceQuality;//质量 打数字  String类型
        public String content;//描述内容
        public List<String> evaTags = new ArrayList<String>();

    }

}
