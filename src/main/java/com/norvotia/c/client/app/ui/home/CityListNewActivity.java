/*
 * Shows a searchable, letter-indexed list of cities grouped by initial, with a first group "#"
 * whose single row is filled in from the device's location fix. onCreate starts locating, builds
 * the handler, title bar, search watcher, list and floating letter overlay, then loads the area
 * groups either from the AreaListDAO cache or from the "/area/order/area/short" endpoint.
 * cityResultList holds every group as loaded, while contentList is the list handed to the adapter;
 * the search watcher rebuilds contentList from cityResultList on each text change. The location
 * callback and the letter index both rely on the placeholder group being added before any loaded
 * data, so it stays at index 0.
 */
package com.norvotia.c.client.app.ui.home;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.home.CityListAdapter;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.mapserver.baidulocal.BaiduLocalUtil;
import com.norvotia.c.client.db.helper.AreaListDAO;
import com.norvotia.c.client.mvp.bean.AreaOf1and2OrderAreaShort;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.APPUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.MyLetterListView;
import com.norvotia.c.client.view.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

public class CityListNewActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView, View.OnClickListener, BaiduLocalUtil.BDLocationCallback {
    @BindView(R.id.titlebar_id)
    TitleBar titlebar;
    /**
     * List given to the adapter. The search watcher clears and refills it in place, and loaded
     * data is appended to it.
     */
    List<AreaOf1and2OrderAreaShort.Content> contentList = new ArrayList<>();
    /**
     * Unfiltered source for searches. It shares its group objects with contentList, including the
     * location placeholder at index 0.
     */
    List<AreaOf1and2OrderAreaShort.Content> cityResultList = new ArrayList<>();
    CityListAdapter cityListAdapter = null;

