/*
 * Search entry screen that keeps a keyword history per search type, shows it as clickable labels,
 * and starts a search from the keyboard's search action or from a tapped label. The selected tab
 * position is stored in mType, and every history read, history delete and result launch uses that
 * value. A search first saves the key under the current type, then redraws the labels, then opens
 * SearchResultActivity with the key and type as extras. No presenter is created here, so the
 * NetWorkView callbacks do nothing.
 */
package com.norvotia.c.client.app.ui.search;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.db.entity.SearchHistoryEntity;
import com.norvotia.c.client.db.helper.SearchHistoryEntityDaoHelper;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.view.widget.LabelsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 *
 */
public class SearchActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView {

    /**
     * SearchResultActivity treats 0 as a product search and any other value as an order search.
     */
    public static int SEARCH_TYPE_0 = 0;
    public static int SEARCH_TYPE_1 = 1;
    /**
     * Holds the selected tab index and uses it directly as the search type, so tab 0 means
     * SEARCH_TYPE_0 and tab 1 means SEARCH_TYPE_1.
     */
    private int mType = SEARCH_TYPE_0;

    @BindView(R.id.search_tab)
    TabLayout tbSearch;
    @BindView(R.id.search_key_history)
    LabelsView lbHistory;
    @BindView(R.id.search_titlebar_et)
    EditText rtSearchKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initView();
        // No tab event has fired yet, so this first load shows the history for the default type 0.
        updateLables();
    }

    private void initView() {
        rtSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action is consumed even when the key is empty, so the keyboard does
                // no default handling for it. Every other action returns false and is passed on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = rtSearchKey.getText().toString();
                    if (!TextUtils.isEmpty(key)) {//只有不为空的时候才会搜索
                        inputSearch(key);
                    }
                    return true;
                }
                return false;
            }
        });
        tbSearch.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab change must reload the labels because each type keeps its own history.
                mType = tab.getPosition();
                updateLables();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void inputSearch(String key) {
        // The key is saved before the labels are redrawn, so it is already listed when the user
        // comes back from the results screen.
        SearchHistoryEntityDaoHelper.getHelper().addHistory(key, mType);
        updateLables();
        Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
        intent.putExtra(SearchResultActivity.EXTRA_SEARCH_KEY, key);
        intent.putExtra(SearchResultActivity.EXTRA_SEARCH_TYPE, mType);
        startActivity(intent);
    }

    @OnClick(R.id.search_del_img)
    void claerSearchKeyHistoryByType() {
        // Only the history of the type shown on the current tab is removed.
        SearchHistoryEntityDaoHelper.getHelper().delByType(mType);
        updateLables();
    }

    /**
     * 更新标签
     */
    private void updateLables() {
        // Passes null as the first argument and filters only by the current type. A null result
        // becomes an empty list, so the labels are cleared instead of left stale.
        List<SearchHistoryEntity> mDatas = SearchHistoryEntityDaoHelper.getHelper().getHistory(null, mType);
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        lbHistory.setLabels(mDatas, new LabelsView.LabelTextProvider<SearchHistoryEntity>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, SearchHistoryEntity data) {
                return data.getSeachContent();
            }
        });
        // The click listener is set again on every redraw. A tapped label runs the same path as a
        // typed search, so its key is saved to history again.
        lbHistory.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                SearchHistoryEntity entity = (SearchHistoryEntity) data;
                Log.e("tab", "--lbHistory----" + entity.getSeachContent());
                inputSearch(entity.getSeachContent());
            }
        });
    }

    @Override
    protected NetWorkPresenter createPresenter() {
        // Returns no presenter. The view callbacks below are left empty to match.
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String json, String requestCode) {

    }

    @Override
    public void getDataFail(String error) {

    }

    @OnClick(R.id.search_titlebar_back_img)
    void onbackImg() {
        onback();
    }

    @OnClick(R.id.search_titlebar_right_cancel)
    void onbackTv() {
        onback();
    }

    /**
     * The system back key, the back icon and the cancel text all end in finish() without calling
     * super.
     */
    @Override
    public void onBackPressed() {
        onback();
    }

    private void onback() {
        finish();
    }
}
