/*
 * Shows an order rating screen with two five-star rows and a memo field whose character count is
 * shown live, taking the order number from the launching intent. onCreate inflates the layout,
 * applies ImmersionBar and then runs initView. initView makes this activity the click listener for
 * the back button, all ten stars and the submit layout, and attaches a TextWatcher to the memo.
 * onClick dispatches on the view id: each star repaints its whole row and flips a per-row flag
 * that decides whether the clicked star itself ends up lit. Only the platform row keeps its count,
 * in platformScore; the submit layout routes to submitOrderComment.
 */
package com.norvotia.c.client.market.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 订单评价
 */
public class MarketCommentActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView , View.OnClickListener {

    @BindView(R.id.market_back)
    ImageView market_back;
    @BindView(R.id.tv_title_market_center)
    TextView tv_title_market_center;
    /**
     * Counter label beside the memo; afterTextChanged writes the memo's current length here as
     * text.
     */
    @BindView(R.id.tv_current_txt)
    TextView tvCurrentTxt;
    /**
     * The five sales-row stars; a click on any of them repaints all five, never just the clicked
     * one.
     */
    @BindView(R.id.sales_star_1)
    ImageView sales_star_1;
    @BindView(R.id.sales_star_2)
    ImageView sales_star_2;
    @BindView(R.id.sales_star_3)
    ImageView sales_star_3;
    @BindView(R.id.sales_star_4)
    ImageView sales_star_4;
    @BindView(R.id.sales_star_5)
    ImageView sales_star_5;

    /**
     * The five platform-row stars; handled like the sales row but also written into platformScore.
     */
    @BindView(R.id.plat_star_1)
    ImageView plat_star_1;
    @BindView(R.id.plat_star_2)
    ImageView plat_star_2;
    @BindView(R.id.plat_star_3)
    ImageView plat_star_3;
    @BindView(R.id.plat_star_4)
    ImageView plat_star_4;
    @BindView(R.id.plat_star_5)
    ImageView plat_star_5;
    @BindView(R.id.layout_market_comment_submit)
    LinearLayout layout_market_comment_submit;
    /**
     * Memo input whose length is mirrored into tvCurrentTxt by the watcher set up in initView.
     */
    @BindView(R.id.market_et_comment_memo)
    EditText market_et_comment_memo;

    /**
     * Shared by all five sales stars, not per star. When false, a click on star N lights stars
     * 1..N; when true it lights 1..N-1. Every sales-star click flips it, so the outcome of a click
     * depends on whichever sales star was clicked before.
     */
    private boolean sales_flag = false;
    /**
     * Same toggle as sales_flag but for the platform row; it also chooses which of the two
     * platformScore values a click stores.
     */
    private boolean plat_flag = false;

    /**
     * Number of lit platform stars, from 0 to 5. It starts at the int default 0 and changes only
     * in the plat_star cases of onClick.
     */
    private int platformScore; //平台评分
    /**
     * Read once in onCreate; getStringExtra gives null when the launching intent carries no
     * "orderNo" extra.
     */
    private String orderNo;

