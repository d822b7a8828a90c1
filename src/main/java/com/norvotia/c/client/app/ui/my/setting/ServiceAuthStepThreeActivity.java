/*
 * Runs a service-provider sign-up step in which the user picks service skills in two groups, main
 * (techType 1, at most three) and minor (techType 0), and then submits them. Startup chains three
 * requests: the user's held skills, then the first-level categories for the left menu, then the
 * second-level categories of the selected menu item for the right-hand tag layout. getDataSuccess
 * routes each response by the tag passed with its request. Right-hand tag clicks add or remove
 * skills across three shared lists. The top tag layouts show those lists and remove a skill when
 * tapped. Save posts every held skill, and on success the earlier step activities are closed.
 */
package com.norvotia.c.client.app.ui.my.setting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.setting.RegistThreeMenuAdapter;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.CategoryGetCategoryBean;
import com.norvotia.c.client.mvp.bean.MySkillModel;
import com.norvotia.c.client.mvp.bean.SaveInfoDto;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.ActivityManagerUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ScreenUtils;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBarNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zhy.FlowLayout;
import zhy.TagAdapter;
import zhy.TagFlowLayout;

/**
 * Implements NetWorkNewView so the presenter can report each response to getDataSuccess or
 * getDataFail with the tag given to the load call. Also receives clicks on the section headers,
 * the save button and the left menu items.
 */
public class ServiceAuthStepThreeActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Holds the tag of the latest request, set by each request method before it is passed on.
     * Responses are routed by the tag argument the presenter hands back, not by this field.
     */
    private static String REQUEST_URL_TYPE;
    @BindView(R.id.lv_menu)
    ListView lv_menu;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.id_flowlayout_top_main)
    TagFlowLayout tagFlowLayoutTopMain;
    @BindView(R.id.id_flowlayout_top_minor)
    TagFlowLayout tagFlowLayoutTopMinor;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.tv_skill_main)
    TextView tv_skill_main;
    @BindView(R.id.tv_skill_minor)
    TextView tv_skill_minor;
    @BindView(R.id.image_skill_main)
    ImageView image_skill_main;
    @BindView(R.id.image_skill_minor)
    ImageView image_skill_minor;
    @BindView(R.id.ll_my_skill_main)
    LinearLayout ll_my_skill_main;
    @BindView(R.id.ll_my_skill_minor)
    LinearLayout ll_my_skill_minor;
    @BindView(R.id.ll_scroll)
    LinearLayout ll_scroll;

    private TitleBarNew titleBarNew;

    /**
     * Wraps firstList itself, so parseFirstCategoryData refills that list in place instead of
     * replacing it.
     */
    RegistThreeMenuAdapter registThreeMenuAdapter;

    /**
     * Both category requests hit the same endpoint, so these tags are the only way getDataSuccess
     * tells a first-level response from a second-level one.
     */
    private static String REQUEST_URL_TYPE_1 = "REQUEST_URL_TYPE1";
    private static String REQUEST_URL_TYPE_2 = "REQUEST_URL_TYPE2";
    private MyTagAdapter tagAdapterRight;
    private MyTagAdapter2 myTagAdapterTopMain;
    private MyTagAdapter2 myTagAdapterTopMinor;
    /**
     * 0 means the main section is active and 1 means the minor section is active. It decides the
     * techType of a newly checked tag, and the three-skill limit applies only when it is 0.
     */
    private int currentPosition = 0;

    /**
     * firstList backs the left menu. secondList holds the children of the selected menu item. Each
     * Category's isChecked flag is what MyTagAdapter shows as selected.
     */
    List<CategoryGetCategoryBean.Content.Category> firstList = new ArrayList<>();
    List<CategoryGetCategoryBean.Content.Category> secondList = new ArrayList<>();
    /**
     * mySkillList holds every chosen skill of both kinds and is what svcCompleteInfo submits. The
     * main and minor lists hold the same entry objects split by techType. Each change must keep a
     * skill in mySkillList and in exactly one section list, matched by categoryNo.
     */
    private List<MySkillModel.Content.CategoryList> mySkillList = new ArrayList<>();
    private List<MySkillModel.Content.CategoryList> mySkillListMain = new ArrayList<>();
    private List<MySkillModel.Content.CategoryList> mySkillListMinor = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_auth_step_three);
        titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setTitleText("认证成为服务者");
        // The menu adapter is set up before any response can refill firstList. requestUserSkill
        // starts the skills, first-level, second-level request chain.
        initlvMenu();
        requestUserSkill();
        setListener();
    }

    private void initlvMenu() {
        registThreeMenuAdapter = new RegistThreeMenuAdapter(this, firstList);
        lv_menu.setAdapter(registThreeMenuAdapter);
        lv_menu.setOnItemClickListener(this);
    }

    private void setListener(){
        ll_my_skill_main.setOnClickListener(this);
        ll_my_skill_minor.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        // Toggles a right-hand category: a checked one is removed from the chosen skills, and an
        // unchecked one is added to the active section if allowed.
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                CategoryGetCategoryBean.Content.Category bean = secondList.get(position);
                if (bean.isChecked) {
                    //更新我的技能
                    for (int i = mySkillList.size() - 1; i >= 0; i--) {
                        MySkillModel.Content.CategoryList categoryList = mySkillList.get(i);
                        if (bean.categoryNo.equals(categoryList.categoryNo)) {
                            mySkillList.remove(i);
                            break;
                        }
                    }

                    for (int i = mySkillListMain.size() - 1; i >= 0; i--) {
                        MySkillModel.Content.CategoryList categoryList = mySkillListMain.get(i);
                        if (bean.categoryNo.equals(categoryList.categoryNo)) {
                            mySkillListMain.remove(i);
                            break;
                        }
                    }

                    for (int i = mySkillListMinor.size() - 1; i >= 0; i--) {
                        MySkillModel.Content.CategoryList categoryList = mySkillListMinor.get(i);
                        if (bean.categoryNo.equals(categoryList.categoryNo)) {
                            mySkillListMinor.remove(i);
                            break;
                        }
                    }

                    secondList.get(position).isChecked = false;
                } else {
                    // Built before the checks, but it is added to the lists only if none of them
                    // rejects it.
                    MySkillModel.Content.CategoryList categoryList = new MySkillModel.Content.CategoryList();
                    categoryList.categoryNo = bean.categoryNo;
                    categoryList.categoryName = bean.categoryName;

                    // Example: with main list [A, B, C] and the main section active, tapping D
                    // shows the limit toast and D stays unchecked. The minor section has no limit
                    // here.
                    if (currentPosition == 0 && mySkillListMain.size() == 3) {
                        secondList.get(position).isChecked = false;
                        ToastUtil.getInstance().showToast(getApplicationContext(), "您的主行业选择数量已达上限");
                    } else {
                        boolean isSelected = false;
                        // A skill may be held only once across both sections. If its categoryNo is
                        // already in mySkillList, for example chosen as main while the minor
                        // section is viewed, the tag stays unchecked. The toast then names the
                        // holding section: techType 0 is minor and 1 is main.
                        for (int i = mySkillList.size() - 1; i >= 0; i--) {
                            MySkillModel.Content.CategoryList heldSkill = mySkillList.get(i);
                            if (categoryList.categoryNo.equals(heldSkill.categoryNo)) {
                                secondList.get(position).isChecked = false;
                                if (heldSkill.techType == 0) {
                                    ToastUtil.getInstance().showToast(getApplicationContext(), "次行业已经选中此技能");
                                } else if (heldSkill.techType == 1) {
                                    ToastUtil.getInstance().showToast(getApplicationContext(), "主行业已经选中此技能");
                                }
                                isSelected = true;
                                break;
                            }
                        }

                        if (!isSelected) {
                            secondList.get(position).isChecked = true;
                            // The same new object goes into the section list and into mySkillList,
                            // which keeps them shared for removeBean.
                            if (currentPosition == 1) {
                                categoryList.techType = 0;
                                mySkillListMinor.add(categoryList);
                            } else if (currentPosition == 0) {
                                categoryList.techType = 1;
                                mySkillListMain.add(categoryList);
                            }
                            mySkillList.add(categoryList);
                        }
                    }
                }

                // After any change the scroll height is recomputed, and all three tag layouts are
                // redrawn from their lists.
                resetHeight();
                tagAdapterRight.notifyDataChanged();
                myTagAdapterTopMain.notifyDataChanged();
                myTagAdapterTopMinor.notifyDataChanged();
                return false;
            }
        });
        // Tapping a chosen main skill drops it via removeBean. It is then unchecked on the right
        // only if it belongs to the currently loaded secondList. A skill from another first-level
        // category is matched against mySkillList again when that category is next loaded.
        tagFlowLayoutTopMain.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                MySkillModel.Content.CategoryList bean = mySkillListMain.get(position);
                removeBean(bean.categoryNo, 1);
                myTagAdapterTopMain.notifyDataChanged();

                for (CategoryGetCategoryBean.Content.Category category : secondList) {
                    if (bean.categoryNo.equals(category.categoryNo)) {
                        category.isChecked = false;
                        break;
                    }
                }

                resetHeight();
                tagAdapterRight.notifyDataChanged();
                return false;
            }
        });
        // Same as the main handler, but removes from the minor list using techType 0.
        tagFlowLayoutTopMinor.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                MySkillModel.Content.CategoryList bean = mySkillListMinor.get(position);
                removeBean(bean.categoryNo, 0);
                myTagAdapterTopMinor.notifyDataChanged();

                for (CategoryGetCategoryBean.Content.Category category : secondList) {
                    if (bean.categoryNo.equals(category.categoryNo)) {
                        category.isChecked = false;
                        break;
                    }
                }

                resetHeight();
                tagAdapterRight.notifyDataChanged();
                return false;
            }
        });
    }

    /**
     * Waits for the next layout pass so ll_scroll's height includes the updated tags. The listener
     * removes itself, so each call runs once. The height is converted to dp (stored in heightPx)
     * and capped at 200dp. Example at density 2: 300px is 150dp, so scroll_view becomes 300px
     * tall. 600px is 300dp, so it is capped at 400px.
     */
    private void resetHeight() {
        ll_scroll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressLint("NewApi")
            @Override
            public void onGlobalLayout() {
                ll_scroll.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int height = ll_scroll.getHeight();
                int heightPx = ScreenUtils.px2dip(getApplicationContext(), height);
                if (heightPx < 200) {
                    scroll_view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                } else {
                    scroll_view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(getApplicationContext(), 200)));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // A header click acts only when it switches sections; tapping the active section does
        // nothing. Switching swaps the icon and text colors and reloads the first-level
        // categories, which reselects the first menu item and reloads its right-hand list.
        switch (v.getId()) {
            case R.id.ll_my_skill_main:
                if (currentPosition == 1) {
                    currentPosition = 0;
                    image_skill_main.setImageResource(R.drawable.quotation_add_check);
                    tv_skill_main.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_3D7EFF));
                    image_skill_minor.setImageResource(R.drawable.quotation_add_normal);
                    tv_skill_minor.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.ball_black));
                    requestCategoryGetFirstData();
                }
                break;
            case R.id.ll_my_skill_minor:
                if (currentPosition == 0) {
                    currentPosition = 1;
                    image_skill_main.setImageResource(R.drawable.quotation_add_normal);
                    tv_skill_main.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.ball_black));
                    image_skill_minor.setImageResource(R.drawable.quotation_add_check);
                    tv_skill_minor.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_3D7EFF));
                    requestCategoryGetFirstData();
                }

                break;
            case R.id.tv_save:
                svcCompleteInfo();
                break;
        }
    }

    /**
     * Index of the selected left menu item; reset to 0 on every first-level reload.
     */
    private int leftCurrentClickPosition = 0;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        registThreeMenuAdapter.setCurrentSelIdx(position);
        leftCurrentClickPosition = position;
        requestCategoryGetSecondData(firstList.get(leftCurrentClickPosition).categoryNo);
    }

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
    public void getDataSuccess(String json, String requestUrl) {
        // A null tag is ignored. A successful submit clears step two's static selection list, then
        // finishes this activity and the step one and step two activities.
        if (requestUrl == null) {

        } else if (requestUrl.equals(REQUEST_URL_TYPE_1)) {
            parseFirstCategoryData(json);
        } else if (requestUrl.equals(REQUEST_URL_TYPE_2)) {
            parseSecondCategoryData(json);
        } else if (requestUrl.equals("/user/v2/svcuserInfoAuth")) {
            ServiceAuthStepTwoActivity.slectedList.clear();
            finish();
            ActivityManagerUtil.getInstance().finishActivity(ServiceAuthStepTwoActivity.class);
            ActivityManagerUtil.getInstance().finishActivity(ServiceAuthStepOneActivity.class);
            ToastUtil.getInstance().showToast(this, "提交成功");

        }else if (requestUrl.equals("/v1/user/skill/info")) {
            // parseUserSkill declares JSONException, so failures are caught here. Because the
            // category request is made at the end of parseUserSkill, a failure leaves the menu
            // unloaded.
            try {
                parseUserSkill(json);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.getInstance().showToast(this, "技能信息加载失败");
            }
        }
    }

    /**
     * Starts the category chain only after the held skills are stored, so parseSecondCategoryData
     * can mark them as checked.
     */
    private void parseUserSkill(String json) throws org.json.JSONException {
        MySkillModel bean = JsonParser.getInstance().parserJson(json, MySkillModel.class);
        // mySkillList takes the server's list object itself (or an empty list when none is sent);
        // the main and minor lists are refilled from it, so all three share entries. A techType other
        // than 0 or 1 stays in mySkillList but shows in neither section.
        mySkillList = bean.content.categList != null ? bean.content.categList : new ArrayList<MySkillModel.Content.CategoryList>();
        mySkillListMain.clear();
        mySkillListMinor.clear();
        for (MySkillModel.Content.CategoryList categ : mySkillList) {
            if (categ.techType == 0) {
                //次行业
                mySkillListMinor.add(categ);
            } else if (categ.techType == 1) {
                //主行业
                mySkillListMain.add(categ);
            }
        }
        // The adapters wrap the section lists themselves, so later add and remove calls on those
        // lists show after notifyDataChanged.
        myTagAdapterTopMain = new MyTagAdapter2(mySkillListMain);
        tagFlowLayoutTopMain.setAdapter(myTagAdapterTopMain);

        myTagAdapterTopMinor = new MyTagAdapter2(mySkillListMinor);
        tagFlowLayoutTopMinor.setAdapter(myTagAdapterTopMinor);

        requestCategoryGetFirstData();
    }


    /**
     * Acts only when code is "0". It replaces secondList and builds a new right-hand adapter,
     * checking every category whose categoryNo is in mySkillList, of either section. Example:
     * mySkillList holds X as minor and the response is [X, Y], so X shows checked. Any exception
     * is printed and the previous right-hand list stays.
     */
    private void parseSecondCategoryData(String json) {
        try {
            CategoryGetCategoryBean categoriesBean = JsonParser.getInstance().parserJson(json, CategoryGetCategoryBean.class);
            if (categoriesBean != null) {
                if (categoriesBean.code.equals("0")) {
                    secondList = categoriesBean.content.list != null ? categoriesBean.content.list : new ArrayList<CategoryGetCategoryBean.Content.Category>();
                    if (secondList != null) {
                        for (int i = 0; i < secondList.size(); i++) {
                            String categoryNo = secondList.get(i).categoryNo;
                            for (int j = 0; j < mySkillList.size(); j++) {
                                if (mySkillList.get(j).categoryNo.equals(categoryNo)) {
                                    secondList.get(i).isChecked = true;
                                    break;
                                }
                            }
                        }
                        tagAdapterRight = new MyTagAdapter(secondList);
                        tagFlowLayout.setAdapter(tagAdapterRight);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only when code is "0" and a list is sent. When the list is non-empty, it selects index
     * 0, scrolls the menu to the top after it lays out, requests that item's children and resizes
     * the scroll area. An empty list clears firstList and requests nothing more.
     */
    private void parseFirstCategoryData(String json) {
        try {
            CategoryGetCategoryBean categoriesBean = JsonParser.getInstance().parserJson(json, CategoryGetCategoryBean.class);
            if (categoriesBean != null) {
                if (categoriesBean.code.equals("0")) {
                    if (categoriesBean.content.list != null) {
                        firstList.clear();
                        firstList.addAll(categoriesBean.content.list);
                        if (firstList.size() > 0) {
                            registThreeMenuAdapter.setCurrentSelIdx(0);
                            lv_menu.post(new Runnable() {
                                @Override
                                public void run() {
                                    lv_menu.smoothScrollToPosition(0);
                                }
                            });
                            leftCurrentClickPosition = 0;
                            requestCategoryGetSecondData(categoriesBean.content.list.get(leftCurrentClickPosition).categoryNo);

                            resetHeight();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The submit tag clears step two's static list on failure as well as on success. Every failure
     * shows the server's message.
     */
    @Override
    public void getDataFail(BaseErrorDataModleBean error, String requestUrl) {
        //为服务者认证失败清空之前的数据
        if ("/user/v2/svcuserInfoAuth".equals(requestUrl)) {
            ServiceAuthStepTwoActivity.slectedList.clear();
        }
        ToastUtil.getInstance().showToast(this, error.msg);
    }




    /**
     * Draws the right-hand categories. The selected state comes only from isChecked, so click
     * handlers flip that flag and then call notifyDataChanged. Each view carries its Category as
     * its tag.
     */
    class MyTagAdapter extends TagAdapter<CategoryGetCategoryBean.Content.Category> {

        List<CategoryGetCategoryBean.Content.Category> list;

        public MyTagAdapter(List<CategoryGetCategoryBean.Content.Category> list) {
            super(list);
            this.list = list;
        }

        @Override
        public View getView(FlowLayout parent, int position, CategoryGetCategoryBean.Content.Category category) {
            TextView tv = (TextView) LayoutInflater.from(ServiceAuthStepThreeActivity.this).inflate(R.layout.tv, parent, false);
            tv.setText(category.categoryName);
            tv.setTag(category);
            return tv;
        }

        @Override
        public boolean setSelected(int position, CategoryGetCategoryBean.Content.Category category) {
            return category.isChecked;
        }
    }

    /**
     * Draws the chosen skills in the top layouts in color_3D7EFF text, never in selected state. A
     * tap there is handled by the layout listeners as a removal.
     */
    class MyTagAdapter2 extends TagAdapter<MySkillModel.Content.CategoryList> {

        List<MySkillModel.Content.CategoryList> categList;

        public MyTagAdapter2(List<MySkillModel.Content.CategoryList> list) {
            super(list);
            categList = list;
        }

        @Override
        public View getView(FlowLayout parent, int position, MySkillModel.Content.CategoryList category) {
            View itemView = LayoutInflater.from(ServiceAuthStepThreeActivity.this).inflate(R.layout.item_skill_select, parent, false);
            TextView tv = (TextView) itemView.findViewById(R.id.tv_select);
            tv.setText(category.categoryName);
            tv.setTextColor(getResources().getColor(R.color.color_3D7EFF));
            itemView.setTag(category);
            return itemView;
        }

        @Override
        public boolean setSelected(int position, MySkillModel.Content.CategoryList category) {
            return false;
        }
    }



    /**
     * Copies every entry of mySkillList, main and minor, into dto.categ with its techType, and
     * counts the main ones. Example: [A main, B minor] gives two entries and a count of 1, so it
     * submits. [B minor] alone shows a toast and sends nothing. The dto goes out as JSON under
     * "parame_enrty", tagged with the path for the result handlers.
     */
    private void svcCompleteInfo() {
        SaveInfoDto dto = new SaveInfoDto();
        int count = 0;
        for (MySkillModel.Content.CategoryList category : mySkillList) {
            SaveInfoDto.CateTagBean bean = new SaveInfoDto.CateTagBean();
            bean.categoryNo = category.categoryNo;
            bean.categoryName = category.categoryName;
            bean.techType = category.techType;
            dto.categ.add(bean);
            if(category.techType==1) {
                count++;
            }
        }

        if(count==0) {
            ToastUtil.getInstance().showToast(this, "请选择至少一项主技能");
            return;
        }

        dto.isSubmit = "1";

        Map<String, String> map = new HashMap<>();
        map.put("parame_enrty", JsonParser.getInstance().parserObj2Json(dto));

        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/user/v2/svcuserInfoAuth", map, "/user/v2/svcuserInfoAuth");
    }

    /**
     * Empty firstNo and secondNo ask for the top level of categories.
     */
    private void requestCategoryGetFirstData() {
        REQUEST_URL_TYPE = REQUEST_URL_TYPE_1;
        Map<String, String> map = new HashMap<>();
        map.put("firstNo", "");
        map.put("secondNo", "");
        mvpPresenter.loadData(mActivity, BaseServicesAPI.baseUrl + "/category/getCategory", map, REQUEST_URL_TYPE);
    }

    /**
     * Passes the chosen first-level number to get its children.
     */
    private void requestCategoryGetSecondData(String firstNo) {
        REQUEST_URL_TYPE = REQUEST_URL_TYPE_2;
        Map<String, String> map = new HashMap<>();
        map.put("firstNo", firstNo);
        map.put("secondNo", "");
        mvpPresenter.loadData(mActivity, BaseServicesAPI.baseUrl + "/category/getCategory", map, REQUEST_URL_TYPE);
    }

    /**
     * Posts with no parameters. The tag equals the path, which getDataSuccess matches.
     */
    private void requestUserSkill() {
        REQUEST_URL_TYPE = "/v1/user/skill/info";
        mvpPresenter.loadDataPost(mActivity,BaseServicesAPI.baseUrl+"/v1/user/skill/info",null,REQUEST_URL_TYPE);
    }

    /**
     * Searches only the section list for the given techType (1 main, 0 minor); other values do
     * nothing. The first entry with this categoryNo is removed from that list and from
     * mySkillList, which holds the same object. Returning right after the removal stops the
     * for-each over a modified list.
     */
    public void removeBean(String id, int techType) {
        if (techType == 1) {
            //主行业
            for (MySkillModel.Content.CategoryList useSkillBean : mySkillListMain) {
                if (id.equals(useSkillBean.categoryNo)) {
                    mySkillList.remove(useSkillBean);
                    mySkillListMain.remove(useSkillBean);
                    return;
                }
            }
        } else if (techType == 0) {
            //次行业
            for (MySkillModel.Content.CategoryList useSkillBean : mySkillListMinor) {
                if (id.equals(useSkillBean.categoryNo)) {
                    mySkillList.remove(useSkillBean);
                    mySkillListMinor.remove(useSkillBean);
                    return;
                }
            }
        }
    }
    /**
     * Applies the base status bar setup first, then colors the bar with the white color resource.
     */
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }
}
