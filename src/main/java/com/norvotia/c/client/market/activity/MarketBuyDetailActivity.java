/*
 * Shows one buy-request listing, chosen by the "detailNo" intent extra, with its owner, price,
 * images, messages and a feed of recommended listings. From here the viewer can contact or manage
 * the poster, report, share, and leave or reply to messages. Every request goes through
 * mvpPresenter.loadDataPostJson with the endpoint path as its tag, and getDataSuccess and
 * getDataFail route each reply back by that tag. Most actions depend on the detail response having
 * arrived, because only it sets contentBean, trademarkNo, the owner codes and the category. The
 * message paging fields are shared by the inline preview, the bottom-sheet list and the reply
 * queries, so changing one of them affects all three.
 */
package com.norvotia.c.client.market.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.EmptyView;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.im.OpenChatUtils;
import com.norvotia.c.client.app.point.MyMobclickAgent;
import com.norvotia.c.client.app.ui.login.activity.new_login.LoginMainActivity;
import com.norvotia.c.client.market.adapter.LiuyanAdapter;
import com.norvotia.c.client.market.adapter.LiuyanReplyListAdapter;
import com.norvotia.c.client.market.adapter.MarketBuyDetailImgAdapter;
import com.norvotia.c.client.market.adapter.MarketGoodsListAdapter;
import com.norvotia.c.client.market.adapter.MarketSelectMenuAdapter;
import com.norvotia.c.client.market.adapter.goodsdetial.LiuyanAdapterOne;
import com.norvotia.c.client.market.bean.ActionBaseBean;
import com.norvotia.c.client.market.bean.GoodsBean;
import com.norvotia.c.client.market.bean.GoodsDetailBean;
import com.norvotia.c.client.market.bean.LiuyanBean;
import com.norvotia.c.client.market.bean.ShareInfoBean;
import com.norvotia.c.client.market.dialog.CallPhoneDialog;
import com.norvotia.c.client.market.dialog.KefuDialog;
import com.norvotia.c.client.market.dialog.MarketOrderCancelDialog;
import com.norvotia.c.client.market.dialog.MarketProduceDetailDialog;
import com.norvotia.c.client.market.utils.ImageLoadHelper;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.market.view.IconTextSpan;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.APPUtil;
import com.norvotia.c.client.uilts.DateUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.SharePopUtils;
import com.norvotia.c.client.uilts.SoftKeyBoardListener;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.uilts.TimeUtils;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.uilts.UserHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.evlabex.eu.dialoglibray.bean.OrderCancleBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class MarketBuyDetailActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener, LiuyanAdapter.OpenLiuyanReplyListListener, LiuyanAdapterOne.OpenLiuyanReplyListListener {
    /**
     * Butter Knife fills these view fields. initView dereferences them, so onCreate calls it only
     * after setContentView.
     */
    @BindView(R.id.market_back)
    ImageView market_back;
    @BindView(R.id.market_iv_more)
    ImageView marketIvMore;
    @BindView(R.id.tv_title_market_center)
    TextView tv_title_market_center;
    @BindView(R.id.tv_goto_chat)
    TextView tv_goto_chat;
    @BindView(R.id.iv_user_header)
    ImageView ivUserHeader;
    @BindView(R.id.iv_auth)
    ImageView ivAuth;
    @BindView(R.id.iv_personal)
    ImageView ivPersonal;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.iv_buy_pic)
    ImageView ivBuyPic;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_liulan)
    TextView tvLiulan;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_liuyan)
    RecyclerView rv_liuyan;
    @BindView(R.id.rv_imgs)
    RecyclerView rv_imgs;
    @BindView(R.id.rv_xiangsi)
    RecyclerView rv_xiangsi;
    @BindView(R.id.tv_goto_zhu)
    TextView tvGotoZhu;
    @BindView(R.id.layout_liu_yan)
    LinearLayout layout_liu_yan;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    @BindView(R.id.tv_liuyan_num)
    TextView tvLiuyanNum;
    @BindView(R.id.layout_liuyan_container)
    LinearLayout layout_liuyan_container;
    @BindView(R.id.iv_liuyan_kong)
    TextView ivLiuyanKong;
    @BindView(R.id.layout_xiangsi_goods)
    LinearLayout layout_xiangsi_goods;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_share_ll)
    LinearLayout layout_share_ll;
    @BindView(R.id.ll_open_message)
    LinearLayout llOpenMessage;
    @BindView(R.id.tv_open_message)
    TextView tvOpenMessage;

    /**
     * Listing number taken from the "detailNo" extra. It is sent as trademarkNo or markNo in the
     * detail, browse, message, report and chat requests.
     */
    private String detailId;
    /**
     * Filled only by dealWithDetail. Recommendation and share requests read it, so until the
     * detail has loaded they send whatever it held before, which at first is null.
     */
    private String trademarkNo;
    private MarketBuyDetailImgAdapter imagesAdapter;
    /**
     * This same list instance is handed to imagesAdapter. dealWithDetail clears and refills it in
     * place, so the adapter only sees new images as long as this reference is never reassigned.
     */
    private List<GoodsDetailBean.ContentBean.ImgVoListBean> listBeans;
    /**
     * Detail payload. It stays null until the detail response arrives, which is why the chat
     * button and startChat test it before reading owner data.
     */
    private GoodsDetailBean.ContentBean contentBean;
    private String headImage;

    /**
     * Code of the logged-in viewer, refreshed in onResume. It is compared with the listing owner's
     * code to choose between the manage and contact flows, and it doubles as the IM login name.
     */
    private String userCode;
    private String userName;
    /**
     * Owner code of the listing. dealWithDetail also writes the same value to userCodeId; the menu
     * builder reads this field while its click handler reads userCodeId.
     */
    private String userID;
    private LiuyanAdapter liuyanAdapter;
    private String trademarkName;
    private String trademarkDesc;
    /**
     * Last page of messages parsed by dealWithGoodsLiuyanList.
     */
    List<LiuyanBean.ContentBean.DataBean> beanList;

    /**
     * Message paging, shared by queryGoodsLiuyanList and loadLiuyanReplyList. pageSize starts at 3
     * for the inline preview, grows by 10 each time the bottom sheet is opened, and by 1 for each
     * new message sent. For example, opening the sheet twice gives 3 + 10 + 10 = 23 rows per page.
     */
    private int pageNo = 1;
    private int pageSize = 3;
    /**
     * Paging for the recommendation feed, which uses a fixed 6 items per page.
     */
    private int pageNoXiangSi = 1;
    private int pageSizeXiangSi = 6;
    private ProgressDialog progressDialog;

    private String secondCategoryNo;
    private String secondCategoryName;
    private MarketGoodsListAdapter marketGoodsListAdapter;
    private String userCodeId;
    private BottomSheetDialog bottomSheetDialog;
    private SoftKeyBoardListener softKeyBoardListener;
    private LiuyanAdapterOne liuyanAdapter1;
    private EditText et_message_info;
    private TextView tv_message_send;
    /**
     * True while the bottom-sheet input is in reply mode, as set by reply(). The keyboard-hide
     * listener clears it, and the send button picks reply or new message based on it.
     */
    private boolean isluyan;
    /**
     * Message being replied to and its level, both captured by reply() and read by the send
     * handler.
     */
    private LiuyanBean.ContentBean.DataBean items;
    private int grades;
    private TextView tv_message_num;
    /**
     * Total message count from the last list response, shown in the bottom-sheet header.
     */
    private int size;
    /**
     * Id of the message most recently opened, closed, replied to or deleted. dealWithLiuyanList
     * finds the views for a reply-list response by this field rather than by the request, so it
     * must still hold the opened id when that response arrives.
     */
    private int messageId;
    /**
     * Maps a message id to whether its reply thread is expanded. dealWithGoodsLiuyanList reapplies
     * these flags to each freshly loaded page, so expanded threads stay expanded after a reload.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    private Dialog deleteDialog;

    /**
     * Order matters here. initView creates the adapters and empty view that the responses write
     * into, and initDialog prepares the delete dialog used by the manage menu. The detail and
     * first message page are then requested, and last comes the bottom sheet whose count text and
     * adapter the message-list handler also updates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_buy_detail);
        ImmersionBar.with(this).init();
        detailId = getIntent().getStringExtra("detailNo");
        initView();
        initDialog();
        loadDetail();
        queryGoodsLiuyanList();
        initBottomSheetDialog2();
    }

    /**
     * Covers rlContainer with the loading state. After a 3000 ms delay it posts a browse record of
     * type 1; retry shows loading again and repeats the same delayed call. The loading state is
     * cleared by the first successful response from any endpoint, because getDataSuccess calls
     * mEmptyView.success() before dispatching.
     */
    private void initEmpty() {
        mEmptyView.setIs_an(1);
        mEmptyView.loading();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                addBrowse(1);
            }
        }, 3000);
        mEmptyView.bind(rlContainer).setRetryListener(new EmptyView.RetryListener() {

            @Override
            public void retry() {
                mEmptyView.loading();
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addBrowse(1);
                    }
                }, 3000);
            }
        });
    }

    /**
     * isLogin comes from the base class. When the activity returns to the front, for example after
     * the login screen, the viewer code is re-read from stored user info; if the user is not
     * logged in, the previous value is kept.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isLogin) {
            if (UserHelper.getUserInfo() != null && UserHelper.getUserInfo().content != null) {
                userCode = UserHelper.getUserInfo().content.getUserCode();
            }
        }
    }

    private void initView() {
        initEmpty();
        tv_title_market_center.setText("详情");
        market_back.setOnClickListener(this);
        tv_goto_chat.setOnClickListener(this);
        layout_liu_yan.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        ivUserHeader.setOnClickListener(this);
        tvGotoZhu.setOnClickListener(this);
        marketIvMore.setVisibility(View.VISIBLE);
        marketIvMore.setOnClickListener(this);
        layout_share_ll.setOnClickListener(this);
        llOpenMessage.setOnClickListener(this);
        tvOpenMessage.setOnClickListener(this);
        // Listing images are stacked vertically. Tapping one opens MarketLookImageActivity with
        // that image's URL.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_imgs.setLayoutManager(linearLayoutManager);
        listBeans = new ArrayList<>();
        imagesAdapter = new MarketBuyDetailImgAdapter(mActivity, listBeans);
        rv_imgs.setAdapter(imagesAdapter);
        imagesAdapter.setImageOnClickinstener(new MarketBuyDetailImgAdapter.ImageOnClickinstener() {
            @Override
            public void onClick(String imageUrl) {
                startActivity(new Intent(mActivity, MarketLookImageActivity.class).putExtra("imageUrl", imageUrl));
            }
        });

        //留言
        rv_liuyan.setLayoutManager(new LinearLayoutManager(this));
        // Inline preview of messages. This activity is its listener, so open, close, delete, reply
        // and look events from its rows arrive in the methods below.
        liuyanAdapter = new LiuyanAdapter(R.layout.market_liuyan_item, new ArrayList());
        liuyanAdapter.setListener(this);
        rv_liuyan.setAdapter(liuyanAdapter);
        liuyanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.liuyan_owner_icon:
                    case R.id.liuyan_owner_name:

                        // The adapter's data holds message beans, so the tapped row's sender name,
                        // image and code are passed to the profile screen.
                        LiuyanBean.ContentBean.DataBean dataBean = (LiuyanBean.ContentBean.DataBean) adapter.getData().get(position);
                        Log.e("点击头像===", "=======");
                        startActivity(new Intent(mActivity, ThereUserInfoActivity.class)
                                .putExtra("userName", dataBean.getSendUserName())
                                .putExtra("userIcon", dataBean.getSendUserImg())
                                .putExtra("userCode", dataBean.getSendUserCode()));
                        break;
                }
            }
        });
        //相似推荐
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        rv_xiangsi.setLayoutManager(gridLayoutManager);
        // The adapter starts with the initially empty recommendList. Later pages reach it through
        // setNewData or addData, not by reassigning the field.
        marketGoodsListAdapter = new MarketGoodsListAdapter(R.layout.goods_info_item, recommendList);
        marketGoodsListAdapter.openLoadAnimation();
        rv_xiangsi.setAdapter(marketGoodsListAdapter);
        marketGoodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped recommendation's trademarkNo becomes the "detailNo" extra of the
                // goods detail screen.
                GoodsBean.ContentBean.DataBean dataBean = marketGoodsListAdapter.getData().get(position);
                String detailNo = dataBean.getTrademarkNo();
                Intent intent = new Intent(MarketBuyDetailActivity.this, MarketGoodsDetailTwoActivity.class);
                intent.putExtra("detailNo", detailNo);
                startActivity(intent);
            }
        });
        marketGoodsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.market_goods_owner_icon:
                    case R.id.market_goods_owner_name:
                    case R.id.user_info_ll:
                        // 点击用户头像，跳转到个人资料页
                        GoodsBean.ContentBean.DataBean bean = marketGoodsListAdapter.getData().get(position);
                        Log.e("点击头像===", "=======");
                        startActivity(new Intent(mActivity, ThereUserInfoActivity.class)
                                .putExtra("userName", bean.getUserName())
                                .putExtra("userIcon", bean.getUserHeadImg())
                                .putExtra("userCode", bean.getUserCode()));
                        break;
                }

            }
        });
        // Load-more requests the next recommendation page, but only once a category is known.
        // Refresh resets both page counters to 1 and reloads recommendations and messages
        // together.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNoXiangSi++;
                if (!TextUtils.isEmpty(secondCategoryNo)) {
                    queryXiangsiList(secondCategoryNo);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNoXiangSi = 1;
                pageNo = 1;
                queryXiangsiList(secondCategoryNo);
                queryGoodsLiuyanList();
            }
        });
    }

    /**
     * Requests one page of recommendations using pageNoXiangSi, a page size of 6 and the current
     * trademarkNo. The reply is routed by the endpoint tag to dealWithGoodsRecommend.
     */
    private void queryXiangsiList(String cateNo) {
        Map<String, Object> params = new HashMap<>();
        List<String> cateList = new ArrayList<>();
        params.put("pageNum", pageNoXiangSi);
        params.put("pageSize", pageSizeXiangSi);
        params.put("trademarkNo", trademarkNo);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/trademarkSell/getListByFirstCategorys", params, "/mark/trademarkSell/getListByFirstCategorys");
    }

    private List<GoodsBean.ContentBean.DataBean> recommendList = new ArrayList<>();

    /**
     * On page 1 the list is replaced and the section is hidden when the result is empty; later
     * pages are appended and load-more is finished. For example, page 1 with 6 items shows 6, then
     * page 2 with 4 items gives 10.
     */
    private void dealWithGoodsRecommend(String response) throws JSONException {
        GoodsBean goodsBean = JsonParser.getInstance().parserJson(response, GoodsBean.class);
        recommendList = goodsBean.getContent().getData();

        if (pageNoXiangSi == 1) {
            refreshLayout.finishRefresh();
            if (recommendList != null && recommendList.size() > 0) {
                layout_xiangsi_goods.setVisibility(View.VISIBLE);
                marketGoodsListAdapter.setNewData(recommendList);
                marketGoodsListAdapter.notifyDataSetChanged();
            } else {
                layout_xiangsi_goods.setVisibility(View.GONE);
            }
        } else {
            refreshLayout.finishLoadmore();
            marketGoodsListAdapter.addData(recommendList);
            marketGoodsListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Swaps in a fresh, empty inline message adapter with this activity as listener. Anything held
     * by the previous adapter is dropped.
     */
    private void setLiuyanRv() {
        rv_liuyan.setLayoutManager(new LinearLayoutManager(this));
        liuyanAdapter = new LiuyanAdapter(R.layout.market_liuyan_item, new ArrayList());
        liuyanAdapter.setListener(this);
        rv_liuyan.setAdapter(liuyanAdapter);
    }

    /**
     * Fetches the listing with type 1. The response fills every header view and sets the fields
     * that the other flows depend on.
     */
    private void loadDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("trademarkNo", detailId);
        params.put("type", 1);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/tradeMarkBuy/findTrademarkBuy", params, "/mark/tradeMarkBuy/findTrademarkBuy", true);
    }

    /**
     * Posts a browse record for this listing. Type 1 is sent after the initial loading delay and
     * type 3 when a non-owner taps contact.
     */
    private void addBrowse(int browseType) {
        Map<String, Object> params = new HashMap<>();
        params.put("trademarkNo", detailId);
        params.put("source", 1);
        params.put("type", browseType);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/browse/add", params, "/trade/browse/add", true);
    }

    /**
     * The browse reply is not inspected. Reaching the dispatcher is still enough to clear the
     * empty view.
     */
    private void dealWithBrowse(String response) throws JSONException {
    }

    //查询商品留言列表
    public void queryGoodsLiuyanList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("markNo", detailId);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/stay/queryMarkStayMessageList", params, "/stay/queryMarkStayMessageList", true);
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

    /**
     * Returns false at the first permission not granted. An empty array yields true.
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        boolean isAllGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // 只要有一个权限没有被授予, 则直接返回 false
                isAllGranted = false;
                break;
            }
        }
        return isAllGranted;
    }

    String[] PermissionString = {Manifest.permission.CALL_PHONE,};

    /**
     * The loop stops at the first result that is not granted, so code holds that result, or the
     * last one if all were granted. PERMISSION_GRANTED is 0, so code == 0 means every result was
     * granted. With an empty results array code stays 0, so the dial path is taken.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            int code = 0;
            for (int i = 0; i < grantResults.length; i++) {
                code = grantResults[i];
                if (code != PackageManager.PERMISSION_GRANTED) {
                    break;
                }
            }
            if (code == 0) {
                call();
                Log.e("err", "权限都授权了");
            } else {
                toastShow("我们需要您授予拨打电话的权限去拨打客服电话");
            }
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the fixed number filled in; the user still has to
     * place the call.
     */
    private void call() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + "4001234567");
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.market_back:
                finish();
                break;
            // Opens the support dialog. The online choice opens chat, while the phone choice
            // closes it and asks for confirmation in a second dialog before dialing the fixed
            // number through APPUtil.
            case R.id.layout_share_ll: {
                KefuDialog kefuDialog = new KefuDialog(mActivity, R.style.base_dialog);
                kefuDialog.show();
                kefuDialog.setKefuDialogLinstener(new KefuDialog.KefuDialogLinstener() {
                    @Override
                    public void online() {
                        OpenChatUtils.openChat(mActivity);
                        kefuDialog.dismiss();
                    }

                    @Override
                    public void call() {
                        kefuDialog.dismiss();
                        CallPhoneDialog callPhoneDialog = new CallPhoneDialog(mActivity, R.style.base_dialog);
                        callPhoneDialog.show();
                        callPhoneDialog.setCallPhoneDialogLinstener(new CallPhoneDialog.CallPhoneDialogLinstener() {
                            @Override
                            public void call() {
                                APPUtil.callPhone(mActivity, "4001234567");
                                callPhoneDialog.dismiss();
                            }
                        });
                    }
                });
            }
            break;
            // Both the avatar and the owner link open the poster's profile using fields set by
            // dealWithDetail. Before the detail arrives, those fields are still unset.
            case R.id.iv_user_header:
                //点击头像或标题，跳转到个人资料页
                startActivity(new Intent(this, ThereUserInfoActivity.class)
                        .putExtra("userName", userName)
                        .putExtra("userIcon", String.valueOf(headImage))
                        .putExtra("userCode", userID));
                break;
            case R.id.tv_goto_zhu:
                //点击头像或标题，跳转到个人资料页
                startActivity(new Intent(this, ThereUserInfoActivity.class)
                        .putExtra("userName", userName)
                        .putExtra("userIcon", String.valueOf(headImage))
                        .putExtra("userCode", userID));
                break;
            // Requires login. Resetting to page 1 and adding 10 to pageSize makes the sheet show a
            // larger first page; for example, 3 becomes 13. The same request also refreshes the
            // inline preview.
            case R.id.iv_edit:
            case R.id.layout_liu_yan:
                if (!isLogin) {
                    startActivity(new Intent(this, LoginMainActivity.class));
                    return;
                }
                pageSize = pageSize + 10;
                pageNo = 1;
                queryGoodsLiuyanList();
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.show();
                }
                MyMobclickAgent.sendDataStatistics(mActivity, "jysc_buyPageLeaveMessage");
                break;
            case R.id.market_iv_more:
                zongHePaiXu();
                break;
            // A guest is sent to login with request code 1000, and onActivityResult then reloads
            // the detail so the button state is recomputed. The owner gets the edit and delete
            // dialog; anyone else is logged into IM and a type 3 browse is recorded.
            case R.id.tv_goto_chat: {
                if (!isLogin) {
                    startActivityForResult(new Intent(this, LoginMainActivity.class), 1000);
                    return;
                } else {
                    if (!TextUtils.isEmpty(userCode) && contentBean != null && userCode.equals(contentBean.getUserCode())) {
                        MarketProduceDetailDialog marketProduceDetailDialog = new MarketProduceDetailDialog().buidler(mActivity, 2);
                        marketProduceDetailDialog.setProduceDetailCallback(new MarketProduceDetailDialog.ProduceDetailCallback() {
                            @Override
                            public void onEdit() {
                                String detailNo = contentBean.getTrademarkNo();
                                Log.i("sun", "商品编号==" + detailNo);
                                Intent intent = new Intent(mActivity, BuyReleaseActivity.class);
                                intent.putExtra("detailNo", detailNo);
                                startActivity(intent);
                                marketProduceDetailDialog.dismiss();
                            }

                            @Override
                            public void onDelete() {
                                // Shows the prepared delete confirmation only if it is not already
                                // on screen.
                                if (deleteDialog != null && !deleteDialog.isShowing()) {
                                    deleteDialog.show();
                                }
                                marketProduceDetailDialog.dismiss();
                            }

                            @Override
                            public void onXiajia() {

                            }
                        });
                        marketProduceDetailDialog.show();
                    } else {
                        loginHx();
                        addBrowse(3);
                    }
                    MyMobclickAgent.sendDataStatistics(mActivity, "jysc_buyDetailContactButton");
                }
            }
            break;
            case R.id.tv_expand://展开查看更多留言
                pageNo = pageNo + 10;
                queryGoodsLiuyanList();
                break;
            // Same as the message entry above, but without the login check and the statistics
            // event.
            case R.id.tv_open_message:
                pageSize = pageSize + 10;
                pageNo = 1;
                queryGoodsLiuyanList();
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.show();
                }
                break;
        }
    }

    /**
     * Builds the message bottom sheet once. It cannot be swiped away and opens expanded. The
     * sheet's own refresh layout shadows the field of the same name, allows load-more only,
     * advances the shared pageNo and ends the load-more animation at once instead of waiting for
     * the response.
     */
    private void initBottomSheetDialog2() {
        bottomSheetDialog = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
        bottomSheetDialog.setContentView(R.layout.dialog_pop_up_message);
        bottomSheetDialog.getBehavior().setHideable(false);
        bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        ImageView iv_close_dialog = bottomSheetDialog.findViewById(R.id.iv_close_dialog_message);
        et_message_info = bottomSheetDialog.findViewById(R.id.et_message_info);
        tv_message_send = bottomSheetDialog.findViewById(R.id.tv_message_send);
        tv_message_num = bottomSheetDialog.findViewById(R.id.tv_message_num);
        RecyclerView rv_list = bottomSheetDialog.findViewById(R.id.rv_message_list);
        SmartRefreshLayout refreshLayout = bottomSheetDialog.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNo++;
                queryGoodsLiuyanList();
                refreshLayout.finishLoadmore();
            }
        });
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        liuyanAdapter1 = new LiuyanAdapterOne(R.layout.market_liuyan_one_item, new ArrayList());
        liuyanAdapter1.setListener(this);
        rv_list.setAdapter(liuyanAdapter1);
        iv_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        // Sending requires login. In reply mode the text goes to the reply endpoint for messageId;
        // otherwise pageSize grows by 1 so the reloaded first page can include the new message.
        // The header is set from the current total, before the add response comes back.
        tv_message_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_message_send:
                        if (!isLogin) {
                            ToastUtil.getInstance().showToast(mActivity, "留言需登录!!!");
                            startActivity(new Intent(mActivity, LoginMainActivity.class));
                        } else {
                            if (isluyan) {
                                String content = et_message_info.getText().toString();
                                if (TextUtils.isEmpty(content)) {
                                    ToastUtil.getInstance().showToast(mActivity, "请输入留言内容");
                                } else {
                                    //调回复接口
                                    replyLiuyan(content);
                                    // A reply at level 1 marks that thread as expanded, so the
                                    // list reloaded after the reply shows it open.
                                    if (grades == 1) {
                                        map.put(messageId, true);
                                    }
                                    if (!items.getSendUserName().isEmpty()) {
                                        et_message_info.setText("");
                                        et_message_info.clearFocus();
                                    }

                                }
                            } else {
                                String message_info = et_message_info.getText().toString();
                                if (TextUtils.isEmpty(message_info)) {
                                    ToastUtil.getInstance().showToast(mActivity, "请输入留言内容");
                                } else {
                                    //调留言接口
                                    pageSize = pageSize + 1;
                                    addGoodsLiuyan(message_info);
                                    tv_message_num.setText("全部留言(" + size + ")");
                                    et_message_info.setText("");
                                    et_message_info.setHint("请输入留言内容");

                                }
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Builds a 200 by 800 pixel menu under the more icon. "Report" is added only for a logged-in
     * viewer who is not the owner, and "Share" is always added, so index 0 means report for such a
     * viewer and share for everyone else. userID must already be set by the detail when user info
     * exists. For example, a logged-in non-owner sees [report, share], and tapping index 1 shares.
     */
    private void zongHePaiXu() {
        PopupWindow popupWindow = new PopupWindow();
        popupWindow.setWidth(200);
        popupWindow.setHeight(800);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        View popView = LayoutInflater.from(this).inflate(R.layout.select_menu_layout, null);
        ListView selectMenu = popView.findViewById(R.id.select_menu_list);
        List<String> items = new ArrayList<>();
        if (UserHelper.getUserInfo() != null && UserHelper.getUserInfo().content != null) {
            if (!userID.equals(UserHelper.getUserInfo().content.userCode)) {
                items.add("举报");

            }
        }
        items.add("分享");
        MarketSelectMenuAdapter adapter = new MarketSelectMenuAdapter(this, items);
        selectMenu.setAdapter(adapter);
        selectMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (UserHelper.getUserInfo() != null && UserHelper.getUserInfo().content != null) {
                    if (userCodeId.equals(UserHelper.getUserInfo().content.userCode)) {
                        if (position == 0) {
                            getShareInfoByNo();
                        }

                    } else {
                        switch (position) {
                            case 0:
                                if (isLogin) {
                                    Intent intent = new Intent(MarketBuyDetailActivity.this, MarketReportActivity.class);
                                    intent.putExtra("userCode_detail", userCodeId);
                                    intent.putExtra("detailNo", detailId);
                                    startActivity(intent);
                                } else {
                                    startActivity(new Intent(mActivity, LoginMainActivity.class));
                                }
                                break;
                            case 1:
                                // 分享
                                getShareInfoByNo();
                                break;

                        }
                    }
                } else {
                    if (position == 0) {
                        getShareInfoByNo();
                    }
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(popView);
        popupWindow.showAsDropDown(marketIvMore, -20, 0);
    }

    /**
     * Requests share text for platform 0. The reply goes to dealShareInfo, which opens the share
     * popup.
     */
    private void getShareInfoByNo() {
        Map<String, Object> params = new HashMap<>();
        params.put("trademarkNo", trademarkNo);
        params.put("platform", 0);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/share/getShareCopywritingByNo", params, "/mark/share/getShareCopywritingByNo");
    }

    /**
     * Shows a reason picker loaded from a string array. The chosen reason is sent straight to
     * commitJubao.
     */
    private void jubao() {
        MarketOrderCancelDialog reasonsDialog = new MarketOrderCancelDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("dataArray", R.array.market_goods_jubao_reason_1);
        bundle.putString("title", "选择举报原因");
        bundle.putString("positiveAction", "举报");
        bundle.putString("negativeAction", "取消");
        reasonsDialog.setArguments(bundle);
        reasonsDialog.show(getFragmentManager(), "cancel_reasons");
        reasonsDialog.setReasonsSelectedCallBack(new MarketOrderCancelDialog.ReasonsSelectedCallBack() {
            @Override
            public void onReasonsSelected(OrderCancleBean event) {
                String reason = event.getReason();
                //执行举报请求
                commitJubao(reason);
            }
        });
    }

    /**
     * Files a complaint against the listing owner, userCodeId, for this listing. A success reply
     * in dealWithJubao closes the screen.
     */
    private void commitJubao(String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("complainContent", content);
        params.put("orderNo", "");//订单编号
        params.put("source", 1);
        params.put("touserCode", userCodeId);
        params.put("trademarkNo", detailId);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/tradComplain/insertTradComplain", params, "/tradComplain/insertTradComplain", true);
    }

    /**
     * Logs into IM with userCode as the name and its last six characters as the password, so
     * userCode must be non-null and at least six characters long. onError moves to the UI thread
     * first: code 200 opens chat anyway, and code 204 registers the user, after which the success
     * handler calls loginHx again.
     */
    private void loginHx() {
        EMClient.getInstance().login(userCode, userCode.substring(userCode.length() - 6), new EMCallBack() {
            @Override
            public void onSuccess() {

                startChat();
            }

            @Override
            public void onError(final int code, String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 200) {
                            startChat();
                        } else if (code == 204) {
                            registerHx();
                        }
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    /**
     * Registers the viewer with the IM backend, paired with the owner. contentBean must be loaded.
     * Its success reply loops back into loginHx.
     */
    private void registerHx() {
        Map<String, Object> params = new HashMap<>();
        params.put("userName", userCode);
        params.put("chatUserName", contentBean.getUserCode());
        params.put("nickName", userCode);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/chatUser/addNewIMUserSingle", params, "/chatUser/addNewIMUserSingle", true);
    }

    /**
     * Opens the chat with the owner and passes this listing number. Nothing happens if the detail
     * has not loaded.
     */
    private void startChat() {
        if (contentBean != null) {
            Log.i("sun", "传过来的===" + detailId);
            Intent intent = new Intent(this, MarketChatActivity.class);
            intent.putExtra("userId", contentBean.getUserCode());
            intent.putExtra("chatter_name", contentBean.getUserName());
            intent.putExtra("detailNo", detailId);
            startActivity(intent);
        }
    }

    /**
     * Each reply is routed by the endpoint tag it was sent with. Any success clears the loading or
     * error view first; JSONException is printed and swallowed, while other exceptions propagate.
     */
    @Override
    public void getDataSuccess(String data, String interf) {
        try {
            mEmptyView.success();
            switch (interf) {
                case "/trade/browse/add":
                    dealWithBrowse(data);
                    break;
                case "/mark/tradeMarkBuy/findTrademarkBuy":
                    dealWithDetail(data);
                    break;
                case "/stay/queryMarkReplyMessageList"://查看留言回复列表
                    dealWithLiuyanList(data);
                    break;
                case "/stay/queryMarkStayMessageList"://查看留言列表
                    dealWithGoodsLiuyanList(data);
                    break;
                case "/stay/addMarkStayMessage"://求购提交留言
                    dealWithAddLiuyan(data);
                    break;
                case "/stay/addMarkReplyMessage":
                    dealWithReplyLiuyan(data);
                    break;
                case "/stay/deleteMarkMessage"://删除留言
                    dealWithDeleteLiuyan(data);
                    break;
                case "/mark/tradeMarkBuy/editStatus":
                    finish();
                    break;
                case "/chatUser/addNewIMUserSingle"://回登录环信
                    loginHx();
                    break;
                case "/tradComplain/insertTradComplain":
                    dealWithJubao(data);
                    break;
                case "/mark/share/getShareCopywritingByNo":
                    dealShareInfo(data);
                    break;
                case "/mark/trademarkSell/getListByFirstCategorys":
                    dealWithGoodsRecommend(data);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the share popup with kind 4, the returned link and title, and the listing description
     * kept from the detail. Nothing happens if the reply or its content is null.
     */
    private void dealShareInfo(String response) throws JSONException {
        Log.e("获取分项数据==", response);
        ShareInfoBean shareInfoBean = JsonParser.getInstance().parserJson(response, ShareInfoBean.class);
        if (shareInfoBean != null) {
            if (shareInfoBean.getContent() != null) {
                new SharePopUtils().shareBuilder(mActivity, 4,
                        shareInfoBean.getContent().getShareHttpurl(),
                        shareInfoBean.getContent().getShareTitle(), trademarkDesc);
            }
        }
    }

    /**
     * A failed message page beyond the first rolls pageNo back, so the next load-more asks for the
     * same page again. A failed detail hides the content and shows the network error, whose retry
     * runs the delayed browse call set in initEmpty.
     */
    @Override
    public void getDataFail(BaseErrorDataModleBean baseErrorDataModleBean, String interf) {
        Log.i("sun", "求购留言失败====" + baseErrorDataModleBean.msg);
        ToastUtil.getInstance().showToast(mActivity, baseErrorDataModleBean.msg);
        if ("/stay/queryMarkStayMessageList".equals(interf) && pageNo > 1) {
            pageNo--;
        }
        if ("/mark/tradeMarkBuy/findTrademarkBuy".equals(interf)) {
            rlContainer.setVisibility(View.GONE);
            mEmptyView.errorNet();
        }
    }

    /**
     * Only code "0" counts as success. It toasts and closes the screen; any other code is just
     * logged.
     */
    private void dealWithJubao(String response) throws JSONException {
        ActionBaseBean actionBaseBean = JsonParser.getInstance().parserJson(response, ActionBaseBean.class);
        if (actionBaseBean != null && TextUtils.equals(actionBaseBean.getCode(), "0")) {
            Log.i("deli", "举报结果：" + actionBaseBean.getMsg());
            toastShow("已举报");
            finish();
        } else {
            Log.i("deli", "举报结果：" + actionBaseBean.getMsg());
        }
    }

    /**
     * Copies the owner, category and listing numbers into fields that later flows read, then fills
     * the header views. It also starts the recommendation query, since that is the first point
     * where the category is known.
     */
    private void dealWithDetail(String response) throws JSONException {
        GoodsDetailBean goodsDetailBean = JsonParser.getInstance().parserJson(response, GoodsDetailBean.class);
        if (goodsDetailBean != null) {
            contentBean = goodsDetailBean.getContent();
            if (contentBean != null) {
                List<GoodsDetailBean.ContentBean.ImgVoListBean> imgUrlList = contentBean.getImgVoList();
                headImage = contentBean.getUserHeadImg();
                userName = contentBean.getUserName();
                userID = contentBean.getUserCode();
                String positionName = contentBean.getAreaName();
                userCodeId = contentBean.getUserCode();
                String lastLoginTime = contentBean.getLastLoginTime();
                int realAuthStatus = contentBean.getRealAuthStatus();
                int roleType = contentBean.getRoleType();
                int authStatus = contentBean.getAuthStatus();
                String authDesc = contentBean.getAuthDesc();
                trademarkName = contentBean.getTrademarkName();
                trademarkDesc = contentBean.getTrademarkDesc();
                secondCategoryName = contentBean.getCategoryName();
                secondCategoryNo = contentBean.getCategoryNo();
                trademarkNo = contentBean.getTrademarkNo();
                int visitCount = contentBean.getVisitCount();
                BigDecimal trademarkPrice = contentBean.getTrademarkPrice();
                int markStatus = contentBean.getMarkStatus();
                ImageLoadHelper.glideShowCornerImageWithUrl(this, contentBean.getHeadImg(), ivBuyPic);
                queryXiangsiList(secondCategoryNo);
                ImageLoadHelper.glideShowCircleImageWithUrl(mActivity, headImage, ivUserHeader);
                tvUsername.setText(userName);
                // The verified badge shows only for a real-auth status of 2. Role 0 and role 1
                // each get their own badge, and any other role hides it.
                if (contentBean.getRealAuthStatus() == 2) {
                    ivAuth.setVisibility(View.VISIBLE);
                    ivAuth.setImageResource(R.drawable.owner_authored);
                } else {
                    ivAuth.setVisibility(View.GONE);
                }
                ivPersonal.setVisibility(View.VISIBLE);
                if (contentBean.getRoleType() == 0) {
                    ivPersonal.setImageResource(R.drawable.owner_personal);
                } else if (contentBean.getRoleType() == 1) {
                    ivPersonal.setImageResource(R.drawable.qiye);
                } else {
                    ivPersonal.setVisibility(View.GONE);
                }
                final String category = contentBean.getCategoryName();
                // Splits the title over two TextViews. getLineEnd(0) gives the number of
                // characters on the first line and the rest goes to tvTitle1. getLayout() is null
                // until the view has been laid out, so this needs a laid-out tvTitle.
                if (TextUtils.isEmpty(category)) {
                    tvTitle.setText(trademarkName);
                    int number = tvTitle.getLayout().getLineEnd(0);         //获取第一行的个数
                    if (trademarkName.length() > number) {         //判断第二行的个数
                        tvTitle1.setVisibility(View.VISIBLE);
                        String tempText2 = trademarkName.substring(number, trademarkName.length());  //对第二行进行截取
                        tvTitle1.setText(tempText2);                         //设置第二行的内容;
                    }
                } else {
                    IconTextSpan iconTextSpan1 = new IconTextSpan(this, R.color.color_E5EEFF, category);
                    iconTextSpan1.setmTextColorResId(R.color.color_3D7EFF);
                    iconTextSpan1.setmTextSize(12);
                    iconTextSpan1.setRightMarginDpValue(6);
                    // The placeholder "a" at index 0 is drawn as the category tag, so the first
                    // line counts one character more than the title provides. For example, with
                    // the title "ABCDEFGHIJ" and the line ending at 6, the first line shows
                    // "ABCDE" and substring(5) gives "FGHIJ".
                    String title = "a" + trademarkName;
                    SpannableString spannableString = new SpannableString(title);
                    spannableString.setSpan(iconTextSpan1, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    tvTitle.setText(spannableString);
                    int number = tvTitle.getLayout().getLineEnd(0);         //获取第一行的个数
                    if (trademarkName.length() > number) {         //判断第二行的个数
                        tvTitle1.setVisibility(View.VISIBLE);
                        String tempText2 = trademarkName.substring(number - 1, trademarkName.length());  //对第二行进行截取
                        tvTitle1.setText(tempText2);                         //设置第二行的内容;
                    }
                }


                tvDesc.setText(trademarkDesc);
                tvAddress.setText(positionName);
                // The last-login string is parsed with the year-to-seconds pattern and shown as a
                // relative time.
                Long timeStamp = DateUtil.date2TimeStamp(lastLoginTime, DateUtil.FORMAT_YYYY_MM_DD_HH_MM_SS);
                tvTime.setText(TimeUtils.changeTime2(timeStamp));
                tvLiulan.setText(visitCount + "人浏览过");
                // BigDecimal.compareTo returns 1 only for a strictly positive price. Zero or less
                // hides the unit and shows the negotiable label.
                if (trademarkPrice.compareTo(BigDecimal.ZERO) == 1) {
                    tvUnit.setVisibility(View.VISIBLE);
                    tvPrice.setText(StringUtils.unitConver(trademarkPrice.toPlainString()));
                } else {
                    tvUnit.setVisibility(View.GONE);
                    tvPrice.setText("沟通协商");
                }
                // Images are copied into the list the adapter already holds; when there are none,
                // the image list is hidden.
                if (imgUrlList != null && imgUrlList.size() > 0) {
                    rv_imgs.setVisibility(View.VISIBLE);
                    listBeans.clear();
                    listBeans.addAll(imgUrlList);
                    imagesAdapter.notifyDataSetChanged();
                } else {
                    rv_imgs.setVisibility(View.GONE);
                }
                Log.e("usercode----", userCode + "====" + contentBean.getUserCode());

                // Status 2 and statuses 3 or 5 disable the button with their labels. Otherwise the
                // owner gets the manage button and anyone else the contact button; the onClick
                // handler makes the same owner check.
                if (markStatus == 2) {
                    tv_goto_chat.setText("已下架");
                    tv_goto_chat.setTextColor(getResources().getColor(R.color.color_333333));
                    tv_goto_chat.setEnabled(false);
                } else if (markStatus == 3 || markStatus == 5) {
                    tv_goto_chat.setText("已出售");
                    tv_goto_chat.setTextColor(getResources().getColor(R.color.color_333333));
                    tv_goto_chat.setEnabled(false);
                } else {
                    tv_goto_chat.setTextColor(getResources().getColor(R.color.white));
                    tv_goto_chat.setEnabled(true);
                    Log.e("usercode!!!----", userCode + "====" + contentBean.getUserCode());
                    if (!TextUtils.isEmpty(userCode) && userCode.equals(contentBean.getUserCode())) {
                        tv_goto_chat.setText("管理");
                        tv_goto_chat.setBackgroundResource(R.drawable.manager_orange_corner_selector);
                    } else {
                        tv_goto_chat.setText("联系买家");
                        tv_goto_chat.setBackgroundResource(R.drawable.red_button_corner_selector);
                    }
                }
            }
        }
    }

    /**
     * The views for the expanded thread are looked up by messageId as a string key in the maps
     * kept by liuyanAdapter1. A non-empty reply list shows the list and the collapse control; an
     * empty one leaves the views unchanged.
     */
    private void dealWithLiuyanList(String response) throws JSONException {
        LiuyanReplyListAdapter liuyanAdapter = liuyanAdapter1.getAdapterMap().get(String.valueOf(messageId));
        RecyclerView recyclerView = liuyanAdapter1.getRecyclerViewMap().get(String.valueOf(messageId));
        LinearLayout openLayout = liuyanAdapter1.getOpenMap().get(String.valueOf(messageId));
        LinearLayout closeLayout = liuyanAdapter1.getCloseMap().get(String.valueOf(messageId));
        LiuyanBean liuyanBean = JsonParser.getInstance().parserJson(response, LiuyanBean.class);
        if (liuyanBean != null) {
            LiuyanBean.ContentBean contentBean = liuyanBean.getContent();
            if (contentBean != null) {
                List<LiuyanBean.ContentBean.DataBean> beanList = contentBean.getData();
                if (beanList != null && beanList.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    openLayout.setVisibility(View.GONE);
                    closeLayout.setVisibility(View.VISIBLE);
                    liuyanAdapter.setNewData(beanList);
                    liuyanAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * The reply code is not checked. The success toast is shown and page 1 is reloaded.
     */
    private void dealWithDeleteLiuyan(String response) throws JSONException {
        ActionBaseBean actionBaseBean = JsonParser.getInstance().parserJson(response, ActionBaseBean.class);
        toastShow("删除留言成功");
        pageNo = 1;
        queryGoodsLiuyanList();
    }

    /**
     * Same as delete: page 1 is reloaded after any reply that reaches here.
     */
    private void dealWithReplyLiuyan(String response) throws JSONException {
        ActionBaseBean actionBaseBean = JsonParser.getInstance().parserJson(response, ActionBaseBean.class);
        toastShow("回复留言成功");
        pageNo = 1;
        queryGoodsLiuyanList();
    }

    /**
     * Every listed message whose id is in map gets its stored expanded flag. A total of 0 or less
     * shows zero, 1 to 999 shows the number, and larger totals show "999+", so 1500 becomes
     * "999+". The "see all" row appears from a total of 3.
     */
    private void dealWithGoodsLiuyanList(String response) throws JSONException {
        LiuyanBean liuyanBean = JsonParser.getInstance().parserJson(response, LiuyanBean.class);
        if (liuyanBean != null) {
            LiuyanBean.ContentBean contentBean = liuyanBean.getContent();
            if (contentBean != null) {
                beanList = contentBean.getData();
                if (beanList.isEmpty()) {
                    Log.i("sun", "对象为空");
                    tvLiuyanNum.setText("全部留言\t0");
                    liuyanAdapter.setNewData(beanList);
                    ivLiuyanKong.setVisibility(View.VISIBLE);
                    rv_liuyan.setVisibility(View.GONE);
                } else {
                    for (LiuyanBean.ContentBean.DataBean dataBea : beanList) {
                        for (Integer id : map.keySet()) {
                            if (dataBea.getId() == id) {
                                dataBea.setOpen(map.get(id));
                            }
                        }
                    }
                    Log.i("sun", "留言数量==" + beanList.size());
                    size = contentBean.getTotal();
                    if (size <= 0) {
                        tvLiuyanNum.setText("全部留言(0)");
                        tv_message_num.setText("全部留言(0)");
                        llOpenMessage.setVisibility(View.GONE);
                        liuyanAdapter.setNewData(beanList);
                    } else if (size > 0 && size < 1000) {
                        if (size >= 3) {
                            llOpenMessage.setVisibility(View.VISIBLE);
                        } else {
                            llOpenMessage.setVisibility(View.GONE);
                        }
                        tvLiuyanNum.setText("全部留言(" + size + ")");
                        tv_message_num.setText("全部留言(" + size + ")");
                    } else {
                        tvLiuyanNum.setText("全部留言(999+)");
                        tv_message_num.setText("全部留言(999+)");
                    }
                    if (beanList == null && beanList.size() == 0) {
                        tvLiuyanNum.setText("全部留言\t0");
                        liuyanAdapter.setNewData(beanList);
                        liuyanAdapter1.setNewData(beanList);
                        ivLiuyanKong.setVisibility(View.VISIBLE);
                        rv_liuyan.setVisibility(View.GONE);
                    } else if (beanList.size() > 0) {
                        if (beanList.size() <= 3) {
                            liuyanAdapter.setNewData(beanList);
                        }
                        if (pageNo > 1) {
                            liuyanAdapter1.addData(beanList);
                        } else {
                            liuyanAdapter1.setNewData(beanList);
                        }
                        ivLiuyanKong.setVisibility(View.GONE);
                        rv_liuyan.setVisibility(View.VISIBLE);
                        Log.i("sun", "有留言");
                    } else {
                        liuyanAdapter.setNewData(beanList);
                        ivLiuyanKong.setVisibility(View.VISIBLE);
                        rv_liuyan.setVisibility(View.GONE);
                        Log.i("sun", "无留言");
                    }
                    liuyanAdapter.notifyDataSetChanged();
                }
            } else {
                Log.i("sun", "对象为空");
                tvLiuyanNum.setText("全部留言\t0");
                liuyanAdapter.setNewData(beanList);
                ivLiuyanKong.setVisibility(View.VISIBLE);
                rv_liuyan.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Records the thread as expanded and asks for its replies using the shared pageNo and
     * pageSize. The reply is matched back through messageId.
     */
    @Override
    public void open(LiuyanBean.ContentBean.DataBean items) {
        messageId = items.getId();
        map.put(messageId, true);
        items.setOpen(true);
        loadLiuyanReplyList(items.getId());
    }

    /**
     * Records the thread as collapsed and swaps its open and close controls, using the views
     * liuyanAdapter1 stored under the id string.
     */
    @Override
    public void close(LiuyanBean.ContentBean.DataBean items) {
        messageId = items.getId();
        map.put(messageId, false);
        items.setOpen(false);
        LiuyanReplyListAdapter liuyanAdapter = liuyanAdapter1.getAdapterMap().get(String.valueOf(items));
        RecyclerView recyclerView = liuyanAdapter1.getRecyclerViewMap().get(String.valueOf(messageId));
        LinearLayout openLayout = liuyanAdapter1.getOpenMap().get(String.valueOf(messageId));
        LinearLayout closeLayout = liuyanAdapter1.getCloseMap().get(String.valueOf(messageId));
        closeLayout.setVisibility(View.GONE);
        openLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Requires login. The message is deleted only after confirmation, and success reloads page 1.
     */
    @Override
    public void delete(LiuyanBean.ContentBean.DataBean items, int grades) {
        if (!isLogin) {
            startActivity(new Intent(this, LoginMainActivity.class));
            return;
        }
        messageId = items.getId();
        new XPopup.Builder(mActivity).asConfirm("删除留言", "是否确定删除留言？", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                deleteLiuyan(items.getId());//调删除接口

            }
        }).show();

    }

    /**
     * Requires login. It installs a keyboard listener, focuses the input after a short delay,
     * shows the hint with the target's name and enters reply mode. When the keyboard hides, the
     * hint and mode reset, so the next send is a new message.
     */
    @Override
    public void reply(LiuyanBean.ContentBean.DataBean items, int grades) {

        if (!isLogin) {
            startActivity(new Intent(this, LoginMainActivity.class));
            return;
        }
        setSoftKeyBoardListener();
        showEdit(et_message_info);
        messageId = items.getId();
        et_message_info.setHint("回复" + items.getSendUserName() + ":");
        isluyan = true;
        this.items = items;
        this.grades = grades;
    }

    /**
     * Posting to the decor view 100 ms later requests focus and the keyboard after the current
     * frame.
     */
    public void showEdit(EditText editText) {
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    editText.requestFocus();
                    inputMethodManager.showSoftInput(editText, 0);
                }
            }
        }, 100);
    }

    //隐藏键盘
    public void hideEdit() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * A new listener is created on each reply. Its hide callback is what ends reply mode.
     */
    private void setSoftKeyBoardListener() {
        //监听软键盘显示与隐藏
        softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                et_message_info.setHint("请输入留言内容");
                isluyan = false;

            }
        });
    }

    /**
     * Levels 1 and 2 open the sender's profile; any other level opens the profile of the user
     * being replied to.
     */
    @Override
    public void look(LiuyanBean.ContentBean.DataBean items, int grades) {
        messageId = items.getId();
        if (grades == 1) {
            startActivity(new Intent(this, ThereUserInfoActivity.class)
                    .putExtra("userName", items.getSendUserName())
                    .putExtra("userIcon", items.getSendUserImg())
                    .putExtra("userCode", items.getSendUserCode()));
        } else if (grades == 2) {
            startActivity(new Intent(this, ThereUserInfoActivity.class)
                    .putExtra("userName", items.getSendUserName())
                    .putExtra("userIcon", items.getSendUserImg())
                    .putExtra("userCode", items.getSendUserCode()));
        } else {
            startActivity(new Intent(this, ThereUserInfoActivity.class)
                    .putExtra("userName", items.getReplyUserName())
                    .putExtra("userIcon", items.getReplyUserImg())
                    .putExtra("userCode", items.getReplyUserCode()));
        }

    }

    /**
     * Posts a new top-level message of markType 1 for this listing.
     */
    private void addGoodsLiuyan(String messageInfo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("markNo", detailId);
        params.put("messageContent", messageInfo);
        params.put("markType", 1);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/stay/addMarkStayMessage", params, "/stay/addMarkStayMessage", true);
    }

    /**
     * Only code "0" reloads page 1 and toasts success; anything else only shows the failure toast.
     */
    private void dealWithAddLiuyan(String response) throws JSONException {
        Log.i("sun", "求购留言====" + response);
        ActionBaseBean actionBaseBean = JsonParser.getInstance().parserJson(response, ActionBaseBean.class);
        if (TextUtils.equals(actionBaseBean.getCode(), "0")) {
            pageNo = 1;
            queryGoodsLiuyanList();
            toastShow("留言成功");
        } else {
            toastShow("留言失败，请重试！");
        }
    }

    //查询留言回复
    public void loadLiuyanReplyList(int messageId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("markNo", detailId);
        params.put("messageId", messageId);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/stay/queryMarkReplyMessageList", params, "/stay/queryMarkReplyMessageList", true);
    }

    //删除留言
    private void deleteLiuyan(int markStayMessageId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("markStayMessageId", markStayMessageId);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/stay/deleteMarkMessage", params, "/stay/deleteMarkMessage", true);
    }

    //回复留言
    private void replyLiuyan(String messageInfo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("markNo", detailId);
        params.put("messageContent", messageInfo);
        params.put("stayMessageId", messageId);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/stay/addMarkReplyMessage", params, "/stay/addMarkReplyMessage", true);
    }

    /**
     * Built once in onCreate. Confirming sets markStatus "4" through the editStatus endpoint, and
     * the success handler for that tag closes the screen.
     */
    private void initDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_tips, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("提示");
        tv_title.setVisibility(View.VISIBLE);
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText("是否确认删除当前商品");
        TextView tv_cancel = view.findViewById(R.id.tv_add_price);
        TextView tv_continue = view.findViewById(R.id.tv_continue);
        tv_cancel.setText("取消");
        tv_continue.setText("确认删除");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
                Map<String, Object> params = new HashMap<>();
                params.put("markStatus", "4");
                params.put("trademarkNo", contentBean.getTrademarkNo());
                mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/tradeMarkBuy/editStatus", params, "/mark/tradeMarkBuy/editStatus");
            }
        });
        deleteDialog = new Dialog(this, R.style.base_dialog);
        deleteDialog.setContentView(view);
    }

    /**
     * Request code 1000 comes from the login launched by the chat button. The result code is not
     * checked, so the detail is reloaded even when login was cancelled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            loadDetail();
        }
    }
}
