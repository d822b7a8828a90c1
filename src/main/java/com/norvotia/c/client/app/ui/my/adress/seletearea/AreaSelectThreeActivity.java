/*
 * Third step of a service-area picker: it loads the child areas of the parent area passed in the
 * intent, shows them in a checkable list, and mirrors the selection as tags with a count.
 * Constant.slectedList is the selection shared with the earlier picker screens. This screen also
 * edits the checked flags of AreaSelectOneActivity.datas and AreaSelectTwoActivity.datas directly.
 * After the reply arrives, row 0 becomes a select-all entry for the parent, and updateList keeps
 * that entry and the page's children from being selected together, refusing new additions once six
 * are selected. Saving copies the selection into ServiceAuthStepTwoActivity and closes the picker
 * screens, while back only syncs the select-all state to the previous level.
 */
package com.norvotia.c.client.app.ui.my.adress.seletearea;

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
import com.norvotia.c.client.uilts.ToastUtil;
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

public class AreaSelectThreeActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {
    /**
     * Grandparent area from the intent extra "areaParentParentBean"; once the list loads it
     * becomes every row's first-level select-all bean.
     */
    AdressBean topAddressBean0;
    /**
     * Parent area from "areaParentBean"; its id is the request's parent id, and it is inserted as
     * row 0, the select-all entry for this page.
     */
    AdressBean topAddressBean;
    /**
     * Rows currently shown, kept in step with the adapter; updateList and backWithData treat index
     * 0 as the select-all row.
     */
    List<AdressBean> datas = new ArrayList<>();
    @BindView(R.id.tv_select_count)
    TextView tv_select_count;
    private AreaSelectAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout tagFlowLayout;
    private MyTagAdapter myTagAdapter;
    private TitleBarNew titleBarNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_select_three);
        titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setTitleText("服务地区");
        // Save refuses an empty selection; otherwise it replaces ServiceAuthStepTwoActivity's list
        // with the shared selection and closes this screen and the earlier picker screens.
        titleBarNew.setTitleRight("保存").setRightTexTListening(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Constant.slectedList.size() == 0) {
                    Toast.makeText(AreaSelectThreeActivity.this, "您还未选择，请选择", Toast.LENGTH_LONG).show();
                    return;
                }
                // Cleared first so the target holds exactly the current selection instead of
                // appending to an earlier one.
                ServiceAuthStepTwoActivity.slectedList.clear();
                for (AdressBean adressBean : Constant.slectedList) {
                    ServiceAuthStepTwoActivity.slectedList.add(adressBean);
                }
                AreaSelectTwoActivity.instance.finish();
                if (AreaSelectOneActivity.instance != null) {
                    AreaSelectOneActivity.instance.finish();
                }
                AreaSelectThreeActivity.this.finish();
            }
        });
        initView();
        setOnclickView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Id of the parent area, empty when no parent bean was passed; a row with this id is
     * recognised as the select-all entry.
     */
    private String currentAllId = "";

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AreaSelectAdapter();
        recyclerView.setAdapter(adapter);
        // getSerializableExtra returns null when the caller did not put the extra, which leaves
        // both beans null.
        topAddressBean0 = (AdressBean) getIntent().getSerializableExtra("areaParentParentBean");
        topAddressBean = (AdressBean) getIntent().getSerializableExtra("areaParentBean");
        if (topAddressBean != null) {
            currentAllId = topAddressBean.getAreaId();
        }
        // Loads the children of the parent; the reply is handled in getDataSuccess.
        requestAddressList(TextUtils.isEmpty(currentAllId) ? "" : currentAllId);
        /**
         * 动态标签
         */
        myTagAdapter = new MyTagAdapter(Constant.slectedList);
        // Shows the shared selection as tags and its size as the count, including entries picked
        // on earlier screens.
        tagFlowLayout.setAdapter(myTagAdapter);
        tv_select_count.setText(Constant.slectedList.size() + "");
    }


    private void setOnclickView() {
        // Checkbox taps go through updateList, which settles how the tapped row interacts with
        // select-all entries and the cap.
        adapter.setOnCheckListener(new AreaSelectAdapter.OnCheckListener() {
            @Override
            public void onCheck(int position) {
                //根据条目点击事件
                AdressBean addressBean = adapter.getItemData(position);
                updateList(addressBean);
            }
        });
        adapter.setOnItemClickListener(new AreaSelectAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {

            }
        });
        // Tapping a tag deselects it: rows with its id are unchecked on all three levels, and then
        // the entry is removed by position and the list, tags and count are refreshed.
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // 标签点击事件此时是删除
                AdressBean adressBean = Constant.slectedList.get(position);
                for (AdressBean adressBean1 : datas) {
                    if (adressBean.getAreaId().equals(adressBean1.getAreaId())) {
                        adressBean1.setChecked(false);
                    }
                }
                for (AdressBean adressBean1 : AreaSelectOneActivity.datas) {
                    if (adressBean.getAreaId().equals(adressBean1.getAreaId())) {
                        adressBean1.setChecked(false);
                    }
                }
                for (AdressBean adressBean1 : AreaSelectTwoActivity.datas) {
                    if (adressBean.getAreaId().equals(adressBean1.getAreaId())) {
                        adressBean1.setChecked(false);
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
        backWithData();
    }

    /**
     * 返回保留数据 并且更改第二层显示
     */
    public void backWithData() {
        // Copies the checked flag of this page's row 0, the parent's select-all entry, onto the
        // same-id row of the second-level list; nothing changes if this page never loaded.
        for (AdressBean adressBean3 : AreaSelectTwoActivity.datas) {
            if (!datas.isEmpty() && adressBean3.getAreaId().equals(datas.get(0).getAreaId())) {
                adressBean3.setChecked(datas.get(0).isChecked());
            }
        }
        finish();
    }

    /**
     * 根据这个实体更新集合
     *
     * @param bean
     */
    public void updateList(AdressBean bean) {
        // Already checked: uncheck it and drop it from the selection, touching nothing else.
        if (bean.isChecked()) {
            // 已经选择过，点击后取消选择。
            bean.setChecked(false);
            removeBean(bean.getAreaId());
        } else {// 还没有选择
            // 先判断有没有全选本页
            if (AreaSelectTwoActivity.datas.get(0).isChecked()) {
                //说明已经全选本页，要将全选本页取消掉 本页全选 需要这个数据的全选相关联
                AreaSelectTwoActivity.datas.get(0).setChecked(false);
                removeBean(AreaSelectTwoActivity.datas.get(0).getAreaId());
            }
            // 先判断有没有全选本页
            if (AreaSelectOneActivity.datas.get(0).isChecked()) {
                //说明已经全选本页，要将全选本页取消掉 本页全选 需要这个数据的全选相关联
                AreaSelectOneActivity.datas.get(0).setChecked(false);
                removeBean(AreaSelectOneActivity.datas.get(0).getAreaId());
            }


            //标记是否移除了已选的全选项
            boolean flag = false;
            //判断还有没有这个该项的全选 及其子数据
            for (Iterator<AdressBean> iterator = Constant.slectedList.iterator(); iterator.hasNext(); ) {
                AdressBean addressBean = iterator.next();
                // 遍历所有已选集合 ，去获取本数据的一级id id不为空，如果等于上面那么说明要移除掉
                AdressBean bean1 = bean.getOneAllBean();
                if (bean1 != null) {
                    //获取到有全选一级数据的项
                    if (bean1.getAreaId().equals(addressBean.getAreaId())) {
                        iterator.remove();
                        flag = true;
                    }
                }
            }
            // 已经找到并移除 现在要将其设为选中
            if (flag) {
                bean.setChecked(true);
                addBean(bean);
                adapter.update(datas, Constant.slectedList);
                myTagAdapter.notifyDataChanged();
                tv_select_count.setText(Constant.slectedList.size() + "");
                return;
            }

            // 以下说明没有这个数据的全选
            //判断他是不是全选本页按钮
            if (currentAllId.equals(bean.getAreaId())) {
                //将所有关联数据移除
                //判断还有没有这个全选的及其两层子子数据
                for (Iterator<AdressBean> iterator = Constant.slectedList.iterator(); iterator.hasNext(); ) {
                    AdressBean addressBean = iterator.next();
                    // 遍历所有已选集合 ，去获取本数据的一级id id不为空，如果等于上面那么说明要移除掉
                    AdressBean bean1 = addressBean.getTwoAllBean();
                    if (bean1 != null) {
                        //获取到有全选一级数据的项
                        if (bean.getAreaId().equals(bean1.getAreaId())) {
                            iterator.remove();
                            flag = true;
                        }
                    }
                }
                // 已经找到并移除 现在要将其设为选中
                if (flag) {
                    //将二层的内容全部设为false
                    for (AdressBean bean1 : datas) {
                        if (!bean1.getAreaId().equals(currentAllId)) {
                            bean1.setChecked(false);
                        }
                    }
                    bean.setChecked(true);
                    addBean(bean);
                    adapter.update(datas, Constant.slectedList);
                    myTagAdapter.notifyDataChanged();
                    tv_select_count.setText(Constant.slectedList.size() + "");
                    return;
                }
                //没有任何子数据的全选
                // 判断还能不能再添加
                if (Constant.slectedList.size() == 6) {
                    Toast.makeText(this, "最多可选6个", Toast.LENGTH_LONG).show();
                    return;
                }
                bean.setChecked(true);
                // Unchecks every child row and drops any still in the selection, so the page is
                // represented only by its select-all entry.
                for (AdressBean bean1 : datas) {
                    if (!bean1.getAreaId().equals(currentAllId)) {
                        bean1.setChecked(false);
                        //判断有没有这个数据
                        if (containsBean(bean1.getAreaId())) {
                            //有他就需要删除
                            removeBean(bean1.getAreaId());
                        }
                    }
                }
                Constant.slectedList.add(bean);
            } else { // 不是全选
                // A plain child row: if the page's select-all row is on, this child swaps in for
                // it, leaving the count unchanged, so no cap check is needed.
                if (datas.get(0).isChecked()) {
                    // 是否选中状态
                    datas.get(0).setChecked(false);
                    // 去取消已选
                    removeBean(datas.get(0).getAreaId());
                    bean.setChecked(true);
                    addBean(bean);
                } else { // 是否选中状态
                    // 判断还能不能再添加
                    if (Constant.slectedList.size() == 6) {
                        Toast.makeText(this, "最多可选6个", Toast.LENGTH_LONG).show();
                        return;
                    }
                    bean.setChecked(true);
                    addBean(bean);
                }
                // Adding again is harmless, because addBean skips ids already present.
                bean.setChecked(true);
                addBean(bean);
            }
        }

        // Refreshes the list checkmarks, tags and count after any change.
        adapter.update(datas, Constant.slectedList);
        myTagAdapter.notifyDataChanged();
        tv_select_count.setText(Constant.slectedList.size() + "");
    }

    /**
     * 判断有没有全选中
     *
     * @return
     */
    public boolean isAllCountrySelect() {
        // Looks for a selected entry with id "0"; when one is found, it shows a toast and returns
        // true.
        if (containsBean("0")) {
            ToastUtil.getInstance().showToast(this, "您已选全国");
            // 是否已经包含全国
            return true;
        }
        return false;
    }

    // 判断集合中是否含有该id的地区
    public boolean containsBean(String id) {
        // Linear scan by area id; id must be non-null because equals is called on it.
        for (AdressBean adressBean : Constant.slectedList) {
            if (id.equals(adressBean.getAreaId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 添加bean到slectedList 并保证集合中的bean无重复
     *
     * @param bean
     */
    public void addBean(AdressBean bean) {
        // Keeps ids unique: a bean whose id is already selected is ignored, even if it is a
        // different object.
        if (!containsBean(bean.getAreaId())) {
            Constant.slectedList.add(bean);
        }
    }

    /**
     * 按id从已选集合中删除第一个匹配的bean
     *
     * @param id
     */
    public void removeBean(String id) {
        // Only the first match is removed; the break right after remove() matters, because
        // continuing a for-each over a fail-fast list it just changed throws
        // ConcurrentModificationException.
        for (AdressBean adressBean : Constant.slectedList) {
            if (id.equals(adressBean.getAreaId())) {
                Constant.slectedList.remove(adressBean);
                break;
            }
        }
    }

    /**
     * 在三层数据中取消该id的选中状态
     *
     * @param id
     */
    private void uncheckArea(String id) {
        // Clears the checked flag of every row with this id on this page and on both earlier
        // levels; the selection list itself is not touched.
        for (AdressBean adressBean1 : datas) {
            if (id.equals(adressBean1.getAreaId())) {
                adressBean1.setChecked(false);
            }
        }
        for (AdressBean adressBean1 : AreaSelectOneActivity.datas) {
            if (id.equals(adressBean1.getAreaId())) {
                adressBean1.setChecked(false);
            }
        }
        for (AdressBean adressBean1 : AreaSelectTwoActivity.datas) {
            if (id.equals(adressBean1.getAreaId())) {
                adressBean1.setChecked(false);
            }
        }
    }

    /**
     * 已选地区的动态标签适配器
     */
    class MyTagAdapter extends TagAdapter<AdressBean> {
        List<AdressBean> slectedList;

        public MyTagAdapter(List<AdressBean> slectedList) {
            super(slectedList);
            this.slectedList = slectedList;
        }

        @Override
        public boolean setSelected(int position, AdressBean adressBean) {

            return adressBean.isChecked();
        }

        @Override
        public View getView(FlowLayout parent, int position, AdressBean adressBean) {
            View view = LayoutInflater.from(AreaSelectThreeActivity.this).inflate(R.layout.item_service_address, parent, false);
            // Tapping a tag view removes its entry by id, unchecks that id on all levels, then
            // refreshes the list, tags and count.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeBean(adressBean.getAreaId());
                    uncheckArea(adressBean.getAreaId());
                    adapter.update(datas, Constant.slectedList);
                    notifyDataChanged();
                    tv_select_count.setText(Constant.slectedList.size() + "");
                }
            });
            TextView tx_contact = view.findViewById(R.id.tv_select);
            AdressBean oneBean = adressBean.getOneAllBean();
            AdressBean twoBean = adressBean.getTwoAllBean();
            // The label is built from the select-all ancestors: with no first-level bean the name
            // stands alone, and with only a first-level bean its name is prefixed unless it equals
            // the row's. For example, first A, second B and row C give "ABC", while the page's
            // select-all row, whose second-level bean is itself, gives "AB".
            if (oneBean == null) {//说明是全国，顶层
                tx_contact.setText(adressBean.getAreaName());
            } else {//说明不是顶层数据
                if (twoBean == null) {//不是顶层，但是是全选一级
                    String firstName = oneBean.getAreaName();
                    String currentName = adressBean.getAreaName();
                    tx_contact.setText(firstName.equals(currentName) ? firstName : firstName + currentName);
                } else {//不是顶层，也不是全选一级 而是正常二级
                    String firstName = oneBean.getAreaName();
                    String twoName = twoBean.getAreaName();
                    String currentName = adressBean.getAreaName();
                    tx_contact.setText(twoName.equals(currentName) ? firstName + twoName : firstName + twoName + currentName);
                }
            }
            view.setTag(adressBean);
            return view;
        }

    }

    /**
     * p层绑定
     *
     * @return
     */
    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    /**
     * 网络请求返回
     *
     * @param result
     * @param code
     */
    @Override
    public void getDataSuccess(String result, String tag) {
        // Only replies with this tag are handled, and only a response code of "0" updates the
        // rows.
        if (tag.equals("/getAreaDictionaryList")) {
            try {
                AdressResponseBean addressBean = JsonParser.getInstance().parserJson(result, AdressResponseBean.class);
                if ("0".equals(addressBean.code)) {
                    List<AdressBean> content = addressBean.getContent();
                    // With both parent beans present, the parent becomes row 0 as the select-all
                    // entry, and every row, including it, gets the grandparent and the parent as
                    // its first- and second-level select-all beans; without them the rows stay as
                    // received.
                    if (topAddressBean != null && topAddressBean0 != null) {
                        //顶层全选
                        content.add(0, topAddressBean);//添加为第一个
                        //顶层的同时也是二级全选
                        for (AdressBean adressBean : content) {
                            adressBean.setOneAllBean(topAddressBean0);
                            adressBean.setTwoAllBean(topAddressBean);
                        }
                    }
                    // Both datas and the adapter get the new rows; a JSONException or another code
                    // leaves the previous rows in place.
                    datas.clear();
                    datas.addAll(content);
                    adapter.update(content, Constant.slectedList);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 网络请求失败
     *
     * @param error
     * @param code
     */
    @Override
    public void getDataFail(BaseErrorDataModleBean error, String code) {
        // Only hides the loading view; the list stays as it was.
        hideParentLoading();

    }

    /**
     * 显示加载框
     */
    @Override
    public void showLoading() {
        showParentLoading();
    }

    /**
     * 加载框消失
     */
    @Override
    public void hideLoading() {
        hideParentLoading();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // White status bar with light-mode (dark) icons.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * 网络请求
     *
     * @param id
     */
    private void requestAddressList(String id) {
        // The path doubles as the request tag, so getDataSuccess can route the reply.
        Map<String, Object> map = new HashMap<>();
        map.put("areaParentId", id);
        mvpPresenter.loadData(mActivity, BaseServicesAPI.baseUrl + "/getAreaDictionaryList", map, "/getAreaDictionaryList");
    }

}
