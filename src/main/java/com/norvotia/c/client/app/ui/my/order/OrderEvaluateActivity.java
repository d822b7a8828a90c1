/*
 * Shows a service-rating screen for one order in one of two modes picked by intent extras. In
 * entry mode, five StartBar rows and a text box collect scores and a comment, and the result is
 * posted. In read-only mode, the saved rating is fetched and drawn. Both requests go through the
 * NetWorkPresenter, and replies come back to getDataSuccess, which dispatches on the path tag
 * passed with each request, so each loadDataPostJson tag must equal the string compared there.
 * Star counts are doubled when saved and halved when shown: a 4-star pick is sent as "8", and a
 * stored 8 is drawn as 4 stars.
 */
package com.norvotia.c.client.app.ui.my.order;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.my.order.view.AutoHiddenTextView;
import com.norvotia.c.client.mvp.bean.BaseDataModleBean;
import com.norvotia.c.client.mvp.bean.OrderEvaluateResponseBean;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.EmojiFilter;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.StartBar;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OrderEvaluateActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView {
    /**
     * Intent extra keys read in onCreate. The id is required, and a true edit flag selects the
     * read-only display of an existing rating rather than the entry form.
     */
    public static String EXTRA_ORDER_EVALUATE_ID = "extra_order_evaluate_id";
    public static String EXTRA_ORDER_EVALUATE_EDIT = "extra_order_evaluate_edit";

    /**
     * The five rating rows. In submitEvaluate they map in this order to serviceClothing,
     * serviceAttitude, serviceSpeed, servicePromise and serviceQuality.
     */
    @BindView(R.id.startBar_fuwuzhaozhuang)
    StartBar startBarZhaozhuang;
    @BindView(R.id.startBar_fuwutaidu)
    StartBar startBarTaidu;
    @BindView(R.id.startBar_fuwutime)
    StartBar startBarTime;
    @BindView(R.id.startBar_fuwuhuibao)
    StartBar startBarHuibao;
    @BindView(R.id.startBar_fuwuzhiliang)
    StartBar startBarZHiliang;
    @BindView(R.id.startBar_content_et)
    EditText etEvaluateContent;
    @BindView(R.id.startBar_content_tip)
    TextView tvTip;
    @BindView(R.id.startBar_content_layout)
    FrameLayout evaluateLayout;
    @BindView(R.id.order_evaluate_btn_layout)
    FrameLayout buttomLayout;
    /**
     * Tip labels 1 to 5 pair with the five bars in the same order. checkClickLisener writes the
     * chosen word into the matching label, and onDestroy cancels each one.
     */
    @BindView(R.id.startBar_tip1)
    AutoHiddenTextView tvTip1;
    @BindView(R.id.startBar_tip2)
    AutoHiddenTextView tvTip2;
    @BindView(R.id.startBar_tip3)
    AutoHiddenTextView tvTip3;
    @BindView(R.id.startBar_tip4)
    AutoHiddenTextView tvTip4;
    @BindView(R.id.startBar_tip5)
    AutoHiddenTextView tvTip5;

    private String mOrderId;
    /**
     * Defaults to false, so a launch without an extras bundle opens the entry form.
     */
    private boolean mIsEdit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_evaluate);
        // Has to run after setContentView, because it looks up the title bar views by id.
        setStatusBarStyle();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOrderId = bundle.getString(EXTRA_ORDER_EVALUATE_ID, null);
            mIsEdit = bundle.getBoolean(EXTRA_ORDER_EVALUATE_EDIT, false);
        }
        // An absent or empty order id closes the screen, since both the select and the save
        // request embed it.
        if (TextUtils.isEmpty(mOrderId)) {
            ToastUtil.getInstance().showToast(this, "无法获取订单ID");
            finish();
        }
        initView();
    }

    private void initView() {
        // Read-only mode: each bar's children are cleared so it stays empty until updateUI calls
        // showOnly with the stored score. The character counter and the submit area are hidden.
        if (mIsEdit) {
            startBarZhaozhuang.removeAllViews();
            startBarTaidu.removeAllViews();
            startBarTime.removeAllViews();
            startBarHuibao.removeAllViews();
            startBarZHiliang.removeAllViews();
            tvTip.setVisibility(View.GONE);
            buttomLayout.setVisibility(View.GONE);
            evaluateLayout.setBackgroundColor(getResources().getColor(R.color.white));
            getEvaluateDetail();
        } else {
            // One shared listener serves all five bars; it tells them apart by view id.
            startBarZhaozhuang.setCheckClickLisener(checkClickLisener);
            startBarTaidu.setCheckClickLisener(checkClickLisener);
            startBarTime.setCheckClickLisener(checkClickLisener);
            startBarHuibao.setCheckClickLisener(checkClickLisener);
            startBarZHiliang.setCheckClickLisener(checkClickLisener);
            // setFilters replaces the field's filter array, leaving only the emoji filter on
            // input.
            etEvaluateContent.setFilters(new InputFilter[]{new EmojiFilter()});
            etEvaluateContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Text longer than 200 characters is cut back and written again. setText
                    // re-enters this watcher, which then sees exactly 200 characters and only
                    // updates the counter. For example, pasting up to 205 characters leaves 200
                    // and shows "200/200"; setSelection keeps the cursor at the end.
                    String str = etEvaluateContent.getText().toString();
                    if (TextUtils.isEmpty(str)) {
                        tvTip.setText("0/200");
                    } else {
                        if (str.length() > 200) {
                            str = str.substring(0, 200);
                            etEvaluateContent.setText(str);
                            etEvaluateContent.setSelection(str.length());
                        }
                        tvTip.setText(str.length() + "/200");
                    }
                }
            });
        }
    }

    private void getEvaluateDetail() {
        // The body map stays empty because the order id travels in the query string.
        Map map = new HashMap<>();
        String url = BaseServicesAPI.baseUrl + "/order/evaluate/select?orderId=" + mOrderId;
        // The last argument is the tag that getDataSuccess compares to route the reply to
        // updateUI.
        mvpPresenter.loadDataPostJson(this, url, map, "/order/evaluate/select");
    }

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @OnClick(R.id.order_evaluate_btn)
    void submitEvaluate() {
        // getSelectCount returns the stars picked on each bar; a value of zero or less counts as
        // unrated below.
        int selectCount1 = startBarZhaozhuang.getSelectCount();
        int selectCount2 = startBarTaidu.getSelectCount();
        int selectCount3 = startBarTime.getSelectCount();
        int selectCount4 = startBarHuibao.getSelectCount();
        int selectCount5 = startBarZHiliang.getSelectCount();
        String string1 = String.format("请您对%s进行评价", "服务着装");
        String string2 = String.format("请您对%s进行评价", "服务态度");
        String string3 = String.format("请您对%s进行评价", "服务时间");
        String string4 = String.format("请您对%s进行评价", "服务汇报");
        String string5 = String.format("请您对%s进行评价", "服务质量");

        // The checks run in bar order and return at the first unrated bar, so only that bar's
        // prompt is shown.
        if (selectCount1 <= 0) {
            ToastUtil.getInstance().showToast(this, string1);
            return;
        }
        if (selectCount2 <= 0) {
            ToastUtil.getInstance().showToast(this, string2);
            return;
        }
        if (selectCount3 <= 0) {
            ToastUtil.getInstance().showToast(this, string3);
            return;
        }
        if (selectCount4 <= 0) {
            ToastUtil.getInstance().showToast(this, string4);
            return;
        }
        if (selectCount5 <= 0) {
            ToastUtil.getInstance().showToast(this, string5);
            return;
        }
        // The comment is required, but it is only checked after all five bars are rated.
        String str = etEvaluateContent.getText().toString();
        if (TextUtils.isEmpty(str)) {
            ToastUtil.getInstance().showToast(this, "评价内容不能为空");
            return;
        }
        Map map = new HashMap<>();
        map.put("content", str);
        // evaluateTag is always sent as an empty string.
        map.put("evaluateTag", "");
        map.put("orderNo", mOrderId);
        // Each score is doubled and turned into a string, so 3 stars becomes "6". The fourth bar
        // feeds servicePromise and the third feeds serviceSpeed, which is a different order from
        // the keys' placement here.
        map.put("serviceClothing", selectCount1 * 2 + "");
        map.put("serviceAttitude", selectCount2 * 2 + "");
        map.put("servicePromise", selectCount4 * 2 + "");
        map.put("serviceQuality", selectCount5 * 2 + "");
        map.put("serviceSpeed", selectCount3 * 2 + "");
        String url = BaseServicesAPI.baseUrl + "/order/evaluate/save";
        mvpPresenter.loadDataPostJson(this, url, map, "/order/evaluate/save");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String data, String path) {
        // Save reply: the screen closes only when code is "0". Any other code, or a null parse,
        // leaves the screen open with no message. A parse exception shows a failure toast.
        if (path.equals("/order/evaluate/save")) {
            try {
                BaseDataModleBean responseBean = JsonParser.getInstance().parserJson(data, BaseDataModleBean.class);
                if (responseBean != null) {
                    if (responseBean.code != null && responseBean.code.equals("0")) {
                        finish();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.getInstance().showToast(this, "评价失败");
            }
        } else if (path.equals("/order/evaluate/select")) {
            try {
                OrderEvaluateResponseBean responseBean = JsonParser.getInstance().parserJson(data, OrderEvaluateResponseBean.class);
                // Select reply: a missing bean or a missing content block shows the same failure
                // toast as a parse exception.
                if (responseBean != null&&responseBean.getContent()!=null) {
                    updateUI(responseBean.getContent());
                } else {
                    ToastUtil.getInstance().showToast(this, "获取订单评价失败...");
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.getInstance().showToast(this, "获取订单评价失败...");
            }
        }
    }

    private void updateUI(OrderEvaluateResponseBean.ContentBean contentBean) {
        // Integer division halves each stored score, so an odd value rounds down: a stored 7 draws
        // 3 stars.
        startBarZhaozhuang.showOnly(contentBean.getServiceClothing() / 2, 14);
        startBarTaidu.showOnly(contentBean.getServiceAttitude() / 2, 14);
        startBarTime.showOnly(contentBean.getServiceSpeed() / 2, 14);
        startBarHuibao.showOnly(contentBean.getServicePromise() / 2, 14);
        startBarZHiliang.showOnly(contentBean.getServiceQuality() / 2, 14);
        // An empty stored comment is replaced with a placeholder, so the box is never blank in
        // this mode.
        if (TextUtils.isEmpty(contentBean.getContent())) {
            etEvaluateContent.setText("暂无评价");
        } else {
            etEvaluateContent.setText(contentBean.getContent());
        }
        // These four calls together make the box display-only. Clearing the key listener also
        // stops keyboard input from reaching it.
        etEvaluateContent.setClickable(false);
        etEvaluateContent.setEnabled(false);
        etEvaluateContent.setFocusable(false);
        etEvaluateContent.setKeyListener(null);
        buttomLayout.setVisibility(View.GONE);
    }

    @Override
    public void getDataFail(String message, Object... args) {
        // Network failures show the presenter's message as it is, for both the save and the select
        // request.
        ToastUtil.getInstance().showToast(this, message);
    }

    @Override
    protected void onDestroy() {
        // Each tip view is null-checked before cancle, because the binding's unbind sets these
        // fields to null.
        if (tvTip1 != null)
            tvTip1.cancle();
        if (tvTip2 != null)
            tvTip2.cancle();
        if (tvTip3 != null)
            tvTip3.cancle();
        if (tvTip4 != null)
            tvTip4.cancle();
        if (tvTip5 != null)
            tvTip5.cancle();
        super.onDestroy();
    }

    /**
     * Maps the bar's reported count to a rating word; a count outside 0 to 4 leaves the tip empty.
     * The clicked bar's id then picks which of the five tip labels shows the word and starts its
     * auto-hide display.
     */
    private StartBar.ICheckClickLisener checkClickLisener = new StartBar.ICheckClickLisener() {
        @Override
        public void click(View view, int count) {
            String tip = "";
            switch (count) {
                case 0:
                    tip = "差";
                    break;
                case 1:
                    tip = "非常差";
                    break;
                case 2:
                    tip = "一般";
                    break;
                case 3:
                    tip = "好";
                    break;
                case 4:
                    tip = "非常好";
                    break;
            }
            switch (view.getId()) {
                case R.id.startBar_fuwuzhaozhuang:
                    tvTip1.setText(tip);
                    tvTip1.startShow();
                    break;
                case R.id.startBar_fuwutaidu:
                    tvTip2.setText(tip);
                    tvTip2.startShow();
                    break;
                case R.id.startBar_fuwutime:
                    tvTip3.setText(tip);
                    tvTip3.startShow();
                    break;
                case R.id.startBar_fuwuhuibao:
                    tvTip4.setText(tip);
                    tvTip4.startShow();
                    break;
                case R.id.startBar_fuwuzhiliang:
                    tvTip5.setText(tip);
                    tvTip5.startShow();
                    break;
            }
        }
    };
    InputFilter inputFilter = new InputFilter() {
        Pattern patten = Pattern.compile(
                "[^a-zA-Z0-9\\u4E00-\\u9FA5_,.?!:;\u2026~_\\-\"\"/@*+'()<>{}/[/]()<>{}\\[\\]=%&$|\\/\u2640\u2642#\u00a5\u00a3\u00a2\u20ac\"^` \uff0c\u3002\uff1f\uff01\uff1a\uff1b\u2026\u2026\uff5e\u201c\u201d\u3001\u201c\uff08\uff09\u201d\u3001\uff08\u2014\u2014\uff09\u2018\u2019\uff20\u2018\u00b7\u2019\uff06\uff0a\uff03\u300a\u300b\u00a5\u300a\u3008\u3009\u300b\u3008\uff04\u3009\uff3b\uff3d\uffe1\uff3b\uff3d\uff5b\uff5d\uff5b\uff5d\uffe0\u3010\u3011\u3010\u3011\uff05\u3016\u3017\u3016\u3017\uff0f\u3014\u3015\u3014\u3015\uff3c\u300e\u300f\u300e\u300f\uff3e\u300c\u300d\u300c\u300d\uff5c\ufe41\ufe42\uff40\uff0e]");
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher matcher = patten.matcher(source);
            if (!matcher.find()) {
                return null;
            } else {
                return "";
            }
        }
    };

    /**
     * Pushes the title bar down by the status bar height, sets the title text and back button, and
     * gives the status bar a white background with dark icons.
     */
    private void setStatusBarStyle() {
        // 获取状态栏高度
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        ((TextView) findViewById(R.id.tv_title)).setText("评价详情");
        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.rl_title);
        // The cast assumes rl_title sits inside a LinearLayout; any other parent would throw
        // ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        layout.setLayoutParams(layoutParams);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        // 黑色字体
        StatusBarUtil.setLightMode(this);
    }
}
