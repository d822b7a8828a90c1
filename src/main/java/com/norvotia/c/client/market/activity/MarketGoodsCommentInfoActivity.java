/*
 * Shows the review received for one order. The order number and a direction flag are read from the
 * launching Intent, two tag lists are set up as wrapping flexbox rows, and a JSON POST goes to one
 * of two evaluate-detail endpoints chosen by that flag. The presenter reports back through
 * getDataSuccess with the endpoint path as a key, which routes the body to one of two parsers that
 * fill the star rows, memo text and tag lists. Both parsers append into the same sellerList and
 * platList the adapters were built on, so initView must run before any response arrives.
 */
package com.norvotia.c.client.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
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

/*
评价详情界面
 */
public class MarketGoodsCommentInfoActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {

    @BindView(R.id.market_back)
    ImageView market_back;
    @BindView(R.id.tv_title_market_center)
    TextView tv_title_market_center;
    @BindView(R.id.tv_comment_type)
    TextView tv_comment_type;
    @BindView(R.id.market_preview_evaluate)
    TextView market_preview_evaluate;

    @BindView(R.id.tv_platform_comment)
    TextView tvPlatformComment;
    @BindView(R.id.comment_info_rv_seller)
    RecyclerView comment_info_rv_seller;
    @BindView(R.id.comment_info_rv_plat)
    RecyclerView comment_info_rv_plat;
    @BindView(R.id.evaluate_info_bz)
    TextView evaluate_info_bz;
    @BindView(R.id.ll_pingjia)
    LinearLayout llPingjia;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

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
    @BindView(R.id.ll_self_star)
    LinearLayout llSelfStar;
    @BindView(R.id.ll_platform_star)
    LinearLayout llPlatformStar;