    /**
     * Order matters here: the layout is set first, then the bar styling, then initView, which
     * dereferences the bound view fields and so needs them filled already.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_comment);
        // Applies the ImmersionBar library's status-bar setup to this activity's window.
        ImmersionBar.with(this).init();
        orderNo = getIntent().getStringExtra("orderNo");
        initView();
    }

    /**
     * Wires every clickable view to the single onClick in this class and sets the title text. The
     * ids registered here are exactly the cases onClick switches on.
     */
    private void initView(){
        market_back.setOnClickListener(this);
        tv_title_market_center.setText("评价");

        sales_star_1.setOnClickListener(this);
        sales_star_2.setOnClickListener(this);
        sales_star_3.setOnClickListener(this);
        sales_star_4.setOnClickListener(this);
        sales_star_5.setOnClickListener(this);

        plat_star_1.setOnClickListener(this);
        plat_star_2.setOnClickListener(this);
        plat_star_3.setOnClickListener(this);
        plat_star_4.setOnClickListener(this);
        plat_star_5.setOnClickListener(this);

        layout_market_comment_submit.setOnClickListener(this);

        // Only afterTextChanged does work; the other two callbacks are required by the TextWatcher
        // interface.
        market_et_comment_memo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // An empty memo shows "0"; otherwise the Editable length is shown, so typing "abc"
                // makes the counter read "3".
                if (TextUtils.isEmpty(s.toString())) {
                    tvCurrentTxt.setText("0");
                } else {
                    tvCurrentTxt.setText(s.length() + "");
                }
            }
        });
    }

    /**
     * Gives the MVP base class a NetWorkPresenter bound to this activity as its NetWorkView.
     */
    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }


    /**
     * Every registered view routes here, and the case is chosen by view id. Clicks from ids with
     * no case fall through without effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.market_back:
                finish();
                break;

            // With sales_flag false, star 1 lights alone; with it true, the row clears to zero
            // stars. Either way the flag then flips.
            case R.id.sales_star_1:
                if (sales_flag){
                    sales_star_1.setImageResource(R.drawable.comment_star_unselected);
                    sales_star_2.setImageResource(R.drawable.comment_star_unselected);
                    sales_star_3.setImageResource(R.drawable.comment_star_unselected);
                    sales_star_4.setImageResource(R.drawable.comment_star_unselected);
                    sales_star_5.setImageResource(R.drawable.comment_star_unselected);

                } else {
                    sales_star_1.setImageResource(R.drawable.comment_star_selected);
                    sales_star_2.setImageResource(R.drawable.comment_star_unselected);
                    sales_star_3.setImageResource(R.drawable.comment_star_unselected);
                    sales_star_4.setImageResource(R.drawable.comment_star_unselected);
                    sales_star_5.setImageResource(R.drawable.comment_star_unselected);

                }
                // Flipped after the repaint, so the next sales-star click takes the opposite
                // branch whichever star it is on.
                sales_flag = !sales_flag;
                break;
            case R.id.sales_star_2:
                if (sales_flag){
                    sales_star_1.setImageResource(R.drawable.comment_star_selected);
                    sales_star_2.setImageResource(R.drawable.comment_star_unselected);
                    sales_star_3.setImageResource(R.drawable.comment_star_unselected);
                    sales_star_4.setImageResource(R.drawable.comment_star_unselected);
                    sales_star_5.setImageResource(R.drawable.comment_star_unselected);

                } else {
                    sales_star_1.setImageResource(R.drawable.comment_star_selected);
                    sales_star_2.setImageResource(R.drawable.comment_star_selected);
                    sales_star_3.setImageResource(R.drawable.comment_star_unselected);
                    sales_star_4.setImageResource(R.drawable.comment_star_unselected);
                    sales_star_5.setImageResource(R.drawable.comment_star_unselected);

                }
                sales_flag = !sales_flag;
                break;
            case R.id.sales_star_3:
                if (sales_flag){
                    sales_star_1.setImageResource(R.drawable.comment_star_selected);
                    sales_star_2.setImageResource(R.drawable.comment_star_selected);
                    sales_star_3.setImageResource(R.drawable.comment_star_unselected);
                    sales_star_4.setImageResource(R.drawable.comment_star_unselected);
                    sales_star_5.setImageResource(R.drawable.comment_star_unselected);

                } else {
                    sales_star_1.setImageResource(R.drawable.comment_star_selected);
                    sales_star_2.setImageResource(R.drawable.comment_star_selected);
                    sales_star_3.setImageResource(R.drawable.comment_star_selected);
                    sales_star_4.setImageResource(R.drawable.comment_star_unselected);
                    sales_star_5.setImageResource(R.drawable.comment_star_unselected);

                }
                sales_flag = !sales_flag;
                break;
            case R.id.sales_star_4:
                if (sales_flag){
                    sales_star_1.setImageResource(R.drawable.comment_star_selected);
                    sales_star_2.setImageResource(R.drawable.comment_star_selected);
                    sales_star_3.setImageResource(R.drawable.comment_star_selected);
                    sales_star_4.setImageResource(R.drawable.comment_star_unselected);
                    sales_star_5.setImageResource(R.drawable.comment_star_unselected);

                } else {
                    sales_star_1.setImageResource(R.drawable.comment_star_selected);
                    sales_star_2.setImageResource(R.drawable.comment_star_selected);
                    sales_star_3.setImageResource(R.drawable.comment_star_selected);
                    sales_star_4.setImageResource(R.drawable.comment_star_selected);
                    sales_star_5.setImageResource(R.drawable.comment_star_unselected);

                }
                sales_flag = !sales_flag;
                break;
            // Star 5 lights all five when the flag is false and only four when it is true.
            case R.id.sales_star_5:
                if (sales_flag){
                    sales_star_1.setImageResource(R.drawable.comment_star_selected);
                    sales_star_2.setImageResource(R.drawable.comment_star_selected);
                    sales_star_3.setImageResource(R.drawable.comment_star_selected);
                    sales_star_4.setImageResource(R.drawable.comment_star_selected);
                    sales_star_5.setImageResource(R.drawable.comment_star_unselected);

                } else {
                    sales_star_1.setImageResource(R.drawable.comment_star_selected);
                    sales_star_2.setImageResource(R.drawable.comment_star_selected);
                    sales_star_3.setImageResource(R.drawable.comment_star_selected);
                    sales_star_4.setImageResource(R.drawable.comment_star_selected);
                    sales_star_5.setImageResource(R.drawable.comment_star_selected);

                }
                sales_flag = !sales_flag;
                break;

            // With plat_flag false, star 1 lights alone and the score becomes 1; with it true, the
            // row clears and the score becomes 0.
            case R.id.plat_star_1:
                if (plat_flag){
                    // The stored score always matches the number of stars painted as selected in
                    // the same branch.
                    platformScore = 0;
                    plat_star_1.setImageResource(R.drawable.comment_star_unselected);
                    plat_star_2.setImageResource(R.drawable.comment_star_unselected);
                    plat_star_3.setImageResource(R.drawable.comment_star_unselected);
                    plat_star_4.setImageResource(R.drawable.comment_star_unselected);
                    plat_star_5.setImageResource(R.drawable.comment_star_unselected);

                } else {
                    platformScore = 1;
                    plat_star_1.setImageResource(R.drawable.comment_star_selected);
                    plat_star_2.setImageResource(R.drawable.comment_star_unselected);
                    plat_star_3.setImageResource(R.drawable.comment_star_unselected);
                    plat_star_4.setImageResource(R.drawable.comment_star_unselected);
                    plat_star_5.setImageResource(R.drawable.comment_star_unselected);

                }
                // Example: starting with the flag false, clicking star 3 gives score 3 and flag
                // true. Then clicking star 5 takes the true branch, giving score 4 and flag false.
                plat_flag = !plat_flag;
                break;
            case R.id.plat_star_2:
                if (plat_flag){
                    platformScore = 1;
                    plat_star_1.setImageResource(R.drawable.comment_star_selected);
                    plat_star_2.setImageResource(R.drawable.comment_star_unselected);
                    plat_star_3.setImageResource(R.drawable.comment_star_unselected);
                    plat_star_4.setImageResource(R.drawable.comment_star_unselected);
                    plat_star_5.setImageResource(R.drawable.comment_star_unselected);

                } else {
                    platformScore =2;
                    plat_star_1.setImageResource(R.drawable.comment_star_selected);
                    plat_star_2.setImageResource(R.drawable.comment_star_selected);
                    plat_star_3.setImageResource(R.drawable.comment_star_unselected);
                    plat_star_4.setImageResource(R.drawable.comment_star_unselected);
                    plat_star_5.setImageResource(R.drawable.comment_star_unselected);

                }
                plat_flag = !plat_flag;
                break;
            case R.id.plat_star_3:
                if (plat_flag){
                    platformScore = 2;
                    plat_star_1.setImageResource(R.drawable.comment_star_selected);
                    plat_star_2.setImageResource(R.drawable.comment_star_selected);
                    plat_star_3.setImageResource(R.drawable.comment_star_unselected);
                    plat_star_4.setImageResource(R.drawable.comment_star_unselected);
                    plat_star_5.setImageResource(R.drawable.comment_star_unselected);

                } else {
                    platformScore = 3;
                    plat_star_1.setImageResource(R.drawable.comment_star_selected);
                    plat_star_2.setImageResource(R.drawable.comment_star_selected);
                    plat_star_3.setImageResource(R.drawable.comment_star_selected);
                    plat_star_4.setImageResource(R.drawable.comment_star_unselected);
                    plat_star_5.setImageResource(R.drawable.comment_star_unselected);

                }
                plat_flag = !plat_flag;
                break;
            case R.id.plat_star_4:
                if (plat_flag){
                    platformScore=3;
                    plat_star_1.setImageResource(R.drawable.comment_star_selected);
                    plat_star_2.setImageResource(R.drawable.comment_star_selected);
                    plat_star_3.setImageResource(R.drawable.comment_star_selected);
                    plat_star_4.setImageResource(R.drawable.comment_star_unselected);
                    plat_star_5.setImageResource(R.drawable.comment_star_unselected);

                } else {
                    platformScore = 4;
                    plat_star_1.setImageResource(R.drawable.comment_star_selected);
                    plat_star_2.setImageResource(R.drawable.comment_star_selected);
                    plat_star_3.setImageResource(R.drawable.comment_star_selected);
                    plat_star_4.setImageResource(R.drawable.comment_star_selected);
                    plat_star_5.setImageResource(R.drawable.comment_star_unselected);

                }
                plat_flag = !plat_flag;
                break;
            // The only case that can reach platformScore 5, and only when plat_flag is false at
            // the time of the click.
            case R.id.plat_star_5:
                if (plat_flag){
                    platformScore=4;
                    plat_star_1.setImageResource(R.drawable.comment_star_selected);
                    plat_star_2.setImageResource(R.drawable.comment_star_selected);
                    plat_star_3.setImageResource(R.drawable.comment_star_selected);
                    plat_star_4.setImageResource(R.drawable.comment_star_selected);
                    plat_star_5.setImageResource(R.drawable.comment_star_unselected);

                } else {
                    platformScore =5;
                    plat_star_1.setImageResource(R.drawable.comment_star_selected);
                    plat_star_2.setImageResource(R.drawable.comment_star_selected);
                    plat_star_3.setImageResource(R.drawable.comment_star_selected);
                    plat_star_4.setImageResource(R.drawable.comment_star_selected);
                    plat_star_5.setImageResource(R.drawable.comment_star_selected);

                }
                plat_flag = !plat_flag;
                break;
            // The submit layout is a LinearLayout with a click listener, not a Button; it hands
            // off to submitOrderComment.
            case R.id.layout_market_comment_submit:
                submitOrderComment();
                break;
        }
    }

    /**
     * 提交订单评价
     */
    private void submitOrderComment() {

    }

    /**
     * NetWorkView callback; this activity shows no indicator when loading starts.
     */
    @Override
    public void showLoading() {

    }

    /**
     * NetWorkView callback paired with showLoading; no view state changes here.
     */
    @Override
    public void hideLoading() {

    }

    /**
     * NetWorkView success callback, given the response body and a tag; this activity takes no
     * action on it.
     */
    @Override
    public void getDataSuccess(String data, String tag) {

    }

    /**
     * NetWorkView failure callback, given a description and varargs; no handling occurs in this
     * activity.
     */
    @Override
    public void getDataFail(String desc, Object... obj) {

    }
}
