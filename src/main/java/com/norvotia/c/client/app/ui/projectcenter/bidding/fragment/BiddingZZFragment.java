/*
 * Fragment that builds a list of entries from two linked pickers and an add screen. initDataView
 * parses built-in JSON into a response bean, and updateUI wires the first picker to choose a
 * category and the second to choose a sub-entry of that category. Entries are added or edited in
 * BindAddItemActivity; onActivityResult either replaces the bean of the row being edited or
 * appends a new row to contentLayout, keeping mAddItemData in step with the row tags. next puts an
 * empty bean at the front of the list and calls getZyqkData on the hosting BiddingActivity.
 */
package com.norvotia.c.client.app.ui.projectcenter.bidding.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.projectcenter.bidding.BiddingActivity;
import com.norvotia.c.client.app.ui.projectcenter.bidding.BindAddItemActivity;
import com.norvotia.c.client.app.ui.projectcenter.bidding.bean.BiddingUploadBean;
import com.norvotia.c.client.app.ui.projectcenter.bidding.bean.BiddingZZDataBean;
import com.norvotia.c.client.app.ui.projectcenter.bidding.dialog.DialogBiddingListView;
import com.norvotia.c.client.app.ui.projectcenter.bidding.view.BiddingItemLayout;
import com.norvotia.c.client.mvp.bean.BiddingZZBean;
import com.norvotia.c.client.mvp.bean.BiddingZZResponseBean;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class BiddingZZFragment extends BiddingBaseFragment {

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
    @BindView(R.id.bidding_zz_container)
    LinearLayout contentLayout;
    /**
     * Category chosen in the first picker; null until one is chosen, and while null the second
     * picker does nothing.
     */
    private BiddingZZBean mSelectZZBean;
    /**
     * Sub-entry chosen in the second picker; reset to null whenever a different category is
     * chosen.
     */
    private BiddingZZBean.CategoryProductMoreDtosBean mSelectCategoryProductMoreDtosBean;

    /**
     * Parsed response that updateUI reads and toAdd hands whole to the add screen as an extra.
     */
    private BiddingZZResponseBean mBiddingZZResponseBean;
    /**
     * Beans of the rows in contentLayout, each the same object as that row's tag; created lazily
     * on the first result or by next.
     */
    private List<BiddingZZDataBean> mAddItemData;
    /**
     * Row whose bean is open in the add screen for editing, or null when a new row is being added.
     */
    private BiddingItemLayout mEditItemLayout;

    @Override
    int getLayoutId() {
        return R.layout.fragment_bidding_zz;
    }

    @Override
    protected void initDataView() {
        getData();
    }

    //add item
    @OnClick(R.id.bidding_zz_add_layout)
    public void addItem() {
        // With no row marked for editing, the coming result is appended as a new row.
        mEditItemLayout = null;
        toAdd(null);
    }

    /**
     * bean is null for a new entry or the row's current bean for an edit; the request code is
     * matched again in onActivityResult.
     */
    private void toAdd(BiddingZZDataBean bean) {
        Intent intent = new Intent(getContext(), BindAddItemActivity.class);
        intent.putExtra(BindAddItemActivity.EXTTRA_DATA_ZZ, mBiddingZZResponseBean);
        intent.putExtra(BindAddItemActivity.EXTTRA_DATA_ZZ_DATE, bean);
        startActivityForResult(intent, BindAddItemActivity.EXTTRA_DATA_ZZ_REQUESE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.e("log", "-----requestCode:" + requestCode + "   resultCode:" + resultCode);
        // Only the add screen's result code for this request is handled; any other result is
        // ignored.
        if (resultCode == BindAddItemActivity.EXTTRA_DATA_ZZ_RESULT && requestCode == BindAddItemActivity.EXTTRA_DATA_ZZ_REQUESE) {
            BiddingZZDataBean bean = null;
            Bundle bundle = intent.getExtras();
            // Missing extras leave bean null, which shows the toast and returns without changing
            // any row.
            if (bundle != null)
                bean = (BiddingZZDataBean) bundle.getSerializable(BindAddItemActivity.EXTTRA_DATA_ZZ_DATE);
            if (bean == null) {
                ToastUtil.getInstance().showToast(getContext(), "无法获新增资质数据");
                return;
            }
            if (mAddItemData == null)
                mAddItemData = new ArrayList<>();
            // The edit path needs the row still attached: if it was deleted while the add screen
            // was open, indexOfChild gives -1 and the result falls through to become a new row.
            if (mEditItemLayout != null && contentLayout.indexOfChild(mEditItemLayout) >= 0) {
                // indexOf matches the old tag by equals; a hit replaces the bean in place and
                // keeps list order, a miss appends it.
                int index = mAddItemData.indexOf(mEditItemLayout.getTag());
                if (index >= 0)
                    mAddItemData.set(index, bean);
                else
                    mAddItemData.add(bean);
                // Retagging the row makes later edits and deletes of this row use the new bean.
                mEditItemLayout.setTag(bean);
                mEditItemLayout = null;
                return;
            }
            // Also cleared here for the case where the edited row had been removed.
            mEditItemLayout = null;
            contentLayout.setVisibility(View.VISIBLE);
            BiddingItemLayout itemLayout = new BiddingItemLayout(getContext());
            itemLayout.getImgLeft().setVisibility(View.VISIBLE);
            itemLayout.setTag(bean);
            // The left image works as a delete button: it reads the tag at click time, so an
            // edited row removes its current bean, then removes the row.
            itemLayout.getImgLeft().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BiddingZZDataBean bean = (BiddingZZDataBean) itemLayout.getTag();
                    if (bean != null) {
                        if (mAddItemData.contains(bean))
                            mAddItemData.remove(bean);
                    }
                    contentLayout.removeView(itemLayout);
                }
            });
            // A tap marks this row as the one being edited and reopens the add screen with its
            // current bean.
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BiddingZZDataBean bean = (BiddingZZDataBean) itemLayout.getTag();
                    mEditItemLayout = itemLayout;
                    toAdd(bean);
                }
            });
            // List order follows the order in which rows were added.
            mAddItemData.add(bean);
            contentLayout.addView(itemLayout);
        }
    }

    // parses built-in sample data instead of a server response
    private void getData() {
        try {
            // Parsed from an embedded string rather than a response; on JSONException the trace is
            // printed and updateUI never runs, so neither picker gets a listener.
            mBiddingZZResponseBean = JsonParser.getInstance().parserJson("{\"code\":\"0\",\"msg\":\"success\",\"content\":[{\"categoryNo\":\"CA001CB001\",\"categoryName\":\"工商财税1\",\"categoryProductMoreDtos\":[{\"categoryNo\":\"CA001CB001CC001\",\"categoryName\":\"有限公司注册\",\"categoryProductMoreDtos\":null,\"productMoreDtos\":[{\"productNo\":\"0000000082\",\"productName\":\"1004有限公司注册\",\"productType\":\"\",\"productLevel\":null,\"categoryNo\":\"CA001CB001CC001\",\"govDeptNo\":\"GA001GB001GC001\"},{\"productNo\":\"0000000005\",\"productName\":\"有限公司注册\",\"productType\":\"首次\",\"productLevel\":\"一\",\"categoryNo\":\"CA001CB001CC001\",\"govDeptNo\":\"GA002GB001GC001\"},{\"productNo\":\"18092014094927730370\",\"productName\":\"测试-有限公司注册\",\"productType\":\"新办\",\"productLevel\":\"甲级\",\"categoryNo\":\"CA001CB001CC001\",\"govDeptNo\":\"GA016GB001GC001\"},{\"productNo\":\"0000000085\",\"productName\":\"1005有限公司注册\",\"productType\":\"\",\"productLevel\":null,\"categoryNo\":\"CA001CB001CC001\",\"govDeptNo\":\"GA001GB001GC001\"},{\"productNo\":\"0000000107\",\"productName\":\"1007有限公司注册\",\"productType\":\"\",\"productLevel\":null,\"categoryNo\":\"CA001CB001CC001\",\"govDeptNo\":\"GA001GB001GC001\"},{\"productNo\":\"0000000036\",\"productName\":\"北京有限公司注册\",\"productType\":\"中\",\"productLevel\":\"一级\",\"categoryNo\":\"CA001CB001CC001\",\"govDeptNo\":\"GA003GB001GC001\"},{\"productNo\":\"0000000106\",\"productName\":\"1006有限公司注册\",\"productType\":\"\",\"productLevel\":null,\"categoryNo\":\"CA001CB001CC001\",\"govDeptNo\":\"GA001GB001GC001\"}]},{\"categoryNo\":\"CA001CB001CC003\",\"categoryName\":\"有限公司3\",\"categoryProductMoreDtos\":null,\"productMoreDtos\":[{\"productNo\":\"18092815072415411713\",\"productName\":\"云南有限公司\",\"productType\":\"中型\",\"productLevel\":\"一\",\"categoryNo\":\"CA001CB001CC003\",\"govDeptNo\":\"GA036GB001GC001\"}]}],\"productMoreDtos\":null}]}", BiddingZZResponseBean.class);
            updateUI(mBiddingZZResponseBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getDataSuccess(String baseJsonEntity, String url) {
        Log.e("zzfragment", "baseJsonEntity:" + baseJsonEntity);
        // Only responses for this url are parsed; other urls are only logged.
        if (url.equals("/product/search/more")) {
            try {
                BiddingZZResponseBean zzResponseBean = JsonParser.getInstance().parserJson(baseJsonEntity, BiddingZZResponseBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getDataFail(String msg) {
        // Any failure is shown as a long toast carrying the message.
        Toast.makeText(getContext(), "error : " + msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public BiddingUploadBean getPageValue() {
        return null;
    }

    private void updateUI(final BiddingZZResponseBean content) {
        // Labels come from content.getList1() while the pick reads content.getContent() at the
        // same position, so both lists must share one order. Choosing a category that is not the
        // same object as the current one clears the sub-entry and its text: picking position 1
        // after position 0 clears it, picking position 0 again keeps it.
        itemJzzzFl.setIContentClickListener(new BiddingItemLayout.IContentClickListener() {
            @Override
            public void click(View v) {
                showBiddingListDialog("联系人企业职务", content.getList1(), false, new DialogBiddingListView.IItemClick() {
                    @Override
                    public void itemClick(View v, int position) {
                        BiddingZZBean selected = content.getContent().get(position);
                        if (selected != mSelectZZBean) {
                            mSelectCategoryProductMoreDtosBean = null;
                            itemJzzz.getTvContent().setText("");
                        }
                        mSelectZZBean = selected;
                        itemJzzzFl.getTvContent().setText(content.getList1().get(position));
                    }
                }, null);
            }
        });
        itemJzzz.setIContentClickListener(new BiddingItemLayout.IContentClickListener() {
            @Override
            public void click(View v) {
                // Without a category there is no list to show, so the tap is ignored.
                if (mSelectZZBean == null)
                    return;
                showBiddingListDialog("联系人企业职务", mSelectZZBean.getList1(), false, new DialogBiddingListView.IItemClick() {
                    @Override
                    public void itemClick(View v, int position) {
                        // One position indexes both getCategoryProductMoreDtos and getList1 of the
                        // chosen category.
                        mSelectCategoryProductMoreDtosBean = mSelectZZBean.getCategoryProductMoreDtos().get(position);
                        itemJzzz.getTvContent().setText(mSelectZZBean.getList1().get(position));
                    }
                }, null);
            }
        });

    }

    /**
     * Inserting at index 0 shifts every row's bean up by one place. The cast throws
     * ClassCastException if the fragment is hosted by any activity other than BiddingActivity.
     */
    @OnClick(R.id.bidding_btn)
    public void next() {
        BiddingZZDataBean test = new BiddingZZDataBean();
        if (mAddItemData == null)
            mAddItemData = new ArrayList<>();
        mAddItemData.add(0, test);
        ((BiddingActivity) getContext()).getZyqkData();
    }
}
