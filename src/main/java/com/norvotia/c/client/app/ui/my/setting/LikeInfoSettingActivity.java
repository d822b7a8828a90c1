/*
 * Preference settings screen where the user picks up to five first-level trade categories.
 * onCreate binds the title and click handlers, then requests the category list; getDataSuccess
 * routes each response by the path key passed with the request. gsonData shows the categories as
 * tags, keeps an aligned copy in data, and only then asks for the user's saved preferences, so
 * getUserPerferenceInfo can map them to tag positions and preselect them. Pressing commit turns
 * the selected positions back into name/number pairs, checks the count is between one and five,
 * and posts them; a reply with code "0" shows a toast and closes the screen.
 */
package com.norvotia.c.client.app.ui.my.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.market.bean.LikeInfoBean;
import com.norvotia.c.client.market.bean.MyLikeInfoBean;
import com.norvotia.c.client.market.bean.SetUserPerferenceBean;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.market.utils.StatusBarUtil;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class LikeInfoSettingActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {

    @BindView(R.id.tv_title_market_center)
    TextView tv_title_market_center;
    @BindView(R.id.market_back)
    ImageView market_back;
    @BindView(R.id.market_mine_settings)
    ImageView market_mine_settings;
    @BindView(R.id.like_inf_flowlayout)
    TagFlowLayout like_inf_flowlayout;
    @BindView(R.id.like_info_commit)
    TextView like_info_commit;

    /**
     * Built in gsonData; it is null until the category response arrives.
     */
    private TagAdapter tagAdapter;
    /**
     * Holds the categories in the same order as the adapter, so a tag position is also an index
     * into this list; getUserPerferenceInfo and onClick both depend on that.
     */
    private List<LikeInfoBean.ContentBean> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_like_info_setting);
        StatusBarUtil.setStatusBar(Color.parseColor("#" + "3D7EFF"), this);
        ImmersionBar.with(this).init();
        initView();

        loadData();


    }

    private void loadData() {
        Map<String, Object> permsMap = new HashMap<String, Object>();


        // The last path argument comes back as urls in getDataSuccess and chooses the handler; no
        // parameters are sent.
        mvpPresenter.loadDataPost(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/tradeCategory/queryFirstCategory", permsMap, "/mark/tradeCategory/queryFirstCategory", true);


    }

    private void initView() {
        tv_title_market_center.setText("偏好设置");
        market_back.setOnClickListener(this);
        like_info_commit.setOnClickListener(this);

    }

    //赋给Presenter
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

    @Override
    public void getDataSuccess(String result, String urls) {

        try {
            // Paths with no case here are ignored. A JSONException from a handler is only printed,
            // so the screen stays as it was.
            switch (urls) {
                case "/mark/tradeCategory/queryFirstCategory":
                    gsonData(result);
                    break;
                case "/user/preference/setting":
                    setUserPerfernce(result);
                    break;
                case "/user/preference/getUserPreference":
                    getUserPerferenceInfo(result);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Marks the index of each category whose number matches any saved preference. For example,
     * with categories A, B, C and saved B, C, the set becomes {1, 2}. The Set collapses repeated
     * matches, and saved numbers that match no category are skipped.
     */
    private void getUserPerferenceInfo(String result) throws JSONException {
        List<Integer> list = new ArrayList<>();
        Set<Integer> set = new HashSet<>();
        MyLikeInfoBean myLikeInfoBean = JsonParser.getInstance().parserJson(result, MyLikeInfoBean.class);
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < myLikeInfoBean.getContent().size(); j++) {
                if (data.get(i).getCategoryNo().equals(myLikeInfoBean.getContent().get(j).getCategoryNo())) {
                    set.add(i);
                }
            }
        }

        for (Integer setData : set) {
            Log.e("索引===",""+setData);
        }
        // Marks those tags as checked, using the adapter that gsonData built before it sent this
        // request.
        tagAdapter.setSelectedList(set);
    }

    private void setUserPerfernce(String result) throws JSONException {
        Log.e("设置偏好", result);
        // An empty reply does nothing, and only code "0" counts as success. Any other code leaves
        // the screen open with no message.
        if (!TextUtils.isEmpty(result)) {
            JSONObject jsonObject = new JSONObject(result);
            String code = jsonObject.getString("code");
            if (code.equals("0")) {
                ToastUtil.getInstance().showToast(this, "设置成功");
                finish();
            }
        }


    }

    private void gsonData(String result) throws JSONException {
        LikeInfoBean likeInfoBean = JsonParser.getInstance().parserJson(result, LikeInfoBean.class);
        // A separate copy keeps indices aligned with the list handed to the adapter below.
        data = new ArrayList<>();
        data.addAll(likeInfoBean.getContent());
        tagAdapter = new TagAdapter<LikeInfoBean.ContentBean>(likeInfoBean.getContent()) {
            @Override
            public View getView(FlowLayout parent, int position, LikeInfoBean.ContentBean s) {
                // Inflates with attachToRoot false so the flow layout can add the returned view
                // itself.
                TextView tv = (TextView) LayoutInflater.from(LikeInfoSettingActivity.this).inflate(R.layout.like_info_layout_item,
                        parent, false);
                Log.e("偏好设置==", s.getCategoryName());
                tv.setText(s.getCategoryName());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
            }
        };


        like_inf_flowlayout.setAdapter(tagAdapter);

        like_inf_flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                return false;
            }
        });
        Map<String, Object> permsMap = new HashMap<String, Object>();


        // Sent only after data and tagAdapter exist, so the preselection step has positions to
        // match against.
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/user/preference/getUserPreference", permsMap, "/user/preference/getUserPreference", true);

    }

    @Override
    public void getDataFail(BaseErrorDataModleBean errorResult, String urls) {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.like_info_commit:
                // These positions index into data, because both lists share the same order.
                Set<Integer> selectPos = like_inf_flowlayout.getSelectedList();
                Iterator<Integer> iterator = selectPos.iterator();
                Map<String, Object> permsMap = new HashMap<String, Object>();
                List<SetUserPerferenceBean> list = new ArrayList<>();
                while (iterator.hasNext()) {

                    int post = -1;
                    post = iterator.next();
                    Log.e("选中---", post + "");
                    SetUserPerferenceBean setUserPerferenceBean = new SetUserPerferenceBean();
                    setUserPerferenceBean.setCategoryName(data.get(post).getCategoryName());
                    setUserPerferenceBean.setCategoryNo(data.get(post).getCategoryNo());
                    list.add(setUserPerferenceBean);
                }


                // At least one preference is required. Nothing is posted when none are selected.
                if (list.size() <= 0) {
                    toastShow("最少选择一个偏好");
                    return;
                }

                // With six tags selected, list.size() is 6, so a message is shown and no request
                // is made.
                if (list.size() > 5) {
                    toastShow("最多选择五个偏好");
                    return;
                }
                permsMap.put("preference", list);
                // The list is sent under the "preference" key as JSON. A successful reply is
                // handled by setUserPerfernce.
                mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/user/preference/setting", permsMap, "/user/preference/setting", true);


                break;
            case R.id.market_back:
                finish();
                break;
        }
    }
}
