/*
 * Runs the balance-withdrawal screen: it loads the user's withdrawal info, shows a bank card,
 * checks the typed amount and its fee as it changes, and submits the withdrawal after a password
 * check. onCreate requests /fa/user/cat/info. getDataSuccess stores the result in mBalanceBean,
 * fills the labels and, when the user has bound cards, requests /fa/bank/list, whose first entry
 * becomes mBankCardBean. The submit button validates the amount and opens VerifyPwdActivity; only
 * its RESULT_OK reply leads to getMoney, which posts /fa/execute/with/draw and, on code "0", opens
 * the success screen and finishes. All three requests share one presenter and are told apart by
 * their path tag.
 */
package com.norvotia.c.client.app.ui.my.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.my.pay.VerifyPwdActivity;
import com.norvotia.c.client.mvp.bean.BalanceInfoResponse;
import com.norvotia.c.client.mvp.bean.BankCardResponseBean;
import com.norvotia.c.client.mvp.bean.BaseDataModleBean;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.APPUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBarNew;

import java.util.HashMap;
import java.util.Map;

/**
 * 余额提现
 */
public class BalanceGetActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {

  /**
   * Filled in by BalanceGetActivity_ViewBinding; the four clickable views (bank layout, empty
   * layout, all-money text, submit button) route to toBank1, toBank, getAll and getVerifyPwd.
   */
  @BindView(R.id.yetx_bank_icon) ImageView imgBankIcon;
  @BindView(R.id.yetx_bank_name) TextView tvBankName;
  @BindView(R.id.yetx_bank_code) TextView tvBankCode;
  @BindView(R.id.yetx_bank_type) TextView tvBankType;
  @BindView(R.id.yetx_bank_layout) RelativeLayout bankLayout;
  @BindView(R.id.yetx_bank_layout_empty) RelativeLayout bankEmptyLayout;
  @BindView(R.id.yetx_money_et) EditText etManey;
  @BindView(R.id.yetx_money_all) TextView tvAllMoney;
  @BindView(R.id.yetx_ktxje) TextView tvKtxMoney;
  @BindView(R.id.yetx_txsxf) TextView tvFreeFate;
  @BindView(R.id.yetx_free_ed) TextView tvFreeMoney;
  @BindView(R.id.yetx_max_ed) TextView tvMaxMoney;
  @BindView(R.id.yetx_tx_btn) TextView tvTx;
  @BindView(R.id.yetx_tx_tip) TextView tvTip;

