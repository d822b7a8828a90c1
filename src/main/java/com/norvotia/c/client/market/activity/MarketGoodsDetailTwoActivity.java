/*
 * Shows one marketplace listing, named by the detailNo extra, as a RecyclerView of sections, and
 * sends every server call through the presenter, whose replies reach getDataSuccess keyed by a tag
 * string. The detail reply rebuilds the shared section list lt: attribute groups, a description
 * block, an optional media block, then message, trade-process, question and similar-item sections.
 * It also rebuilds the matching tabs and sends the requests that fill the last four sections,
 * which are found by counting back from the end of lt. Bottom actions lead to favoriting, a
 * message sheet with replies, chat after an IM login, or purchase checks; the poster gets edit,
 * delist and delete instead.
 */
package com.norvotia.c.client.market.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.EmptyView;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.im.OpenChatUtils;
import com.norvotia.c.client.app.point.MyMobclickAgent;
import com.norvotia.c.client.app.ui.login.activity.new_login.LoginMainActivity;
import com.norvotia.c.client.market.adapter.LiuyanAdapter;
import com.norvotia.c.client.market.adapter.LiuyanReplyListAdapter;
import com.norvotia.c.client.market.adapter.MarketSelectMenuAdapter;
import com.norvotia.c.client.market.adapter.goodsdetial.LiuyanAdapterOne;
import com.norvotia.c.client.market.adapter.goodsdetial.MarketGoodsDetialTotalAdapter;
import com.norvotia.c.client.market.bean.ActionBaseBean;
import com.norvotia.c.client.market.bean.GoodsBean;
import com.norvotia.c.client.market.bean.LaunchingBean;
import com.norvotia.c.client.market.bean.LiuyanBean;
import com.norvotia.c.client.market.bean.MarketGoodsAskListBean;
import com.norvotia.c.client.market.bean.MarketGoodsDetailBean;
import com.norvotia.c.client.market.bean.MarketGoodsDetialBean;
import com.norvotia.c.client.market.bean.ShareInfoBean;
import com.norvotia.c.client.market.dialog.CallPhoneDialog;
import com.norvotia.c.client.market.dialog.DetialDingJinDialog;
import com.norvotia.c.client.market.dialog.DetialOrderDialog;
import com.norvotia.c.client.market.dialog.KefuDialog;
import com.norvotia.c.client.market.dialog.MarketOrderCancelDialog;
import com.norvotia.c.client.market.dialog.MarketProduceDetailDialog;
import com.norvotia.c.client.market.dialog.MarketVideoDialog;
import com.norvotia.c.client.market.utils.ImageLoadHelper;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.market.utils.MyUserProvider;
import com.norvotia.c.client.market.utils.TransData;
import com.norvotia.c.client.market.view.IconTextSpan;
import com.norvotia.c.client.market.view.WarpLinearLayout;
import com.norvotia.c.client.mvp.bean.AreaListBean;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.MarkStatusBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.APPUtil;
import com.norvotia.c.client.uilts.DateUtil;
import com.norvotia.c.client.uilts.DensityUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.SharePopUtils;
import com.norvotia.c.client.uilts.SoftKeyBoardListener;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.uilts.TimeUtils;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.uilts.UserHelper;
import com.norvotia.c.client.view.dialog.DialogHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.SpUtils;
import com.evlabex.eu.dialoglibray.bean.OrderCancleBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.state.EmptyState;
import com.zy.multistatepage.state.ErrorState;
import com.zy.multistatepage.state.LoadingState;
import com.zy.multistatepage.state.SuccessState;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the listener for both message adapters, which call open, close, delete, reply and
 * look. Each of those stores the message id in messageId before it sends a request, so later reply
 * handling can find the right row.
 */
public class MarketGoodsDetailTwoActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener, LiuyanAdapter.OpenLiuyanReplyListListener {