    /**
     * Backs comment_info_rv_plat over platList; commentInfoTagAdapter below backs
     * comment_info_rv_seller over sellerList.
     */
    private GoodsCommentInfoTagAdapter goodsCommentInfoTagAdapter;
    private GoodsCommentInfoTagAdapter commentInfoTagAdapter;
    /**
     * Tags split from getTagsValue go here in either response direction, and those from
     * getPlatformTagsValue go into platList; neither list is cleared anywhere in this class.
     */
    private List<String> sellerList;
    private List<String> platList;
    /**
     * Used as the orderNo request parameter and forwarded to the preview screen.
     */
    private String orderNo;
    /**
     * Read from the Intent extra "from"; only the exact value "buy" selects the seller-detail
     * endpoint, and any other value, including null, selects consumer-detail.
     */
    private String form;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_goods_comment_info);
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();
        // Views must be bound before initView touches them, and the extras must be read before
        // initView builds the request from orderNo and form.
        getBundleData();
        initView();
    }

    /**
     * Back closes this screen; preview starts MarketGoodsMineEvaluateActivity with orderNo and
     * form under the keys "orderNo" and "form".
     */
    @OnClick({R.id.market_back, R.id.market_preview_evaluate})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.market_back:
                finish();
                break;
            //预览
            case R.id.market_preview_evaluate:
                Intent intent1 = new Intent(this, MarketGoodsMineEvaluateActivity.class);
                intent1.putExtra("orderNo", orderNo);
                intent1.putExtra("form", form);
                mActivity.startActivity(intent1);
                break;
        }
    }

    /**
     * Either value is null when the extra is absent; a null form fails TextUtils.equals(form,
     * "buy") and so takes the consumer branch.
     */
    private void getBundleData() {
        form = getIntent().getStringExtra("from");
        orderNo = getIntent().getStringExtra("orderNo");
    }

    /**
     * Sets the title, shows the preview button, configures both lists, then fires exactly one
     * request whose text and endpoint depend on form.
     */
    private void initView() {
        tv_title_market_center.setText("我收到的评价");
        market_preview_evaluate.setVisibility(View.VISIBLE);
        flexBoxConfig(comment_info_rv_plat);
        flexBoxConfig(comment_info_rv_seller);
        //实例化
        sellerList = new ArrayList<>();
        // The adapters are given these list instances, so later add calls followed by setNewData
        // show the tags without building new lists.
        platList = new ArrayList<>();
        commentInfoTagAdapter = new GoodsCommentInfoTagAdapter(R.layout.market_comment_tag_item, sellerList);
        commentInfoTagAdapter.openLoadAnimation();
        comment_info_rv_seller.setAdapter(commentInfoTagAdapter);
        goodsCommentInfoTagAdapter = new GoodsCommentInfoTagAdapter(R.layout.market_comment_tag_item, platList);
        goodsCommentInfoTagAdapter.openLoadAnimation();
        comment_info_rv_plat.setAdapter(goodsCommentInfoTagAdapter);
        //发起网络请求
        //判断订单的来源是买家->卖家,还是卖家->买家
        if (TextUtils.equals(form, "buy")) {
            //卖家对我的评价
            tv_comment_type.setText("卖家对我的评价");
            // The only parameter sent is orderNo, which may be null if the extra was missing.
            Map<String, String> params = new HashMap<>();
            params.put("orderNo", orderNo);
            // The path is passed a second time as the last argument; it comes back as the key in
            // getDataSuccess, so it must match those case labels exactly.
            mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/order/evaluate/seller/detail", params, "/trade/order/evaluate/seller/detail", true);
        } else {
            tv_comment_type.setText("买家对我的评价");
            Map<String, String> params = new HashMap<>();
            params.put("orderNo", orderNo);
            mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/order/evaluate/consumer/detail", params, "/trade/order/evaluate/consumer/detail", true);
        }
    }


    /**
     * Lays items out left to right and wraps to a new row when one fills; each call adds a
     * FlowTagRecyclerViewItemDecoration, so calling it twice on one list would stack two
     * decorations.
     */
    private void flexBoxConfig(RecyclerView recyclerViewFlow) {
        FlexboxLayoutManager flowFlexboxLayoutManager = new FlexboxLayoutManager(this);
        //主轴为水平方向,流式布局
        flowFlexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);//换行
        flowFlexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //子项在交叉轴上拉伸
        flowFlexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flowFlexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerViewFlow.addItemDecoration(new FlowTagRecyclerViewItemDecoration(25));
        recyclerViewFlow.setLayoutManager(flowFlexboxLayoutManager);
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        // Passes this activity as the NetWorkNewView that the presenter reports to.
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void getDataSuccess(String result, String path) {
        // Unknown paths match no case and are ignored; a JSONException is only printed, leaving
        // the screen as initView set it.
        switch (path) {
            case "/trade/order/evaluate/consumer/detail"://买家对我的评价 卖家可以看买家对我的评价
                try {
                    getConsunmerCommentInfo(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "/trade/order/evaluate/seller/detail": //卖家对我的评价
                try {
                    getSellerCommentInfo(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Proceeds only when the code is "0". A null content hides ll_pingjia and shows tvEmpty, then
     * returns before any stars or tags are set.
     */
    private void getSellerCommentInfo(String result) throws JSONException {
        CommentInfoBean commentInfoBean = JsonParser.getInstance().parserJson(result, CommentInfoBean.class);
        if (commentInfoBean.getCode().equals("0")){
            if (commentInfoBean.getContent()==null){
                llPingjia.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
                return;
            }else {
                llPingjia.setVisibility(View.VISIBLE);
                tvEmpty.setVisibility(View.GONE);
            }
            CommentInfoBean.ContentBean contentBeanResp = commentInfoBean.getContent();
            // Any fractional part of the score is dropped by the cast, so 4.9 would give 4.
            int score = (int)contentBeanResp.getScore();
            String tagsValue = contentBeanResp.getTagsValue();
            // A score of 0 together with no tags is treated as no review yet: the personal star
            // row is hidden and the heading says so.
            if (score==0&&TextUtils.isEmpty(tagsValue)){
                tv_comment_type.setText("暂未收到对我的评价");
                llSelfStar.setVisibility(View.GONE);
            }else {
                llSelfStar.setVisibility(View.VISIBLE);
                // Restores the same heading initView chose, so the text still matches the
                // direction once a review exists.
                if (TextUtils.equals(form, "buy")) {
                    tv_comment_type.setText("卖家对我的评价");
                } else {
                    tv_comment_type.setText("买家对我的评价");
                }
            }
            int porScore = (int)contentBeanResp.getPlatformScore();
            String platformTagsValue = contentBeanResp.getPlatformTagsValue();
            // Same rule for the platform part: 0 with no platform tags hides its star row and
            // shows the "not yet received" text.
            if (porScore==0&&TextUtils.isEmpty(platformTagsValue)){
                llPlatformStar.setVisibility(View.GONE);
                tvPlatformComment.setText("暂未收到对平台的评价");
            }else {
                llPlatformStar.setVisibility(View.VISIBLE);
                tvPlatformComment.setText("对平台的评价");
            }
            //设置买家星星数量
            setHerStar((int) commentInfoBean.getContent().getScore(), star_her_1, star_her_2, star_her_3, star_her_4, star_her_5
            );
            //设置平台星星数量
            setHerStar((int) commentInfoBean.getContent().getPlatformScore(), star_plat_1, star_plat_2, star_plat_3, star_plat_4, star_plat_5
            );
            //备注
            if (!TextUtils.isEmpty(commentInfoBean.getContent().getMemo())) {
                evaluate_info_bz.setText(commentInfoBean.getContent().getMemo());
            } else {
                evaluate_info_bz.setText("");
            }
            // Tags arrive as one comma-joined string, so "fast,polite" gives two tags and "fast"
            // gives one; String.split keeps empty pieces between commas, so "a,,b" gives three
            // items, one of them empty.
            if (!TextUtils.isEmpty(commentInfoBean.getContent().getPlatformTagsValue())) {
                if (commentInfoBean.getContent().getPlatformTagsValue().contains(",")) {
                    String[] split = commentInfoBean.getContent().getPlatformTagsValue().split(",");
                    for (int i = 0; i < split.length; i++) {
                        platList.add(split[i]);
                    }
                } else {
                    platList.add(commentInfoBean.getContent().getPlatformTagsValue());
                }
                // The adapter already holds platList, and a later response for this screen would
                // append its tags after the earlier ones.
                goodsCommentInfoTagAdapter.setNewData(platList);
            }
            if (!TextUtils.isEmpty(commentInfoBean.getContent().getTagsValue())) {
                if (commentInfoBean.getContent().getTagsValue().contains(",")) {
                    String[] split = commentInfoBean.getContent().getTagsValue().split(",");
                    for (int i = 0; i < split.length; i++) {
                        sellerList.add(split[i]);
                    }
                } else {
                    sellerList.add(commentInfoBean.getContent().getTagsValue());
                }
                commentInfoTagAdapter.setNewData(sellerList);
            }

        }

    }

    /**
     * Fills stars, memo and tags the same way as the seller parser, but without its empty-state
     * and visibility toggles; a null content just returns, leaving the layout as inflated.
     */
    private void getConsunmerCommentInfo(String result) throws JSONException {
        CommentInfoBean commentInfoBean = JsonParser.getInstance().parserJson(result, CommentInfoBean.class);
        if (commentInfoBean.getCode().equals("0")) {
            if (commentInfoBean.getContent() == null) {
                return;
            }
            //设置买家星星数量
            setHerStar((int) commentInfoBean.getContent().getScore(), star_her_1, star_her_2, star_her_3, star_her_4, star_her_5
            );
            //设置平台星星数量
            setHerStar((int) commentInfoBean.getContent().getPlatformScore(), star_plat_1, star_plat_2, star_plat_3, star_plat_4, star_plat_5
            );
            //备注
            if (!TextUtils.isEmpty(commentInfoBean.getContent().getMemo())) {
                evaluate_info_bz.setText(commentInfoBean.getContent().getMemo());
            } else {
                evaluate_info_bz.setText("");
            }
            if (!TextUtils.isEmpty(commentInfoBean.getContent().getPlatformTagsValue())) {
                if (commentInfoBean.getContent().getPlatformTagsValue().contains(",")) {
                    String[] split = commentInfoBean.getContent().getPlatformTagsValue().split(",");
                    for (int i = 0; i < split.length; i++) {
                        platList.add(split[i]);
                    }
                } else {
                    platList.add(commentInfoBean.getContent().getPlatformTagsValue());
                }
                goodsCommentInfoTagAdapter.setNewData(platList);
            }
            if (!TextUtils.isEmpty(commentInfoBean.getContent().getTagsValue())) {
                if (commentInfoBean.getContent().getTagsValue().contains(",")) {
                    String[] split = commentInfoBean.getContent().getTagsValue().split(",");
                    for (int i = 0; i < split.length; i++) {
                        sellerList.add(split[i]);
                    }
                } else {
                    sellerList.add(commentInfoBean.getContent().getTagsValue());
                }
                commentInfoTagAdapter.setNewData(sellerList);
            }
        }
    }

    //设置评价的星星
    private void setHerStar(int i, ImageView star_her_1, ImageView star_her_2, ImageView star_her_3, ImageView star_her_4, ImageView star_her_5) {
        // Lights the first i stars and dims the rest, so 3 selects stars one to three and clears
        // four and five; any value outside 1 to 5, such as 0, matches no case and leaves all five
        // images as they were.
        switch (i) {
            case 1:
                star_her_1.setImageResource(R.drawable.comment_star_selected);
                star_her_2.setImageResource(R.drawable.comment_star_unselected);
                star_her_3.setImageResource(R.drawable.comment_star_unselected);
                star_her_4.setImageResource(R.drawable.comment_star_unselected);
                star_her_5.setImageResource(R.drawable.comment_star_unselected);
                break;
            case 2:
                star_her_1.setImageResource(R.drawable.comment_star_selected);
                star_her_2.setImageResource(R.drawable.comment_star_selected);
                star_her_3.setImageResource(R.drawable.comment_star_unselected);
                star_her_4.setImageResource(R.drawable.comment_star_unselected);
                star_her_5.setImageResource(R.drawable.comment_star_unselected);
                break;
            case 3:
                star_her_1.setImageResource(R.drawable.comment_star_selected);
                star_her_2.setImageResource(R.drawable.comment_star_selected);
                star_her_3.setImageResource(R.drawable.comment_star_selected);
                star_her_4.setImageResource(R.drawable.comment_star_unselected);
                star_her_5.setImageResource(R.drawable.comment_star_unselected);
                break;
            case 4:
                star_her_1.setImageResource(R.drawable.comment_star_selected);
                star_her_2.setImageResource(R.drawable.comment_star_selected);
                star_her_3.setImageResource(R.drawable.comment_star_selected);
                star_her_4.setImageResource(R.drawable.comment_star_selected);
                star_her_5.setImageResource(R.drawable.comment_star_unselected);
                break;
            case 5:
                star_her_1.setImageResource(R.drawable.comment_star_selected);
                star_her_2.setImageResource(R.drawable.comment_star_selected);
                star_her_3.setImageResource(R.drawable.comment_star_selected);
                star_her_4.setImageResource(R.drawable.comment_star_selected);
                star_her_5.setImageResource(R.drawable.comment_star_selected);
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Empty, so a failed request leaves only what initView set: the title, the comment-type
     * heading and empty tag lists.
     */
    @Override
    public void getDataFail(BaseErrorDataModleBean errorDataModleBean, String requestType) {

    }
}
