/*
 * Second step of a service-area picker: it loads the child areas of the area passed in as
 * "areaParentBean" and lists them with that parent as the first entry. The user ticks areas into
 * the shared Constant.slectedList, which is capped at 6. Ticking the parent entry replaces any of
 * its children already chosen, and ticking a child replaces the parent; ticking anything also
 * clears a ticked first entry of AreaSelectOneActivity.datas. Chosen areas show as tags, and
 * tapping one removes it and unticks the matching beans here and in AreaSelectOneActivity.datas.
 * Tapping a row opens AreaSelectThreeActivity for finer areas, onResume redraws from the shared
 * list, and Save copies the list into ServiceAuthStepTwoActivity.slectedList and closes both
 * picker screens.
 */
package com.norvotia.c.client.app.ui.my.adress.seletearea;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.my.AreaSelectAdapter;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.my.setting.ServiceAuthStepTwoActivity;
import com.norvotia.c.client.constant.Constant;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.view.adress.AdressBean;
import com.norvotia.c.client.view.adress.AdressResponseBean;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBarNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import zhy.FlowLayout;
import zhy.TagAdapter;
import zhy.TagFlowLayout;

/**
 * 获取地区
 */
public class AreaSelectTwoActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {

    /**
     * Shows how many areas are in Constant.slectedList; every change path resets it to that size.
     */
    @BindView(R.id.tv_select_count)
    TextView tv_select_count;
    /**
     * Shows one tag per entry of Constant.slectedList through MyTagAdapter.
     */
    @BindView(R.id.id_flowlayout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Set to the running screen in initView and not cleared in this class.
     */
    public static AreaSelectTwoActivity instance;


    private TitleBarNew titleBarNew;


    private AreaSelectAdapter adapter;

    private MyTagAdapter myTagAdapter;


    /**
     * Current list after a load: the parent bean first, then its children, each with the parent as
     * its oneAllBean. Being static, it keeps the last loaded list beyond this screen's life.
     */
    public static List<AdressBean> datas = new ArrayList<>();


    /**
     * Area id of the parent passed in. It is the parent id sent with the request, and updateList
     * compares against it to tell the parent entry from its children.
     */
    private String currentAllId = "";

    /**
     * Parent area from the "areaParentBean" extra; when null, the list has no parent entry and no
     * oneAllBean is set on the loaded beans.
     */
    AdressBean topAddressBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_select_three);


        titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setTitleText("服务地区");
        titleBarNew.setTitleRight("保存").setRightTexTListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection is refused with a toast and the screen stays open.
                if(Constant.slectedList.size() == 0){
                    Toast.makeText(AreaSelectTwoActivity.this,"您还未选择，请选择",Toast.LENGTH_LONG).show();
                    return;
                }
                // Clearing first makes the target list an exact copy of the selection rather than
                // an append to it.
                ServiceAuthStepTwoActivity.slectedList.clear();
                for (AdressBean adressBean :Constant.slectedList) {
                    ServiceAuthStepTwoActivity.slectedList.add(adressBean);
                }
                // Saving also closes the first-level picker screen when it is still recorded.
                if (AreaSelectOneActivity.instance != null) {
                    AreaSelectOneActivity.instance.finish();
                }
                AreaSelectTwoActivity.this.finish();

            }
        });


        initView();

        setOnclickView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The selection may have changed on AreaSelectThreeActivity, so the list, the tags and the
        // count are redrawn from the shared list on every return.
        adapter.update(datas, Constant.slectedList);
        myTagAdapter.notifyDataChanged();
        tv_select_count.setText(Constant.slectedList.size() + "");
    }

    private void initView() {


        instance = this;

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AreaSelectAdapter();
        recyclerView.setAdapter(adapter);

        topAddressBean = (AdressBean) getIntent().getSerializableExtra("areaParentBean");

        if (topAddressBean != null) {
            currentAllId = topAddressBean.getAreaId();
        }


        // A null id from the parent is sent as an empty string; the response arrives in
        // getDataSuccess.
        requestAddressList(TextUtils.isEmpty(currentAllId) ? "" : currentAllId);


        // The tag adapter wraps the shared list itself, so later changes to it show after
        // notifyDataChanged.
        myTagAdapter = new MyTagAdapter(Constant.slectedList);

        tagFlowLayout.setAdapter(myTagAdapter);

    }

    private void setOnclickView() {

        adapter.setOnCheckListener(new AreaSelectAdapter.OnCheckListener() {

            @Override
            public void onCheck(int position) {
                // Toggles the tapped row through updateList, which also applies the parent/child
                // rules and the limit of 6.
                updateList(adapter.getItemData(position));
            }
        });

        adapter.setOnItemClickListener(new AreaSelectAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {

                Intent intent2 = new Intent(AreaSelectTwoActivity.this, AreaSelectThreeActivity.class);
                AdressBean clickItemData = adapter.getItemData(position);
                // Passes new AdressBean objects built from the tapped bean and from its oneAllBean
                // rather than the objects held in datas.
                AdressBean clickItemTempData = new AdressBean(clickItemData.getAreaId(),
                        clickItemData.getId(),clickItemData.getAreaName(),clickItemData.getAreaCode(),
                        clickItemData.getAreaShort(),clickItemData.getCityCode(),clickItemData.getCenter(),
                        3,clickItemData.getAreaParentId(),clickItemData.getAreaDictionaryVOList(),clickItemData.isChecked());
                intent2.putExtra("areaParentBean", clickItemTempData);


                // In this class oneAllBean is set only in getDataSuccess, and only when a parent
                // was passed in.
                AdressBean tempLevelParentBean = clickItemData.getOneAllBean();

                AdressBean tempLevelParentTempBean = new AdressBean(tempLevelParentBean.getAreaId(),
                        tempLevelParentBean.getId(),tempLevelParentBean.getAreaName(),tempLevelParentBean.getAreaCode(),
                        tempLevelParentBean.getAreaShort(),tempLevelParentBean.getCityCode(),tempLevelParentBean.getCenter(),
                        3,tempLevelParentBean.getAreaParentId(),tempLevelParentBean.getAreaDictionaryVOList(),tempLevelParentBean.isChecked());

                intent2.putExtra("areaParentParentBean", tempLevelParentTempBean);

                startActivity(intent2);
            }
        });


        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {


                // The tag position matches the index in Constant.slectedList because the tag
                // adapter is built on that list. Before the entry is removed, its area id is
                // unticked in this list and in the first-level list so those rows stop showing as
                // selected.
                AdressBean removeAdress = Constant.slectedList.get(position);

                for (AdressBean adressBean : datas) {
                    if (removeAdress.getAreaId().equals(adressBean.getAreaId())) {
                        adressBean.setChecked(false);
                    }
                }

                for (AdressBean adressBean : AreaSelectOneActivity.datas) {
                    if (removeAdress.getAreaId().equals(adressBean.getAreaId())) {
                        adressBean.setChecked(false);
                    }
                }

                Constant.slectedList.remove(position);
                adapter.update(datas, Constant.slectedList);
                myTagAdapter.notifyDataChanged();
                tv_select_count.setText(Constant.slectedList.size() + "");

                return false;
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Back goes through backWithData so the parent entry's tick state is carried back to the
        // first screen.
        backWithData();
    }

    public void backWithData() {

        // Only the first entry (the parent area when one was passed in) is carried back: its
        // checked flag is written onto the bean with the same id in AreaSelectOneActivity.datas.
        // An empty or not yet loaded list skips this.
        if (!datas.isEmpty()) {
            for(AdressBean adressBean :AreaSelectOneActivity.datas){
                if(adressBean.getAreaId().equals(datas.get(0).getAreaId())){
                    adressBean.setChecked(datas.get(0).isChecked());
                }
            }
        }

        finish();
    }


    /**
     * Toggle for one row. Unticking only removes the bean. Ticking first clears a ticked first
     * entry of the first-level list, then follows the parent rule or the child rule below.
     */
    public void updateList(AdressBean adressBean) {
        if (adressBean.isChecked()) {
            adressBean.setChecked(false);
            removeBean(adressBean.getAreaId());
        } else {
            if (AreaSelectOneActivity.datas.get(0).isChecked()) {
                AreaSelectOneActivity.datas.get(0).setChecked(false);
                removeBean(AreaSelectOneActivity.datas.get(0).getAreaId());
            }

            // The tapped row is the parent entry. Every selected bean whose oneAllBean is this
            // parent (its children and deeper areas under it) is dropped, so a parent and its
            // children are not kept together.
            if (currentAllId.equals(adressBean.getAreaId())) {
                boolean removeTag = false;

                String adressBeanCheneckParentId = adressBean.getAreaId();
                Iterator<AdressBean> iterator = Constant.slectedList.iterator();
                while (iterator.hasNext()) {
                    AdressBean slectedBean = iterator.next();
                    AdressBean slectedBeanCheckBeanOne = slectedBean.getOneAllBean();
                    if(slectedBeanCheckBeanOne == null){
                        continue;
                    }
                    String slectedBeanCheckBeanOneAddressId = slectedBeanCheckBeanOne.getAreaId();

                    if (adressBeanCheneckParentId.equals(slectedBeanCheckBeanOneAddressId)) {
                        iterator.remove();
                        removeTag = true;
                    }
                }

                // When children were dropped, the parent takes their place without a cap check.
                // For example, 6 selected with 2 children dropped leaves 4, and adding the parent
                // makes 5.
                if (removeTag) {

                    for (AdressBean tempData : datas) {
                        if (!tempData.getAreaId().equals(currentAllId)) {
                            tempData.setChecked(false);
                            boolean isContains = containsBean(tempData.getAreaId());
                            if (isContains) {
                                removeBean(tempData.getAreaId());
                            }
                        }
                    }
                    addBean(adressBean);

                    adressBean.setChecked(true);

                    adapter.update(datas, Constant.slectedList);
                    myTagAdapter.notifyDataChanged();
                    tv_select_count.setText(Constant.slectedList.size() + "");
                    return;
                }

                // Nothing was replaced, so at 6 another add would pass the limit.
                if (Constant.slectedList.size() == 6) {
                    Toast.makeText(this, "最多可选6个", Toast.LENGTH_LONG).show();
                    return;
                }
                adressBean.setChecked(true);

                // Ticking the parent unticks every child row in this list and removes each from
                // the selection.
                for (AdressBean tempData : datas) {
                    if (!tempData.getAreaId().equals(currentAllId)) {
                        tempData.setChecked(false);
                        boolean isContains = containsBean(tempData.getAreaId());
                        if (isContains) {
                            removeBean(tempData.getAreaId());
                        }
                    }
                }
                addBean(adressBean);

            } else {
                // The tapped row is a child. Selected beans whose twoAllBean is this child (finer
                // areas under it) are dropped, and the child replaces them without a cap check.
                boolean removeTag = false;

                String adressBeanCheneckParentId = adressBean.getAreaId();
                Iterator<AdressBean> iterator = Constant.slectedList.iterator();
                while (iterator.hasNext()) {
                    AdressBean slectedBean = iterator.next();
                    AdressBean slectedBeanCheckBeanTwo = slectedBean.getTwoAllBean();
                    if(slectedBeanCheckBeanTwo == null){
                        continue;
                    }
                    String slectedBeanCheckBeanTwoAddressId = slectedBeanCheckBeanTwo.getAreaId();

                    if (adressBeanCheneckParentId.equals(slectedBeanCheckBeanTwoAddressId)) {
                        iterator.remove();
                        removeTag = true;
                    }
                }


                if (removeTag) {
                    addBean(adressBean);
                    adressBean.setChecked(true);

                    adapter.update(datas, Constant.slectedList);
                    myTagAdapter.notifyDataChanged();
                    tv_select_count.setText(Constant.slectedList.size() + "");
                    return;
                }

                // At 6 the add is allowed only when the parent entry is ticked, because that case
                // swaps the parent out for the child and leaves the count unchanged.
                if (Constant.slectedList.size() == 6 && !datas.get(0).isChecked()) {
                    Toast.makeText(this, "最多可选6个", Toast.LENGTH_LONG).show();
                    return;
                }

                // datas.get(0) is the parent entry when one was passed in; ticking a child
                // deselects it.
                if (datas.get(0).isChecked()) {
                    datas.get(0).setChecked(false);
                    removeBean(datas.get(0).getAreaId());

                    adressBean.setChecked(true);
                    addBean(adressBean);

                } else {
                    if (Constant.slectedList.size() == 6) {
                        Toast.makeText(this, "最多可选6个", Toast.LENGTH_LONG).show();
                        return;
                    }
                    adressBean.setChecked(true);

                    addBean(adressBean);
                }

            }
        }


        // Reached after an untick or a plain add; redraws the list, the tags and the count.
        adapter.update(datas, Constant.slectedList);
        myTagAdapter.notifyDataChanged();
        tv_select_count.setText(Constant.slectedList.size() + "");

    }


    /**
     * Flow-layout adapter over the shared selection. Each tag shows the area's full path and is
     * drawn as selected while its bean is checked.
     */
    class MyTagAdapter extends TagAdapter<AdressBean> {

        List<AdressBean> slectedList;

        public MyTagAdapter(List<AdressBean> datas) {
            super(datas);
            slectedList = datas;
        }

        @Override
        public View getView(FlowLayout parent, int position, AdressBean adressBean) {
            LayoutInflater mInflater = LayoutInflater.from(AreaSelectTwoActivity.this);
            View rowView = mInflater.inflate(R.layout.item_service_address, parent, false);

            // Tapping the tag row removes the area by id and unticks it here and in the
            // first-level list, the same steps as the flow layout's tag click handler.
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (AdressBean bean : datas) {
                        if (adressBean.getAreaId().equals(bean.getAreaId())) {
                            bean.setChecked(false);
                        }
                    }
                    for (AdressBean bean : AreaSelectOneActivity.datas) {
                        if (adressBean.getAreaId().equals(bean.getAreaId())) {
                            bean.setChecked(false);
                        }
                    }
                    removeBean(adressBean.getAreaId());
                    adapter.update(datas, Constant.slectedList);
                    notifyDataChanged();
                    tv_select_count.setText(Constant.slectedList.size() + "");
                }
            });

            TextView tv = (TextView) rowView.findViewById(R.id.tv_select);

            // The label joins the ancestors' names with the area's own. A parent "A" with child
            // "B" gives "AB". A parent entry whose oneAllBean is itself gives just "A". With three
            // levels, a last name equal to the middle one is not repeated, so "A", "B", "B" gives
            // "AB".
            AdressBean oneAllBean = adressBean.getOneAllBean();
            AdressBean twoAllBean = adressBean.getTwoAllBean();
            String areaName = "";
            if (oneAllBean == null) {
                tv.setText(adressBean.getAreaName());
            } else if (twoAllBean == null) {
                String oen = oneAllBean.getAreaName();
                String two = adressBean.getAreaName();
                if (oen.equals(two)) {
                    areaName = oen;
                } else {
                    areaName = oen + two;
                }
                tv.setText(areaName);
            } else {
                String oen = oneAllBean.getAreaName();
                String two = twoAllBean.getAreaName();
                String three = adressBean.getAreaName();
                if (two.equals(three)) {
                    areaName = oen + two;
                } else {
                    areaName = oen + two + three;
                }

                tv.setText(areaName);
            }

            rowView.setTag(adressBean);

            return rowView;
        }

        /**
         * A tag's selected state follows its bean's checked flag.
         */
        @Override
        public boolean setSelected(int position, AdressBean adressBean) {
            return adressBean.isChecked();
        }

    }


    /**
     * Linear match on area id; areaId must not be null, because equals is called on it.
     */
    public boolean containsBean(String areaId) {
        for (AdressBean adressBean : Constant.slectedList) {
            if (areaId.equals(adressBean.getAreaId())) {
                return true;
            }
        }
        return false;

    }

    /**
     * Keeps at most one entry per area id in the shared list.
     */
    public void addBean(AdressBean adressBean) {
        if (!containsBean(adressBean.getAreaId())) {
            Constant.slectedList.add(adressBean);
        }
    }

    /**
     * Removes only the first bean with this id. The loop stops right after removing, so the
     * for-each iterator is not advanced over a list changed outside it.
     */
    public void removeBean(String stringId) {
        for (AdressBean adressBean : Constant.slectedList) {
            if (stringId.equals(adressBean.getAreaId())) {
                Constant.slectedList.remove(adressBean);
                break;
            }
        }
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void getDataSuccess(String data, String url) {
        // Only the area-list response is handled; a code other than "0" leaves the list as it was.
        if (url.equals("/getAreaDictionaryList")) {
            try {
                final AdressResponseBean modelbean = JsonParser.getInstance().parserJson(data, AdressResponseBean.class);
                if ("0".equals(modelbean.code)) {
                    List<AdressBean> tempDatas = modelbean.getContent();

                    if(topAddressBean != null){
                        // The parent goes first and becomes every entry's oneAllBean, itself
                        // included. This is why its tag shows only its own name and why updateList
                        // can find its children by oneAllBean.
                        tempDatas.add(0,topAddressBean);
                        for(AdressBean adressBean : tempDatas){
                            adressBean.setOneAllBean(topAddressBean);
                        }
                    }

                    datas.clear();
                    datas.addAll(tempDatas);

                    adapter.update(tempDatas, Constant.slectedList);

                }

            } catch (JSONException e) {
                // A parse failure is only logged, and the list keeps its previous contents.
                e.printStackTrace();
            }

        }

    }

    @Override
    public void getDataFail(BaseErrorDataModleBean data, String url) {
        hideParentLoading();
    }

    @Override
    public void showLoading() {
        showParentLoading();
    }

    @Override
    public void hideLoading() {
        hideParentLoading();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        //在这里更改状态栏颜色
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * 请求地址
     */
    private void requestAddressList(String areaParentId) {
        // The parent id is the only parameter. "/getAreaDictionaryList" is also passed as the tag
        // that getDataSuccess matches on.
        Map<String, String> paramsMaps = new HashMap<>();
        paramsMaps.put("areaParentId", areaParentId);
        mvpPresenter.loadData(mActivity, BaseServicesAPI.baseUrl + "/getAreaDictionaryList", paramsMaps, "/getAreaDictionaryList");
    }

}
