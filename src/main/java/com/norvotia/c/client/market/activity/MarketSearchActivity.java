/*
 * Runs the market search screen, which has a keyword box, three category tabs, a row of saved
 * history tags and a row of hot category tags from the server. onCreate highlights the tab named
 * by the "position" extra, asks the presenter for hot categories and draws history from
 * HistorySearch. The presenter answers through getDataSuccess, which routes the reply by request
 * path to dealWithHot. Every search, whether typed or picked from a history or hot tag, opens
 * MarketSearchResultActivity with the keyword and the current tab index under request code 1008.
 * When that screen returns RESULT_OK with a keyword, the keyword goes back into the box.
 */
package com.norvotia.c.client.market.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.market.bean.MarketSecondCategoryBean;
import com.norvotia.c.client.market.utils.HistorySearch;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.market.view.WarpLinearLayout;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.uilts.JsonParser;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class MarketSearchActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView, View.OnClickListener {
    @BindView(R.id.market_back)
    RelativeLayout market_back;
    @BindView(R.id.market_iv_delete)
    ImageView market_iv_delete;
    @BindView(R.id.market_et_search)
    EditText market_et_search;
    @BindView(R.id.wll_history)
    WarpLinearLayout wllHistory;
    @BindView(R.id.wll_hot)
    WarpLinearLayout wllHot;
    @BindView(R.id.search_business_rl)
    RelativeLayout search_business_rl;
    @BindView(R.id.search_business_tv)
    TextView search_business_tv;
    @BindView(R.id.search_business_view)
    View search_business_view;
    @BindView(R.id.search_assignment_rl)
    RelativeLayout search_assignment_rl;
    @BindView(R.id.search_assignment_tv)
    TextView search_assignment_tv;
    @BindView(R.id.search_assignment_view)
    View search_assignment_view;
    @BindView(R.id.search_wantTobuy_rl)
    RelativeLayout search_wantTobuy_rl;
    @BindView(R.id.search_wantTobuy_tv)
    TextView search_wantTobuy_tv;
    @BindView(R.id.search_wantTobuy_view)
    View search_wantTobuy_view;
    /**
     * Tab number read from the launching intent. It is used only to pick the first tab shown.
     */
    private int num;
    /**
     * Tab currently selected, copied into every results intent as "position". selectTab keeps it
     * in step with the highlighted tab, and values outside 1 to 3 leave it unchanged.
     */
    private int index = 1;//1:业务 2转让 3求购

    /**
     * Hot categories from the latest reply. dealWithHot replaces the whole list and checks it for
     * null before drawing.
     */
    private List<MarketSecondCategoryBean.ContentBean> hotList = new ArrayList<>();
    /**
     * Name of the last hot tag tapped, used to build that tap's intent.
     */
    private String clickStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_search);
        ImmersionBar.with(this).init();
        initView();
        loadHot();
        // History is drawn at once from storage, while hot tags appear only when the reply reaches
        // getDataSuccess.
        addHistoryView(wllHistory, HistorySearch.getSearchHistory(mActivity));
    }

    private void loadHot() {
        // These flags ask for hot categories only: hotLabel is 1, and recommendLabel and topLabel
        // are 0.
        Map<String, Integer> map = new HashMap<>();
        map.put("hotLabel", 1);
        map.put("recommendLabel", 0);
        map.put("topLabel", 0);
        // The path appears twice, once appended to the base URL and once as the request type that
        // getDataSuccess switches on. The second string must stay equal to the case label there,
        // or the reply is ignored.
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/tradeCategory/queryHotCategorys", map, "/mark/tradeCategory/queryHotCategorys", false);
    }

    private void initView() {
        Intent intentPosition = getIntent();
        // Defaults to 1 when the extra is absent. An unknown value such as 4 matches no case in
        // selectTab, so no tab is highlighted and index stays 1.
        num = intentPosition.getIntExtra("position", 1);//业务tab默认

        selectTab(num);

        market_back.setOnClickListener(this);
        market_iv_delete.setOnClickListener(this);
        search_business_rl.setOnClickListener(this);
        search_assignment_rl.setOnClickListener(this);
        search_wantTobuy_rl.setOnClickListener(this);
        market_et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning false for other actions
                // leaves the default editor behaviour in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //收起软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // toggleSoftInput switches visibility rather than forcing the keyboard hidden.
                    // HIDE_NOT_ALWAYS lets the system keep a keyboard that the user opened
                    // explicitly.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    // The text is trimmed so that a box holding only spaces counts as empty and
                    // gets the toast instead of a search.
                    String keyWord = market_et_search.getText().toString().trim();
                    search(keyWord);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    /**
     * Each case sets one label to the highlight colour and the other two to color_333333, and
     * makes only that tab's underline visible. INVISIBLE rather than GONE keeps the layout space
     * of the hidden underlines.
     */
    private void selectTab(int position) {
        switch (position) {
            case 1:
                search_business_tv.setTextColor(Color.parseColor("#3D7EFF"));
                search_assignment_tv.setTextColor(getResources().getColor(R.color.color_333333));
                search_wantTobuy_tv.setTextColor(getResources().getColor(R.color.color_333333));
                //view
                search_business_view.setVisibility(View.VISIBLE);
                search_assignment_view.setVisibility(View.INVISIBLE);
                search_wantTobuy_view.setVisibility(View.INVISIBLE);
                index = 1;
                break;
            case 2:
                search_business_tv.setTextColor(getResources().getColor(R.color.color_333333));
                search_assignment_tv.setTextColor(Color.parseColor("#3D7EFF"));
                search_wantTobuy_tv.setTextColor(getResources().getColor(R.color.color_333333));
                search_business_view.setVisibility(View.INVISIBLE);
                search_assignment_view.setVisibility(View.VISIBLE);
                search_wantTobuy_view.setVisibility(View.INVISIBLE);
                index = 2;
                break;
            case 3:
                search_wantTobuy_tv.setTextColor(Color.parseColor("#3D7EFF"));
                search_assignment_tv.setTextColor(getResources().getColor(R.color.color_333333));
                search_business_tv.setTextColor(getResources().getColor(R.color.color_333333));
                search_business_view.setVisibility(View.INVISIBLE);
                search_assignment_view.setVisibility(View.INVISIBLE);
                search_wantTobuy_view.setVisibility(View.VISIBLE);
                index = 3;
                break;
            default:
                break;

        }
    }

    @Override
    public void onClick(View v) {
        // Tab taps change only the highlight and index. They do not rerun a search.
        switch (v.getId()) {
            case R.id.search_business_rl:
                selectTab(1);
                break;
            case R.id.search_assignment_rl:
                selectTab(2);
                break;
            case R.id.search_wantTobuy_rl:
                selectTab(3);
                break;
            case R.id.market_back:
                finish();
                break;
            case R.id.market_iv_delete:
                // Stored history and the drawn history tags are cleared together so that the
                // screen matches storage.
                HistorySearch.clearHistory(this);
                wllHistory.removeAllViews();
                break;

            default:
                break;
        }
    }

    private void search(String keyword) {
        // Empty input shows a toast, and nothing is saved or opened.
        if (!TextUtils.isEmpty(keyword)) {
            //保存历史记录
            HistorySearch.saveSearchHistory(this, keyword);
            // History is read back after saving rather than added to locally, so the row shows
            // whatever order and limits HistorySearch applies.
            List<String> list = HistorySearch.getSearchHistory(this);
            addHistoryView(wllHistory, list);
            //跳转到结果
            Intent intent = new Intent(this, MarketSearchResultActivity.class);
            intent.putExtra("keyword", keyword);
            intent.putExtra("position", index);
            // Request code 1008 is what onActivityResult checks to take the returned keyword.
            startActivityForResult(intent, 1008);
        } else {
            toastShow("请输入关键词进行搜索!");
        }
    }

    @Override
    public void getDataSuccess(String object, String requestType) {
        try {
            // Only the hot-category path is handled, and replies for other request types are
            // dropped without notice.
            switch (requestType) {
                case "/mark/tradeCategory/queryHotCategorys":
                    dealWithHot(object);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void dealWithHot(String object) throws JSONException {
        Log.i("deli", "baseJsonEntity:" + object);

        MarketSecondCategoryBean secondCategoryBean = JsonParser.getInstance().parserJson(object, MarketSecondCategoryBean.class);
        hotList = secondCategoryBean.getContent();

        // Nothing is redrawn when the list is null or empty, so any earlier hot tags stay on
        // screen.
        if (hotList != null && hotList.size() > 0) {
            addHotView(wllHot, hotList);
        }
    }

    /**
     * Failures are ignored here, so no hot tags are drawn and no message is shown.
     */
    @Override
    public void getDataFail(String msg, Object... params) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK return from the results screen is taken, and its "keyword" extra replaces the
        // box text.
        if (requestCode == 1008 && resultCode == RESULT_OK) {
            String keyword = data.getStringExtra("keyword");
            market_et_search.setText(keyword);
            // After 300 ms the box takes focus, the cursor moves to the end (position 5 for a
            // five-character keyword) and showKeyboard is called with the box.
            market_et_search.postDelayed(new Runnable() {
                @Override
                public void run() {
                    market_et_search.setFocusable(true);
                    market_et_search.requestFocus();
                    market_et_search.setSelection(keyword.length());
                    showKeyboard(market_et_search);
                }
            }, 300);

        }
    }

    /**
     * 添加热门分类标签
     */
    private void addHotView(WarpLinearLayout warpLinearLayout, List<MarketSecondCategoryBean.ContentBean> list) {
        // Old tags are removed first, so each reply replaces the row instead of adding to it.
        warpLinearLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            MarketSecondCategoryBean.ContentBean bean = list.get(i);
            View view = LayoutInflater.from(mActivity).inflate(R.layout.tag_item,null);
            // The tag holds the list position, which the click listener reads back to find the
            // tapped entry.
            view.setTag(i);
            TextView tagName = (TextView) view.findViewById(R.id.tag_name);
            ImageView hotImg = (ImageView) view.findViewById(R.id.search_hot_img);
            tagName.setText(bean.getCategoryName());
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    int position = (Integer)view.getTag();
                    // The lookup uses the list passed into this call rather than hotList. A
                    // position therefore maps to the category drawn at that slot even after
                    // hotList is replaced.
                    clickStr = list.get(position).getCategoryName();

                    Intent intent = new Intent(MarketSearchActivity.this, MarketSearchResultActivity.class);
                    intent.putExtra("keyword", clickStr);
                    intent.putExtra("position", index);
                    // Unlike a typed search, a hot tag is saved to history after the results
                    // screen is requested. The tab index at tap time decides the "position" extra.
                    startActivityForResult(intent, 1008);

                    //保存历史记录
                    HistorySearch.saveSearchHistory(mActivity, bean.getCategoryName());
                    //查询最新历史数据
                    List<String> list1 = HistorySearch.getSearchHistory(mActivity);
                    addHistoryView(wllHistory, list1);
                }
            });
            warpLinearLayout.addView(view);
        }

    }

    /**
     * 添加历史标签
     */
    private void addHistoryView(WarpLinearLayout warpLinearLayout, List<String> list) {
        // The history row is redrawn in full on each call: from onCreate, after a typed search and
        // after a hot tag tap.
        warpLinearLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            String str = list.get(i);
            View view = LayoutInflater.from(mActivity).inflate(R.layout.tag_item,null);
            view.setTag(i);
            TextView tagName = (TextView) view.findViewById(R.id.tag_name);
            ImageView hotImg = (ImageView) view.findViewById(R.id.search_hot_img);
            tagName.setText(str);
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    int position = (Integer)view.getTag();
                    // Tapping a history tag searches again without calling saveSearchHistory, so
                    // the stored history is not changed by this tap.
                    String keyword = list.get(position);
                    //跳转到结果
                    Intent intent = new Intent(MarketSearchActivity.this, MarketSearchResultActivity.class);
                    intent.putExtra("keyword", keyword);
                    intent.putExtra("position", index);
                    startActivityForResult(intent, 1008);

                }
            });
            warpLinearLayout.addView(view);
        }

    }
}
