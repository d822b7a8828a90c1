/*
 * Lets the user pick up to six service areas from a top-level area list fetched from the server,
 * keeping the working selection in the shared static Constant.slectedList. initView copies
 * ServiceAuthStepTwoActivity.slectedList into that shared list, starts the list request and binds
 * both the RecyclerView adapter and the tag flow layout to it, while getDataSuccess fills the
 * static datas rows. Checking a row goes through updateList, tapping a row opens
 * AreaSelectTwoActivity, and tapping a tag removes that entry; each path ends by refreshing the
 * list, the tags and the count. save copies the shared list back to
 * ServiceAuthStepTwoActivity.slectedList, whereas back only finishes.
 */
package com.norvotia.c.client.app.ui.my.adress.seletearea;

import android.content.Intent;
import android.os.Bundle;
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

public class AreaSelectOneActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView{


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.tv_select_count)
    TextView tv_select_count;

    private AreaSelectAdapter adapter;
    /**
     * An entry whose area id equals this value ("0") is treated as the select-all row in
     * updateList.
     */
    private String currentAllId = "0";
    private TitleBarNew titleBarNew;

    /**
     * Set in initView and cleared in onDestroy.
     */
    public static AreaSelectOneActivity instance;
    public static final String EXTRA_AREA_PARENT_BEAN = "areaParentBean";
    public static final String EXTRA_AREA_PARENT_PARENT_BEAN = "areaParentParentBean";
    /**
     * Rows of the last successful list response, replaced in place so the adapter and the
     * check-flag loops share one list.
     */
    public static List<AdressBean> datas=new ArrayList<>();
    /**
     * After initView this refers to the same list object as
     * ServiceAuthStepTwoActivity.slectedList, not a copy.
     */
    public static List<AdressBean> lastSelectedList = new ArrayList<>();
    private MyTagAdapter myTagAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_select_three);
        titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setTitleText("服务地区");
        titleBarNew.setTitleRight("保存").setRightTexTListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        // initView must run before setOnclickView, because it creates the adapter that
        // setOnclickView attaches listeners to.
        initView();
        setOnclickView();
    }

    /**
     * 刷新列表、标签和选中数量
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Redraws from the shared list so selections changed on the next screen show up when
        // returning here.
        adapter.update(datas,Constant.slectedList);
        myTagAdapter.notifyDataChanged();
        tv_select_count.setText("" + Constant.slectedList.size());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only clears the static reference if no newer instance has replaced it.
        if (instance == this) {
            instance = null;
        }
    }

    private void initView() {
        instance = this;
        lastSelectedList = ServiceAuthStepTwoActivity.slectedList;
        // The caller's entries are copied into the shared list rather than aliased, so edits here
        // leave the caller's list alone until save runs.
        Constant.slectedList.clear();
        for (AdressBean bean : lastSelectedList) {
            Constant.slectedList.add(bean);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AreaSelectAdapter();
        recyclerView.setAdapter(adapter);
        requestAddressList();
        // The tag adapter gets the shared list itself, so notifyDataChanged picks up in-place
        // additions and removals.
        myTagAdapter = new MyTagAdapter(Constant.slectedList);
        tagFlowLayout.setAdapter(myTagAdapter);
    }

    private void setOnclickView() {
        adapter.setOnCheckListener(new AreaSelectAdapter.OnCheckListener() {
            @Override
            public void onCheck(int position) {
                //点击选中状态
                updateList(adapter.getItemData(position));
            }
        });
        adapter.setOnItemClickListener(new AreaSelectAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                //进入下个页面
                Intent intent = new Intent(AreaSelectOneActivity.this, AreaSelectTwoActivity.class);
                AdressBean adressBean = adapter.getItemData(position);
                // The next screen receives the tapped row's fields as a new bean under
                // EXTRA_AREA_PARENT_BEAN.
                intent.putExtra(EXTRA_AREA_PARENT_BEAN, new AdressBean(adressBean.getAreaId(), adressBean.getId(),
                        adressBean.getAreaName(), adressBean.getAreaCode(), adressBean.getAreaShort(),
                        adressBean.getCityCode(), adressBean.getCenter(), 3, adressBean.getAreaParentId(),
                        adressBean.getAreaDictionaryVOList(), adressBean.isChecked()));
                startActivity(intent);
            }
        });
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The tag position indexes the shared list, so the entry is read before removal
                // and every row with the same area id is unchecked.
                AdressBean itemData = Constant.slectedList.get(position);
                for (AdressBean bean : datas) {
                    if (itemData.getAreaId().equals(bean.getAreaId())) {
                        bean.setChecked(false);
                    }
                }
                Constant.slectedList.remove(position);
                adapter.update(datas,Constant.slectedList);
                myTagAdapter.notifyDataChanged();
                tv_select_count.setText("" + Constant.slectedList.size());
                return false;
            }
        });
    }

    /**
     * Toggles one row. A checked row is unchecked and removed by area id. Selecting the select-all
     * row unchecks every other row and leaves it as the only entry. Any other row first drops
     * entries whose getOneAllBean belongs to it, then respects the cap of six and clears a checked
     * select-all row before adding itself.
     */
    public void updateList(AdressBean adressBean) {
        if (adressBean.isChecked()) {
            adressBean.setChecked(false);
            removeBean(adressBean.getAreaId());
        } else {//当前没有选中
            if (!currentAllId.equals(adressBean.getAreaId())) {//不是全选项
                boolean isRemove = false;
                //如果区被全选过，则删除这个区地址，直接加入自己的
                String areaId = adressBean.getAreaId();//自己区id
                Iterator<AdressBean> iterator = Constant.slectedList.iterator();
                while (iterator.hasNext()) {
                    AdressBean removeAdressBean = iterator.next();
                    AdressBean oneAllBean = removeAdressBean.getOneAllBean();//三级的上一级二级
                    if (oneAllBean != null) {//二级列表
                        // Example: the list holds two picks under area A and one elsewhere;
                        // tapping A removes both, adds A and the size goes from 3 to 2.
                        if (areaId.equals(oneAllBean.getAreaId())) {//是这个区级的二级地方，直接删除
                            iterator.remove();
                            isRemove = true;
                        }
                    }
                }
                // This branch skips the size check because at least one entry was removed before
                // at most one is added, so the size cannot grow.
                if (isRemove) {//直接添加自己进去，并全选自己
                    addBean(adressBean);
                    adressBean.setChecked(true);
                    adapter.update(datas,Constant.slectedList);
                    myTagAdapter.notifyDataChanged();
                    tv_select_count.setText("" + Constant.slectedList.size());
                    return;
                }
                // The select-all entry counts toward the cap too; with five entries a tap adds the
                // sixth, and any further new row is refused here.
                if (Constant.slectedList.size() == 6) {
                    Toast.makeText(this, "最多可选6个", Toast.LENGTH_LONG).show();
                    return;
                }
                //判断 标签地址中是否有全选，如果有，要去除掉，并把自己选中塞进去,如果没有，直接塞进去
                for (AdressBean parentbean : datas) {
                    String areaId1 = parentbean.getAreaId();
                    if (areaId1.equals(currentAllId)) {//是全选项
                        if (parentbean.isChecked()) {
                            parentbean.setChecked(false);
                            removeBean(parentbean.getAreaId());
                            break;
                        }
                    }
                }
                adressBean.setChecked(true);
                addBean(adressBean);
            } else {
                adressBean.setChecked(true);
                //如果选中了全选，就把其他所有的都改成未选中，自己选中即可
                for (AdressBean parentbean : datas) {
                    String areaId1 = parentbean.getAreaId();
                    if (!areaId1.equals(currentAllId)) {//不是全选项
                        parentbean.setChecked(false);
                    }
                }
                //把其他已选地址移除掉
                Constant.slectedList.clear();
                Constant.slectedList.add(adressBean);
            }
        }
        adapter.update(datas,Constant.slectedList);
        myTagAdapter.notifyDataChanged();
        tv_select_count.setText("" + Constant.slectedList.size());

    }

    /**
     * Linear scan comparing area ids, so two beans with the same id count as the same selection.
     */
    public boolean containsBean(String areaId) {
        for (AdressBean bean : Constant.slectedList) {
            if (areaId.equals(bean.getAreaId())) {
             return true;
            }
        }
        return false;
    }

    /**
     * Adding by area id keeps the shared list free of duplicate ids.
     */
    public void addBean(AdressBean adressBean) {
        if (!containsBean(adressBean.getAreaId())) {
            Constant.slectedList.add(adressBean);
        }
    }

    /**
     * Removes at most one entry, the first whose area id matches, and stops at once after changing
     * the list.
     */
    public void removeBean(String removeId) {
        Iterator<AdressBean> iterator = Constant.slectedList.iterator();
        while (iterator.hasNext()) {
            AdressBean adressBean = iterator.next();
            if (removeId.equals(adressBean.getAreaId())) {
                Constant.slectedList.remove(adressBean);
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes without copying back, so only save writes the selection to
        // ServiceAuthStepTwoActivity.
        finish();
    }

    private void save() {
        // An empty selection is refused with a toast and the screen stays open.
        if (Constant.slectedList.size() == 0) {
            Toast.makeText(this, "您还未选择，请选择", Toast.LENGTH_LONG).show();
        } else {
            // Cleared and refilled in place so any holder of that list object sees the new
            // contents.
            ServiceAuthStepTwoActivity.slectedList.clear();
            for (AdressBean bean : Constant.slectedList) {
                ServiceAuthStepTwoActivity.slectedList.add(bean);
            }
            finish();
        }
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void getDataSuccess(String result, String serviceurl) {
        // Only the response tagged with the list path is handled; other tags are ignored.
        if (serviceurl.equals("/getAreaDictionaryList")) {//获取列表
            try {
                //解析数据
                AdressResponseBean bean = JsonParser.getInstance().parserJson(result, AdressResponseBean.class);
                // A code other than "0" or a parse failure leaves datas and the adapter as they
                // were.
                if ("0".equals(bean.code)) {
                    List<AdressBean> adressBeanList = bean.getContent();
                    datas.clear();
                    datas.addAll(adressBeanList);
                    adapter.update(adressBeanList,Constant.slectedList);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean errorMsg, String serviceurl) {
        // Failure only hides the loading indicator; the list keeps its previous rows.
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
        //  修改状态栏颜色和字体颜色
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white),0);
        StatusBarUtil.setLightMode(this);

    }

    private void requestAddressList() {
        Map<String, String> params = new HashMap<>();
        // An empty parent id is sent for this first-level list.
        params.put("areaParentId", "");
        String url = BaseServicesAPI.baseUrl + "/getAreaDictionaryList";
        // The last argument is the same path string that getDataSuccess matches as serviceurl.
        mvpPresenter.loadData(mActivity, url, params, "/getAreaDictionaryList");
    }

    /**
     * 标签适配器
     */
    class MyTagAdapter extends TagAdapter<AdressBean> {
        /**
         * Refers to the shared Constant.slectedList passed to the constructor.
         */
        List<AdressBean> slectedList;

        public MyTagAdapter(List<AdressBean> data) {
            super(data);
            slectedList = data;
        }

        @Override
        public View getView(FlowLayout parent, final int position, final AdressBean adressBean) {
            final View view = LayoutInflater.from(AreaSelectOneActivity.this).inflate(R.layout.item_service_address, parent, false);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (AdressBean bean : datas) {
                        if (adressBean.getAreaId().equals(bean.getAreaId())) {
                            bean.setChecked(false);
                        }
                    }
                    // Removal is by area id, so the tapped tag's entry goes even after positions
                    // have shifted.
                    removeBean(adressBean.getAreaId());
                    adapter.update(datas,Constant.slectedList);
                    notifyDataChanged();
                    tv_select_count.setText("" + Constant.slectedList.size());
                }
            });
            TextView tv_select = view.findViewById(R.id.tv_select);
            AdressBean oneAll = adressBean.getOneAllBean();
            AdressBean twoAll = adressBean.getTwoAllBean();
            // The label is built from the entry's own name and, when present, its one-level and
            // two-level parents.
            if (oneAll == null) {//只有一级
                tv_select.setText(adressBean.getAreaName());
            } else if (twoAll == null) {//一二级
                String oneAreaName = oneAll.getAreaName();
                String middleAreaName = adressBean.getAreaName();
                // Example: parent "A" and own name "A" show "A"; parent "A" and own "B" show "AB".
                String show = oneAreaName.equals(middleAreaName) ? oneAreaName : oneAreaName + middleAreaName;
                tv_select.setText(show);
            } else {//三级显示 二三级相同时只显示一个
                String oneAreaName = oneAll.getAreaName();
                String twoAreaName = twoAll.getAreaName();
                String middleAreaName = adressBean.getAreaName();
                // Example: "A", "B", own "B" show "AB", while "A", "B", own "C" show "ABC".
                String show = twoAreaName.equals(middleAreaName) ? oneAreaName + twoAreaName : oneAreaName + twoAreaName + middleAreaName;
                tv_select.setText(show);
            }
            view.setTag(adressBean);
            return view;
        }

        @Override
        public boolean setSelected(int position, AdressBean adressBean) {
            // A tag is drawn selected exactly when its bean's checked flag is set.
            return adressBean.isChecked();
        }
    }
}
