/*
 * Form for choosing one cascaded qualification entry. The first field picks a category from the
 * response; the second field picks a sub-item of that category; level and type are then picked
 * from that sub-item, and a checkbox records the licence flag. Extras supply the response and
 * optional earlier values, which fill the fields. Each field opens a bottom list dialog through
 * showBiddingListDialog. Confirming returns a new BiddingZZDataBean under EXTTRA_DATA_ZZ_DATE with
 * result code 100; cancelling only finishes. The activity makes no network calls: its presenter is
 * null and the NetWorkView callbacks are empty.
 */
package com.norvotia.c.client.app.ui.projectcenter.bidding;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.projectcenter.bidding.bean.BiddingZZDataBean;
import com.norvotia.c.client.app.ui.projectcenter.bidding.dialog.DialogBiddingListView;
import com.norvotia.c.client.app.ui.projectcenter.bidding.view.BiddingItemLayout;
import com.norvotia.c.client.mvp.bean.BiddingZZBean;
import com.norvotia.c.client.mvp.bean.BiddingZZResponseBean;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.dialog.DialogHelper;

import java.util.List;

public class BindAddItemActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView {

    /**
     * Extra keys for the response bean and the earlier values; the request and result codes share
     * the value 100.
     */
    public static String EXTTRA_DATA_ZZ = "exttra_data_zz";
    public static String EXTTRA_DATA_ZZ_DATE = "exttra_data_zz_date";
    public static int EXTTRA_DATA_ZZ_REQUESE = 100;
    public static int EXTTRA_DATA_ZZ_RESULT = 100;
    @BindView(R.id.bidding_zz_label_1)
    BiddingItemLayout itemJzzzFl;

    @BindView(R.id.bidding_zz_label_2)
    BiddingItemLayout itemJzzz;

    @BindView(R.id.bidding_zz_label_3)
    BiddingItemLayout itemZZjb;

    @BindView(R.id.bidding_zz_label_4)
    BiddingItemLayout itemBllx;

    @BindView(R.id.bidding_zz_label_5)
    BiddingItemLayout itemScxkz;