    /**
     * Fields marked with BindView are filled by ButterKnife.bind in onCreate. The plain view
     * fields below are looked up by hand in initView, so both must run before any handler touches
     * them.
     */
    @BindView(R.id.iv_bao_guohu)
    TextView ivBaoGuohu;
    @BindView(R.id.wll_tag)
    WarpLinearLayout wllTag;
    @BindView(R.id.iv_authentication)
    ImageView iv_authentication;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.ll_coushu)
    LinearLayout llCoushu;
    @BindView(R.id.ll_four)
    LinearLayout llFour;
    /**
     * Wraps the up to four money slots. dealGoodsDetial hides it when the detail has no money
     * entries, and it shows llBottom only when there are more than two entries.
     */
    @BindView(R.id.ll_jin_all)
    LinearLayout llJinAll;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.tv_back_four)
    TextView tvBackFour;
    @BindView(R.id.tv_back_one)
    TextView tvBackOne;
    @BindView(R.id.tv_back_three)
    TextView tvBackThree;
    @BindView(R.id.tv_back_two)
    TextView tvBackTwo;
    @BindView(R.id.tv_four_money)
    TextView tvFourMoney;
    @BindView(R.id.tv_four_name)
    TextView tvFourName;
    @BindView(R.id.tv_goto_zhu)
    TextView tvGotoZhu;
    @BindView(R.id.tv_one_money)
    TextView tvOneMoney;
    @BindView(R.id.tv_one_name)
    TextView tvOneName;
    @BindView(R.id.tv_three_money)
    TextView tvThreeMoney;
    @BindView(R.id.tv_three_name)
    TextView tvThreeName;
    @BindView(R.id.tv_two_money)
    TextView tvTwoMoney;
    @BindView(R.id.tv_two_name)
    TextView tvTwoName;

    /**
     * The one list that holds every section of the page; totalAdapter renders each element of lt
     * as one row.
     */
    private RecyclerView rvMarketDetail;
    private ImageView ivGoodsIcon;
    private TextView tvGoodsName;
    private TextView tvGoodsNameTwo;
    private TextView tvGoodsPrice;
    private TextView ivCanChange;
    private TextView tvPlatformAuthentication;
    private ImageView ivOwnerHead;
    private TextView tvOwnerName;
    private TextView tvOwnerStatus;
    private TextView tvRealName;
    private TextView tvComeTime;
    private TextView tvAddress;
    private TextView tvLookNum;
    /**
     * Kept as a field because the scroll listener asks it for the first visible position to keep
     * the tab bar in step.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Listing id from the launching intent. It is sent as trademarkNo or markNo in the detail,
     * favorite, message, browse, share, report and order-check requests.
     */
    private String detailNo;
    /**
     * Optional first-level category from the intent. When present, queryXiangsiList sends it as
     * the single entry of firstCategoryNos.
     */
    private String firstCategory;
    /**
     * Adapter over lt. Callbacks from its rows come back through the TransData set in initAdapter,
     * and destory is called on it when the screen goes away.
     */
    private MarketGoodsDetialTotalAdapter totalAdapter;
    /**
     * Section list shared with totalAdapter. After a detail reply, its last four entries are
     * messages, trade process, common questions and similar items, in that order. The size-4,
     * size-3, size-2 and size-1 lookups in the reply handlers depend on that order.
     */
    private List<MarketGoodsDetailBean> lt = new ArrayList<>();
    private TextView tvLinkNum;
    /**
     * Looked up with the same id as tvLinkNum. dealGoodsDetial writes the contact count through
     * this field, while dealBuyStatus greys the text through tvLinkNum.
     */
    private TextView tv_link_num;

    private String goodsPic;
    /**
     * Listing price from the detail. It is passed to the order screen as the string "" + price, so
     * a null value becomes the text "null".
     */
    private BigDecimal price;
    private String headImage;
    private String detailName;
    private String userName_detail;
    /**
     * Poster's user code, taken from the detail. It is used as the chat partner, the block-check
     * target, the report target and the profile to open.
     */
    private String userCode_detail;
    /**
     * Logged-in user's code, refreshed in onResume. Comparing it with the detail's user code
     * decides whether the viewer owns the listing, which switches the bottom bar and the chat
     * button to management mode.
     */
    private String userCode;

    /**
     * Tabs are rebuilt by initTab after each detail reply, and each tab's tag holds the adapter
     * position it scrolls to.
     */
    private XTabLayout tbDetial;

    private ImageView ivInfo;
    private ImageView ivLiuCheng;
    private ImageView ivProblem;
    private LinearLayout llInfo;
    private LinearLayout llProblem;
    private LinearLayout llLiuCheng;
    private TextView tvInfo;
    private TextView tvLiuCheng;
    private TextView tvProblem;
    /**
     * Pull-to-refresh reloads the whole page; load-more pages the similar-items section.
     * dealWithGoodsRecommend closes whichever of the two is pending.
     */
    private SmartRefreshLayout refreshLayout;
    /**
     * 收藏标识
     */
    private boolean shouCang_flag = false;
    /**
     * Listing status from the detail. dealBuyStatus treats 2 as delisted, 3 and 5 as sold and 0 as
     * under review; the share menu refuses to share while it is 0.
     */
    private int markStatus;
    /**
     * Created anew by each reply call. Its hide callback ends the reply session started there.
     */
    private SoftKeyBoardListener softKeyBoardListener;

    /**
     * Set to true when the launch-status reply reports launchEnabled 1. While it is true, delist
     * and delete each ask for an extra confirmation first.
     */
    private boolean isShowAdvertisement = false;
    /**
     * First-publish prompt built by initDialog. onCreate shows it only when the intent extra
     * "first" is true.
     */
    private Dialog dialog;

    /**
     * Paging for similar items. Page 1 replaces the section's list and later pages append to it;
     * load-more raises the number and pull-to-refresh resets it to 1.
     */
    private int pageNoXiangSi = 1;
    private int pageSizeXiangSi = 10;
    /**
     * Category of the loaded listing. Load-more sends no similar-items request until a detail
     * reply has set it.
     */
    private String selfCategaryNo;
    private ImageView ivBack;
    /**
     * Progress dialog for the chat flow. The chat click shows it, and startChat or the
     * not-logged-in path of loginHx dismisses it, each checking for null first.
     */
    private ProgressDialog chatDialog;
    private ProgressDialog progressDialog;

    /**
     * Tab titles, one per section that comes before the messages section and in the same order as
     * lt. As a result, a title's index is also its section's adapter position.
     */
    private List<String> ltName = new ArrayList<>();//导航栏

    /**
     * Message paging, shared by the list query and the reply-list query. pageSize starts at 3 for
     * the inline preview, grows by 100 when the full list is opened from a row, and grows by 1 for
     * each new message sent from the sheet.
     */
    private int pageNo = 1;
    private int pageSize = 3;

    /**
     * Listing description kept from the detail reply so the share popup can use it as its text.
     */
    private String trademarkDesc;
    /**
     * Latest detail content. It is null until the first detail reply and is read by the owner
     * checks, the deposit check and the edit launches.
     */
    private MarketGoodsDetialBean.ContentBeanX contentBean;

    /**
     * 新视图
     */
    private TextView tvBuyNow;
    private TextView tvGoToChat;
    private LinearLayout llGotoChat;
    private TextView tvTitleMarketCenter;
    private ImageView marketIvMore;

    /**
     * 底部
     */
    private LinearLayout layout_shou_cang;
    private LinearLayout layout_liu_yan;
    private LinearLayout layout_share_ll;
    private TextView market_tv_shoucang;
    private ImageView ivShouCang;

    private int gradeUser;

    /**
     * Message id mapped to expanded state. open and close write it, and dealWithGoodsLiuyanList
     * copies it back onto every freshly loaded message, so rows stay expanded or collapsed across
     * reloads.
     */
    private Map<Integer, Boolean> mapLiuYan = new HashMap<>();

    private boolean isFirstPublic = false;
    /**
     * Grade of the message being replied to, stored by reply. The send button checks it to decide
     * whether to mark the message in map.
     */
    private int grades;
    /**
     * Id of the message last acted on. It is the stayMessageId for replies and the key into
     * liuyanAdapter1's view maps when a reply list arrives.
     */
    private int messageId;
    /**
     * When true, a message-list reply opens the bottom sheet. The messages button and codes 205
     * and 206 set it; pull-to-refresh clears it so reloads stay inline.
     */
    private boolean isMore = false;
    /**
     * Preview messages copied into the messages section when liuyanAdapter is null.
     */
    List<LiuyanBean.ContentBean.DataBean> list = new ArrayList<>();

    /**
     * Unit label next to the price. It is hidden when the converted price text already contains 万.
     */
    private TextView tvWan;

    MultiStateContainer multiStateContainer;
    SuccessState successState = new SuccessState();
    ErrorState errorState = new ErrorState();
    EmptyState emptyState = new EmptyState();
    LoadingState loadingState = new LoadingState();

    /**
     * Video (type 102) and audio (type 103) attributes that addAttr sets aside during a detail
     * parse so addPic can turn them into media rows. Both lists are cleared at the start of each
     * parse.
     */
    private List<MarketGoodsDetialBean.ContentBeanX.MarkAttributeMapBean.ContentBean> ltVideo = new ArrayList<>();
    private List<MarketGoodsDetialBean.ContentBeanX.MarkAttributeMapBean.ContentBean> ltAudeo = new ArrayList<>();

    /**
     * Must run before initEmpty and initListenr, because those use mEmptyView and the views found
     * here.
     */
    private void initView() {
        rvMarketDetail = findViewById(R.id.rv_market_detail);

        //内容View
        ivGoodsIcon = findViewById(R.id.iv_goods_icon);
        tvGoodsName = findViewById(R.id.tv_goods_name);
        tvGoodsNameTwo = findViewById(R.id.tv_goods_name_two);
        tvGoodsPrice = findViewById(R.id.tv_goods_price);
        ivCanChange = findViewById(R.id.iv_can_change);
        tvPlatformAuthentication = findViewById(R.id.tv_platform_authentication);
        ivOwnerHead = findViewById(R.id.iv_owner_head);
        tvOwnerName = findViewById(R.id.tv_owner_phone);
        tvRealName = findViewById(R.id.tv_real_name);
        tvOwnerStatus = findViewById(R.id.tv_owner_status);
        tvComeTime = findViewById(R.id.tv_come_time);
        tvAddress = findViewById(R.id.tv_address);
        tvLookNum = findViewById(R.id.tv_look_num);

        market_tv_shoucang = findViewById(R.id.market_tv_shoucang);
        ivShouCang = findViewById(R.id.iv_shoucang);
        layout_shou_cang = findViewById(R.id.layout_shou_cang);
        layout_liu_yan = findViewById(R.id.layout_liu_yan);
        layout_share_ll = findViewById(R.id.layout_share_ll);
        tvBuyNow = findViewById(R.id.tv_buy_now);
        tvGoToChat = findViewById(R.id.tv_goto_chat);
        llGotoChat = findViewById(R.id.ll_go_to_chat);
        tvLinkNum = findViewById(R.id.tv_link_num);
        tvTitleMarketCenter = findViewById(R.id.tv_title_market_center);
        marketIvMore = findViewById(R.id.market_iv_more);
        llInfo = findViewById(R.id.ll_info);
        llLiuCheng = findViewById(R.id.ll_liucheng);
        llProblem = findViewById(R.id.ll_problem);

        tvInfo = findViewById(R.id.Indicator_information);
        tvLiuCheng = findViewById(R.id.tv_liucheng);
        tvProblem = findViewById(R.id.tv_problem);

        ivInfo = findViewById(R.id.iv_info);
        ivLiuCheng = findViewById(R.id.iv_liucheng);
        ivProblem = findViewById(R.id.iv_problem);

        refreshLayout = findViewById(R.id.refreshLayout);
        tv_link_num = findViewById(R.id.tv_link_num);

        tbDetial = findViewById(R.id.tb_market_detial);
        ivBack = findViewById(R.id.market_back);
        tvWan = findViewById(R.id.tv_wan);

        // The more button is always visible; its menu items are worked out on each click in
        // zongHePaiXu.
        marketIvMore.setVisibility(View.VISIBLE);
        mEmptyView = findViewById(R.id.empty_view);

    }

    /**
     * Covers llContainer with loading, success or network-error states. Every successful reply
     * calls success, whatever its tag.
     */
    private EmptyView mEmptyView;

    /**
     * Shows the loading state and requests the detail again after 3000 ms. The retry action,
     * offered once getDataFail shows the network error, repeats the same delayed request.
     */
    private void initEmpty() {
        mEmptyView.setIs_an(1);
        mEmptyView.loading();
        // This delayed call comes on top of the immediate one in initNormalData, so the detail is
        // requested twice at startup, and each reply rebuilds lt from scratch.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                goodsDetail();
            }
        }, 3000);

        mEmptyView.bind(llContainer).setRetryListener(new EmptyView.RetryListener() {
            @Override
            public void retry() {
                mEmptyView.loading();
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        goodsDetail();
                    }
                }, 3000);
            }
        });
    }


    /**
     * Runs on every resume, so a login finished in LoginMainActivity is picked up when the user
     * returns. The favorite state is then queried again; logged-out users get the unfavorited icon
     * and label.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isLogin) {
            userCode = UserHelper.getUserInfo().content.userCode;
            if (UserHelper.getUserInfo() != null && UserHelper.getUserInfo().content != null) {
                userCode = UserHelper.getUserInfo().content.getUserCode();
                Log.e("UserCode===", userCode);
                queryShoucang();
            }

        } else {
            ivShouCang.setImageResource(R.drawable.unshoucang);
            market_tv_shoucang.setText("收藏");
        }
    }


    /**
     * Posts the plain string event to the default EventBus each time the screen stops, for any
     * subscriber that listens for it.
     */
    @Override
    protected void onStop() {
        AreaListBean.Content.AreaDictionaryVO areaDictionaryVO = new AreaListBean.Content.AreaDictionaryVO();
        areaDictionaryVO.type = "播放视频";
        EventBus.getDefault().post("音频关闭");
        super.onStop();
    }


    private MarketVideoDialog videoDialog;

    /**
     * Dismisses the video dialog if one was opened from a row and lets the adapter release its
     * resources through destory.
     */
    @Override
    protected void onDestroy() {

        if (videoDialog != null) {
            videoDialog.dismiss();
        }
        totalAdapter.destory();
        super.onDestroy();
    }

    /**
     * Adds one tab per ltName entry, tagged with its index, and shows the name "unknown" as the
     * attribute label. Three fixed tabs follow, tagged ltName.size(), +1 and +2, for messages,
     * trade process and common questions. Example: two groups plus description and media give size
     * 4, so messages gets tag 4. The similar-items section gets no tab.
     */
    private void initTab(List<String> ltName) {

        tbDetial.removeAllTabs();
        //设置模式
        tbDetial.setTabMode(0);
        for (int i = 0; i < ltName.size(); i++) {
            Log.i("sun", "数据==" + ltName.get(i));

            if (TextUtils.equals("unknown", ltName.get(i))) {
                tbDetial.addTab(tbDetial.newTab().setText("商品属性").setTag(i));

            } else {
                tbDetial.addTab(tbDetial.newTab().setText(ltName.get(i)).setTag(i));

            }
        }

        tbDetial.addTab(tbDetial.newTab().setText("留言").setTag(ltName.size()));
        tbDetial.addTab(tbDetial.newTab().setText("交易流程").setTag(ltName.size() + 1));
        tbDetial.addTab(tbDetial.newTab().setText("常见问题").setTag(ltName.size() + 2));

        tbDetial.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The tag equals the section's adapter position, so selecting a tab scrolls that
                // section to the top of the list.
                int position = (int) tab.getTag();
                smoothMoveToPosition(rvMarketDetail, position);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    /**
     * 平滑滚动，使指定位置的条目停在列表顶部
     */
    private void smoothMoveToPosition(RecyclerView recyclerView, final int position) {
        // Compares the target with the first and last attached children. A target above them or
        // below them gets a LinearSmoothScroller that snaps it to the top. A target among them is
        // scrolled to by its child's top offset. Example: visible 3 to 6 and target 5 give child
        // index 2, scrolled by its getTop().
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (position < firstItem) {
            RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(this) {
                @Override
                protected int getVerticalSnapPreference() {
                    return SNAP_TO_START;
                }
            };
            smoothScroller.setTargetPosition(position);
            recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
        } else if (position <= lastItem) {
            int movePosition = position - firstItem;
            // Guards the child lookup in case the computed index falls outside the attached
            // children.
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(movePosition).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(this) {
                @Override
                protected int getVerticalSnapPreference() {
                    return SNAP_TO_START;
                }
            };
            smoothScroller.setTargetPosition(position);
            recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
        }
    }

    /**
     * Setup order matters: initView finds mEmptyView before initEmpty uses it. totalAdapter,
     * tv_message_num and liuyanAdapter1 exist before initNormalData sends the first request.
     * initDialog runs before the first-publish check, so dialog is not null there. The M
     * annotation follows initListenr's use of setOnScrollChangeListener.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_goods_detail_two);
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();

        Intent intent = getIntent();
        // Extras read here: detailNo, the listing id used by every request; firstCategory, an
        // optional filter for similar items; and "first", which shows the first-publish prompt.
        detailNo = intent.getStringExtra("detailNo");
        firstCategory = intent.getStringExtra("firstCategory");
        isFirstPublic = intent.getBooleanExtra("first", false);

        initView();
        initEmpty();
        tvTitleMarketCenter.setText("详情");
        initAdapter();
        initNormalData();
        initListenr();
        initDialog();
        initBottomSheetDialog2();
        //首次发布时弹出提示
        if (isFirstPublic) {

            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Uses a vertical layout manager whose default item params are full width and wrap height. Row
     * callbacks are mapped by code: 102 opens a video dialog with the string, 200 opens the
     * message input, 205 and 206 load the full list into the sheet, and any other code opens the
     * image viewer with the string as imageUrl.
     */
    private void initAdapter() {
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMarketDetail.setLayoutManager(layoutManager);
        totalAdapter = new MarketGoodsDetialTotalAdapter(lt, this, this);
        totalAdapter.setTransData(new TransData<Integer, String>() {
            @Override
            public void transData(Integer integer, String s) {
                // Each action except the video and image viewers needs a login; without one, the
                // user is sent to LoginMainActivity and nothing else happens.
                if (integer == 102) {
                    videoDialog = new MarketVideoDialog(MarketGoodsDetailTwoActivity.this, R.style.base_dialog, s);
                    videoDialog.show();
                } else if (integer == 200) {

                    if (isLogin) {
                        setLiuyan("留言");
                    } else {
                        Intent intent = new Intent(MarketGoodsDetailTwoActivity.this, LoginMainActivity.class);
                        startActivity(intent);
                    }
                } else if (integer == 205) {
                    if (isLogin) {
                        isMore = true;
                        // Raises the page size by 100 and restarts at page 1, so one request
                        // returns the larger list; for example, 3 becomes 103. isMore makes the
                        // reply open the bottom sheet. Code 206 below does exactly the same.
                        pageSize = pageSize + 100;
                        pageNo = 1;
                        queryGoodsLiuyanList();
                    } else {
                        Intent intent = new Intent(MarketGoodsDetailTwoActivity.this, LoginMainActivity.class);
                        startActivity(intent);
                    }
                } else if (integer == 206) {
                    if (isLogin) {
                        isMore = true;
                        pageSize = pageSize + 100;
                        pageNo = 1;
                        queryGoodsLiuyanList();
                    } else {
                        Intent intent = new Intent(MarketGoodsDetailTwoActivity.this, LoginMainActivity.class);
                        startActivity(intent);
                    }
                } else {

                    startActivity(new Intent(MarketGoodsDetailTwoActivity.this, MarketLookImageActivity.class).putExtra("imageUrl", s));

                }
            }


        });
        rvMarketDetail.setAdapter(totalAdapter);

    }

    TextView tv_message_num;
    TextView tv_message_send;
    EditText et_message_info;

    /**
     * Builds the message sheet once. It is expanded and cannot be hidden by dragging, and it holds
     * a load-more list backed by liuyanAdapter1, a count label, and one input shared by new
     * messages and replies. dealWithGoodsLiuyanList shows it when isMore is set.
     */
    private void initBottomSheetDialog2() {
        bottomSheetDialog = new BottomSheetDialog(MarketGoodsDetailTwoActivity.this, R.style.AppBottomSheetDialogTheme);
        bottomSheetDialog.setContentView(R.layout.dialog_pop_up_message);
        bottomSheetDialog.getBehavior().setHideable(false);
        bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        ImageView iv_close_dialog_message = bottomSheetDialog.findViewById(R.id.iv_close_dialog_message);
        et_message_info = bottomSheetDialog.findViewById(R.id.et_message_info);
        tv_message_send = bottomSheetDialog.findViewById(R.id.tv_message_send);
        SmartRefreshLayout refreshLayout1 = bottomSheetDialog.findViewById(R.id.refreshLayout);
        tv_message_num = bottomSheetDialog.findViewById(R.id.tv_message_num);
        RecyclerView rv_message_list = bottomSheetDialog.findViewById(R.id.rv_message_list);
        refreshLayout1.setEnableRefresh(false);
        refreshLayout1.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout2) {
                // Load-more moves to the next page, which dealWithGoodsLiuyanList appends because
                // pageNo is above 1. The footer is closed straight away rather than when the reply
                // arrives.
                pageNo++;
                queryGoodsLiuyanList();
                refreshLayout1.finishLoadmore();
            }
        });
        rv_message_list.setLayoutManager(new LinearLayoutManager(this));
        liuyanAdapter1 = new LiuyanAdapterOne(R.layout.market_liuyan_one_item, new ArrayList<LiuyanBean.ContentBean.DataBean>());
        liuyanAdapter1.setListener(MarketGoodsDetailTwoActivity.this);
        rv_message_list.setAdapter(liuyanAdapter1);
        iv_close_dialog_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        tv_message_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The send button works in two modes. While isluyan is true (set by reply, cleared
                // when the keyboard hides), the text goes out as a reply to messageId; otherwise
                // it becomes a new top-level message.
                if (v.getId() == R.id.tv_message_send) {
                    if (!isLogin) {
                        ToastUtil.getInstance().showToast(mActivity, "留言需登录!!!");
                        startActivity(new Intent(mActivity, LoginMainActivity.class));
                        return;
                    }

                    if (!isLogin) {
                        ToastUtil.getInstance().showToast(mActivity, "留言需登录!!!");
                        startActivity(new Intent(mActivity, LoginMainActivity.class));
                        return;
                    }
                    if (isluyan) {

                        String content = et_message_info.getText().toString();
                        if (TextUtils.isEmpty(content)) {
                            ToastUtil.getInstance().showToast(mActivity, "请输入留言内容");
                        } else {
                            replyLiuyan(content);
                            // Replies to a grade 1 message are recorded in map under messageId.
                            if (MarketGoodsDetailTwoActivity.this.grades == 1) {
                                map.put(messageId, true);
                            }
                            // The input is cleared only when the message being replied to has a
                            // non-empty sender name; items is the message that reply stored.
                            if (!items.getSendUserName().isEmpty()) {
                                et_message_info.setText("");
                                et_message_info.clearFocus();
                            }
                        }
                    } else {
                        String s = et_message_info.getText().toString();
                        if (TextUtils.isEmpty(s)) {
                            ToastUtil.getInstance().showToast(mActivity, "请输入留言内容");
                        } else {
                            // pageSize grows by one so that the page 1 reload after a successful
                            // add still covers every message, including the new one; for example,
                            // 103 becomes 104.
                            pageSize++;
                            addGoodsLiuyan(s);
                            // Shows the total from the last list reply. The updated count arrives
                            // with the reload that dealWithAddLiuyan starts.
                            tv_message_num.setText("全部留言(" + total + ")");
                            et_message_info.setText("");
                            et_message_info.setHint("请输入留言内容");
                        }
                    }
                }
            }
        });

    }

    private BottomSheetDialog bottomSheetDialog;

    /**
     * Hands back the presenter that runs every request in this screen. Its replies come to
     * getDataSuccess or getDataFail with the tag given to each call.
     */
    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    /**
     * Empties the sections, asks for the detail, and reports a browse of type 2. It is called at
     * creation and on pull-to-refresh; the sections come back when the detail reply is parsed.
     */
    private void initNormalData() {
        lt.clear();
        goodsDetail();
        addBrowse(2);
    }

    /**
     * Routes all bottom-bar, header and profile clicks to onClick, and wires refresh, load-more
     * and scroll-to-tab syncing.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initListenr() {
        layout_shou_cang.setOnClickListener(this);
        layout_liu_yan.setOnClickListener(this);
        layout_share_ll.setOnClickListener(this);
        tvBuyNow.setOnClickListener(this);
        llGotoChat.setOnClickListener(this);
        marketIvMore.setOnClickListener(this);

        llInfo.setOnClickListener(this);
        llProblem.setOnClickListener(this);
        llLiuCheng.setOnClickListener(this);

        ivBack.setOnClickListener(this);
        ivOwnerHead.setOnClickListener(this);
        tvOwnerName.setOnClickListener(this);
        tvGotoZhu.setOnClickListener(this);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                //请求更多的数据
                pageNoXiangSi++;
                // The page number rises even when no category is known yet, in which case no
                // request is sent.
                if (!TextUtils.isEmpty(selfCategaryNo)) {
                    queryXiangsiList(selfCategaryNo);
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新数据
                isMore = false;
                // Refresh resets both pagings, rebuilds the page from the detail, and reloads
                // messages at page 1 with the current pageSize. isMore is cleared first so the
                // sheet does not pop up.
                pageNoXiangSi = 1;
                pageNo = 1;
                initNormalData();
                queryGoodsLiuyanList();
            }
        });

        rvMarketDetail.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Keeps the tab bar in step with scrolling. The first visible position selects the
                // tab at the same index while it is one of the ltName.size() + 3 tabbed sections.
                // Example: with ltName size 4, positions 0 to 6 update the tab, and position 7
                // (similar items) leaves it as it was.
                int itemPos = layoutManager.findFirstVisibleItemPosition();
                if (itemPos < ltName.size() + 3) {
                    tbDetial.setScrollPosition(itemPos, 0.0f, true);

                }
            }
        });


    }

    /**
     * One click handler for every view registered in initListenr, chosen by view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_owner_head://头像
            case R.id.tv_goto_zhu://进入个人主页
            case R.id.tv_owner_phone://进入个人主页
                // Opens the poster's profile with the name, icon and user code from the last
                // detail reply.
                startActivity(new Intent(MarketGoodsDetailTwoActivity.this, ThereUserInfoActivity.class).putExtra("userName", userName_detail)
                        .putExtra("userIcon", headImage).putExtra("userCode", userCode_detail));
                break;

            case R.id.layout_liu_yan:
                //留言
                if (isLogin) {
                    // Reloads the first page of messages and opens the sheet when the reply
                    // arrives; pageSize is left as it was.
                    isMore = true;
                    pageNo = 1;
                    queryGoodsLiuyanList();
                } else {
                    startActivity(new Intent(MarketGoodsDetailTwoActivity.this, LoginMainActivity.class));

                }

                break;

            case R.id.layout_share_ll: {
                //客服
                KefuDialog kefuDialog = new KefuDialog(mActivity, R.style.base_dialog);
                // Customer-service dialog. The online option opens support chat; the call option
                // opens a second dialog whose confirm dials a fixed number through
                // APPUtil.callPhone.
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
                        final CallPhoneDialog callPhoneDialog = new CallPhoneDialog(mActivity, R.style.base_dialog);
                        callPhoneDialog.show();
                        callPhoneDialog.setCallPhoneDialogLinstener(new CallPhoneDialog.CallPhoneDialogLinstener() {
                            @Override
                            public void call() {
                                APPUtil.callPhone(mActivity, "4000000000");
                                callPhoneDialog.dismiss();
                            }
                        });
                    }
                });
                break;
            }

            case R.id.layout_shou_cang:
                //收藏
                if (isLogin) {
                    // addShouCangOrCancel decides between add and cancel from shouCang_flag, which
                    // only a successful reply changes.
                    addShouCangOrCancel();
                } else {
                    startActivity(new Intent(MarketGoodsDetailTwoActivity.this, LoginMainActivity.class));

                }

                break;

            case R.id.ll_go_to_chat:
                // For the poster, this button manages the listing and returns before the chat
                // flow. If no user code is known or the detail has not loaded yet, the click falls
                // through to chat.
                if (!TextUtils.isEmpty(userCode) && contentBean != null) {
                    if (userCode.equals(contentBean.getUserCode())) {
                        MarketProduceDetailDialog marketProduceDetailDialog = new MarketProduceDetailDialog().buidler(mActivity, 1);
                        marketProduceDetailDialog.setProduceDetailCallback(new MarketProduceDetailDialog.ProduceDetailCallback() {
                            @Override
                            public void onEdit() {

                                //编辑
                                Intent intent = new Intent(mActivity, GoodsEditActivity.class);
                                // Edit is started for a result with request code 1003, the same
                                // code the first-publish prompt uses.
                                intent.putExtra("detailId", contentBean.getTrademarkNo());
                                startActivityForResult(intent, 1003);
                                marketProduceDetailDialog.dismiss();
                            }

                            @Override
                            public void onXiajia() {

                                // While an ad launch is active, delisting asks for one more
                                // confirmation. Otherwise the status change is sent at once.
                                if (isShowAdvertisement) {
                                    new AlertDialog.Builder(MarketGoodsDetailTwoActivity.this)
                                            .setTitle("提示")
                                            .setMessage("该商品正在投放广告中，是否确认下架")
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    //下架
                                                    Map<String, String> map = new HashMap<>();
                                                    // Status 2 delists. Delist and delete call the same
                                                    // URL but with tags editStatus2 and editStatus4, so
                                                    // getDataSuccess can reload the detail after a
                                                    // delist and close the screen after a delete.
                                                    map.put("markStatus", "2");
                                                    map.put("trademarkNo", contentBean.getTrademarkNo());
                                                    mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/trademarkSell/editStatus",
                                                            map, "/mark/trademarkSell/editStatus2");
                                                    marketProduceDetailDialog.dismiss();
                                                    dialogInterface.dismiss();
                                                }
                                            })
                                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    dialogInterface.dismiss();
                                                }
                                            }).show();

                                } else {
                                    //下架
                                    Map<String, String> map = new HashMap<>();
                                    map.put("markStatus", "2");
                                    map.put("trademarkNo", contentBean.getTrademarkNo());
                                    mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/trademarkSell/editStatus",
                                            map, "/mark/trademarkSell/editStatus2");
                                    marketProduceDetailDialog.dismiss();
                                }
                            }

                            @Override
                            public void onDelete() {
                                if (isShowAdvertisement) {
                                    new AlertDialog.Builder(MarketGoodsDetailTwoActivity.this)
                                            .setTitle("提示")
                                            .setMessage("该商品正在投放广告中，是否确认删除")
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    Map<String, String> map = new HashMap<>();
                                                    // Status 4 deletes. Deleting always asks for
                                                    // confirmation, with a different message when an ad
                                                    // launch is active.
                                                    map.put("markStatus", "4");
                                                    map.put("trademarkNo", contentBean.getTrademarkNo());
                                                    mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/trademarkSell/editStatus",
                                                            map, "/mark/trademarkSell/editStatus4");
                                                    marketProduceDetailDialog.dismiss();
                                                    dialogInterface.dismiss();
                                                }
                                            })
                                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    dialogInterface.dismiss();
                                                }
                                            }).show();


                                } else {
                                    new AlertDialog.Builder(MarketGoodsDetailTwoActivity.this)
                                            .setTitle("提示")
                                            .setMessage("是否确认删除该商品")
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    Map<String, String> map = new HashMap<>();
                                                    map.put("markStatus", "4");
                                                    map.put("trademarkNo", contentBean.getTrademarkNo());
                                                    mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/trademarkSell/editStatus",
                                                            map, "/mark/trademarkSell/editStatus4");
                                                    marketProduceDetailDialog.dismiss();
                                                    dialogInterface.dismiss();
                                                }
                                            })
                                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    dialogInterface.dismiss();
                                                }
                                            }).show();

                                }

                            }
                        });
                        marketProduceDetailDialog.show();
                        return;
                    }

                }

                // Chat path: show progress, log in to the IM service (which may first register an
                // account), then record a browse of type 3.
                if (chatDialog != null && !chatDialog.isShowing()) {
                    chatDialog.show();
                }
                // The chain is loginHx, then hxLogin, then startChat on success. On IM error 204,
                // registerHx runs and its reply calls hxLogin again.
                loginHx();
                addBrowse(3);
                break;
            case R.id.market_back://返回
                onBackPressed();
                break;
            case R.id.market_iv_more:
                zongHePaiXu();
                break;
            case R.id.tv_buy_now:
                //立即购买
                if (!isLogin) {
                    // Buying needs a login. After that, the block check, the order-status check
                    // and the order screen run in that order, each started from the previous
                    // reply.
                    startActivity(new Intent(mActivity, LoginMainActivity.class));
                    return;
                }
                checkHerBlack();

                break;
            case R.id.ll_info:
                // Each of the three header shortcuts shows only its own indicator, highlights its
                // own text, and scrolls to a fixed position: 0 for info, 1 for process, 2 for
                // problems.
                ivLiuCheng.setVisibility(View.INVISIBLE);
                ivProblem.setVisibility(View.INVISIBLE);
                ivInfo.setVisibility(View.VISIBLE);

                tvInfo.setTextColor(getResources().getColor(R.color.color_333333));
                tvLiuCheng.setTextColor(getResources().getColor(R.color.color_80000000));
                tvProblem.setTextColor(getResources().getColor(R.color.color_80000000));
                smoothMoveToPosition(rvMarketDetail, 0);

                break;
            case R.id.ll_liucheng:
                ivLiuCheng.setVisibility(View.VISIBLE);
                ivProblem.setVisibility(View.INVISIBLE);
                ivInfo.setVisibility(View.INVISIBLE);

                tvInfo.setTextColor(getResources().getColor(R.color.color_80000000));
                tvLiuCheng.setTextColor(getResources().getColor(R.color.color_333333));
                tvProblem.setTextColor(getResources().getColor(R.color.color_80000000));
                smoothMoveToPosition(rvMarketDetail, 1);

                break;
            case R.id.ll_problem:
                ivLiuCheng.setVisibility(View.INVISIBLE);
                ivProblem.setVisibility(View.VISIBLE);
                ivInfo.setVisibility(View.INVISIBLE);

                tvInfo.setTextColor(getResources().getColor(R.color.color_80000000));
                tvLiuCheng.setTextColor(getResources().getColor(R.color.color_80000000));
                tvProblem.setTextColor(getResources().getColor(R.color.color_333333));
                smoothMoveToPosition(rvMarketDetail, 2);

                break;
        }
    }

    /**
     * 查询收藏
     */
    private void queryShoucang() {
        // Asks whether the logged-in user has favorited this listing. dealWithShouCangStatus
        // applies the answer.
        Map<String, String> mapSend = new HashMap<>();
        mapSend.put("trademarkNo", detailNo);
        mapSend.put("userCode", userCode);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/mark/collection/flag",
                mapSend, "/trade/mark/collection/flag", true);

    }

    /**
     * Chooses cancel or add from the last confirmed state; the reply handlers update shouCang_flag
     * only when the server code is "0".
     */
    private void addShouCangOrCancel() {
        if (shouCang_flag) {
            //取消收藏
            cancelShoucang();
        } else {
            //添加收藏
            addShoucang();
        }
    }

    /**
     * Sends only the listing number; the result goes to dealWithShouCangCancel.
     */
    private void cancelShoucang() {
        Map<String, String> mapSend = new HashMap<>();
        mapSend.put("trademarkNo", detailNo);

        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/mark/collection/cancel",
                mapSend, "/trade/mark/collection/cancel", true);

    }

    /**
     * Sends only the listing number; the result goes to dealWithShouCangAdd.
     */
    private void addShoucang() {
        Map<String, String> mapSend = new HashMap<>();
        mapSend.put("trademarkNo", detailNo);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/mark/collection/add",
                mapSend, "/trade/mark/collection/add", true);

    }

    /**
     * Only code "0" sets the flag and shows the favorited look. A null parse or any other code
     * puts back the unfavorited look and leaves shouCang_flag unchanged.
     */
    private void dealWithShouCangAdd(String result) throws JSONException {
        ActionBaseBean actionBaseBean = JsonParser.getInstance().parserJson(result, ActionBaseBean.class);
        if (actionBaseBean != null && TextUtils.equals(actionBaseBean.getCode(), "0")) {
            shouCang_flag = true;
            market_tv_shoucang.setText("取消收藏");
            ivShouCang.setImageResource(R.drawable.shoucangred);
            //添加收藏成功
            toastShow("收藏成功");

        } else {
            //添加收藏失败
            market_tv_shoucang.setText("收藏");
            ivShouCang.setImageResource(R.drawable.unshoucang);

        }
    }

    /**
     * Mirror of the add handler: code "0" clears the flag, and anything else puts back the
     * favorited look.
     */
    private void dealWithShouCangCancel(String result) throws JSONException {
        ActionBaseBean actionBaseBean = JsonParser.getInstance().parserJson(result, ActionBaseBean.class);
        if (actionBaseBean != null && TextUtils.equals(actionBaseBean.getCode(), "0")) {
            //取消收藏成功
            shouCang_flag = false;
            market_tv_shoucang.setText("收藏");
            ivShouCang.setImageResource(R.drawable.unshoucang);
            toastShow("取消收藏成功");
        } else {
            //取消收藏失败
            market_tv_shoucang.setText("取消收藏");
            ivShouCang.setImageResource(R.drawable.shoucangred);
        }
    }

    /**
     * Parsed with org.json. A code other than "0" or a missing content object leaves the flag and
     * the icon unchanged, and a missing favStatus reads as false.
     */
    private void dealWithShouCangStatus(String result) throws JSONException {
        JSONObject jsonObject = new JSONObject(result);
        String code = jsonObject.optString("code");
        if (TextUtils.equals(code, "0")) {
            //获取收藏状态成功
            JSONObject contentObj = jsonObject.optJSONObject("content");
            if (contentObj != null) {
                boolean favStatus = contentObj.optBoolean("favStatus");
                if (favStatus) {
                    //已收藏
                    shouCang_flag = true;
                    market_tv_shoucang.setText("取消收藏");
                    ivShouCang.setImageResource(R.drawable.shoucangred);
                } else {
                    //未收藏
                    shouCang_flag = false;
                    market_tv_shoucang.setText("收藏");
                    ivShouCang.setImageResource(R.drawable.unshoucang);
                }

            }
        }
    }

    /**
     * Message ids that got a reply sent from the sheet while grades was 1. This is separate from
     * mapLiuYan, which holds expanded state.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    /**
     * Message being replied to, stored by reply; the send button reads its sender name.
     */
    private LiuyanBean.ContentBean.DataBean items;
    /**
     * Adapter of the bottom-sheet list. It also keeps per-message maps of reply adapters and
     * views, keyed by the id as a string.
     */
    private LiuyanAdapterOne liuyanAdapter1;

    /**
     * Requests one page of messages using the current pageNo and pageSize; dealWithGoodsLiuyanList
     * handles the reply.
     */
    public void queryGoodsLiuyanList() {
        HashMap<String, Object> map = new HashMap();
        map.put("markNo", detailNo);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/stay/queryMarkStayMessageList",
                map, "/stay/queryMarkStayMessageList", true);
    }

    /**
     * Total message count from the last list reply, shown in the sheet's count label.
     */
    int total;

    /**
     * Applies a message page to both the sheet and the inline messages section, which sits at
     * lt.size() - 4 after a detail parse. Nothing happens when the parse or its content is null.
     */
    @SuppressLint("SetTextI18n")
    private void dealWithGoodsLiuyanList(String result) throws JSONException {
        LiuyanBean liuyanBean = JsonParser.getInstance().parserJson(result, LiuyanBean.class);
        if (liuyanBean != null) {
            LiuyanBean.ContentBean content = liuyanBean.getContent();
            if (content != null) {

                total = content.getTotal();

                if (content.getData() != null) {
                    for (LiuyanBean.ContentBean.DataBean dataBean : content.getData()) {
                        // Copies the stored expanded state onto each message whose id is in
                        // mapLiuYan, checking every stored id against every loaded message.
                        for (Integer key : mapLiuYan.keySet()) {
                            //留言的id
                            if (dataBean.getId() == key) {
                                dataBean.setOpen(mapLiuYan.get(key));
                            }
                        }
                    }
                    tv_message_num.setText("全部留言(" + total + ")");
                    // Only opens that follow a click set isMore; refreshes update the data without
                    // showing the sheet.
                    if (isMore) {
                        bottomSheetDialog.show();
                    }
                    if (liuyanAdapter1 != null) {

                        // Pages above 1 come from load-more and are appended; page 1 replaces the
                        // list.
                        if (pageNo > 1) {
                            liuyanAdapter1.addData(content.getData());
                        } else {
                            liuyanAdapter1.setNewData(content.getData());
                        }
                        liuyanAdapter1.notifyDataSetChanged();
                        totalAdapter.notifyDataSetChanged();


                    }
                    if (liuyanAdapter == null) {
                        // The copy into list happens only when this page holds one to three
                        // messages. A larger page leaves list with its earlier contents. Example:
                        // 2 messages replace it, 5 leave it as it was.
                        for (int i = 0; i < content.getData().size(); i++) {
                            if ((content.getData().size() <= 3)) {
                                list.clear();
                                list.addAll(content.getData());
                            }

                        }

                        // Index size - 4 is the messages section that initData appended, so the
                        // inline preview gets the count and the copied items.
                        lt.get(lt.size() - 4).setLyNum(total);
                        lt.get(lt.size() - 4).getLtMessageBean().clear();
                        lt.get(lt.size() - 4).getLtMessageBean().addAll(list);

                        totalAdapter.notifyDataSetChanged();
                    } else {
                        liuyanAdapter.setNewData(content.getData());
                        liuyanAdapter.notifyDataSetChanged();

                    }
                } else {
                    // An empty page still opens the sheet on request, and sets the inline section
                    // to the total with an empty list, refreshing just that row.
                    if (isMore) {
                        bottomSheetDialog.show();
                    }
                    lt.get(lt.size() - 4).setLyNum(total);
                    lt.get(lt.size() - 4).setLtMessageBean(new ArrayList<LiuyanBean.ContentBean.DataBean>());
                    totalAdapter.notifyItemChanged(lt.size() - 4);

                }


            }
        }
    }

    /**
     * Declared for the inline list. dealWithGoodsLiuyanList fills the section through lt when it
     * is null, and calls setNewData on it otherwise.
     */
    private LiuyanAdapter liuyanAdapter;

    /**
     * Opens a bottom input dialog through DialogHelper. The title row appears only for a non-empty
     * title, and the second row of the layout is hidden. Confirm sends the typed text as a new
     * message and closes the dialog.
     */
    private void setLiuyan(String title) {
        new DialogHelper.Builder()
                .setWidth(DensityUtil.getScreenWidth(this))
                .setGravity(Gravity.BOTTOM)
                .setCancelableOutside(true)
                .setDimAmount(0.6f)
                .setDalogAnimationRes(R.style.anim_menu_bottombar)
                .layoutResId(R.layout.dialog_bidding_new_input)
                .bindView(new DialogHelper.IBindView() {
                    @Override
                    public void bindView(View v) {

                        inputTitleTv = v.findViewById(R.id.dialog_bidding_list_title);
                        if (!TextUtils.isEmpty(title)) {
                            inputTitleTv.setVisibility(View.VISIBLE);
                            inputTitleTv.setText(title);

                        } else {
                            inputTitleTv.setVisibility(View.GONE);
                        }
                        inputTv = v.findViewById(R.id.bindding_qssqzs_bz_content);
                        inputTv.setHint("请留言");

                        down_dialog_demo_2_parent_lin = v.findViewById(R.id.down_dialog_demo_2_parent_id);
                        down_dialog_demo_2_text = v.findViewById(R.id.down_dialog_demo_2_id);
                        down_dialog_demo_2_parent_lin.setVisibility(View.GONE);

                    }
                }).clickId(R.id.dialog_bidding_buttom_btn_cancle, R.id.dialog_bidding_buttom_btn_sure)
                .setOnViewClick(new DialogHelper.OnViewClick() {
                    @Override
                    public void click(View v, Dialog dialog) {
                        switch (v.getId()) {
                            case R.id.dialog_bidding_buttom_btn_cancle:

                                dialog.dismiss();
                                break;
                            case R.id.dialog_bidding_buttom_btn_sure:
                                //提交留言
                                String content = inputTv.getText().toString();
                                // The text goes to addGoodsLiuyan, so success reloads messages
                                // from page 1.
                                addGoodsLiuyan(content);

                                dialog.dismiss();
                                break;
                        }
                    }
                }).create().show(getSupportFragmentManager(), "liuyan_input");

    }

    /**
     * Views of the input dialog, reassigned each time setLiuyan binds a new dialog.
     */
    private EditText inputTv;
    private TextView inputTitleTv;
    private LinearLayout down_dialog_demo_2_parent_lin;
    private TextView down_dialog_demo_2_text;


    /**
     * A missing user info content sends the user to log in instead of posting. markType is always
     * 2 here, and the reply reaches dealWithAddLiuyan.
     */
    private void addGoodsLiuyan(String content) {
        if (UserHelper.getUserInfo().content == null) {
            startActivity(new Intent(mActivity, LoginMainActivity.class));
            return;
        } else {
            HashMap<String, Object> map = new HashMap();
            map.put("markNo", detailNo);
            map.put("messageContent", content);
            map.put("markType", 2);
            mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/stay/addMarkStayMessage",
                    map, "/stay/addMarkStayMessage", true);
        }
    }

    /**
     * 回复留言
     */
    private void replyLiuyan(String content) {
        HashMap<String, Object> map = new HashMap();
        map.put("markNo", detailNo);
        map.put("messageContent", content);
        // The reply target is whatever messageId holds when sending, so reply must have run for
        // the intended message first.
        map.put("stayMessageId", messageId);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/stay/addMarkReplyMessage",
                map, "/stay/addMarkReplyMessage", true);
    }

    /**
     * 删除留言
     */
    private void deleteLiuyan(int markStayMessageid) {
        // Deletes by message id. Success reloads messages from page 1 through
        // dealWithDeleteLiuyan.
        HashMap<String, Object> map = new HashMap();
        map.put("markStayMessageId", markStayMessageid);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/stay/deleteMarkMessage",
                map, "/stay/deleteMarkMessage", true);
    }

    /**
     * 查询留言回复列表
     */
    public void loadLiuyanReplyList(int pageNo) {

        HashMap<String, Object> map = new HashMap();
        map.put("markNo", detailNo);
        // The argument named pageNo holds the message id and is sent as messageId; paging uses the
        // this.pageNo and this.pageSize fields.
        map.put("messageId", pageNo);
        map.put("pageNo", this.pageNo);
        map.put("pageSize", this.pageSize);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/stay/queryMarkReplyMessageList",
                map, "/stay/queryMarkReplyMessageList", true);
    }

    private void dealWithLiuyanList(String result) throws JSONException {

        // Finds the reply adapter and views that liuyanAdapter1 registered under the current
        // messageId. Results go to whichever message messageId names when the reply arrives.
        LiuyanReplyListAdapter liuyanReplyListAdapter = liuyanAdapter1.getAdapterMap().get(String.valueOf(messageId));
        RecyclerView recyclerView = liuyanAdapter1.getRecyclerViewMap().get(String.valueOf(messageId));
        LinearLayout close_ll = liuyanAdapter1.getOpenMap().get(String.valueOf(messageId));
        LinearLayout open_ll = liuyanAdapter1.getCloseMap().get(String.valueOf(messageId));
        TextView reply_num_tv = liuyanAdapter1.getReplyNumMap().get(String.valueOf(messageId));
        LiuyanBean liuyanBean = JsonParser.getInstance().parserJson(result, LiuyanBean.class);
        if (liuyanBean != null) {
            LiuyanBean.ContentBean content = liuyanBean.getContent();
            if (content != null) {
                int total = content.getTotal();
                int currentPage = content.getPageNo();
                int pageTotal = content.getPageTotal();

                List<LiuyanBean.ContentBean.DataBean> dataList = content.getData();
                // Only a non-empty list changes the row: the reply list becomes visible, the
                // getOpenMap view is hidden and the getCloseMap view is shown. The label counts
                // the items in this page, not the total.
                if (dataList != null && dataList.size() > 0) {

                    recyclerView.setVisibility(View.VISIBLE);
                    close_ll.setVisibility(View.GONE);
                    open_ll.setVisibility(View.VISIBLE);
                    liuyanReplyListAdapter.setNewData(dataList);
                    liuyanReplyListAdapter.notifyDataSetChanged();
                    reply_num_tv.setText(dataList.size() + "条回复");

                }

            }
        }
    }

    /**
     * On code "0", shows a toast and reloads page 1 so the new message appears; the reply and
     * delete handlers below work the same way.
     */
    private void dealWithAddLiuyan(String result) throws JSONException {
        ActionBaseBean actionBaseBean = JsonParser.getInstance().parserJson(result, ActionBaseBean.class);
        if (TextUtils.equals(actionBaseBean.getCode(), "0")) {
            toastShow("留言成功");
            pageNo = 1;
            queryGoodsLiuyanList();
        } else {
            toastShow("留言失败，请重试！");
        }
    }

    /**
     * Expanded rows keep their state through this reload because dealWithGoodsLiuyanList copies
     * mapLiuYan back onto the new items.
     */
    private void dealWithReplyLiuyan(String result) throws JSONException {
        ActionBaseBean actionBaseBean = JsonParser.getInstance().parserJson(result, ActionBaseBean.class);
        if (TextUtils.equals(actionBaseBean.getCode(), "0")) {
            toastShow("回复留言成功");
            pageNo = 1;
            queryGoodsLiuyanList();
        } else {
            toastShow("回复留言失败，请重试！");
        }
    }

    private void dealWithDeleteLiuyan(String result) throws JSONException {
        ActionBaseBean actionBaseBean = JsonParser.getInstance().parserJson(result, ActionBaseBean.class);
        if (TextUtils.equals(actionBaseBean.getCode(), "0")) {
            toastShow("删除留言成功");
            pageNo = 1;
            queryGoodsLiuyanList();
        } else {
            toastShow("删除留言失败，请重试！");
        }
    }

    /**
     * Records the id and the expanded state so reloads keep the row open, then fetches that
     * message's replies for dealWithLiuyanList.
     */
    @Override
    public void open(LiuyanBean.ContentBean.DataBean item) {
        MarketGoodsDetailTwoActivity.this.messageId = item.getId();
        //留言的id
        mapLiuYan.put(messageId, true);
        // The item is flagged as well, so the adapter's current data agrees with mapLiuYan before
        // the reload.
        item.setOpen(true);

        loadLiuyanReplyList(item.getId());
    }

    /**
     * Collapses a row on the spot without a request: the stored state becomes false and the reply
     * list and the getCloseMap view are hidden.
     */
    @Override
    public void close(LiuyanBean.ContentBean.DataBean item) {
        MarketGoodsDetailTwoActivity.this.messageId = item.getId();
        //留言的id
        mapLiuYan.put(messageId, false);
        item.setOpen(false);
        LiuyanReplyListAdapter liuyanReplyListAdapter = liuyanAdapter1.getAdapterMap().get(String.valueOf(item));
        RecyclerView recyclerView = liuyanAdapter1.getRecyclerViewMap().get(String.valueOf(messageId));
        LinearLayout close_ll = liuyanAdapter1.getOpenMap().get(String.valueOf(messageId));
        LinearLayout open_ll = liuyanAdapter1.getCloseMap().get(String.valueOf(messageId));

        open_ll.setVisibility(View.GONE);
        close_ll.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Asks for confirmation in an XPopup dialog before deleting. Both grades send the same delete
     * request for the item's id.
     */
    @Override
    public void delete(LiuyanBean.ContentBean.DataBean item, int grade) {
        if (!isLogin) {
            startActivity(new Intent(MarketGoodsDetailTwoActivity.this, LoginMainActivity.class));
        } else {
            MarketGoodsDetailTwoActivity.this.messageId = item.getId();
            new XPopup.Builder(mActivity)
                    .asConfirm("删除留言", "是否确定删除留言？",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // grade only chooses between two identical calls here.
                                    if (grade == 1) {
                                        deleteLiuyan(item.getId());
                                    } else {
                                        deleteLiuyan(item.getId());
                                    }
                                }
                            })
                    .show();

        }
    }

    /**
     * True while a reply session is active, from reply until the soft keyboard hides; the send
     * button checks it.
     */
    private boolean isluyan;

    /**
     * Starts a reply: installs a keyboard listener, raises the keyboard on the sheet's input, and
     * stores the target id, item and grade. The hint names the sender being replied to.
     */
    @Override
    public void reply(LiuyanBean.ContentBean.DataBean item, int grade) {
        if (!isLogin) {
            startActivity(new Intent(MarketGoodsDetailTwoActivity.this, LoginMainActivity.class));
        } else {
            setSoftKeyBoardListener();
            showEdit(et_message_info);
            messageId = item.getId();
            // The hint shows the reply target until keyBoardHide puts back the default prompt.
            et_message_info.setHint("回复" + item.getSendUserName() + ":");
            isluyan = true;
            items = item;
            grades = grade;
        }
    }

    /**
     * Waits 100 ms on the decor view before focusing and raising the keyboard, so the window is
     * ready when the input method is asked.
     */
    public void showEdit(final EditText editText) {
        Window window = getWindow();
        window.getDecorView().postDelayed(new Runnable() {
            public void run() {
                // 弹出输入法
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    editText.requestFocus();
                    inputManager.showSoftInput(editText, 0);
                }
            }
        }, 100);
    }

    /**
     * Hides the keyboard using the decor view's window token, so it does not depend on which view
     * has focus.
     */
    public void hideEdit() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            Window window = getWindow();
            inputManager.hideSoftInputFromWindow(window.getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * A new listener is made for each reply. When the keyboard hides, the hint goes back to the
     * default prompt and isluyan is cleared, so the next send is treated as a new message.
     */
    private void setSoftKeyBoardListener() {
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
     * Opens a user's profile. Grades 1 and 2 open the sender of the message; any other grade opens
     * the replier.
     */
    @Override
    public void look(LiuyanBean.ContentBean.DataBean item, int grade) {
        this.messageId = item.getId();
        if (grade == 1) {

            startActivity(new Intent(MarketGoodsDetailTwoActivity.this, ThereUserInfoActivity.class).putExtra("userName", item.getSendUserName())
                    .putExtra("userIcon", item.getSendUserImg()).putExtra("userCode", item.getSendUserCode()));

        } else if (grade == 2) {

            //查看留言人的主页
            startActivity(new Intent(MarketGoodsDetailTwoActivity.this, ThereUserInfoActivity.class).putExtra("userName", item.getSendUserName())
                    .putExtra("userIcon", item.getSendUserImg()).putExtra("userCode", item.getSendUserCode()));

        } else {
            //回复人的主页
            startActivity(new Intent(MarketGoodsDetailTwoActivity.this, ThereUserInfoActivity.class).putExtra("userName", item.getReplyUserName())
                    .putExtra("userIcon", item.getReplyUserImg()).putExtra("userCode", item.getReplyUserCode()));


        }
    }

    /**
     * 查询广告投放状态
     */
    private void getLaunchingEnabled() {

        // Asked only for the poster's own listing, from dealBuyStatus; getGoodsLaunching handles
        // the answer.
        Map<String, String> mapSend = new HashMap<>();
        mapSend.put("trademarkNo", detailNo);

        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/advertising/webLaunchDate/getLaunchingEnabled",
                mapSend, "/advertising/webLaunchDate/getLaunchingEnabled", true);

    }

    private void getGoodsLaunching(String result) throws JSONException {
        LaunchingBean launchingBean = JsonParser.getInstance().parserJson(result, LaunchingBean.class);

        // launchEnabled 1 turns on the extra confirmations for delist and delete. inProgress 1
        // only shows a long toast.
        if (launchingBean.getContent().getLaunchEnabled() == 1) {
            isShowAdvertisement = true;
        }
        if (launchingBean.getContent().getInProgress() == 1) {
            Toast.makeText(this, "此商品正在投放中", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 检查是否拉黑
     */
    private void checkHerBlack() {
        // Asks whether the logged-in user is blocked by the poster. If this request fails,
        // getDataFail goes straight to a full-payment order.
        Map<String, String> map = new HashMap<>();
        map.put("chatUserName", userCode_detail);
        mvpPresenter.loadDataPostJson(this, MarketBaseServicesAPI.getBaseUrl() + "/chatUser/getIsOperate", map, "/chatUser/getIsOperate");
    }

    /**
     * Uses getJSONObject and getBoolean, which throw when a key is missing; getDataSuccess catches
     * that, and the purchase flow stops there. A true myStateToChat blocks the purchase with a
     * toast.
     */
    private void checkBlack(String result) throws JSONException {
        JSONObject jsonObject = new JSONObject(result);
        JSONObject content = jsonObject.getJSONObject("content");
        boolean myStateToChat = content.getBoolean("myStateToChat");
        if (myStateToChat) {
            ToastUtil.getInstance().showToast(this, "您无法购买对方的商品");
            return;
        }
        checkMarkVo();
    }


    /**
     * 登录环信账号
     */
    private void loginHx() {
        // A logged-out user gets the progress dialog closed and is sent to log in; a logged-in
        // user goes on to hxLogin.
        if (isLogin) {
            hxLogin();
        } else {
            if (chatDialog != null && chatDialog.isShowing()) {
                chatDialog.dismiss();
            }
            startActivity(new Intent(this, LoginMainActivity.class));
        }
    }

    /**
     * 注册环信账号
     */
    private void registerHx() {
        // Creates the IM account, using the user code as both account name and nickname. The reply
        // tag makes getDataSuccess call hxLogin again.
        Map<String, String> map = new HashMap<>();
        map.put("userName", userCode);
        map.put("chatUserName", userCode_detail);
        map.put("nickName", userCode);
        Log.e("注册环信：", new Gson().toJson(map));
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/chatUser/addNewIMUserSingle", map,
                "/chatUser/addNewIMUserSingle", true);
    }

    /**
     * 跳转聊天
     */
    private void startChat() {
        //跳转
        if (chatDialog != null && chatDialog.isShowing()) {
            // The progress dialog is closed before the chat opens, on every path that reaches
            // startChat.
            chatDialog.dismiss();
        }
        // Registers both sides with lower-cased codes, the poster with the detail's name and
        // avatar and the viewer with phone and stored icon, so the chat can show names and
        // pictures for both.
        MyUserProvider.getInstance().setUser(userCode_detail.toLowerCase(), userName_detail, headImage);
        MyUserProvider.getInstance().setUser(userCode.toLowerCase(),
                UserHelper.getUserInfo().content.getPhone(), SpUtils.getUserIcon(mActivity));

        Intent intent = new Intent(this, MarketChatActivity.class);
        intent.putExtra("userId", userCode_detail);
        intent.putExtra("chatter_name", userName_detail);
        intent.putExtra("detailNo", detailNo);
        startActivity(intent);

    }


    /**
     * 环信登陆
     */
    private void hxLogin() {
        // The IM password is the last six characters of userCode, so a code shorter than six
        // characters makes substring throw before login.
        Log.e("环信登陆账号：", userCode);
        EMClient.getInstance().login(userCode, userCode.substring(userCode.length() - 6), new EMCallBack() {
            @Override
            public void onSuccess() {
                startChat();
            }

            @Override
            public void onError(final int code, final String message) {
                // Error codes are handled on the UI thread. 200 goes on to the chat, 204 registers
                // the account and retries, and any other code does nothing, leaving the progress
                // dialog showing.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 200) {
                            //登陆成功，跳转
                            startChat();
                        } else if (code == 204) {
                            //账号不存在，进行注册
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
     * 上报浏览记录
     */
    private void addBrowse(int type) {
        // Reports a browse with source 1 and the given type: 2 on load and refresh, 3 when chat is
        // opened. The reply is ignored in getDataSuccess.
        Map<String, Object> map = new HashMap<>();
        map.put("trademarkNo", detailNo);
        map.put("source", 1);
        map.put("type", type);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/browse/add", map, "/trade/browse/add", true);
    }

    /**
     * 获取分享文案
     */
    private void getShareInfoByNo() {
        // Asks for share copy with platform 0; dealShareInfo opens the share popup from the reply.
        Map<String, Object> map = new HashMap<>();
        map.put("trademarkNo", detailNo);
        map.put("platform", 0);
        mvpPresenter.loadDataPostJson(mActivity,
                MarketBaseServicesAPI.getBaseUrl() + "/mark/share/getShareCopywritingByNo", map, "/mark/share/getShareCopywritingByNo");

    }

    /**
     * Needs both the parse and its content. The share popup gets the URL and title from the reply
     * and the listing description saved by the detail parse.
     */
    private void dealShareInfo(String result) throws JSONException {
        Log.e("获取分项数据==", result);
        ShareInfoBean shareInfoBean = JsonParser.getInstance().parserJson(result, ShareInfoBean.class);
        if (shareInfoBean != null && shareInfoBean.getContent() != null) {
            new SharePopUtils().shareBuilder(mActivity, 4,
                    shareInfoBean.getContent().getShareHttpurl(), shareInfoBean.getContent().getShareTitle(), trademarkDesc);
        }
    }

    /**
     * 举报
     */
    private void jubao() {
        // Shows a reason picker built from the array resource, and sends the chosen reason through
        // commitJubao.
        MarketOrderCancelDialog marketOrderCancelDialog = new MarketOrderCancelDialog();
        Bundle arguments = new Bundle();
        arguments.putInt("dataArray", R.array.market_goods_jubao_reason_1);
        arguments.putString("title", "选择举报原因");
        arguments.putString("positiveAction", "举报");
        arguments.putString("negativeAction", "取消");
        marketOrderCancelDialog.setArguments(arguments);
        marketOrderCancelDialog.show(getFragmentManager(), "cancel_reasons");
        marketOrderCancelDialog.setReasonsSelectedCallBack(new MarketOrderCancelDialog.ReasonsSelectedCallBack() {
            @Override
            public void onReasonsSelected(OrderCancleBean orderCancleBean) {
                String reason = orderCancleBean.getReason();
                commitJubao(reason);
            }
        });
    }

    /**
     * 提交举报
     */
    private void commitJubao(String complainContent) {
        Map<String, Object> map = new HashMap<>();
        map.put("complainContent", complainContent);
        // The report is about the listing, so orderNo is sent empty along with the poster's code
        // and the listing number.
        map.put("orderNo", "");
        map.put("source", 1);
        map.put("touserCode", userCode_detail);
        map.put("trademarkNo", detailNo);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/tradComplain/insertTradComplain", map, "/tradComplain/insertTradComplain", true);
    }

    private void dealWithJubao(String result) throws JSONException {
        ActionBaseBean actionBaseBean = JsonParser.getInstance().parserJson(result, ActionBaseBean.class);
        // On success it shows a toast and closes the screen. Any other result is only logged, and
        // the user stays on the page.
        if (actionBaseBean != null && TextUtils.equals(actionBaseBean.getCode(), "0")) {
            Log.i("deli", "举报结果：" + actionBaseBean.getMsg());
            toastShow("已举报");
            finish();
            return;
        }
        Log.i("deli", "举报结果：" + actionBaseBean.getMsg());
    }

    /**
     * 商品详情
     */
    private void goodsDetail() {
        // Requests the listing with type "1". A failure with this tag swaps the page for the
        // network-error view in getDataFail.
        Map<String, String> map = new HashMap<>();
        map.put("trademarkNo", detailNo);
        map.put("type", "1");

        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/trademarkSell/findTradeMarkSellShow",
                map, "/mark/trademarkSell/findTradeMarkSellShow", true);

    }

    /**
     * 校验商品状态
     */
    private void checkMarkVo() {
        // Checks order status with orderType 0 for this listing and user; checkMarkStatus decides
        // between paying an existing order and making a new one.
        Map<String, Object> map = new HashMap<>();
        map.put("orderType", 0);
        map.put("trademarkNo", detailNo);
        map.put("userCode", userCode);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/order/checkMarkStatus", map, "/trade/order/checkMarkStatus");
    }

    /**
     * 根据商品父类标识查询相似商品列表
     */
    private void queryXiangsiList(String categoryNo) {
        // The local list named lt is separate from the section list field. Paging comes from
        // pageNoXiangSi and pageSizeXiangSi, and the current listing number is sent with the
        // category.
        Map<String, Object> map = new HashMap<>();
        List<String> lt = new ArrayList<>();
        if (!TextUtils.isEmpty(firstCategory)) {
            lt.clear();
            lt.add(firstCategory);
            map.put("firstCategoryNos", lt);//一级分类
        }
        map.put("pageNum", pageNoXiangSi);
        map.put("pageSize", pageSizeXiangSi);
        map.put("trademarkNo", detailNo);
        map.put("categoryNo", categoryNo);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/trademarkSell/getListByFirstCategorys", map, "/mark/trademarkSell/getListByFirstCategorys");
    }

    /**
     * 常见问题
     */
    private void getAskedQuestions(String categoryNo) {
        // Asks for the first 10 common questions of the category; setAskListData puts them into
        // the section at lt.size() - 2.
        Map<String, String> map = new HashMap<>();
        map.put("categoryNo", categoryNo);
        map.put("pageNum", "1");
        map.put("pageSize", "10");

        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/trouble/getListByCategoryNo", map,
                "/mark/trouble/getListByCategoryNo", true);

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void getDataSuccess(String result, String tag) {
        // Any successful reply ends the loading state, so the first reply to arrive, whatever its
        // tag, reveals the container.
        mEmptyView.success();
        try {

            // Tags are the fourth argument of each loadDataPostJson call, and some differ from the
            // URL, as with editStatus2 and editStatus4. Any exception in a handler is caught and
            // logged, which leaves the screen as it was.
            switch (tag) {
                case "/mark/trademarkSell/findTradeMarkSellShow":
                    dealGoodsDetial(result);
                    break;
                case "/mark/trademarkSell/getListByFirstCategorys":
                    dealWithGoodsRecommend(result);
                    break;
                case "/mark/trouble/getListByCategoryNo":
                    setAskListData(result);
                    break;
                case "/trade/mark/collection/flag":
                    dealWithShouCangStatus(result);
                    break;
                case "/trade/mark/collection/add":
                    dealWithShouCangAdd(result);
                    break;
                case "/trade/mark/collection/cancel":
                    dealWithShouCangCancel(result);
                    break;

                case "/stay/queryMarkReplyMessageList":
                    dealWithLiuyanList(result);
                    break;
                case "/stay/queryMarkStayMessageList":

                    dealWithGoodsLiuyanList(result);
                    break;
                case "/stay/addMarkStayMessage":
                    dealWithAddLiuyan(result);
                    break;
                case "/stay/addMarkReplyMessage":
                    dealWithReplyLiuyan(result);
                    break;
                case "/stay/deleteMarkMessage":
                    dealWithDeleteLiuyan(result);
                    break;
                case "/chatUser/getIsOperate":
                    //请求拉黑结果
                    checkBlack(result);
                    break;

                case "/advertising/webLaunchDate/getLaunchingEnabled":

                    getGoodsLaunching(result);
                    break;
                case "/trade/order/checkMarkStatus":
                    checkMarkStatus(result);
                    break;
                // Successful registration leads to a second login attempt, which now finds the
                // account.
                case "/chatUser/addNewIMUserSingle":
                    hxLogin();
                    break;
                case "/trade/browse/add":
                    break;
                case "/mark/share/getShareCopywritingByNo":
                    dealShareInfo(result);
                    break;
                case "/tradComplain/insertTradComplain":
                    dealWithJubao(result);
                    break;
                // After a delist, the sections are emptied and the detail reloaded, so
                // dealBuyStatus shows the delisted bottom bar.
                case "/mark/trademarkSell/editStatus2":
                    toastShow("下架成功");
                    lt.clear();
                    goodsDetail();
                    break;
                case "/mark/trademarkSell/editStatus4":
                    finish();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("sun", "解析异常==" + e);
        }

    }

    /**
     * isExistOrder 1 offers to pay the existing order. 0 starts a new order, through the deposit
     * dialog when the listing takes a deposit or straight to full payment otherwise. Any other
     * value does nothing.
     */
    private void checkMarkStatus(String result) throws JSONException {
        Log.e("校验商品状态===", result);
        MarkStatusBean markStatusBean = JsonParser.getInstance().parserJson(result, MarkStatusBean.class);
        MarkStatusBean.ContentBean content = markStatusBean.getContent();
        if (content.getIsExistOrder() == 1) {
            //跳转去付款
            final DetialOrderDialog orderDialog = new DetialOrderDialog(mActivity, R.style.base_dialog);
            orderDialog.setTransData(new TransData<String, Integer>() {
                @Override
                public void transData(String s, Integer integer) {
                    // The dialog reports the chosen button text. Going to pay opens the existing
                    // order with from=2 and closes this screen.
                    if (s.equals("再想想")) {
                        orderDialog.dismiss();
                    } else if (s.equals("去付款")) {
                        startActivity(new Intent(MarketGoodsDetailTwoActivity.this, MarketOrderBoughtDetailActivity.class).
                                putExtra("orderNo", content.getOrderNo()).putExtra("from", 2));
                        finish();
                    }

                }
            });
            orderDialog.show();
        } else if (content.getIsExistOrder() == 0) {
            //没有已存在的订单
            if (contentBean.getIsDeposit() == 1) {
                //是定金
                DetialDingJinDialog detialDingJinDialog = new DetialDingJinDialog(this, R.style.base_dialog);
                // The deposit dialog passes the chosen payment type as s, and it is forwarded as
                // the order's type.
                detialDingJinDialog.setTransData(new TransData<String, Integer>() {
                    @Override
                    public void transData(String s, Integer integer) {
                        Intent intent = new Intent(MarketGoodsDetailTwoActivity.this, MarketMakeOrderActivity.class);
                        intent.putExtra("detailNo", detailNo);
                        intent.putExtra("headImage", goodsPic);
                        intent.putExtra("type", s);
                        intent.putExtra("price", "" + price);
                        intent.putExtra("detailName", detailName);
                        intent.putExtra("otherCode", userCode_detail);
                        startActivity(intent);
                        MyMobclickAgent.sendDataStatistics(MarketGoodsDetailTwoActivity.this, "jysc_ChatPurchaseButton");

                    }
                });
                detialDingJinDialog.show();
            } else {

                // Without a deposit, the order screen opens with type "全款" and the same extras as
                // the deposit path.
                Intent intent = new Intent(this, MarketMakeOrderActivity.class);
                intent.putExtra("detailNo", detailNo);
                intent.putExtra("headImage", goodsPic);
                intent.putExtra("type", "全款");
                intent.putExtra("price", "" + price);
                intent.putExtra("detailName", detailName);
                intent.putExtra("otherCode", userCode_detail);
                startActivity(intent);
                MyMobclickAgent.sendDataStatistics(this, "jysc_ChatPurchaseButton");
            }

        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean baseErrorDataModleBean, String tag) {
        // Only a failed detail request hides the content and shows the network error with its
        // retry; every other failure leaves the page in place.
        if ("/mark/trademarkSell/findTradeMarkSellShow".equals(tag)) {
            llContainer.setVisibility(View.GONE);
            mEmptyView.errorNet();
        }
        switch (tag) {
            case "/chatUser/getIsOperate":
                //请求拉黑结果失败时直接下单
                Intent intent = new Intent(this, MarketMakeOrderActivity.class);
                // A failed block check does not stop the purchase: it opens a full-payment order
                // directly, skipping the order-status check.
                intent.putExtra("detailNo", detailNo);
                intent.putExtra("headImage", goodsPic);
                intent.putExtra("type", "全款");
                intent.putExtra("price", "" + price);
                intent.putExtra("detailName", detailName);
                intent.putExtra("otherCode", userCode_detail);
                startActivity(intent);
                MyMobclickAgent.sendDataStatistics(this, "jysc_ChatPurchaseButton");
                break;
        }
    }


    /**
     * 商品详情
     */
    private void dealGoodsDetial(String result) throws JSONException {

        // Rebuilds the whole page from the detail reply: header, tags, money slots, then lt and
        // the tabs. At the end it starts the requests that fill the trailing sections.
        MarketGoodsDetialBean marketGoodsDetailBean
                = JsonParser.getInstance().parserJson(result, MarketGoodsDetialBean.class);
        contentBean = marketGoodsDetailBean.getContent();
        // Null content returns before anything changes, so lt keeps whatever it held.
        if (contentBean == null) {
            return;
        }

        if (!TextUtils.isEmpty(contentBean.getActivityIconUrl())) {
            iv_authentication.setVisibility(View.VISIBLE);
            ImageLoadHelper.glideShowImageWithUrl2(MarketGoodsDetailTwoActivity.this, contentBean.getActivityIconUrl(), iv_authentication);

        } else {
            iv_authentication.setVisibility(View.GONE);
        }
        String lastLogoTime = contentBean.getLastLoginTime();

        int realAuthStatus = contentBean.getRealAuthStatus();
        //卖家角色类型  0个人 1企业
        int roleType = contentBean.getRoleType();

        // These fields feed the profile, chat, order and share actions, so they always describe
        // the last detail that parsed.
        headImage = contentBean.getUserHeadImg();
        userName_detail = contentBean.getUserName();
        userCode_detail = contentBean.getUserCode();
        goodsPic = contentBean.getHeadImg();
        price = contentBean.getTrademarkPrice();
        detailName = contentBean.getTrademarkName();
        trademarkDesc = contentBean.getTrademarkDesc();

        Log.i("sun", "路径==" + contentBean.getHeadImg());
        ImageLoadHelper.glideShowCornerImageWithUrl(MarketGoodsDetailTwoActivity.this, contentBean.getHeadImg(), ivGoodsIcon);

        String categoryName = contentBean.getSecondCategoryName();
        if (TextUtils.isEmpty(categoryName)) {
            tvGoodsName.setText(detailName);
            // Splits the name across two text views at the end of the first laid-out line.
            // Example: if the first line ends at 12, characters from 12 onward go to
            // tvGoodsNameTwo. This reads getLayout(), so the view must already have a layout.
            int lineEnd = tvGoodsName.getLayout().getLineEnd(0);
            if (detailName.length() > lineEnd) {
                tvGoodsNameTwo.setVisibility(View.VISIBLE);
                String substring = detailName.substring(lineEnd, detailName.length());
                tvGoodsNameTwo.setText(substring);
            }
        } else {
            IconTextSpan iconTextSpan1 = new IconTextSpan(MarketGoodsDetailTwoActivity.this, R.color.color_E5EEFF, categoryName);
            iconTextSpan1.setmTextColorResId(R.color.color_3D7EFF);
            iconTextSpan1.setmTextSize(12);
            iconTextSpan1.setRightMarginDpValue(6);
            // A one-character placeholder comes before the name so the category chip span can
            // replace it.
            SpannableString spannableString = new SpannableString("a" + detailName);
            //用分类标签替换首个占位字符
            spannableString.setSpan(iconTextSpan1, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvGoodsName.setText(spannableString);
            int lineEnd = tvGoodsName.getLayout().getLineEnd(0);
            if (detailName.length() > lineEnd) {
                tvGoodsNameTwo.setVisibility(View.VISIBLE);
                // The placeholder shifts every offset by one, so the second part starts at lineEnd
                // - 1 of detailName. Example: a first line ending at 12 in the spanned text ends
                // at 11 in the name.
                String substring = detailName.substring(lineEnd - 1, detailName.length());
                tvGoodsNameTwo.setText(substring);
            }

        }

        // The converted price text decides the unit label: text that already contains 万 hides
        // tvWan, anything else shows it.
        String textToNumWithUnit = StringUtils.unitConver(contentBean.getTrademarkPrice().toPlainString());
        tvGoodsPrice.setText(textToNumWithUnit);


        //万元标识
        if (textToNumWithUnit.contains("万")) {
            tvWan.setVisibility(View.GONE);
        } else {
            tvWan.setVisibility(View.VISIBLE);
        }
        //平台认证文案
        if (contentBean.getAuthStatus() == 1) {
            // The platform certification text appears only when authStatus is 1.
            tvPlatformAuthentication.setVisibility(View.VISIBLE);
            tvPlatformAuthentication.setText(contentBean.getAuthDesc());
        } else {
            tvPlatformAuthentication.setVisibility(View.GONE);
        }

        ImageLoadHelper.glideShowCircleImageWithUrl(MarketGoodsDetailTwoActivity.this, contentBean.getUserHeadImg(), ivOwnerHead);
        tvOwnerName.setText(contentBean.getUserName());
        tvOwnerStatus.setVisibility(View.VISIBLE);
        // Real-name status 2 shows the real-name badge joined to the role badge. Role 0 shows one
        // label and role 1 another, and any other role hides the role badge and rounds the
        // real-name badge on both sides.
        if (realAuthStatus == 2) {//实名
            tvRealName.setVisibility(View.VISIBLE);
            if (roleType == 0) {
                tvOwnerStatus.setText("个人");

                tvOwnerStatus.setBackgroundResource(R.drawable.right_orange_corner_shape);
                tvRealName.setBackgroundResource(R.drawable.left_corner_orange_shape);
            } else if (roleType == 1) {
                tvOwnerStatus.setText("企业卖家");
                tvOwnerStatus.setBackgroundResource(R.drawable.right_orange_corner_shape);
                tvRealName.setBackgroundResource(R.drawable.left_corner_orange_shape);
            } else {
                tvOwnerStatus.setVisibility(View.GONE);
                tvRealName.setBackgroundResource(R.drawable.all_corner_orange_shape);
            }

        } else {
            tvRealName.setVisibility(View.GONE);
            if (roleType == 0) {
                tvOwnerStatus.setText("个人");
                tvOwnerStatus.setBackgroundResource(R.drawable.all_orange_corner_right_shape);

            } else if (roleType == 1) {
                tvOwnerStatus.setText("企业卖家");
                tvOwnerStatus.setBackgroundResource(R.drawable.all_orange_corner_right_shape);
            } else {
                tvOwnerStatus.setVisibility(View.GONE);
            }

        }
        //转换时间
        long timeStamp = DateUtil.date2TimeStamp(lastLogoTime, DateUtil.FORMAT_YYYY_MM_DD_HH_MM_SS);
        // The last-login time is parsed with the full date-time format and turned into a relative
        // time text.
        tvComeTime.setText(TimeUtils.changeTime2(timeStamp) + "来过");
        tvAddress.setText(contentBean.getAreaName());
        tvLookNum.setText(contentBean.getVisitCount() + "人浏览");
        int connectCount = contentBean.getConnectCount();
        // Negative counts are shown as 0. Counts below 100000 go through unitConver; larger ones
        // use integer ten-thousands, so 234567 shows as 23万.
        if (connectCount < 0) {
            connectCount = 0;
        }
        if (connectCount < 100000) {
            tv_link_num.setText("已有" + StringUtils.unitConver(connectCount + "") + "人联系");
        } else {
            tv_link_num.setText("已有" + (connectCount / 10000) + "万人联系");
        }


        // Collects the text tags to show: bargaining and transfer fee, each only when its flag is
        // 1. remove on a list that does not contain the view has no effect.
        List<TextView> ltOperatorBean = new ArrayList<>();

        //是否能还价
        if (contentBean.getBargaining() == 1) {//能还价
            ivCanChange.setVisibility(View.VISIBLE);
            ltOperatorBean.add(ivCanChange);

        } else {
            ivCanChange.setVisibility(View.GONE);
            ltOperatorBean.remove(ivCanChange);
        }
        //是否包过户费
        if (contentBean.getBearsTransferFee() == 1) {//包过户费
            ivBaoGuohu.setVisibility(View.VISIBLE);
            ltOperatorBean.add(ivBaoGuohu);
        } else {
            ivBaoGuohu.setVisibility(View.GONE);
            ltOperatorBean.remove(ivBaoGuohu);

        }

        List<String> ltIptBeanTag = marketGoodsDetailBean.getContent().getCategoryMarkList();
        // Clears the wrap layout and re-adds the text tags followed by one image view per category
        // tag URL.
        addHistoryView(wllTag, ltOperatorBean, ltIptBeanTag);

        //底部金额显示
        List<MarketGoodsDetialBean.ContentBeanX.AttributeMoneyListBean> attributeMoneyList = contentBean.getAttributeMoneyList();
        llJinAll.setVisibility(View.GONE);
        // Up to four money slots. More than two entries show both rows, otherwise only the top
        // row; slots without an entry stay invisible. Example: three entries show slots one to
        // three, and slot four stays invisible.
        if (attributeMoneyList != null && attributeMoneyList.size() > 0) {
            llJinAll.setVisibility(View.VISIBLE);
            llTop.setVisibility(View.INVISIBLE);
            llBottom.setVisibility(View.INVISIBLE);
            llOne.setVisibility(View.INVISIBLE);
            llTwo.setVisibility(View.INVISIBLE);
            llThree.setVisibility(View.INVISIBLE);
            llFour.setVisibility(View.INVISIBLE);
            if (attributeMoneyList.size() > 2) {
                llTop.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);

            } else {
                llTop.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.GONE);
            }


            // Entries from index 3 on all go to slot four, so with five entries the fifth
            // overwrites the fourth.
            for (int i = 0; i < attributeMoneyList.size(); i++) {

                MarketGoodsDetialBean.ContentBeanX.AttributeMoneyListBean attributeMoneyListBean = attributeMoneyList.get(i);
                if (i == 0) {
                    llOne.setVisibility(View.VISIBLE);
                    dealDongtai(llOne, tvOneMoney, tvOneName, tvBackOne, attributeMoneyListBean);
                } else if (i == 1) {
                    llTwo.setVisibility(View.VISIBLE);
                    dealDongtai(llTwo, tvTwoMoney, tvTwoName, tvBackTwo, attributeMoneyListBean);
                } else if (i == 2) {
                    llThree.setVisibility(View.VISIBLE);
                    dealDongtai(llThree, tvThreeMoney, tvThreeName, tvBackThree, attributeMoneyListBean);
                } else {
                    llFour.setVisibility(View.VISIBLE);
                    dealDongtai(llFour, tvFourMoney, tvFourName, tvBackFour, attributeMoneyListBean);
                }

            }

        } else {
            llJinAll.setVisibility(View.GONE);
        }


        // Stored for similar-items paging and for the bottom-bar and share checks.
        selfCategaryNo = contentBean.getCategoryNo();
        markStatus = contentBean.getMarkStatus();

        //动态构建导航栏
        lt.clear();
        // Media lists are cleared before the group loop, because addAttr refills them and addPic
        // reads them after it.
        ltVideo.clear();
        ltAudeo.clear();
        ltName.clear();
        List<MarketGoodsDetialBean.ContentBeanX.MarkAttributeMapBean> ltData
                = contentBean.getMarkAttributeMap();

        // Each group with at least one non-media attribute becomes one section and one tab title,
        // in server order. Groups with null or empty content are skipped.
        for (int i = 0; i < ltData.size(); i++) {
            MarketGoodsDetialBean.ContentBeanX.MarkAttributeMapBean dataOne = ltData.get(i);
            if (dataOne.getContent() == null) {
                continue;
            }
            if (dataOne.getContent().size() == 0) {
                continue;
            }
            MarketGoodsDetailBean bean = new MarketGoodsDetailBean();
            List<MarketGoodsDetailBean.AttributeBean> ltAttr = new ArrayList<>();
            bean.setGroupName(dataOne.getGroupName());
            bean.setType("属性");
            if (dataOne.getContent() == null || dataOne.getContent().size() <= 0) {
                continue;
            }
            addAttr(ltAttr, dataOne.getContent());
            // A group whose attributes are all video or audio produces no rows, so it gets neither
            // a section nor a tab.
            if (ltAttr.size() > 0) {
                bean.setLtAttr(ltAttr);
                lt.add(bean);
            } else {
                continue;
            }

            ltName.add(dataOne.getGroupName());
        }

        //添加详细描述
        String desc = contentBean.getTrademarkDesc();
        // The description section is always added, with two type 99 rows: the description text and
        // the area name.
        MarketGoodsDetailBean desBean = new MarketGoodsDetailBean();
        List<MarketGoodsDetailBean.AttributeBean> ltDesc = new ArrayList<>();
        desBean.setGroupName("详细描述");
        ltName.add("详细描述");
        desBean.setType("详细描述");
        MarketGoodsDetailBean.AttributeBean beanOne = new MarketGoodsDetailBean.AttributeBean();
        beanOne.setName("详细描述");
        beanOne.setType(99);
        List<MarketGoodsDetailBean.AttributeBean.ValueBean> ltValue = new ArrayList<>();
        MarketGoodsDetailBean.AttributeBean.ValueBean valueBean = new MarketGoodsDetailBean.AttributeBean.ValueBean();
        valueBean.setValue(desc);
        valueBean.setType("0");
        ltValue.add(valueBean);
        beanOne.setLtVale(ltValue);

        //地区
        MarketGoodsDetailBean.AttributeBean beanArea = new MarketGoodsDetailBean.AttributeBean();
        beanArea.setName("商品地区");
        beanArea.setType(99);
        List<MarketGoodsDetailBean.AttributeBean.ValueBean> ltArea = new ArrayList<>();
        MarketGoodsDetailBean.AttributeBean.ValueBean valueAreaChild = new MarketGoodsDetailBean.AttributeBean.ValueBean();
        valueAreaChild.setValue(contentBean.getAreaName());
        valueAreaChild.setType("0");
        ltArea.add(valueAreaChild);
        beanArea.setLtVale(ltArea);

        ltDesc.add(beanOne);
        ltDesc.add(beanArea);
        desBean.setLtAttr(ltDesc);
        lt.add(desBean);

        List<MarketGoodsDetialBean.ContentBeanX.ImgVoListBean> ltImg = contentBean.getImgVoList();

        // The media section is added when there are images or when the group loop set aside audio
        // or video. Its tab title is added along with it.
        if ((ltImg != null && ltImg.size() > 0)
                || ltAudeo.size() > 0 || ltVideo.size() > 0) {
            //添加图片 ，不能为空
            ltName.add("图片信息");
            MarketGoodsDetailBean beanPic = new MarketGoodsDetailBean();
            beanPic.setGroupName("图片信息");
            beanPic.setType("图片信息");
            List<MarketGoodsDetailBean.AttributeBean> ltPic = new ArrayList<>();
            addPic(ltPic, ltImg);
            beanPic.setLtAttr(ltPic);
            lt.add(beanPic);
        }

        // Notifies now, then initData appends the four trailing sections and notifies again.
        totalAdapter.notifyDataSetChanged();

        //初始化其他数据
        initData();
        // The process and assurance URLs go into the trade-process section at lt.size() - 3, which
        // initData has just appended.
        String serviceProcessUrl = contentBean.getServiceProcess();
        String serviceEnsureUrl = contentBean.getServiceEnsure();

        lt.get(lt.size() - 3).getLtProcessBean().clear();
        lt.get(lt.size() - 3).getLtProcessBean().add(serviceProcessUrl);
        lt.get(lt.size() - 3).getLtProcessBean().add(serviceEnsureUrl);

        // The tabs are built only once lt is complete, so their tags match positions. Afterwards
        // the bottom bar is set, and similar items, questions and messages are requested to fill
        // the last, second-to-last and fourth-from-last sections.
        initTab(ltName);
        //底部按钮状态
        dealBuyStatus();

        //查询相似商品
        queryXiangsiList(contentBean.getCategoryNo());
        //查询常见问题
        getAskedQuestions(contentBean.getCategoryNo());
        //查询留言
        queryGoodsLiuyanList();

    }

    /**
     * 处理金额项的动态展示
     */
    private void dealDongtai(LinearLayout llJinOne, TextView llThreeMoney,
                             TextView tvThreeName, TextView tvBackThree, MarketGoodsDetialBean.ContentBeanX.AttributeMoneyListBean attributeMoneyListBean) {
        // Fills one money slot. The converted value shows as "-" when it is empty or "0", as is
        // when it contains 万, and with 元 appended otherwise. The back label appears only when the
        // first sub-entry has attributeValue 1, and shows that sub-entry's name.
        llJinOne.setVisibility(View.VISIBLE);

        String price = StringUtils.unitConver(attributeMoneyListBean.getAttributeValue() + "");
        if (!TextUtils.isEmpty(price) && !TextUtils.equals("0", price)) {
            if (price.contains("万")) {
                llThreeMoney.setText(price);
            } else {
                llThreeMoney.setText(price + "元");
            }

        } else {
            llThreeMoney.setText("-");
        }
        tvThreeName.setText(attributeMoneyListBean.getAttributeName());
        List<MarketGoodsDetialBean.ContentBeanX.AttributeMoneyListBean.TrademarkAttributeMoneyListBean> ltMoney = attributeMoneyListBean.getTrademarkAttributeMoneyList();
        if (ltMoney != null && ltMoney.size() > 0) {
            if (ltMoney.get(0).getAttributeValue() == 1) {
                tvBackThree.setVisibility(View.VISIBLE);
                tvBackThree.setText(ltMoney.get(0).getAttributeName());
            } else {
                tvBackThree.setVisibility(View.GONE);

            }
        } else {
            tvBackThree.setVisibility(View.GONE);

        }
    }

    /**
     * 商品推荐
     */
    private void dealWithGoodsRecommend(String result) throws JSONException {
        GoodsBean goodsRecommendBean
                = JsonParser.getInstance().parserJson(result, GoodsBean.class);

        // Finds the section of type "猜你喜欢". It is appended to lt only if missing, so later pages
        // reuse the same list.
        boolean xiangsiNeed = true;
        MarketGoodsDetailBean beanAdd = null;
        for (int i = 0; i < lt.size(); i++) {
            if (TextUtils.equals(lt.get(i).getType(), "猜你喜欢")) {
                beanAdd = lt.get(i);
                xiangsiNeed = false;
                break;
            }
        }

        if (xiangsiNeed) {
            beanAdd = new MarketGoodsDetailBean();
            beanAdd.setType("猜你喜欢");

            lt.add(beanAdd);
        }

        List<GoodsBean.ContentBean.DataBean> ltGet = beanAdd.getLtSimilarBean();
        if (ltGet == null) {
            ltGet = new ArrayList<>();
            beanAdd.setLtSimilarBean(ltGet);
        }

        // Page 1 ends a refresh and replaces the items; later pages end load-more and append.
        if (pageNoXiangSi == 1) {
            refreshLayout.finishRefresh();
            ltGet.clear();
        } else {
            refreshLayout.finishLoadmore();
        }

        ltGet.addAll(goodsRecommendBean.getContent().getData());

        // Passes the item count after appending and the number just added. It reads the last
        // element of lt, which is the similar-items section after a detail parse.
        totalAdapter.addXiangSi(lt.get(lt.size() - 1).getLtSimilarBean().size(), goodsRecommendBean.getContent().getData().size());

    }


    /**
     * 处理常见问题
     */
    private void setAskListData(String result) throws JSONException {
        MarketGoodsAskListBean marketGoodsAskListBean = JsonParser.getInstance().parserJson(result, MarketGoodsAskListBean.class);
        // Index size - 2 is the common-questions section from initData. Only that row is
        // refreshed.
        lt.get(lt.size() - 2).getLtProblemBean().clear();
        lt.get(lt.size() - 2).getLtProblemBean().addAll(marketGoodsAskListBean.getContent().getData());
        totalAdapter.notifyItemChanged(lt.size() - 2);
    }

    /**
     * 动态处理底部展示
     */
    private void dealBuyStatus() {
        // Bottom bar by status and ownership. Status 2 delisted and 3 or 5 sold: the poster gets a
        // disabled grey chat button, while others get a disabled buy button. Otherwise the poster
        // gets "管理", and others get the favorite button and an enabled buy button.
        if (markStatus == 2) {//下架状态

            if (!TextUtils.isEmpty(userCode) && userCode.equals(contentBean.getUserCode())) {//是自己
                tvBuyNow.setVisibility(View.INVISIBLE);
                tvGoToChat.setText("已下架");
                tvGoToChat.setTextColor(getResources().getColor(R.color.color_999999));
                tvLinkNum.setTextColor(getResources().getColor(R.color.color_999999));
                llGotoChat.setEnabled(false);
            } else {
                tvBuyNow.setVisibility(View.VISIBLE);
                tvBuyNow.setText("已下架");
                tvBuyNow.setTextColor(getResources().getColor(R.color.color_999999));
                tvBuyNow.setEnabled(false);
            }


        } else if (markStatus == 3 || markStatus == 5) {//已售出
            if (!TextUtils.isEmpty(userCode) && userCode.equals(contentBean.getUserCode())) {//是自己
                layout_shou_cang.setVisibility(View.GONE);
                llCoushu.setVisibility(View.INVISIBLE);
                tvBuyNow.setVisibility(View.INVISIBLE);

                tvLinkNum.setTextColor(getResources().getColor(R.color.color_999999));
                tvGoToChat.setText("已售出");
                tvGoToChat.setTextColor(getResources().getColor(R.color.color_999999));
                llGotoChat.setEnabled(false);

            } else {//他人的商品，包含未登录
                layout_shou_cang.setVisibility(View.VISIBLE);
                llCoushu.setVisibility(View.GONE);
                tvBuyNow.setVisibility(View.VISIBLE);
                tvBuyNow.setText("已售出");
                tvBuyNow.setTextColor(getResources().getColor(R.color.color_999999));
                tvBuyNow.setEnabled(false);


            }

        } else {
            // Status 0 also shows an under-review toast. The layout below treats it like an active
            // listing.
            if (markStatus == 0) {
                toastShow("商品审核中,平台审核通过后将会展示给其他用户");


            }
            if (!TextUtils.isEmpty(userCode) && userCode.equals(contentBean.getUserCode())) {//是自己
                tvBuyNow.setTextColor(getResources().getColor(R.color.color_999999));
                tvBuyNow.setEnabled(false);
                tvBuyNow.setVisibility(View.INVISIBLE);
                tvGoToChat.setText("管理");
                layout_shou_cang.setVisibility(View.GONE);
                llCoushu.setVisibility(View.INVISIBLE);
                // Only the poster asks for the ad launch status, which decides whether delist and
                // delete need an extra confirmation.
                getLaunchingEnabled();


            } else {//他人的商品
                tvGoToChat.setText("联系卖家");
                layout_shou_cang.setVisibility(View.VISIBLE);
                llCoushu.setVisibility(View.GONE);
                tvBuyNow.setTextColor(getResources().getColor(R.color.white));
                tvBuyNow.setEnabled(true);
                tvBuyNow.setText("立即购买");
                tvBuyNow.setVisibility(View.VISIBLE);

            }
        }
    }

    private void zongHePaiXu() {


        // Popup size is fixed in pixels, 200 by 800. It is focusable so its list items receive
        // clicks.
        final PopupWindow pop = new PopupWindow();
        pop.setWidth(200);
        pop.setHeight(800);
        pop.setOutsideTouchable(false);
        pop.setFocusable(true);
        //使其聚集 ，要想监听菜单里控件的事件就必须要调用此方法
        View view = null;

        view = LayoutInflater.from(MarketGoodsDetailTwoActivity.this).inflate(R.layout.select_menu_layout, null);

        ListView listView = (ListView) view.findViewById(R.id.select_menu_list);
        final List<String> ltData = new ArrayList<>();

        // The report entry appears only for a logged-in viewer who is not the poster, so the menu
        // is either report and share or just share.
        if (UserHelper.getUserInfo().content != null) {//登入了
            if (!userCode_detail.equals(UserHelper.getUserInfo().content.userCode)) {
                ltData.add("举报");

            }

        }

        ltData.add("分享");

        listView.setAdapter(new MarketSelectMenuAdapter(MarketGoodsDetailTwoActivity.this, ltData));


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                if (UserHelper.getUserInfo().content != null) {

                    if (!userCode_detail.equals(UserHelper.getUserInfo().content.userCode)) {//不是自己发布的商品

                        // Click indexes follow the same two layouts: with report present, 0 is
                        // report and 1 is share; without it, 0 is share.
                        switch (i) {

                            case 0://点击举报的时候,需要判断用户有没有登入
                                if (isLogin) {
                                    startActivity(new Intent(MarketGoodsDetailTwoActivity.this, MarketReportActivity.class)
                                            .putExtra("userCode_detail", userCode_detail).putExtra("detailNo", detailNo));
                                } else {
                                    startActivity(new Intent(mActivity, LoginMainActivity.class));
                                }


                                break;
                            case 1://分享
                                // While under review, share shows a toast and returns before
                                // pop.dismiss, so the menu stays open.
                                if (markStatus == 0) {
                                    toastShow("该商品正在审核中，暂时无法分享");
                                    return;
                                }
                                getShareInfoByNo();
                                break;
                        }
                    } else {//点击自己的菜单商品

                        switch (i) {
                            case 0://分享
                                if (markStatus == 0) {
                                    toastShow("该商品正在审核中，暂时无法分享");
                                    return;
                                }
                                getShareInfoByNo();
                                break;
                        }
                    }


                } else {

                    switch (i) {

                        case 0://分享
                            if (markStatus == 0) {
                                toastShow("该商品正在审核中，暂时无法分享");
                                return;
                            }
                            getShareInfoByNo();
                            break;
                    }

                }
                pop.dismiss();

            }
        });

        pop.setContentView(view);

        // Drops the menu below the more button, shifted 20 px to the left.
        pop.showAsDropDown(marketIvMore, -20, 0);

    }

    /**
     * Appends the four trailing sections in the order messages, trade process, common questions,
     * similar items. The lt.size() - 4 through lt.size() - 1 lookups in the reply handlers rely on
     * exactly this order.
     */
    private void initData() {
        MarketGoodsDetailBean bean1 = new MarketGoodsDetailBean();
        bean1.setType("交易流程");
        bean1.setLtProcessBean(new ArrayList<String>());


        MarketGoodsDetailBean bean2 = new MarketGoodsDetailBean();
        bean2.setType("常见问题");
        bean2.setLtProblemBean(new ArrayList<MarketGoodsAskListBean.ContentBean.DataBean>());

        MarketGoodsDetailBean bean3 = new MarketGoodsDetailBean();
        bean3.setType("留言");
        bean3.setLtMessageBean(new ArrayList<LiuyanBean.ContentBean.DataBean>());
        MarketGoodsDetailBean bean4 = new MarketGoodsDetailBean();
        bean4.setType("猜你喜欢");
        bean4.setLtSimilarBean(new ArrayList<GoodsBean.ContentBean.DataBean>());

        lt.add(bean3);
        lt.add(bean1);
        lt.add(bean2);
        lt.add(bean4);
        totalAdapter.notifyDataSetChanged();
    }


    /**
     * 处理添加属性
     */
    private void addAttr(List<MarketGoodsDetailBean.AttributeBean> ltAttr, List<MarketGoodsDetialBean.ContentBeanX.MarkAttributeMapBean.ContentBean> ltAttrBeanDetial) {
        // Turns server attributes into display rows. Video and audio attributes are set aside for
        // addPic and produce no row, and every other attribute becomes one row with one or more
        // values.
        for (int x = 0; x < ltAttrBeanDetial.size(); x++) {
            MarketGoodsDetailBean.AttributeBean beanAttr = new MarketGoodsDetailBean.AttributeBean();
            MarketGoodsDetialBean.ContentBeanX.MarkAttributeMapBean.ContentBean contentBean = ltAttrBeanDetial.get(x);
            beanAttr.setName(contentBean.getAttributeName());
            beanAttr.setType(contentBean.getAttributeType());
            List<MarketGoodsDetailBean.AttributeBean.ValueBean> liValue = new ArrayList<>();

            if (contentBean.getAttributeType() == 102) {//视频
                ltVideo.add(contentBean);
                continue;
            } else if (contentBean.getAttributeType() == 103) {//音频
                ltAudeo.add(contentBean);
                continue;

            } else {
                // A null or empty value becomes a single "-" entry, so the row still shows.
                if (contentBean.getAttributeValue() == null || TextUtils.isEmpty(contentBean.getAttributeValue())) {

                    MarketGoodsDetailBean.AttributeBean.ValueBean childValue = new MarketGoodsDetailBean.AttributeBean.ValueBean();
                    childValue.setType(contentBean.getAttributeType() + "");
                    childValue.setValue("-");
                    liValue.add(childValue);
                } else {
                    // Comma-separated values become one entry each, so "red,blue" gives two
                    // values. A value without a comma stays one entry.
                    if (!contentBean.getAttributeValue().contains(",")) {
                        MarketGoodsDetailBean.AttributeBean.ValueBean childValue = new MarketGoodsDetailBean.AttributeBean.ValueBean();
                        childValue.setType(contentBean.getAttributeType() + "");
                        childValue.setValue(contentBean.getAttributeValue());
                        liValue.add(childValue);

                    } else {
                        String[] arr = contentBean.getAttributeValue().split(",");
                        for (int i = 0; i < arr.length; i++) {
                            MarketGoodsDetailBean.AttributeBean.ValueBean childValue = new MarketGoodsDetailBean.AttributeBean.ValueBean();
                            childValue.setType(contentBean.getAttributeType() + "");
                            childValue.setValue(arr[i]);
                            liValue.add(childValue);

                        }
                    }
                }

                beanAttr.setLtVale(liValue);


                ltAttr.add(beanAttr);
            }

        }
    }

    /**
     * 添加图片信息
     */
    private void addPic(List<MarketGoodsDetailBean.AttributeBean> ltAttr,
                        List<MarketGoodsDetialBean.ContentBeanX.ImgVoListBean> ltImg) {
        // Builds the media rows: one type 104 row with an entry per image path, then audio (103)
        // and video (102) rows. Audio and video rows use only the first set-aside attribute's
        // value, split on commas, and are skipped when that value is empty.
        if (ltImg != null && ltImg.size() > 0) {
            //添加图片
            MarketGoodsDetailBean.AttributeBean attributeBean = new MarketGoodsDetailBean.AttributeBean();
            attributeBean.setName("图片");
            attributeBean.setType(104);
            List<MarketGoodsDetailBean.AttributeBean.ValueBean> ltChild = new ArrayList<>();
            for (int i = 0; i < ltImg.size(); i++) {
                MarketGoodsDetailBean.AttributeBean.ValueBean valueBean =
                        new MarketGoodsDetailBean.AttributeBean.ValueBean();
                valueBean.setType("104");
                valueBean.setValue(ltImg.get(i).getImgPath());
                ltChild.add(valueBean);
            }
            attributeBean.setLtVale(ltChild);
            ltAttr.add(attributeBean);

        }

        if (ltAudeo.size() > 0) {
            //添加语音信息
            MarketGoodsDetailBean.AttributeBean attributeBean = new MarketGoodsDetailBean.AttributeBean();
            attributeBean.setName("音频");
            attributeBean.setType(103);
            List<MarketGoodsDetailBean.AttributeBean.ValueBean> ltChild = new ArrayList<>();
            String strAudio = ltAudeo.get(0).getAttributeValue();
            if (!TextUtils.isEmpty(strAudio)) {
                String[] arr = strAudio.split(",");
                for (int i = 0; i < arr.length; i++) {
                    MarketGoodsDetailBean.AttributeBean.ValueBean valueBean =
                            new MarketGoodsDetailBean.AttributeBean.ValueBean();
                    valueBean.setType("103");
                    valueBean.setValue(arr[i]);
                    ltChild.add(valueBean);
                }
                attributeBean.setLtVale(ltChild);
                ltAttr.add(attributeBean);
            }

        }

        if (ltVideo.size() > 0) {
            //添加视频信息
            MarketGoodsDetailBean.AttributeBean attributeBean = new MarketGoodsDetailBean.AttributeBean();
            attributeBean.setName("视频");
            attributeBean.setType(102);
            List<MarketGoodsDetailBean.AttributeBean.ValueBean> ltChild = new ArrayList<>();
            String strVideo = ltVideo.get(0).getAttributeValue();
            if (!TextUtils.isEmpty(strVideo)) {
                String[] arr = strVideo.split(",");
                for (int i = 0; i < arr.length; i++) {
                    MarketGoodsDetailBean.AttributeBean.ValueBean valueBean =
                            new MarketGoodsDetailBean.AttributeBean.ValueBean();
                    valueBean.setType("102");
                    valueBean.setValue(arr[i]);
                    ltChild.add(valueBean);
                }
                attributeBean.setLtVale(ltChild);
                ltAttr.add(attributeBean);
            }

        }

    }


    @Override
    public void onBackPressed() {
        // The dismissal and adapter release also happen in onDestroy, so both paths leave no video
        // dialog showing.
        super.onBackPressed();
        if (videoDialog != null) {
            videoDialog.dismiss();
        }
        totalAdapter.destory();
    }

    private void initDialog() {
        // Builds the first-publish prompt. Cancel just closes it; confirm closes it and opens the
        // editor for this listing with request code 1003, reading contentBean when clicked.
        View dialogViev = LayoutInflater.from(this).inflate(R.layout.dialog_release_progress, null);
        TextView cancle = dialogViev.findViewById(R.id.tv_cancel);
        TextView ok = dialogViev.findViewById(R.id.tv_ok);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                //跳转到编辑界面
                Intent intent = new Intent(mActivity, GoodsEditActivity.class);
                intent.putExtra("detailId", contentBean.getTrademarkNo());
                startActivityForResult(intent, 1003);

            }
        });

        dialog = new Dialog(this, R.style.base_dialog);
        dialog.setContentView(dialogViev);

    }

    /**
     * 添加标签视图（文字标签与图片标签）
     */
    private void addHistoryView(WarpLinearLayout wll, List<TextView> ltData, List<String> ltPicData) {
        // Existing children are removed first, so each detail reply shows only the current tags.
        // Image tags are inflated and loaded through ImageLoadHelper.
        wll.removeAllViews();
        for (int x = 0; x < ltData.size(); x++) {
            TextView textView = ltData.get(x);
            wll.addView(textView);
        }
        //添加图片
        if (ltPicData != null) {
            for (int pp = 0; pp < ltPicData.size(); pp++) {
                String url = ltPicData.get(pp);
                View viewItem = LayoutInflater.from(this).inflate(R.layout.item_iamge, null);
                ImageView ivCover = viewItem.findViewById(R.id.iv_tag);
                ImageLoadHelper.glideShowImageWithUrl(MarketGoodsDetailTwoActivity.this, url, ivCover);
                wll.addView(viewItem);
            }
        }


    }
}
