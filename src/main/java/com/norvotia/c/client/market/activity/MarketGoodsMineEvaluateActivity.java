/*
 * Shows the evaluation tied to one order: two five-star ratings, a free-text note and two lists of
 * tags. onCreate reads an order number and a "form" flag from the intent. initView then sets up
 * two wrapping tag lists and posts the order number to one of two detail endpoints, chosen by that
 * flag. Results arrive in getDataSuccess keyed by the same path string, and a parser fills the
 * stars, note and tags only when the response code is "0". getBundleData must run before initView,
 * because the request depends on both extras.
 */
package com.norvotia.c.client.market.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.market.adapter.GoodsCommentInfoTagAdapter;
import com.norvotia.c.client.market.bean.CommentInfoBean;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.market.view.FlowTagRecyclerViewItemDecoration;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.JsonParser;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class MarketGoodsMineEvaluateActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {


    @BindView(R.id.market_back)
    ImageView market_back;
    @BindView(R.id.tv_title_market_center)
    TextView tv_title_market_center;

    @BindView(R.id.tv_comment_type)
    TextView tv_comment_type;

    @BindView(R.id.market_preview_evaluate)
    TextView market_preview_evaluate;
    @BindView(R.id.comment_info_rv_seller)
    RecyclerView comment_info_rv_seller;

    /**
     * Intent extra "form". Only the exact value "buy" selects the consumer detail endpoint and its
     * heading; any other value, including null, selects the seller endpoint.
     */
    private String form;
    /**
     * Intent extra sent as the single orderNo field of the detail request body.
     */
    private String orderNo;
    /**
     * Adapter over sellerList, shown in comment_info_rv_seller; it receives the tags from
     * getTagsValue.
     */
    private GoodsCommentInfoTagAdapter commentInfoTagAdapter;
    /**
     * Both lists are created in initView and handed to their adapters there; the parsers later add
     * tags to these same list objects.
     */
    private List<String>  sellerList;
    private List<String>  platList;
    /**
     * Adapter over platList, shown in comment_info_rv_plat; it receives the tags from
     * getPlatformTagsValue.
     */
    private GoodsCommentInfoTagAdapter goodsCommentInfoTagAdapter;

    @BindView(R.id.comment_info_rv_plat)
    RecyclerView comment_info_rv_plat;

    @BindView(R.id.evaluate_info_bz)
    TextView evaluate_info_bz;

    @BindView(R.id.star_her_1)
    ImageView star_her_1;
    @BindView(R.id.star_her_2)
    ImageView star_her_2;
    @BindView(R.id.star_her_3)
    ImageView star_her_3;
    @BindView(R.id.star_her_4)
    ImageView star_her_4;
    @BindView(R.id.star_her_5)
    ImageView star_her_5;

    @BindView(R.id.star_plat_1)
    ImageView star_plat_1;
    @BindView(R.id.star_plat_2)
    ImageView star_plat_2;
    @BindView(R.id.star_plat_3)
    ImageView star_plat_3;
    @BindView(R.id.star_plat_4)
    ImageView star_plat_4;
    @BindView(R.id.star_plat_5)
    ImageView star_plat_5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_goods_mine_evaluate);
        ImmersionBar.with(this).init();
        // Must come before initView, which reads form and orderNo to build the request.
        getBundleData();
        initView();
    }

    /**
     * Reached through the debounced listeners that the view binding attaches to both IDs; the
     * branch is picked by view ID.
     */
    @OnClick({R.id.market_back, R.id.market_preview_evaluate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.market_back :
                this.finish();
                break;
            default:
                break;
        }
    }

    private void initView() {
        this.tv_title_market_center.setText("我的评价");
        // Each RecyclerView gets its own FlexboxLayoutManager, because a layout manager can be
        // attached to only one RecyclerView at a time.
        flexBoxConfig(comment_info_rv_plat);
        flexBoxConfig(comment_info_rv_seller);
        this.sellerList = new ArrayList<>();
        this.platList = new ArrayList<>();
        this.commentInfoTagAdapter = new GoodsCommentInfoTagAdapter(R.layout.market_comment_tag_item,sellerList);
        this.commentInfoTagAdapter.openLoadAnimation();
        this.comment_info_rv_seller.setAdapter(commentInfoTagAdapter);
        this.goodsCommentInfoTagAdapter = new GoodsCommentInfoTagAdapter(R.layout.market_comment_tag_item,platList);
        this.goodsCommentInfoTagAdapter.openLoadAnimation();
        this.comment_info_rv_plat.setAdapter(goodsCommentInfoTagAdapter);
        // TextUtils.equals accepts a null form, which then takes the else branch.
        if (TextUtils.equals(form,"buy")) {
            tv_comment_type.setText("对卖家的评价");
            Map<String, String> map = new HashMap<>();
            map.put("orderNo",orderNo);
            // The fourth argument repeats the path and must match a case label in getDataSuccess
            // character for character; a response with any other key falls through that switch
            // unhandled.
            mvpPresenter.loadDataPostJson(mActivity,MarketBaseServicesAPI.getBaseUrl() + "/trade/order/evaluate/consumer/detail",map,"/trade/order/evaluate/consumer/detail",true);
        } else {
            tv_comment_type.setText("对买家的评价");
            Map<String, String> map = new HashMap<>();
            map.put("orderNo",orderNo);
            mvpPresenter.loadDataPostJson(mActivity,MarketBaseServicesAPI.getBaseUrl() + "/trade/order/evaluate/seller/detail",map,"/trade/order/evaluate/seller/detail",true);
        }
    }

    private void getBundleData() {
        this.form = getIntent().getStringExtra("form");
        this.orderNo = getIntent().getStringExtra("orderNo");
    }


    private void flexBoxConfig(RecyclerView rv) {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        //主轴为水平方向，起点在左端。
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //交叉轴方向拉伸
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        //设置主轴排列方式
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rv.addItemDecoration(new FlowTagRecyclerViewItemDecoration(25));
        rv.setLayoutManager(flexboxLayoutManager);
    }

    /**
     * Lights the first score stars of a row of five and dims the rest; for example, score 3 gives
     * selected, selected, selected, unselected, unselected. A score outside 1 to 5, such as 0 or
     * 6, hits the default branch and leaves all five images as they were.
     */
    private void setHerStar(int score, ImageView star_01, ImageView star_02, ImageView star_03, ImageView star_04, ImageView star_05) {
        switch (score) {
            case 1:
                star_01.setImageResource(R.drawable.comment_star_selected);
                star_02.setImageResource(R.drawable.comment_star_unselected);
                star_03.setImageResource(R.drawable.comment_star_unselected);
                star_04.setImageResource(R.drawable.comment_star_unselected);
                star_05.setImageResource(R.drawable.comment_star_unselected);
                break;
            case 2:
                star_01.setImageResource(R.drawable.comment_star_selected);
                star_02.setImageResource(R.drawable.comment_star_selected);
                star_03.setImageResource(R.drawable.comment_star_unselected);
                star_04.setImageResource(R.drawable.comment_star_unselected);
                star_05.setImageResource(R.drawable.comment_star_unselected);
                break;
            case 3:
                star_01.setImageResource(R.drawable.comment_star_selected);
                star_02.setImageResource(R.drawable.comment_star_selected);
                star_03.setImageResource(R.drawable.comment_star_selected);
                star_04.setImageResource(R.drawable.comment_star_unselected);
                star_05.setImageResource(R.drawable.comment_star_unselected);
                break;
            case 4:
                star_01.setImageResource(R.drawable.comment_star_selected);
                star_02.setImageResource(R.drawable.comment_star_selected);
                star_03.setImageResource(R.drawable.comment_star_selected);
                star_04.setImageResource(R.drawable.comment_star_selected);
                star_05.setImageResource(R.drawable.comment_star_unselected);
                break;
            case 5:
                star_01.setImageResource(R.drawable.comment_star_selected);
                star_02.setImageResource(R.drawable.comment_star_selected);
                star_03.setImageResource(R.drawable.comment_star_selected);
                star_04.setImageResource(R.drawable.comment_star_selected);
                star_05.setImageResource(R.drawable.comment_star_selected);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the presenter that initView uses as mvpPresenter, passing this activity as the
     * NetWorkNewView that declares getDataSuccess and getDataFail.
     */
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

    /**
     * Dispatches on the request key. A JSONException from either parser is caught and printed, so
     * a malformed reply leaves the screen as initView set it up; keys without a case label are
     * ignored.
     */
    @Override
    public void getDataSuccess(String json, String url) {

        switch (url) {
            case "/trade/order/evaluate/consumer/detail" :
                try {
                    getConsunmerCommentInfo(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "/trade/order/evaluate/seller/detail" :
                try {
                    getSellerCommentInfo(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Handles the seller endpoint's reply with the same steps as getConsunmerCommentInfo, so a
     * change to reply handling belongs in both.
     */
    private void getSellerCommentInfo(String json) throws JSONException {
        CommentInfoBean commentInfoBean = JsonParser.getInstance().parserJson(json,CommentInfoBean.class);
        // Any code other than "0" skips every update, leaving the stars, note and tags untouched.
        if (commentInfoBean.getCode().equals("0")) {
            // The (int) cast truncates toward zero before setHerStar's 1 to 5 lookup.
            setHerStar((int) commentInfoBean.getContent().getScore(),star_her_1,star_her_2,star_her_3,star_her_4,star_her_5);
            setHerStar((int) commentInfoBean.getContent().getPlatformScore(),star_plat_1,star_plat_2,star_plat_3,star_plat_4,star_plat_5);
            // An empty or missing memo sets the note to empty text instead of leaving earlier
            // text.
            if (!TextUtils.isEmpty(commentInfoBean.getContent().getMemo()))  {
                evaluate_info_bz.setText(commentInfoBean.getContent().getMemo());
            } else {
                evaluate_info_bz.setText("");
            }
            if (!TextUtils.isEmpty(commentInfoBean.getContent().getPlatformTagsValue())) {
                // Tags arrive as one comma-separated string, so "fast,polite" adds two tags.
                // String.split drops trailing empty pieces: "fast," adds one tag, while
                // "fast,,polite" adds an empty tag between the other two.
                if (commentInfoBean.getContent().getPlatformTagsValue().contains(",")) {
                    String[] split = commentInfoBean.getContent().getPlatformTagsValue().split(",");
                    for (int i = 0; i < split.length; i++) {
                        this.platList.add(split[i]);
                    }
                } else {
                    // A string with no comma is added whole, as a single tag.
                    this.platList.add(commentInfoBean.getContent().getPlatformTagsValue());
                }
                // The adapter gets back the same list it was built over, now holding the new tags.
                this.goodsCommentInfoTagAdapter.setNewData(platList);
            }

            // Same parsing for the second tag string, which feeds sellerList and
            // comment_info_rv_seller.
            if (!TextUtils.isEmpty(commentInfoBean.getContent().getTagsValue())) {
                if (commentInfoBean.getContent().getTagsValue().contains(",")) {
                    String[] split = commentInfoBean.getContent().getTagsValue().split(",");
                    for (int k = 0; k < split.length; k++) {
                        this.sellerList.add(split[k]);
                    }
                } else {
                    this.sellerList.add(commentInfoBean.getContent().getTagsValue());
                }
                this.commentInfoTagAdapter.setNewData(sellerList);
            }
        }
    }

    /**
     * Handles the consumer endpoint's reply, which initView requests when form is "buy"; its
     * parsing matches getSellerCommentInfo step for step.
     */
    private void getConsunmerCommentInfo(String json) throws JSONException {
        CommentInfoBean commentInfoBean = JsonParser.getInstance().parserJson(json,CommentInfoBean.class);
        // A non-"0" code leaves the screen unchanged here as well.
        if (commentInfoBean.getCode().equals("0")) {
            setHerStar((int) commentInfoBean.getContent().getScore(),star_her_1,star_her_2,star_her_3,star_her_4,star_her_5);
            setHerStar((int) commentInfoBean.getContent().getPlatformScore(),star_plat_1,star_plat_2,star_plat_3,star_plat_4,star_plat_5);
            if (!TextUtils.isEmpty(commentInfoBean.getContent().getMemo())) {
                evaluate_info_bz.setText(commentInfoBean.getContent().getMemo());
            } else {
                evaluate_info_bz.setText("");
            }
            // Same comma splitting as in the seller parser: each piece becomes one platform tag.
            if (!TextUtils.isEmpty(commentInfoBean.getContent().getPlatformTagsValue())) {
                if (commentInfoBean.getContent().getPlatformTagsValue().contains(",")) {
                    String[] split = commentInfoBean.getContent().getPlatformTagsValue().split(",");
                    for (int i = 0; i < split.length; i++) {
                        this.platList.add(split[i]);
                    }
                } else {
                    this.platList.add(commentInfoBean.getContent().getPlatformTagsValue());
                }
                this.goodsCommentInfoTagAdapter.setNewData(platList);
            }

            if (!TextUtils.isEmpty(commentInfoBean.getContent().getTagsValue())) {
                if (commentInfoBean.getContent().getTagsValue().contains(",")) {
                    String[] split = commentInfoBean.getContent().getTagsValue().split(",");
                    for (int k = 0; k < split.length; k++) {
                        this.sellerList.add(split[k]);
                    }
                } else {
                    this.sellerList.add(commentInfoBean.getContent().getTagsValue());
                }
                this.commentInfoTagAdapter.setNewData(sellerList);
            }
        }
    }

    /**
     * A failed request leaves the screen as initView set it up: the headings stay and no star,
     * note or tag is changed.
     */
    @Override
    public void getDataFail(BaseErrorDataModleBean baseErrorDataModleBean, String url) {

    }
}