    /**
     * Selection state for the cascade: the chosen category and its chosen sub-item; the level and
     * type fields depend on the sub-item.
     */
    private BiddingZZResponseBean mBiddingZZResponseBean;
    private BiddingZZDataBean mZZzDataBean;
    private BiddingZZBean mSelectZZBean;
    private BiddingZZBean.CategoryProductMoreDtosBean mSelectCategoryProductMoreDtosBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_add_item);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mBiddingZZResponseBean = (BiddingZZResponseBean) extras.getSerializable(EXTTRA_DATA_ZZ);
            mZZzDataBean = (BiddingZZDataBean) extras.getSerializable(EXTTRA_DATA_ZZ_DATE);
        }
        if (mBiddingZZResponseBean == null) {
            ToastUtil.getInstance().showToast(this, "无法获取数据");
            finish();
        }
        initData(mBiddingZZResponseBean);
    }

    private void initData(BiddingZZResponseBean content) {

        // Prefilling sets only the shown text and the checkbox; the selection fields stay null, so
        // the dependent fields open nothing until a category is picked again.
        if (mZZzDataBean != null) {
            itemJzzzFl.getTvContent().setText(mZZzDataBean.getJzzzfl());
            itemJzzz.getTvContent().setText(mZZzDataBean.getJzzz());
            itemZZjb.getTvContent().setText(mZZzDataBean.getJzjb());
            itemBllx.getTvContent().setText(mZZzDataBean.getBllx());
            // Values other than 1, including 0, leave the box unchecked.
            if (mZZzDataBean.getSafeXkz() == 1) {// 1 有生产许可证
                itemScxkz.getCheckBox().setChecked(true);
            } else {
                itemScxkz.getCheckBox().setChecked(false);
            }
        }

        itemJzzzFl.setIContentClickListener(new BiddingItemLayout.IContentClickListener() {
            @Override
            public void click(View view) {
                // Labels come from getList1 while the selected bean comes from getContent at the
                // same position, so the two lists must be index-aligned.
                showBiddingListDialog("联系人企业职务", content.getList1(), false, new DialogBiddingListView.IItemClick() {
                    @Override
                    public void itemClick(View view, int pos) {
                        BiddingZZBean selected = content.getContent().get(pos);
                        // Reference comparison: picking a different category clears the sub-item
                        // and its text. The level and type texts are left as they were, and
                        // re-picking the same category keeps everything.
                        if (selected != mSelectZZBean) {
                            mSelectCategoryProductMoreDtosBean = null;
                            itemJzzz.getTvContent().setText("");
                        }
                        mSelectZZBean = selected;
                        itemJzzzFl.getTvContent().setText(content.getList1().get(pos));
                    }
                }, null);
            }
        });

        itemJzzz.setIContentClickListener(new BiddingItemLayout.IContentClickListener() {
            @Override
            public void click(View view) {
                // Inert until a category has been picked in this session.
                if (mSelectZZBean == null) {
                    return;
                }
                // The label list and getCategoryProductMoreDtos are read at the same position, so
                // they must line up.
                showBiddingListDialog("联系人企业职务", mSelectZZBean.getList1(), false, new DialogBiddingListView.IItemClick() {
                    @Override
                    public void itemClick(View view, int pos) {
                        // Choosing again here does not clear the selections that depend on
                        // it.
                        mSelectCategoryProductMoreDtosBean = mSelectZZBean.getCategoryProductMoreDtos().get(pos);
                        itemJzzz.getTvContent().setText(mSelectZZBean.getList1().get(pos));
                    }
                }, null);
            }
        });

        itemZZjb.setIContentClickListener(new BiddingItemLayout.IContentClickListener() {
            @Override
            public void click(View view) {
                // Both this field and the type field need a sub-item picked first.
                if (mSelectCategoryProductMoreDtosBean == null) {
                    return;
                }
                showBiddingListDialog("请选择", mSelectCategoryProductMoreDtosBean.getList1(), false, new DialogBiddingListView.IItemClick() {
                    @Override
                    public void itemClick(View view, int pos) {
                        // The label tapped comes from getList1, but the text stored is
                        // productLevel from getProductMoreDtos at the same position.
                        String level = mSelectCategoryProductMoreDtosBean.getProductMoreDtos().get(pos).getProductLevel();
                        itemZZjb.getTvContent().setText(level);
                    }
                }, null);
            }
        });

        itemBllx.setIContentClickListener(new BiddingItemLayout.IContentClickListener() {
            @Override
            public void click(View view) {
                if (mSelectCategoryProductMoreDtosBean == null) {
                    return;
                }
                showBiddingListDialog("请选择", mSelectCategoryProductMoreDtosBean.getListType1(), false, new DialogBiddingListView.IItemClick() {
                    @Override
                    public void itemClick(View view, int pos) {
                        // Here the stored text is the tapped label itself.
                        String level = mSelectCategoryProductMoreDtosBean.getListType1().get(pos);
                        itemBllx.getTvContent().setText(level);
                    }
                }, null);
            }
        });

    }

    @Override
    protected NetWorkPresenter createPresenter() {
        return null;
    }

    @OnClick(R.id.bidding_item_cancel_btn)
    public void cancelItem() {
        finish();
    }

    @OnClick(R.id.bidding_item_add_btn)
    public void sureItem() {
        // The result carries a fresh bean filled from the fields as shown.
        BiddingZZDataBean bean = new BiddingZZDataBean();
        // Each value is read back from the field as shown, so prefilled text and untouched fields
        // are returned as they are.
        bean.setJzzzfl(itemJzzzFl.getContent());
        bean.setJzzz(itemJzzz.getContent());
        bean.setJzjb(itemZZjb.getContent());
        bean.setBllx(itemBllx.getContent());
        bean.setSafeXkz(itemScxkz.getCheckBox().isChecked() ? 1 : 0);
        Intent intent = new Intent();
        intent.putExtra(EXTTRA_DATA_ZZ_DATE, bean);
        // The result code is 100, the same number as the request code.
        setResult(EXTTRA_DATA_ZZ_RESULT, intent);
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String data, String tag) {

    }

    @Override
    public void getDataFail(String msg) {

    }

    /**
     * Shows a full-width list dialog at the bottom that closes on an outside tap. A tapped item is
     * forwarded to itemClick and then the dialog is dismissed; with a null itemClick a tap does
     * nothing and the dialog stays open. Every call in this activity passes false and null for the
     * checkbox flag and the callback.
     */
    public void showBiddingListDialog(String title, List<String> datas, boolean checkbox
            , DialogBiddingListView.IItemClick itemClick
            , DialogBiddingListView.IResulteCallback callback) {
        final DialogHelper dialogHelper = new DialogHelper.Builder()
                .setWidth(BindAddItemActivity.this.getResources().getDisplayMetrics().widthPixels)
                .setGravity(Gravity.BOTTOM)
                .setCancelableOutside(true)
                .create();
        DialogBiddingListView dialogBiddingListView = new DialogBiddingListView(BindAddItemActivity.this);
        dialogBiddingListView.setLabel(title);
        dialogBiddingListView.setCancelLisenter(new DialogBiddingListView.ICancelLisenter() {
            @Override
            public void cancel() {
                dialogHelper.dismiss();
            }
        });
        dialogBiddingListView.setCheckbox(checkbox);
        dialogBiddingListView.setmItemClick(new DialogBiddingListView.IItemClick() {
            @Override
            public void itemClick(View view, int pos) {
                if (itemClick != null) {
                    itemClick.itemClick(view, pos);
                    dialogHelper.dismiss();
                }
            }
        });
        dialogBiddingListView.setResulteCallback(callback);
        dialogBiddingListView.updateDatas(datas);
        dialogHelper.setDialogView(dialogBiddingListView);
        // The height is read from the view after updateDatas has loaded the list.
        dialogHelper.setHight(dialogBiddingListView.getViewHight());
        dialogHelper.show(getSupportFragmentManager(), "t");
    }
}
