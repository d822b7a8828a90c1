/*
 * Runs the screen where one party to a finished order rates it: stars and tags for the other
 * party, stars and tags for the platform, and an optional memo, all posted to the server in one
 * request. The intent extra "from" sets the role: "buy" makes the user the buyer (userRole 2), and
 * any other value, null included, makes them the seller (userRole 1). That one choice decides
 * which tag adapters onCreate binds, which lists dealWithTags fills, which checks onClick applies
 * and which selections submitComment joins. onCreate sets up the views, then calls loadTags, and
 * getDataSuccess sends each server reply to a handler by its path string.
 */
package com.norvotia.c.client.market.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.event.OrderListEvent;
import com.norvotia.c.client.market.adapter.CommentStarAdapter;
import com.norvotia.c.client.market.adapter.ConsumerToPlatTagAdapter;
import com.norvotia.c.client.market.adapter.ConsumerToSellerTagAdapter;
import com.norvotia.c.client.market.adapter.SellerToConsumerTagAdapter;
import com.norvotia.c.client.market.adapter.SellerToPlatTagAdapter;
import com.norvotia.c.client.market.bean.ActionBaseBean;
import com.norvotia.c.client.market.bean.BaseBean;
import com.norvotia.c.client.market.bean.MarketCommentTagBean;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.market.view.FlowTagRecyclerViewItemDecoration;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.uilts.JsonParser;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class MarketGoodsCommentActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView,View.OnClickListener {

    @BindView(R.id.market_back)ImageView market_back;
    @BindView(R.id.tv_title_market_center) TextView tv_title_market_center;
    @BindView(R.id.rv_market_platform_tag) RecyclerView rv_market_platform_tag;//对平台的评价标签
    @BindView(R.id.rv_market_platform_star) RecyclerView rv_market_platform_star;//对平台的评价星级
    @BindView(R.id.rv_market_sales_tag) RecyclerView rv_market_sales_tag;//对客户的评价原因
    @BindView(R.id.rv_market_sales_star) RecyclerView rv_market_sales_star;//对客户的评价星级
    @BindView(R.id.market_et_comment_memo) EditText market_et_comment_memo;//评论内容
    @BindView(R.id.tv_comment_type) TextView tv_comment_type;
    @BindView(R.id.layout_market_release_comment) LinearLayout layout_market_release_comment;//发布评论

    private List<BaseBean> tagList_sales=new ArrayList<>();//对客户的评价标签
    private List<BaseBean> tagList_platform=new ArrayList<>();//对平台的评价标签
    List<BaseBean> sales_star_list = new ArrayList<>();//销售评论星星
    List<BaseBean> platform_star_list = new ArrayList<>();//平台评论星星

    private String from;//用于判断是买家还是卖家的评论
    private String orderNo;
    private int userRole;//角色 1 卖家 2 买家

    private int sellerOrBuyerSore;// (对方的评分) 对买家的评分  对卖家的评分
    private int platformScore;//  对平台的评分

    private String platformTagsCode = "";//平台标签代码
    private String platformTagsValue = "";//平台标签值

    private String tagsCode = "";//被评价用户标签编码
    private String tagsValue = "";//被评价用户标签值

    /**
     * These four lists hold every tag the server returned for each direction and back the tag
     * adapters, so their items' select flags drive what each chip shows; onCreate creates them
     * before any adapter, and only dealWithTags fills them.
     */
    private List<MarketCommentTagBean.ContentBean.ConsumerTagListBean> consumerTagListBeans;          //  卖家对买家标签
    private List<MarketCommentTagBean.ContentBean.SellerTagListBean> sellerTagListBeans;                //  买家对卖家标签
    private List<MarketCommentTagBean.ContentBean.ConsumerToPlatformTagListBean> consumerToPlatformTagListBeans; //   买家对平台标签
    private List<MarketCommentTagBean.ContentBean.SellerToPlatformTagListBean> sellerToPlatformTagListBeans;   //  卖家接单对平台标签

    private ConsumerToSellerTagAdapter mConsumerToSellerTagAdapter;
    private SellerToConsumerTagAdapter mSellerToConsumerTagAdapter;
    private SellerToPlatTagAdapter mSellerToPlatTagAdapter;
    private ConsumerToPlatTagAdapter mConsumerToPlatTagAdapter;
    /**
     * These four lists hold the tags the user has tapped on, in tap order. onClick checks them for
     * at least one tag, and submitComment reads them to build the comma-joined code and value
     * strings.
     */
    private List<MarketCommentTagBean.ContentBean.ConsumerToPlatformTagListBean> mConsumerToPlat;
    private List<MarketCommentTagBean.ContentBean.SellerToPlatformTagListBean> mSellerToPlat;
    private List<MarketCommentTagBean.ContentBean.ConsumerTagListBean> mSellerToConsumer;
    private List<MarketCommentTagBean.ContentBean.SellerTagListBean> mConsumerToSeller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_goods_comment);
        // Sets up the immersive status bar for this activity right after the layout is set.
        ImmersionBar.with(this).init();
        // -----------------------------------------------获取订单信息---------------------------------------------------------------------------------
        orderNo=getIntent().getStringExtra("orderNo");
        // Read once here and compared with "buy" again in onClick, submitComment and dealWithTags,
        // so every step takes the same branch for the life of the screen.
        from=getIntent().getStringExtra("from");

        // -----------------------------------------------初始化控件---------------------------------------------------------------------------------
        //标签 列表
        consumerTagListBeans=new ArrayList<>();
        sellerTagListBeans=new ArrayList<>();
        consumerToPlatformTagListBeans=new ArrayList<>();
        sellerToPlatformTagListBeans=new ArrayList<>();

        // initView builds both star rows and sets up the flexbox layout on all four RecyclerViews
        // before the code below attaches any tag adapter, so the tag lists already have a layout
        // manager when their adapters arrive.
        initView();
        mSellerToPlat = new ArrayList<>();
        mSellerToConsumer = new ArrayList<>();
        mConsumerToSeller = new ArrayList<>();
        mConsumerToPlat = new ArrayList<>();
        // Only two of the four tag adapters are ever created, the pair for the current role; the
        // other two fields stay null, so any code that uses an adapter must stay inside the same
        // role check.
        if (TextUtils.equals(from, "buy")){
            //买家评价
            userRole= 2;
            tv_comment_type.setText("请您对卖家进行评价");
            //对平台
            mConsumerToPlatTagAdapter = new ConsumerToPlatTagAdapter(R.layout.market_comment_tag_item, consumerToPlatformTagListBeans);
            mConsumerToPlatTagAdapter.openLoadAnimation();
            rv_market_platform_tag.setAdapter(mConsumerToPlatTagAdapter);
            mConsumerToPlatTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping a chip toggles it. Turning it off clears its flag and drops every
                    // entry with the same tagCode from the selection list; turning it on sets the
                    // flag and adds the bean. Only the tapped row is rebound, which is enough
                    // because no other item changes.
                    if (consumerToPlatformTagListBeans.get(position).isSelect()){
                        consumerToPlatformTagListBeans.get(position).setSelect(false);
                        for (int i = 0; i < mConsumerToPlat.size(); i++) {
                            if (consumerToPlatformTagListBeans.get(position).getTagCode().equals(mConsumerToPlat.get(i).getTagCode())){
                                mConsumerToPlat.remove(i);
                            }
                        }
                    }else {
                        consumerToPlatformTagListBeans.get(position).setSelect(true);
                        mConsumerToPlat.add(consumerToPlatformTagListBeans.get(position));
                    }
                    mConsumerToPlatTagAdapter.notifyItemChanged(position);
                }
            });
            //对卖家
            mConsumerToSellerTagAdapter = new ConsumerToSellerTagAdapter(R.layout.market_comment_tag_item, sellerTagListBeans);
            mConsumerToSellerTagAdapter.openLoadAnimation();
            rv_market_sales_tag.setAdapter(mConsumerToSellerTagAdapter);
            mConsumerToSellerTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Same toggle rule as the platform chips above, applied to the buyer's
                    // selections for the seller in mConsumerToSeller.
                    if (sellerTagListBeans.get(position).isSelect()){
                        sellerTagListBeans.get(position).setSelect(false);
                        for (int i = 0; i < mConsumerToSeller.size(); i++) {
                            if (sellerTagListBeans.get(position).getTagCode().equals(mConsumerToSeller.get(i).getTagCode())){
                                mConsumerToSeller.remove(i);
                            }
                        }
                    }else {
                        sellerTagListBeans.get(position).setSelect(true);
                        mConsumerToSeller.add(sellerTagListBeans.get(position));
                    }
                    mConsumerToSellerTagAdapter.notifyItemChanged(position);

                }
            });
        }else {
            //卖家评价
            userRole= 1;
            tv_comment_type.setText("请您对买家进行评价");
            // For a seller the counterparty tags come from the server's consumer tag list, and the
            // taps collect into mSellerToConsumer.
            mSellerToConsumerTagAdapter = new SellerToConsumerTagAdapter(R.layout.market_comment_tag_item, consumerTagListBeans);
            mSellerToConsumerTagAdapter.openLoadAnimation();
            rv_market_sales_tag.setAdapter(mSellerToConsumerTagAdapter);
            mSellerToConsumerTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Same toggle rule: clearing removes matching tagCodes from mSellerToConsumer,
                    // setting appends the bean.
                    if (consumerTagListBeans.get(position).isSelect()){
                        consumerTagListBeans.get(position).setSelect(false);
                        for (int i = 0; i < mSellerToConsumer.size(); i++) {
                            if (consumerTagListBeans.get(position).getTagCode().equals(mSellerToConsumer.get(i).getTagCode())){
                                mSellerToConsumer.remove(i);
                            }
                        }
                    }else {
                        consumerTagListBeans.get(position).setSelect(true);
                        mSellerToConsumer.add(consumerTagListBeans.get(position));
                    }
                    mSellerToConsumerTagAdapter.notifyItemChanged(position);

                }
            });
            //卖家评价平台
            mSellerToPlatTagAdapter = new SellerToPlatTagAdapter(R.layout.market_comment_tag_item, sellerToPlatformTagListBeans);
            mSellerToPlatTagAdapter.openLoadAnimation();
            rv_market_platform_tag.setAdapter(mSellerToPlatTagAdapter);
            mSellerToPlatTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Same toggle rule for the seller's platform tags, collected in mSellerToPlat.
                    if (sellerToPlatformTagListBeans.get(position).isSelect()){
                        sellerToPlatformTagListBeans.get(position).setSelect(false);
                        for (int i = 0; i < mSellerToPlat.size(); i++) {
                            if (sellerToPlatformTagListBeans.get(position).getTagCode().equals(mSellerToPlat.get(i).getTagCode())){
                                mSellerToPlat.remove(i);
                            }
                        }
                    }else {
                        sellerToPlatformTagListBeans.get(position).setSelect(true);
                        mSellerToPlat.add(sellerToPlatformTagListBeans.get(position));
                    }
                    mSellerToPlatTagAdapter.notifyItemChanged(position);
                }
            });
        }
        //加载标签
        loadTags();
    }

    private void loadTags() {
        // The tag request sends an empty map, so the body is an empty JSON object; the reply
        // carries tag lists for both roles and dealWithTags keeps only the two that fit the
        // current role.
        Map<String, Object> map = new HashMap<>();
        Log.i("deli","我买到的订单用户选择自行变更参数："+new Gson().toJson(map));
        // The fourth argument is the same path string that getDataSuccess switches on to send the
        // reply to dealWithTags.
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl()+ "/trade/order/evaluate/tag", map,"/trade/order/evaluate/tag",true);
    }

    private void initView() {
        market_back.setOnClickListener(this);
        tv_title_market_center.setText("评价");
        layout_market_release_comment.setOnClickListener(this);

        //星级布局
        flexBoxConfig(rv_market_platform_star);
        flexBoxConfig(rv_market_platform_tag);
        flexBoxConfig(rv_market_sales_star);
        flexBoxConfig(rv_market_sales_tag);

        // Each row always has five star beans; the score sent to the server is the count of
        // selected beans, so it runs from 0 to 5.
        for (int i = 0; i < 5; i++) {
            sales_star_list.add(new BaseBean());
            platform_star_list.add(new BaseBean());
        }
        for (int i = 0; i < 4; i++) {
            BaseBean mBaseBean=new BaseBean();
            mBaseBean.setName("诚实可靠");
            mBaseBean.setSelected(false);
            tagList_sales.add(mBaseBean);
            BaseBean mBaseBean1=new BaseBean();
            mBaseBean1.setName("诚实可靠");
            mBaseBean1.setSelected(false);
            tagList_platform.add(mBaseBean1);
        }
        CommentStarAdapter sales_star = new CommentStarAdapter(R.layout.market_comment_star_item, sales_star_list);
        rv_market_sales_star.setAdapter(sales_star);
        sales_star.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a star lights every star before it, clears every star after it and
                // toggles the tapped one. With none lit, tapping index 2 lights 0, 1 and 2 for a
                // score of 3; tapping index 2 again keeps 0 and 1 and turns 2 off, giving 2. The
                // lit stars are always a run from the left, so the count equals the position of
                // the last lit star plus one.
                for (int i = 0; i < sales_star_list.size(); i++) {
                    if (i < position){
                        sales_star_list.get(i).setSelected(true);
                    }else if (i == position){
                        if (sales_star_list.get(i).isSelected()){
                            sales_star_list.get(i).setSelected(false);
                        }else {
                            sales_star_list.get(i).setSelected(true);
                        }
                    }else {
                        sales_star_list.get(i).setSelected(false);
                    }
                }
                // The adapter is handed back the same list it already holds and then fully
                // refreshed, since a tap can change every star in the row.
                sales_star.setNewData(sales_star_list);
                sales_star.notifyDataSetChanged();

            }
        });

        CommentStarAdapter platform_star = new CommentStarAdapter(R.layout.market_comment_star_item, platform_star_list);
        rv_market_platform_star.setAdapter(platform_star);
        platform_star.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Same star rule as the counterparty row, applied to the platform rating; with
                // nothing lit, tapping index 4 gives a platform score of 5.
                for (int i = 0; i < platform_star_list.size(); i++) {
                    if (i < position){
                        platform_star_list.get(i).setSelected(true);
                    }else if (i == position){
                        if (platform_star_list.get(i).isSelected()){
                            platform_star_list.get(i).setSelected(false);
                        }else {
                            platform_star_list.get(i).setSelected(true);
                        }
                    }else {
                        platform_star_list.get(i).setSelected(false);
                    }
                }
                platform_star.setNewData(platform_star_list);
                platform_star.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClick(View v) {
        // Only two views register this activity as their click listener, the back arrow and the
        // submit area, so these two cases cover every click it gets.
        switch (v.getId()) {
            case R.id.market_back:
                finish();
                break;
            case R.id.layout_market_release_comment:
                // Both scores are recounted from the star flags on each submit tap, so they always
                // match what is lit on screen at that moment.
                sellerOrBuyerSore = 0;      //  买家对卖家评分    卖家对买家评分
                platformScore = 0;          //  买家对平台评分    卖家对平台评分
                for (int i=0;i<sales_star_list.size();i++){
                    if (sales_star_list.get(i).isSelected()) sellerOrBuyerSore++;
                }
                for (int i=0;i<platform_star_list.size();i++){
                    if (platform_star_list.get(i).isSelected()) platformScore++;
                }
                //对方和平台都至少选择1颗星和1个评价标签
                if (TextUtils.equals(from, "buy")){
                    Log.e("星星分==",sellerOrBuyerSore+"==="+platformScore);
                    if (sellerOrBuyerSore<=0){
                        toastShow("给对方至少打一颗星");
                    }else if (mConsumerToSeller.size() <= 0 ){
                        toastShow("请选择对卖家的评价标签");
                    }else if (platformScore<=0){
                        toastShow("给平台至少打一颗星");
                    }else if (mConsumerToPlat.size() <= 0 ){
                        toastShow("请选择对平台的评价标签");
                    }else {
                        submitComment();
                    }
                }else {
                    // Seller branch of the same four checks, reading the seller's own selection
                    // lists.
                    if (sellerOrBuyerSore<=0){
                        toastShow("给对方至少打一颗星");
                    }else if (mSellerToConsumer.size() <= 0 ){
                        toastShow("请选择对买家的评价标签");
                    }else if (platformScore<=0){
                        toastShow("给平台至少打一颗星");
                    }else if (mSellerToPlat.size() <= 0 ){
                        toastShow("请选择对平台的评价标签");
                    }else {
                        submitComment();
                    }
                }

                break;
        }
    }
    private void submitComment() {
        // The four strings are cleared first because the join below appends with +=; after a
        // failed submit, a second tap would otherwise append to the strings from the first.
        platformTagsCode = "";
        platformTagsValue = "";
        tagsValue = "";
        tagsCode = "";
        if (TextUtils.equals(from, "buy")){
            //买家评价
            if (mConsumerToPlat.size() == 1){
                //选择了一个标签
                platformTagsValue = mConsumerToPlat.get(0).getTagValue();
                platformTagsCode = mConsumerToPlat.get(0).getTagCode();
            }else {
                for (int i = 0; i < mConsumerToPlat.size(); i++) {
                    if (i < mConsumerToPlat.size() - 1 ){
                        platformTagsValue += mConsumerToPlat.get(i).getTagValue() + ",";
                        platformTagsCode += mConsumerToPlat.get(i).getTagCode() + ",";
                    }else {
                        platformTagsValue += mConsumerToPlat.get(i).getTagValue();
                        platformTagsCode += mConsumerToPlat.get(i).getTagCode();
                    }
                }
            }
            // Same join for the tags about the seller, giving tagsValue and tagsCode in the order
            // they were tapped.
            if (mConsumerToSeller.size() == 1){
                tagsValue = mConsumerToSeller.get(0).getTagValue();
                tagsCode = mConsumerToSeller.get(0).getTagCode();
            }else {
                for (int i = 0; i < mConsumerToSeller.size(); i++) {
                    if (i < mConsumerToSeller.size() - 1 ){
                        tagsValue += mConsumerToSeller.get(i).getTagValue() + ",";
                        tagsCode += mConsumerToSeller.get(i).getTagCode() + ",";
                    }else {
                        tagsValue += mConsumerToSeller.get(i).getTagValue();
                        tagsCode += mConsumerToSeller.get(i).getTagCode();
                    }
                }
            }
            Log.e("对卖家的评价===", tagsValue);
            Log.e("对卖家的评价===", tagsCode);
            Log.e("买家对平台的评价===",platformTagsValue);
            Log.e("买家对平台的评价===",platformTagsValue);
        }else {
            //卖家评价
            if (mSellerToPlat.size() == 1){
                //选择了一个标签
                platformTagsValue = mSellerToPlat.get(0).getTagValue();
                platformTagsCode = mSellerToPlat.get(0).getTagCode();
            }else {
                for (int i = 0; i < mSellerToPlat.size(); i++) {
                    if (i < mSellerToPlat.size() - 1 ){
                        platformTagsValue += mSellerToPlat.get(i).getTagValue() + ",";
                        platformTagsCode += mSellerToPlat.get(i).getTagCode() + ",";
                    }else {
                        platformTagsValue += mSellerToPlat.get(i).getTagValue();
                        platformTagsCode += mSellerToPlat.get(i).getTagCode();
                    }
                }
            }
            if (mSellerToConsumer.size() == 1){
                tagsValue = mSellerToConsumer.get(0).getTagValue();
                tagsCode = mSellerToConsumer.get(0).getTagCode();
            }else {
                for (int i = 0; i < mSellerToConsumer.size(); i++) {
                    if (i < mSellerToConsumer.size() - 1 ){
                        tagsValue += mSellerToConsumer.get(i).getTagValue() + ",";
                        tagsCode += mSellerToConsumer.get(i).getTagCode() + ",";
                    }else {
                        tagsValue += mSellerToConsumer.get(i).getTagValue();
                        tagsCode += mSellerToConsumer.get(i).getTagCode();
                    }
                }
            }
            Log.e("对买家的评价===", tagsValue);
            Log.e("对买家的评价===", tagsCode);
            Log.e("卖家对平台的评价===",platformTagsValue);
            Log.e("卖家对平台的评价===",platformTagsValue);
        }
        // One request carries both ratings. score and the tags fields describe the other party,
        // the platform fields describe the platform, userRole tells the server which side is
        // rating, and orderSources is always sent as 1.
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo",orderNo);
        // The memo is trimmed and may be empty; no check requires any text.
        map.put("memo",market_et_comment_memo.getText().toString().trim());
        map.put("orderSources",1);
        map.put("platformScore",platformScore);
        map.put("platformTagsCode",platformTagsCode);
        map.put("platformTagsValue",platformTagsValue);
        map.put("score",sellerOrBuyerSore);
        map.put("tagsCode",tagsCode);
        map.put("tagsValue",tagsValue);
        map.put("userRole",userRole);
        Log.i("deli","发布评价的参数："+new Gson().toJson(map));
        // The path key given here routes the reply to dealWithReleaseComment through
        // getDataSuccess.
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl()+ "/trade/order/evaluate/update", map,"/trade/order/evaluate/update",true);
    }
    @Override
    public void getDataSuccess(String json, String url) {
        // Replies are matched on the path strings that loadTags and submitComment pass; any other
        // key is ignored, and a JSONException from either handler is caught and dropped with no
        // message.
        switch (url) {
            case "/trade/order/evaluate/update":
                try {
                    dealWithReleaseComment(json);
                } catch (JSONException e) {
                    // ignored
                }
                break;
            case "/trade/order/evaluate/tag":
                try {
                    dealWithTags(json);
                } catch (JSONException e) {
                    // ignored
                }
                break;
        }
    }

    private void dealWithTags(String json) throws JSONException {
        Log.i("deli","查询标签的结果："+json);
        // When parsing fails the bean is null; mContentBean then stays null as well and the code
        // check below skips any update.
        MarketCommentTagBean mMarketCommentTagBean=JsonParser.getInstance().parserJson(json, MarketCommentTagBean.class);
        MarketCommentTagBean.ContentBean mContentBean=mMarketCommentTagBean==null?null:mMarketCommentTagBean.getContent();
        // Tags are applied only when the reply code is "0". addAll appends to the lists the
        // adapters already hold, and setNewData then hands those same lists back so the chips
        // draw.
        if (mMarketCommentTagBean!=null&&TextUtils.equals(mMarketCommentTagBean.getCode(),"0")){
            if (TextUtils.equals(from, "buy")){
                // Buyer: the platform tags and the tags about the seller, the two lists whose
                // adapters exist in the buyer branch of onCreate.
                consumerToPlatformTagListBeans.addAll(mContentBean.getConsumerToPlatformTagList());
                sellerTagListBeans.addAll(mContentBean.getSellerTagList());
                mConsumerToPlatTagAdapter.setNewData(consumerToPlatformTagListBeans);
                mConsumerToSellerTagAdapter.setNewData(sellerTagListBeans);
            }else {
                // Seller: the tags about the buyer and the platform tags, the pair bound in the
                // seller branch.
                consumerTagListBeans.addAll(mContentBean.getConsumerTagList());
                sellerToPlatformTagListBeans.addAll(mContentBean.getSellerToPlatformTagList());
                mSellerToConsumerTagAdapter.setNewData(consumerTagListBeans);
                mSellerToPlatTagAdapter.setNewData(sellerToPlatformTagListBeans);
            }

        }
    }

    private void dealWithReleaseComment(String json) throws JSONException {
        Log.i("deli","买家卖家发布评论的结果："+json);
        ActionBaseBean mActionBaseBean=JsonParser.getInstance().parserJson(json, ActionBaseBean.class);
        // Success needs a parsed bean with code "0"; any other parsed reply shows the server's msg
        // and keeps the form as filled so the user can try again. A null bean produces no message.
        if (mActionBaseBean!=null&&
                TextUtils.equals(mActionBaseBean.getCode(),"0")){
            Log.i("deli","买家卖家发布评论的结果：msg"+mActionBaseBean.getMsg());
            toastShow("评论成功");
            // Posted as sticky so that a subscriber registering after this activity finishes still
            // receives the order list event.
            EventBus.getDefault().postSticky(new OrderListEvent());
            finish();
        }else if (mActionBaseBean!=null){
            Log.i("deli","买家卖家发布评论的结果：msg"+mActionBaseBean.getMsg());
            toastShow(mActionBaseBean.getMsg());
        }
    }

    /**
     * Request failures are not handled here, so a failed tag load leaves the chips empty and a
     * failed submit leaves the form as it was, with no message.
     */
    @Override
    public void getDataFail(String msg, Object... args) {

    }

    /**
     * Lays items out in rows that wrap to a new line when full, packed to the start, so a row of
     * chips or stars flows like text.
     */
    private void flexBoxConfig(RecyclerView view) {
        //类似于流式布局
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        //设置主轴排列方式
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setAlignItems(AlignItems.STRETCH);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        // Adds FlowTagRecyclerViewItemDecoration(25) to set the spacing between items; each call
        // adds one more decoration, which is why it runs only once per view.
        view.addItemDecoration(new FlowTagRecyclerViewItemDecoration(25));
        view.setLayoutManager(manager);
    }
}
