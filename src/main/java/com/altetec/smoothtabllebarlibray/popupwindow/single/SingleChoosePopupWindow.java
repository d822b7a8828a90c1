/*
 * Shows a full-screen drop-down popup with a two-tab bar above two tag flow layouts, fenlei and
 * hangye, and passes the user's choices to one registered SingleChoosePopupWindowInerface. The
 * constructor inflates the layout, wires every listener and binds each TagFlowLayout to a list
 * that starts empty. Callers then fill those lists through updateDataToFenleiFlowLayout and
 * updateDataToHangyeFlowLayout. Switching tabs sets CURENT_TYPE, empties both lists and
 * selections, and notifies the listener so it can load new data. Reset, confirm, tag clicks and
 * tab switches all report through the listener, and each listener call is skipped while no
 * listener is set.
 */
package com.altetec.smoothtabllebarlibray.popupwindow.single;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.altetec.smoothtabllebarlibray.R;
import com.altetec.smoothtabllebarlibray.SmoothTablleBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SingleChoosePopupWindow extends PopupWindow {

    private Context context;
    private View contentView;


    private TextView fenlei_attr_list_name;
    private TagFlowLayout fenlei_mFlowLayout;

    private TextView hangye_attr_list_name;
    private TagFlowLayout hangye_mFlowLayout;

    private TextView filterReset;
    private TextView filterSure;

    /**
     * Values passed back as currentType: tab index 0 selects CURENT_TYPE_CATEGROY and tab index 1
     * selects CURENT_TYPE_DOV.
     */
    public static final String CURENT_TYPE_CATEGROY = "type_c_001";
    public static final String CURENT_TYPE_DOV = "type_d_002";
    /**
     * Per instance, so each popup tracks its own current tab and starts on the category tab.
     */
    private String CURENT_TYPE = CURENT_TYPE_CATEGROY;


    private SingleChoosePopupWindowInerface singleChoosePopupWindowInerface;

    /**
     * Backing lists for the two adapters. They are cleared and refilled in place and never
     * reassigned, and the adapters created over these same objects are refreshed with
     * notifyDataChanged after each change.
     */
    private List<String> fenleiitemData = new ArrayList<>();
    private List<String> hangyeitemData = new ArrayList<>();
    /**
     * Shared by both adapters to inflate each tag view.
     */
    LayoutInflater mInflater = null;

    public SingleChoosePopupWindow(final Activity context) {
        this.context = context;
        mInflater = LayoutInflater.from(this.context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popup_single_choose_details_too, null, false);
        View filterView = contentView.findViewById(R.id.popup_goods_noview);

        SmoothTablleBar smoothTablleBar = (SmoothTablleBar) contentView.findViewById(R.id.smoothTablleBar_id);
        smoothTablleBar.setTextDefalteColor(Color.BLACK);

        // The list starts empty, so this block always runs. It sizes the tab bar to the screen
        // width, fixes the text size at 18 and installs two fixed labels, whose order matches the
        // indices 0 and 1 read by the tab listener below.
        List<String> navDatas = new ArrayList<>();
        if (navDatas.size() <= 0) {
            smoothTablleBar.setScreenWidth(getScreenWidth(context));
            smoothTablleBar.isTextViewMaxAndSmall(false);
            smoothTablleBar.setCurrentTextSize(18);
            navDatas.add("按业务类型");
            navDatas.add("按政府部门");
            smoothTablleBar.initNavFromDataToUI(navDatas);
        }

        fenlei_attr_list_name = (TextView) contentView.findViewById(R.id.fenlei_attr_list_name_id);
        fenlei_mFlowLayout = (TagFlowLayout) contentView.findViewById(R.id.id_flowlayout_fenlei);

        hangye_attr_list_name = (TextView) contentView.findViewById(R.id.hangye_attr_list_name_id);
        hangye_mFlowLayout = (TagFlowLayout) contentView.findViewById(R.id.id_flowlayout_hangye);

        filterReset = (TextView) contentView.findViewById(R.id.filter_reset);
        filterSure = (TextView) contentView.findViewById(R.id.filter_sure);

        // Returns true for every key, so the content view consumes all key events. Only a back key
        // press on ACTION_DOWN closes the popup.
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK://返回
                            dismiss();
                    }
                }
                return true;
            }
        });


        fenlei_attr_list_name.setText("分类");
        hangye_attr_list_name.setText("行业");

        // Reset empties both lists and selections even when no listener is set, and only after
        // that notifies the listener.
        filterReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectData();
                if(singleChoosePopupWindowInerface != null){
                    singleChoosePopupWindowInerface.filterResetCallBack();
                }

            }
        });

        filterSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A confirm needs at least one fenlei tag selected, while the hangye set may be
                // empty. With no fenlei selection a toast appears instead, but only when a
                // listener is registered, since the whole check sits inside the null test.
                if(singleChoosePopupWindowInerface != null){
                    Set<Integer> fenleiSet = fenlei_mFlowLayout.getSelectedList();
                    Set<Integer> hangyeSet = hangye_mFlowLayout.getSelectedList();
                    if(fenleiSet.size() > 0){
                        singleChoosePopupWindowInerface.filterSureCallBack(fenleiSet,hangyeSet,CURENT_TYPE);
                    }else{
                        Toast.makeText(SingleChoosePopupWindow.this.context, "请选择类别和行业", Toast.LENGTH_SHORT).show();
                    }


                }
            }
        });

        // Tapping filterView closes the popup.
        filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setFenleiDataToTagFlowLayout();
        setHangyeDataToTagFlowLayout();

        setContentView(contentView);
        // 设置弹出窗体的宽
        setWidth(LinearLayout.LayoutParams.FILL_PARENT);
        // 设置弹出窗体的高
        setHeight(LinearLayout.LayoutParams.FILL_PARENT);
        // A color value of 0 has zero alpha, so the window background is fully transparent.
        setBackgroundDrawable(new ColorDrawable(0x0000));
        // 设置弹出窗体可点击
        setFocusable(true);
        setOutsideTouchable(true);
        // 刷新状态
        update();

        // The tab bar tags each tab view with its Integer index. Either tab sets CURENT_TYPE
        // before clearing the data and calling its listener method, so the listener loads data for
        // the new type. Any other index is ignored.
        smoothTablleBar.setOnSmoothTablleBarOnClickListener(new SmoothTablleBar.SmoothTablleBarOnClickListener() {
            @Override
            public void onClick(View view) {
                Integer index = (Integer) view.getTag();
                if(index == 0){
                    CURENT_TYPE = CURENT_TYPE_CATEGROY;
                    clearSelectData();
                    if (singleChoosePopupWindowInerface != null) {
                        singleChoosePopupWindowInerface.allYWCallBack();
                    }

                }else if(index == 1){
                    CURENT_TYPE = CURENT_TYPE_DOV;
                    clearSelectData();
                    if (singleChoosePopupWindowInerface != null) {
                        singleChoosePopupWindowInerface.zfBmCallBack();
                    }
                }
            }
        });

    }

    /**
     * The listener is optional, but it should be set before the user interacts, because events
     * that arrive while it is null are dropped.
     */
    public void setSingleChoosePopupWindowInerface(SingleChoosePopupWindowInerface singleChoosePopupWindowInerface) {
        this.singleChoosePopupWindowInerface = singleChoosePopupWindowInerface;
    }

    /**
     * Empties both backing lists and clears the sets returned by getSelectedList, then asks each
     * adapter to redraw. This needs the adapters set in the constructor, because getAdapter is
     * dereferenced without a null check.
     */
    private void clearSelectData() {
        fenleiitemData.clear();
        hangyeitemData.clear();
        fenlei_mFlowLayout.getSelectedList().clear();
        fenlei_mFlowLayout.getAdapter().notifyDataChanged();
        hangye_mFlowLayout.getSelectedList().clear();
        hangye_mFlowLayout.getAdapter().notifyDataChanged();
    }


    //加载数据到FlowLayout
    private void setFenleiDataToTagFlowLayout() {
        // Each item becomes a TextView inflated from R.layout.tv without being attached, which
        // leaves its placement to the flow layout.
        fenlei_mFlowLayout.setAdapter(new TagAdapter<String>(fenleiitemData) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                        fenlei_mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        });
        // position indexes fenleiitemData, so it is valid only for the items shown right now. A
        // click shows the item text, reports the position together with the current CURENT_TYPE,
        // and returns true to mark the click handled.
        fenlei_mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Toast.makeText(context, fenleiitemData.get(position), Toast.LENGTH_SHORT).show();
                if(singleChoosePopupWindowInerface != null){
                    singleChoosePopupWindowInerface.fenleiDataCallBack(position,CURENT_TYPE);
                }
                return true;
            }
        });
        fenlei_mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                Toast.makeText(context, "choose:" + selectPosSet.toString(), Toast.LENGTH_SHORT).show();
            }
        });

    }
    //加载数据到FlowLayout
    private void setHangyeDataToTagFlowLayout() {
        hangye_mFlowLayout.setAdapter(new TagAdapter<String>(hangyeitemData) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                        hangye_mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        });
        // Works like the fenlei handler, except the listener receives only the position and no
        // current type.
        hangye_mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Toast.makeText(context, hangyeitemData.get(position), Toast.LENGTH_SHORT).show();
                if(singleChoosePopupWindowInerface != null){
                    singleChoosePopupWindowInerface.hangyeDataCallBack(position);
                }
                return true;
            }
        });
        hangye_mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                Toast.makeText(context, "choose:" + selectPosSet.toString(), Toast.LENGTH_SHORT).show();
            }
        });

    }
    /**
     * Replaces the fenlei items with the elements of the given list and redraws, and a null
     * argument makes addAll throw NullPointerException. An empty list leaves no tags shown, which
     * is also the state after a tab switch until this method is called again.
     */
    public void updateDataToFenleiFlowLayout(List<String> fenleiFlowLayoutData) {
        fenleiitemData.clear();
        fenleiitemData.addAll(fenleiFlowLayoutData);
        fenlei_mFlowLayout.getAdapter().notifyDataChanged();
    }

    public void updateDataToHangyeFlowLayout(List<String> hangyeFlowLayoutData){
        hangyeitemData.clear();
        hangyeitemData.addAll(hangyeFlowLayoutData);
        hangye_mFlowLayout.getAdapter().notifyDataChanged();

    }


    /**
     * Closes the popup on a back key press and returns true for any key. It also replaces the
     * stored context with the one passed in, and later toasts use that context.
     */
    public boolean onKeyDown(Context context, int keyCode, KeyEvent keyEvent) {
        this.context = context;
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK://返回
                    this.dismiss();
            }
        }
        return true;
    }

    /**
     * Toggles the popup: it shows below the given anchor when hidden and is dismissed when already
     * showing.
     */
    public void showFilterPopup(View view) {
        if (!this.isShowing()) {
            this.showAsDropDown(view);
        } else {
            this.dismiss();
        }
    }

    /**
     * 获取屏幕高度
     * @param context context
     * @return 屏幕高度（像素）
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取屏幕宽度
     * @param context context
     * @return 屏幕宽度（像素）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
