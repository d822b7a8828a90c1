/*
 * Wires BalanceGetActivity's fields to its layout views and its click methods, in the pattern of
 * Butter Knife bindings. The constructor finds each view by id, assigns it into the activity, and
 * gives the four clickable views debouncing listeners that call toBank1, toBank, getAll and
 * getVerifyPwd. unbind reverses this: it nulls the activity's fields and removes the listeners,
 * and it may run only once per binding.
 */
package com.norvotia.c.client.app.ui.my.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class BalanceGetActivity_ViewBinding implements Unbinder {
  private BalanceGetActivity target;

  /**
   * Kept only so that unbind can remove the click listeners from these four views.
   */
  private View viewBankLayout;
  private View viewBankLayoutEmpty;
  private View viewMoneyAll;
  private View viewTxBtn;

  @UiThread
  public BalanceGetActivity_ViewBinding(BalanceGetActivity target) {
    // Binds against the activity's decor view, so the layout must already be set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceGetActivity_ViewBinding(final BalanceGetActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls fail with an error naming the field when the id is missing or the
    // view has another type, so the layout and these fields must stay in step.
    target.imgBankIcon = Utils.findRequiredViewAsType(source, R.id.yetx_bank_icon, "field 'imgBankIcon'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.yetx_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankCode = Utils.findRequiredViewAsType(source, R.id.yetx_bank_code, "field 'tvBankCode'", TextView.class);
    target.tvBankType = Utils.findRequiredViewAsType(source, R.id.yetx_bank_type, "field 'tvBankType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yetx_bank_layout, "field 'bankLayout' and method 'toBank1'");
    target.bankLayout = Utils.castView(view, R.id.yetx_bank_layout, "field 'bankLayout'", RelativeLayout.class);
    viewBankLayout = view;
    // Butter Knife's DebouncingOnClickListener filters rapid repeat clicks before it calls the
    // activity's method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toBank1();
      }
    });
    view = Utils.findRequiredView(source, R.id.yetx_bank_layout_empty, "field 'bankEmptyLayout' and method 'toBank'");
    target.bankEmptyLayout = Utils.castView(view, R.id.yetx_bank_layout_empty, "field 'bankEmptyLayout'", RelativeLayout.class);
    viewBankLayoutEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toBank();
      }
    });
    target.etManey = Utils.findRequiredViewAsType(source, R.id.yetx_money_et, "field 'etManey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.yetx_money_all, "field 'tvAllMoney' and method 'getAll'");
    target.tvAllMoney = Utils.castView(view, R.id.yetx_money_all, "field 'tvAllMoney'", TextView.class);
    viewMoneyAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getAll();
      }
    });
    target.tvKtxMoney = Utils.findRequiredViewAsType(source, R.id.yetx_ktxje, "field 'tvKtxMoney'", TextView.class);
    target.tvFreeFate = Utils.findRequiredViewAsType(source, R.id.yetx_txsxf, "field 'tvFreeFate'", TextView.class);
    target.tvFreeMoney = Utils.findRequiredViewAsType(source, R.id.yetx_free_ed, "field 'tvFreeMoney'", TextView.class);
    target.tvMaxMoney = Utils.findRequiredViewAsType(source, R.id.yetx_max_ed, "field 'tvMaxMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yetx_tx_btn, "field 'tvTx' and method 'getVerifyPwd'");
    target.tvTx = Utils.castView(view, R.id.yetx_tx_btn, "field 'tvTx'", TextView.class);
    viewTxBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getVerifyPwd();
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.yetx_tx_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceGetActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBankIcon = null;
    target.tvBankName = null;
    target.tvBankCode = null;
    target.tvBankType = null;
    target.bankLayout = null;
    target.bankEmptyLayout = null;
    target.etManey = null;
    target.tvAllMoney = null;
    target.tvKtxMoney = null;
    target.tvFreeFate = null;
    target.tvFreeMoney = null;
    target.tvMaxMoney = null;
    target.tvTx = null;
    target.tvTip = null;

    // Clearing the listeners drops their references to the activity, which each anonymous listener
    // captured through target.
    viewBankLayout.setOnClickListener(null);
    viewBankLayout = null;
    viewBankLayoutEmpty.setOnClickListener(null);
    viewBankLayoutEmpty = null;
    viewMoneyAll.setOnClickListener(null);
    viewMoneyAll = null;
    viewTxBtn.setOnClickListener(null);
    viewTxBtn = null;
  }
}