  private TitleBarNew titleBarNew;
  /**
   * Null until /fa/user/cat/info succeeds; while it is null, getVerifyPwd stops with a message and
   * getAll does nothing.
   */
  private BalanceInfoResponse.ContentBean mBalanceBean;
  /**
   * Request codes that onActivityResult uses to tell the bank picker's result from the password
   * check's result.
   */
  private int REQUEST_CODE_BAND_CARD = 101;
  private int REQUEST_CODE_VERIFY_PWD = 102;
  /**
   * Set only through updateBankInfo, from the picker's result or the first card of /fa/bank/list;
   * getMoney reads its id and relies on getVerifyPwd having checked that it is not null.
   */
  private BankCardResponseBean.BankCardBean mBankCardBean;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_balance_get);

    // Must run after setContentView, because it writes the hint of the bound EditText.
    setDataToMyToolbar();

    // Starts the load chain; the bank list is fetched only once this reply reports at least one
    // bound card.
    getMoneyInfo();
  }

  private void setDataToMyToolbar() {
    titleBarNew = new TitleBarNew(mActivity);
    titleBarNew.setTitleText("余额提现");

    SpannableString edHint = new SpannableString("最小提现额度50元");
    // Size 16 with dip set to true, so the hint is 16dp whatever text size the EditText uses.
    AbsoluteSizeSpan textSize = new AbsoluteSizeSpan(16, true);
    edHint.setSpan(textSize, 0, edHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    etManey.setHint(new SpannedString(edHint));
  }

  /**
   * 发起提现
   */
  @OnClick(R.id.yetx_tx_btn) void getVerifyPwd() {
    // Drops the click when APPUtil.stopFastOnclick reports that it came too soon.
    if (!APPUtil.stopFastOnclick()) return;
    if (mBankCardBean == null) {
      //添加银行卡
      ToastUtil.getInstance().showToast(this, "请先添加储蓄卡");
      return;
    }

    String money = etManey.getText().toString();
    if (TextUtils.isEmpty(money)) {
      ToastUtil.getInstance().showToast(this, "请先输入提现金额");
      return;
    }
    if (mBalanceBean == null) {
      ToastUtil.getInstance().showToast(this, "获取提现信息失败");
      return;
    }
    String maxMoneyStr = mBalanceBean.getCostAvail();
    double maxMoney = 0;
    double mnemonic = 0;
    // If the typed text fails to parse, mnemonic stays 0 and the zero check below shows its
    // message. If the available balance fails to parse, maxMoney stays 0, so the balance check
    // refuses any amount of 50 or more.
    try {
      mnemonic = Double.parseDouble(money);
      maxMoney = Double.parseDouble(maxMoneyStr);
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (mnemonic == 0) {
      ToastUtil.getInstance().showToast(this, "提现金额不能为0，请输入提现金额");
      return;
    }

    // Checks run in this order: zero, below 50, above 200000, then above the available balance.
    // For example, 30 stops at the second check, and 250000 stops at the third even when the
    // balance is larger.
    if (mnemonic < 50) {
      ToastUtil.getInstance().showToast(this, "提现金额不能小于50元，请修改提现金额");
      return;
    }

    if (mnemonic > 200000) {
      ToastUtil.getInstance().showToast(this, "您已超限额，单次提现额度不能超过20万。");
      return;
    }

    if (mnemonic > maxMoney) {
      ToastUtil.getInstance().showToast(this, "提现金额不能大于可提现接");
      return;
    }

    if (mBankCardBean == null) {
      ToastUtil.getInstance().showToast(this, "请选择银行卡");
      return;
    }

    // The withdrawal is not sent here; onActivityResult calls getMoney only when the password
    // screen returns RESULT_OK.
    Intent intent = new Intent(this, VerifyPwdActivity.class);
    startActivityForResult(intent, REQUEST_CODE_VERIFY_PWD);
  }

  /**
   * Cancelled results are ignored for both request codes.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      // Bank picker: a returned card is shown at once. A missing intent or extra instead reloads
      // the list, which then shows its first card or the empty layout.
      if (requestCode == REQUEST_CODE_BAND_CARD) {
        if (data != null) {
          BankCardResponseBean.BankCardBean bankCard =
              (BankCardResponseBean.BankCardBean) data.getSerializableExtra(
                  BankCardListActivity.EXTRA_BANK_CARD);
          if (bankCard != null)
            updateBankInfo(bankCard);
          else
            getBandCardList();
        } else {
          getBandCardList();
        }
      } else if (requestCode == REQUEST_CODE_VERIFY_PWD) {
        //密码验证成功
        getMoney();
      }
    }
  }

  /**
   * A null card shows the empty layout and clears any previously chosen mBankCardBean.
   */
  private void updateBankInfo(BankCardResponseBean.BankCardBean bankCard) {
    if (bankCard == null) {
      mBankCardBean = null;
      bankEmptyLayout.setVisibility(View.VISIBLE);
      bankLayout.setVisibility(View.GONE);
      tvTx.setText("绑定储蓄卡提现");
    } else {
      tvTx.setText("提现");
      mBankCardBean = bankCard;
      // With no logo URL the icon is hidden rather than loaded, so an earlier card's logo is not
      // left showing.
      if (TextUtils.isEmpty(bankCard.getBankLogoUrl())) {
        imgBankIcon.setVisibility(View.GONE);
      } else {
        imgBankIcon.setVisibility(View.VISIBLE);
        Glide.with(this).load(bankCard.getBankLogoUrl()).into(imgBankIcon);
      }
      bankEmptyLayout.setVisibility(View.GONE);
      bankLayout.setVisibility(View.VISIBLE);
      tvBankName.setText(bankCard.getBankName());
      tvBankCode.setText(bankCard.getBankCardPWD());
      tvBankType.setText(bankCard.getBankType());
    }
  }

  /**
   * 获取银行卡列表
   */
  public void getBandCardList() {
    // Posts an empty body; the reply reaches the /fa/bank/list branch of getDataSuccess, which
    // shows the first card.
    Map<String, Object> map = new HashMap<>();

    mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/fa/bank/list", map,
        "/fa/bank/list");
  }

  /**
   * 获取现金信息
   */
  public void getMoneyInfo() {
    Map<String, Object> map = new HashMap<>();

    mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/fa/user/cat/info", map,
        "/fa/user/cat/info");
  }

  /**
   * 确认提现
   */
  public void getMoney() {

    String money = etManey.getText().toString();

    // Parses the text again as the last gate before posting; text that is not a number clears the
    // field and shows a message instead of sending.
    try {
      double amount = Double.parseDouble(money);

      if (amount < 50) {
        ToastUtil.getInstance().showToast(this, "最小提现金额50元");
        return;
      }
      if (amount > 200000) {
        ToastUtil.getInstance().showToast(this, "您已超限额，单次提现额度不能超过20万。");
        return;
      }
    } catch (Exception e) {
      e.printStackTrace();
      etManey.setText("");
      ToastUtil.getInstance().showToast(this, "输入的提现金额有误");
      return;
    }

    // costWithdarw carries the text exactly as typed, not the parsed double, so "100.5" is sent as
    // "100.5".
    Map<String, Object> map = new HashMap<>();
    map.put("actType", "4");
    map.put("actuatorStatus", "1");
    map.put("bankId", mBankCardBean.getId());
    map.put("costWithdarw", money);
    map.put("tradeMode", "1");
    // Concatenating with the empty string turns whatever getHostIP returns into text, and a null
    // becomes "null".
    map.put("launchIp", "" + APPUtil.getHostIP());

    mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/fa/execute/with/draw", map,
        "/fa/execute/with/draw");
  }

  @Override public void getDataSuccess(String json, String url) {
    // Dispatches on the path tag passed as the last argument of loadDataPostJson, not on the full
    // URL.
    if (url.equals("/fa/user/cat/info")) {
      try {
        BalanceInfoResponse data =
            JsonParser.getInstance().parserJson(json, BalanceInfoResponse.class);
        if (data != null && data.getContent() != null) {
          //绑定储蓄卡
          if (data.getContent().getBankCardNum() > 0) {
            bankEmptyLayout.setVisibility(View.GONE);
            bankLayout.setVisibility(View.VISIBLE);

            getBandCardList();
          } else {
            bankEmptyLayout.setVisibility(View.VISIBLE);
            bankLayout.setVisibility(View.GONE);
            tvTx.setText("绑定储蓄卡提现");
          }

          // Stored even when no card is bound, so the amount checks in getVerifyPwd can still read
          // the balance.
          mBalanceBean = data.getContent();
          initInfoUI(mBalanceBean);
        } else
          ToastUtil.getInstance().showToast(this, "获取提现信息失败");
      } catch (Exception e) {
        ToastUtil.getInstance().showToast(this, "获取提现信息失败");
        e.printStackTrace();
      }
    } else if (url.equals("/fa/execute/with/draw")) {
      //提现
      try {
        BaseDataModleBean data =
            JsonParser.getInstance().parserJson(json, BaseDataModleBean.class);
        // Only code "0" counts as success. Any other code, a null code or a parse error shows a
        // generic toast and keeps the screen open.
        if (data != null && data.code != null && data.code.equals("0")) {
          startActivity(new Intent(this,BalanceGetSuccActivity.class));
          finish();
        }else{
          ToastUtil.getInstance().showToast(this, "请求失败");
        }
      } catch (Exception e) {
        ToastUtil.getInstance().showToast(this, "请求失败");
        e.printStackTrace();
      }
    } else if (url.equals("/fa/bank/list")) {
      //银行卡列表
      try {
        BankCardResponseBean data =
            JsonParser.getInstance().parserJson(json, BankCardResponseBean.class);
        // Shows the first card of the list. An empty list or a parse error clears mBankCardBean
        // and shows the empty layout.
        if (data != null && data.content != null && data.content.size() > 0) {
          updateBankInfo(data.content.get(0));
        } else {
          updateBankInfo(null);
        }
      } catch (Exception e) {

        updateBankInfo(null);
        e.printStackTrace();
      }
    }
  }

  private void initInfoUI(BalanceInfoResponse.ContentBean bean) {
    // The bean's amounts are strings passed through StringUtils.twoDecimals for display; the fee
    // shows 0.00 until the user types.
    tvKtxMoney.setText(String.format("可用额度 %s", StringUtils.twoDecimals(bean.getCostAvail())));
    setFate("0.00");
    tvFreeMoney.setText(String.format("¥%s", StringUtils.twoDecimals(bean.getCostFree())));
    tvMaxMoney.setText(String.format("¥%s", StringUtils.twoDecimals(bean.getWithdrawMaxAmount())));

    String str = "注：超出免费提现额度，平台将收取";

    // The rate is shown as a percent by multiplying by 100 and converting the float to a string,
    // so 0.25 becomes "25.0%".
    float rate = bean.getWithDrawRate();
    String rateString = (rate * 100) + "";
    str += rateString + "%手续费";
    tvTip.setText(str);

    etManey.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the EditText rather than s. Each setText below runs this method again with the
        // corrected text, which is why each correcting branch returns at once.
        String str = etManey.getText().toString();
        if (!TextUtils.isEmpty(str)) {
          etManey.setCursorVisible(true);

          // A leading zero that is not followed by a point resets the field: "05" becomes "0" with
          // the cursor after it, while "0.5" passes.
          try {
            //判断整数
            if (str.length() >= 2 && str.charAt(0) == '0' && str.charAt(1) != '.') {
              //修改字符串
              etManey.setText("0");
              etManey.setSelection(1);
              return;
            }

            //判断小数点精度
            if (str.contains(".")) {
              // Trims a third decimal. For "12.345" the point is at index 2, so dis is 6 - 2 - 1 =
              // 3, and the last character is cut to give "12.34".
              int index = str.indexOf(".");
              int dis = str.length() - index - 1;
              if (dis > 2) {
                str = str.substring(0, str.length() - 1);
                //修改字符串
                etManey.setText(str);
                etManey.setSelection(str.length());
                return;
              }
            }

            // Text such as "." fails to parse and lands in the catch, which leaves the fee label
            // unchanged.
            double txMoneyD = Double.parseDouble(str);

            // An amount above the withdrawal maximum is replaced with the maximum, and the fee is
            // then computed on that maximum.
            if (txMoneyD > bean.getWithdrawMaxAmountDouble()) {
              txMoneyD = bean.getWithdrawMaxAmountDouble();
              etManey.setText(StringUtils.twoDecimals(""+bean.getWithdrawMaxAmountDouble()));
              etManey.setSelection(etManey.getText().length());
            }

            // bean.getRate gives the fee for this amount; StringUtils.twoDecimalsRoundedUp formats
            // it before display.
            double fateD = bean.getRate(txMoneyD);

            String fateStr = "" + StringUtils.twoDecimalsRoundedUp(fateD+"");

            setFate(fateStr);
          } catch (Exception e) {
            e.printStackTrace();
          }
        } else {
          // An empty field hides the cursor and resets the fee to 0.00.
          etManey.setCursorVisible(false);
          setFate("0.00");
        }
      }

      @Override public void afterTextChanged(Editable s) {

      }
    });
  }

  private void setFate(String fateStr) {
    // fateStr goes into HTML as is. It comes only from twoDecimalsRoundedUp output or "0.00".
    String str = "提现手续费 <font color=\"#999999\"> ¥" + fateStr + "</font>";
    tvFreeFate.setText(Html.fromHtml(str));
  }

  @Override public void getDataFail(BaseErrorDataModleBean err_Modle, String apiCallback) {
    // Shows the server's message for any of the three requests and changes no state, so a failed
    // info request leaves mBalanceBean null.
    ToastUtil.getInstance().showToast(this, err_Modle.msg);
  }

  @Override public void showLoading() {

  }

  @Override public void hideLoading() {

  }

  @Override protected NetWorkNewPresenter createPresenter() {
    return new NetWorkNewPresenter(this);
  }

  @Override protected void setStatusBar() {
    super.setStatusBar();
    // White status bar in light mode, so the status icons are drawn dark.
    StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
    StatusBarUtil.setLightMode(this);
  }

  /**
   * 全部提现
   */
  @OnClick(R.id.yetx_money_all) void getAll() {
    if (mBalanceBean != null) {
      // This fills in the smaller of the withdrawal maximum and the available balance.
      double all = mBalanceBean.getWithdrawMaxAmountDouble();
      // If the available balance does not parse, the withdrawal maximum alone is filled in.
      try {
        all = Math.min(all, Double.parseDouble(mBalanceBean.getCostAvail()));
      } catch (Exception e) {
        e.printStackTrace();
      }
      // Setting the text fires the TextWatcher added in initInfoUI, which recomputes the fee for
      // this amount.
      etManey.setText(StringUtils.twoDecimals(""+all));
      etManey.setSelection(etManey.getText().length());
    }
  }

  /**
   * 跳转添加银行卡
   */
  @OnClick(R.id.yetx_bank_layout_empty) void toBank() {
    toSelectBank();
  }

  /**
   * 跳转银行列表
   */
  @OnClick(R.id.yetx_bank_layout) void toBank1() {
    toSelectBank();
  }

  /**
   * Opens BankCardListActivity in select mode; its result comes back through onActivityResult
   * under REQUEST_CODE_BAND_CARD.
   */
  void toSelectBank() {
    Intent intent = new Intent(BalanceGetActivity.this, BankCardListActivity.class);
    intent.putExtra(BankCardListActivity.EXTRA_BANK_VIEW_TYPE_SELECT_BANK,
        BankCardListActivity.VIEW_TYPE_SELECT);
    startActivityForResult(intent, REQUEST_CODE_BAND_CARD);
  }
}