    /**
     * Rejects a whole typed or pasted chunk when it contains any character outside the listed set.
     * Returning an empty string drops the chunk, while null keeps it unchanged. For example,
     * pasting text with one disallowed character inserts nothing at all.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_,.?!:;\u2026~_\\-\"\"/@*+'()<>{}/[/]()<>{}\\[\\]=%&$|\\/\u2640\u2642#\u00a5\u00a3\u00a2\u20ac\"^` \uff0c\u3002\uff1f\uff01\uff1a\uff1b\u2026\u2026\uff5e\u201c\u201d\u3001\u201c\uff08\uff09\u201d\u3001\uff08\u2014\u2014\uff09\u2018\u2019\uff20\u2018\u00b7\u2019\uff06\uff0a\uff03\u300a\u300b\u00a5\u300a\u3008\u3009\u300b\u3008\uff04\u3009\uff3b\uff3d\uffe1\uff3b\uff3d\uff5b\uff5d\uff5b\uff5d\uffe0\u3010\u3011\u3010\u3011\uff05\u3016\u3017\u3016\u3017\uff0f\u3014\u3015\u3014\u3015\uff3c\u300e\u300f\u300e\u300f\uff3e\u300c\u300d\u300c\u300d\uff5c\ufe41\ufe42\uff40\uff0e]");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher matcher = pattern.matcher(source);
            if (matcher.find())
                return "";
            else
                return null;
        }
    };
    /**
     * Search text longer than this is cut in onTextChanged.
     */
    int INPUT_MAX_LENGTH = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_list_new_layout);
        // init must run before any letter touch because the letter listener uses handler and
        // overlayThread. initListView must run before getAreaOf1and2OrderAreaShort so the "#"
        // placeholder group sits at index 0 and cityListAdapter exists when loaded data calls
        // notifyDataSetChanged.
        initLocation();
        init();
        initTitlebar();
        onTextChangedListener();
        initListView();
        initOverlay();
        getAreaOf1and2OrderAreaShort();
    }

    private void initTitlebar() {
        // Both the back image and its parent close the screen, so a tap anywhere in the larger
        // area also finishes the activity.
        titlebar.titlebar_back_five_parent_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CityListNewActivity.this.finish();
            }
        });
        titlebar.titlebar_back_five_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CityListNewActivity.this.finish();
            }
        });
    }

    private void onTextChangedListener() {
        // The filter runs before the watcher sees the text, so rejected chunks never reach the
        // search below.
        titlebar.title_bar_search_other_five_txt.setFilters(new InputFilter[]{inputFilter});
        titlebar.title_bar_search_other_five_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
                String str = "";
                // Longer text is cut to its first 100 characters and written back. setText fires
                // this watcher again with the short text, which then takes the else branch. The
                // equals check skips the write when the field already holds the cut text.
                if (s.length() > INPUT_MAX_LENGTH) {
                    str = s.toString();
                    str = str.subSequence(0, INPUT_MAX_LENGTH).toString();
                    if (!titlebar.title_bar_search_other_five_txt.getText().toString().equals(str)) {
                        titlebar.title_bar_search_other_five_txt.setText(str);
                        //新的光标位置，还原成输入框中已输入的内容位置
                        titlebar.title_bar_search_other_five_txt.setSelection(titlebar.title_bar_search_other_five_txt.getText().toString().length());
                    }
                } else {
                    str = s.toString();
                }
                // Only the first character picks the search mode. A Latin letter searches
                // areaShort ignoring case; anything else searches areaName by substring, including
                // the '\0' left for empty text. For example, "b" keeps rows whose areaShort
                // contains "b" or "B", and empty text keeps every row because contains("") is
                // true.
                char ch = '\0';
                if (str.length() > 0) {
                    String ns = null;
                    try {
                        ns = str.subSequence(0, 1).toString();
                        ch = ns.charAt(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Matcher m = Pattern.compile("^[A-Za-z]+$").matcher(ch + "");
                boolean matchByName = !m.matches();
                contentList.clear();
                // Each source group is copied into a fresh group that holds only its matching
                // rows. A group is added even when none of its rows match, so index i of
                // contentList stays the same group as index i of cityResultList.
                for (int i = 0; i < cityResultList.size(); i++) {
                    AreaOf1and2OrderAreaShort.Content group = cityResultList.get(i);
                    AreaOf1and2OrderAreaShort.Content cityResult = new AreaOf1and2OrderAreaShort.Content();
                    cityResult.areaDictionaryVOList = new ArrayList<>();
                    for (int k = 0; k < group.areaDictionaryVOList.size(); k++) {
                        AreaOf1and2OrderAreaShort.Content.AreaDictionaryVO areaDictionaryVO = group.areaDictionaryVOList.get(k);
                        if (areaDictionaryVO.areaName != null && areaDictionaryVO.areaName.compareToIgnoreCase(str) == 0) {
                        }
                        if (matchByName) {
                            if (areaDictionaryVO.areaName != null && areaDictionaryVO.areaName.toLowerCase().contains(str)) {
                                cityResult.areaDictionaryVOList.add(areaDictionaryVO);
                            }
                        } else {
                            if (areaDictionaryVO.areaShort != null && areaDictionaryVO.areaShort.toLowerCase().contains(str.toLowerCase())) {
                                cityResult.areaDictionaryVOList.add(areaDictionaryVO);
                            }
                        }
                        // Rows without areaShort are kept for every query unless already added.
                        // The location placeholder built in initListView never gets an areaShort,
                        // so the "#" row stays visible whatever is typed.
                        if (areaDictionaryVO.areaShort == null && !cityResult.areaDictionaryVOList.contains(areaDictionaryVO)) {
                            cityResult.areaDictionaryVOList.add(areaDictionaryVO);
                        }
                    }
                    cityResult.initialsStr = group.initialsStr;
                    contentList.add(cityResult);
                }
                cityListAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }

        });
    }

    private void initListView() {
        // Builds group "#" with one placeholder row whose name callback replaces once a location
        // fix arrives. The same object goes into both lists, so an edit through either list shows
        // in the other.
        AreaOf1and2OrderAreaShort.Content city = new AreaOf1and2OrderAreaShort.Content();
        city.initialsStr = "#";
        city.areaDictionaryVOList = new ArrayList<>();
        AreaOf1and2OrderAreaShort.Content.AreaDictionaryVO areaDictionaryVO = new AreaOf1and2OrderAreaShort.Content.AreaDictionaryVO();
        areaDictionaryVO.areaName = "正在定位所在位置...";
        city.areaDictionaryVOList.add(areaDictionaryVO);
        contentList.add(city);
        cityResultList.add(city);
        personList = (ListView) findViewById(R.id.list_view);
        MyLetterListView letterListView = (MyLetterListView) findViewById(R.id.MyLetterListView01);
        // Touching a letter on the side index scrolls the list to that letter's group.
        letterListView.setOnTouchingLetterChangedListener(new LetterListViewListener());
        cityListAdapter = new CityListAdapter(this, contentList);
        personList.setAdapter(cityListAdapter);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    public void getDataSuccess(String data, String serviceaPiName) {
        // Only the area endpoint is handled here; results for other service names are ignored.
        if (serviceaPiName.equals("/area/order/area/short")) {
            try {
                // The raw JSON is cached before parsing, and the current app version is stored
                // only after parsing succeeds. If parsing throws, the stored version stays older,
                // so a later launch fetches again when the app version exceeds it. Parsed groups
                // are appended after the "#" group already in both lists.
                AreaListDAO.getIntance(mActivity).save(data);
                AreaOf1and2OrderAreaShort areaOf1and2OrderAreaShort = JsonParser.getInstance().parserJson(data,
                        AreaOf1and2OrderAreaShort.class);
                contentList.addAll(areaOf1and2OrderAreaShort.content);
                cityResultList.addAll(areaOf1and2OrderAreaShort.content);
                cityListAdapter.notifyDataSetChanged();
                SharedPreferencesTool.getInstance(mActivity).putInt("versionCode", APPUtil.getAppVersionCode(mActivity));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void getDataFail(String msg, Object... errorLogType) {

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
    public void hideLoading() {

    }

    /**
     * Jumps the list to the touched letter's group and shows that letter in the overlay. Each
     * touch cancels the pending hide and schedules a new one, so the overlay disappears 1500 ms
     * after the last letter change.
     */
    private class LetterListViewListener implements MyLetterListView.OnTouchingLetterChangedListener {

        @Override
        public void onTouchingLetterChanged(String s) {
            Integer position = getPostion(s);
            // A value of -1 means no group has that letter. The list then keeps its position, but
            // the overlay still shows the letter.
            if (position != -1)
                personList.setSelection(position);
            overlay.setText(s);
            overlay.setVisibility(View.VISIBLE);
            handler.removeCallbacks(overlayThread);
            //延迟1.5秒后执行，让overlay为不可见
            handler.postDelayed(overlayThread, 1500);
        }
    }

    //设置overlay不可见
    private class OverlayThread implements Runnable {

        @Override
        public void run() {
            overlay.setVisibility(View.GONE);
        }
    }

    //查找首字母对应分组的位置，没有则返回-1
    private int getPostion(String s) {
        // Searches contentList, whose group order matches cityResultList, so filtering never
        // shifts group indexes. For example, "#" returns 0 because the placeholder group is added
        // first.
        Integer position = -1;
        for (int i = 0; i < contentList.size(); i++) {
            if (s.equals(contentList.get(i).initialsStr)) {
                position = i;
                break;
            }
        }
        return position;
    }

    private void initOverlay() {
        overlay = (TextView) LayoutInflater.from(this).inflate(R.layout.city_list_overlay, null);
        overlay.setVisibility(View.INVISIBLE);
        // The overlay is a separate window that takes no touches or focus, so touches pass through
        // to the list and letter bar below. It starts invisible and is removed in onDestroy.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(overlay, params);
    }

    //显示字母的textView
    TextView overlay = null;
    ListView personList = null;
    private Handler handler;
    private OverlayThread overlayThread;

    private void init() {
        // A no-argument Handler uses the looper of the thread running onCreate. That puts
        // overlayThread on the main thread, where it may change the overlay view.
        handler = new Handler();
        overlayThread = new OverlayThread();
    }

    public void initLocation() {
        // This activity registers for fixes before locating starts, so the first result reaches
        // callback. onDestroy unregisters it.
        BaiduLocalUtil.getInsatnce().init(this);
        BaiduLocalUtil.getInsatnce().registBDLocationCall(this);
        location();
    }

    public void location() {
        BaiduLocalUtil.getInsatnce().startLocal();
    }

    @Override
    public void callback(BDLocation bdLocation) {
        String cityName = bdLocation.getCity();
        String adCode = bdLocation.getAdCode();
        // Overwrites the first row of group 0 in each list with the fixed city name and its admin
        // code. Both lists reach the same placeholder object. The size checks skip the write while
        // the lists are still empty.
        if (contentList.size() > 0) {
            AreaOf1and2OrderAreaShort.Content firstGroup = contentList.get(0);
            AreaOf1and2OrderAreaShort.Content.AreaDictionaryVO areaDictionaryVO = firstGroup.areaDictionaryVOList.get(0);
            areaDictionaryVO.areaName = cityName;
            areaDictionaryVO.areaCode = adCode;
        }
        if (cityResultList.size() > 0) {
            AreaOf1and2OrderAreaShort.Content firstGroup = cityResultList.get(0);
            AreaOf1and2OrderAreaShort.Content.AreaDictionaryVO areaDictionaryVO = firstGroup.areaDictionaryVOList.get(0);
            areaDictionaryVO.areaName = cityName;
            areaDictionaryVO.areaCode = adCode;
        }
        cityListAdapter.notifyDataSetChanged();
        // Locating stops after the first fix is applied.
        BaiduLocalUtil.getInsatnce().stopLocal();
    }

    @Override
    public void error() {
        cityListAdapter.updateLocationText(true);
        // Locating also stops after a failed fix.
        BaiduLocalUtil.getInsatnce().stopLocal();
    }

    @Override
    protected void onDestroy() {
        // Stops locating, unregisters the callback and cancels any pending overlay hide. It then
        // removes the overlay window added in initOverlay; a window added through WindowManager
        // would otherwise outlive the activity.
        super.onDestroy();
        BaiduLocalUtil.getInsatnce().stopLocal();
        BaiduLocalUtil.getInsatnce().removeBDLocationCall(this);
        handler.removeCallbacks(overlayThread);
        if (overlay != null) {
            ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(overlay);
        }
    }

    /**
     * 实现 地区关系 接口
     */
    public void getAreaOf1and2OrderAreaShort() {
        // A fetch happens when the cache is empty or when the app version is higher than the one
        // stored after the last successful fetch. For example, code 12 with stored 11 fetches,
        // while code 12 with stored 12 parses the cache. A version that was never stored reads as
        // 0.
        int code = APPUtil.getAppVersionCode(mActivity);
        int shareAppCode = SharedPreferencesTool.getInstance(mActivity).getInt("versionCode", 0);
        // The previous code is read first. It is overwritten with the current one only after a
        // fetch succeeds.
        String list = AreaListDAO.getIntance(mActivity).getList();
        Log.e("TAG", "code==" + code + "   " + shareAppCode);
        if (!TextUtils.isEmpty(list)) {
            if (code > shareAppCode) {
                HashMap params = new HashMap<>();
                mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/area/order/area/short", params, "/area/order/area/short");
            } else {
                try {
                    AreaOf1and2OrderAreaShort areaOf1and2OrderAreaShort = JsonParser.getInstance().parserJson(list,
                            AreaOf1and2OrderAreaShort.class);
                    contentList.addAll(areaOf1and2OrderAreaShort.content);
                    cityResultList.addAll(areaOf1and2OrderAreaShort.content);
                    cityListAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A cache that fails to parse is cleared, so the next visit finds it empty and
                    // fetches.
                    AreaListDAO.getIntance(mActivity).clear();
                }
            }
        } else {
            HashMap params = new HashMap<>();
            mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/area/order/area/short", params, "/area/order/area/short");
        }
    }
}
