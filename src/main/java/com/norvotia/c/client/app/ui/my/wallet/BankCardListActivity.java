/*
 * Lists the user's bound bank cards and lets them add or unbind one, or, when opened in select
 * mode, pick one to return to the caller. The list is fetched in onResume, so it reloads each time
 * the screen comes back, including after a card is added. Both adding and unbinding first pass
 * through VerifyPwdActivity, and onActivityResult tells the two apart by request code 101 or 102.
 * The unbind path relies on bankId having been stored when the popup was opened. Responses come
 * back to getDataSuccess tagged with the endpoint path.
 */
package com.norvotia.c.client.app.ui.my.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.setting.BankCardListAdapter;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.my.pay.VerifyPwdActivity;
import com.norvotia.c.client.mvp.bean.BankCardResponseBean;
import com.norvotia.c.client.mvp.bean.BaseDataModleBean;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBarNew;

import java.util.HashMap;
import java.util.List;

public class BankCardListActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {

    /**
     * Intent extra key for the view mode; a caller puts VIEW_TYPE_SELECT under it to get a card
     * back under EXTRA_BANK_CARD.
     */
    public static String EXTRA_BANK_VIEW_TYPE_SELECT_BANK = "extra_bank_view_type_select_bank";
    public static int VIEW_TYPE_DEFAULT = 0;
    public static int VIEW_TYPE_SELECT = 1;
    public static String EXTRA_BANK_CARD = "extra_bank_card";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_layout_root)
    LinearLayout llLayoutRoot;
    BankCardListAdapter listAdapter;


    @BindView(R.id.iv_bank_list_empty)
    ImageView ivBankListEmpty;
    /**
     * Id of the card whose unbind was last requested; it is read after password verification
     * returns.
     */
    private String bankId;
    private PopupWindow mPopupWindow;
    /**
     * Default mode only shows cards; select mode finishes with the tapped card as the result.
     */
    private int mViewType = VIEW_TYPE_DEFAULT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_list);

        Bundle extras = getIntent().getExtras();
        // Without extras the screen stays in default mode.
        if (extras != null) {
            mViewType = extras.getInt(EXTRA_BANK_VIEW_TYPE_SELECT_BANK, VIEW_TYPE_DEFAULT);
        }

        TitleBarNew titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setTitleText("我的银行卡");
        titleBarNew.setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In select mode, back with null still returns RESULT_OK but with no card extra;
                // otherwise it just finishes.
                back(null);
            }
        });

        recyclerView.setNestedScrollingEnabled(false);
        listAdapter = new BankCardListAdapter(mActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(listAdapter);

        // The adapter reports two actions: an unbind request with the card id, and a tap on a row
        // by its position.
        listAdapter.setIBandCardListener(new BankCardListAdapter.IBandCardListener() {
            @Override
            public void bandCardCancle(String id) {
                bankId = id;
                // The popup is rebuilt after each dismissal through its buttons, because both
                // buttons set mPopupWindow to null.
                if (mPopupWindow == null) {
                    initPopup();
                }

                if (!mPopupWindow.isShowing()) {
                    mPopupWindow.showAtLocation(llLayoutRoot, Gravity.BOTTOM, 0, 0);
                }
            }

            @Override
            public void bankCardDetail(int position) {
                BankCardResponseBean.BankCardBean itemData = listAdapter.getItemData(position);
                // In default mode a tap on a row does nothing here.
                if (mViewType == VIEW_TYPE_SELECT) {
                    back(itemData);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getBankDatas();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    private void getBankDatas() {
        HashMap parmas = new HashMap<>();
        // The request body is empty, and the endpoint path is also the tag that getDataSuccess
        // matches.
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/fa/bank/list", parmas, "/fa/bank/list");
    }

    private void unBankDatas(String id) {
        HashMap parmas = new HashMap<>();
        // The card id travels in the query string while the JSON body stays empty.
        String url = BaseServicesAPI.baseUrl + "/fa/bind/bank/un?id=" + id;
        mvpPresenter.loadDataPostJson(this, url, parmas, "/fa/bind/bank/un");
    }

    @Override
    public void getDataSuccess(String result, String url) {
        try {
            if (url.equals("/fa/bank/list")) {
                BankCardResponseBean bankCardResponseBean = JsonParser.getInstance().parserJson(result, BankCardResponseBean.class);
                List<BankCardResponseBean.BankCardBean> bankCardBeanList = bankCardResponseBean.content;
                listAdapter.setData(bankCardResponseBean.content);
                // A null or empty list shows the empty-state image.
                if (bankCardBeanList != null && bankCardBeanList.size() > 0) {
                    ivBankListEmpty.setVisibility(View.GONE);
                } else {
                    ivBankListEmpty.setVisibility(View.VISIBLE);
                }
            } else if (url.equals("/fa/bind/bank/un")) {
                // The parsed body is not inspected: reaching this point counts as success, and the
                // list is reloaded so the unbound card drops out.
                BaseDataModleBean accountDatailBean = JsonParser.getInstance().parserJson(
                        result, BaseDataModleBean.class);
                ToastUtil.getInstance().showToast(mActivity, "解绑成功");
                getBankDatas();
            }
        } catch (Exception e) {
            ToastUtil.getInstance().showToast(BankCardListActivity.this, "请求失败");
            e.printStackTrace();
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean bean, String url) {
        ToastUtil.getInstance().showToast(BankCardListActivity.this, "请求失败:" + bean.msg);
    }

    @Override
    public void hideLoading() {

    }

    @OnClick(R.id.iv_add_bank)
    public void onViewClicked() {
        // The password check comes before adding a card; request code 101 marks this flow for
        // onActivityResult.
        startActivityForResult(new Intent(this, VerifyPwdActivity.class), 101);
    }

    private void initPopup() {
        View rootView = View.inflate(this, R.layout.popu_bank_card, null);
        View jiechuBindCancel = rootView.findViewById(R.id.jiechu_bind_cancel);
        jiechuBindCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                mPopupWindow = null;
            }
        });
        View jiechuBind = rootView.findViewById(R.id.jiechu_bind);
        jiechuBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BankCardListActivity.this, VerifyPwdActivity.class);
                // Unbinding waits for the password screen; request code 102 marks this flow, and
                // bankId already holds the card.
                startActivityForResult(intent, 102);
                mPopupWindow.dismiss();
                mPopupWindow = null;
            }
        });
        mPopupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.CenterDialogStyle);//设置样式
    }

    private void back(BankCardResponseBean.BankCardBean bean) {
        if (mViewType == VIEW_TYPE_SELECT) {
            Intent intent = new Intent();
            // The result is RESULT_OK whether or not a card was chosen, so the caller tells the
            // two apart by whether the extra is present.
            if (bean != null) intent.putExtra(EXTRA_BANK_CARD, bean);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled password check, or any other result code, does nothing.
        if (resultCode == RESULT_OK && requestCode == 101) {
            startActivity(new Intent(this, AddBankCardFirtActivity.class));
        } else if (resultCode == RESULT_OK && requestCode == 102) {
            unBankDatas(bankId);
        }
    }
}
