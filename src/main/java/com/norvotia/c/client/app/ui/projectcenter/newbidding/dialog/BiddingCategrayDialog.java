/*
 * Builds a bottom-sheet view that takes the user through a two-step category pick: a grid of
 * first-level categories, then a list of second-level groups, each with its own grid of items.
 * Both panels are inflated into this FrameLayout, and only one is visible at a time. DialogHelper
 * shows the view as a dialog that is as wide as the screen and two thirds of the screen height.
 * The host fills the panels through the two setData methods, and BiddingCategrayInterface reports
 * a first-level confirm, a step back, or the final item. Selection lives in each bean's isSelect
 * flag, which the adapters read when they draw cells.
 */
package com.norvotia.c.client.app.ui.projectcenter.newbidding.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.categray.CategoryBean;
import com.norvotia.c.client.mvp.bean.NewSearchKeywordCategoryBean;
import com.norvotia.c.client.uilts.DensityUtil;
import com.norvotia.c.client.uilts.ScreenUtils;
import com.norvotia.c.client.view.categreyte.GridViewForScrollView;
import com.norvotia.c.client.view.categreyte.ListViewForScrollView;
import com.norvotia.c.client.view.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A FrameLayout that works as a dialog's content view and handles clicks on its own close, OK and
 * back buttons.
 */
public class BiddingCategrayDialog extends FrameLayout implements View.OnClickListener {
    /**
     * Built once in the constructor and reused for every show and dismiss.
     */
    private DialogHelper dialogHelper = null;

    /**
     * Replaced in initFirstLayout before the adapter is built, so the adapter holds this same list
     * object. Later updates must change it in place, not reassign it.
     */
    private List<CategoryBean.DataBean> categoryBeanBeanFirstList = new ArrayList<>();
    private LinearLayout firstCategrayParentLayout = null;
    private ImageView delFirstImg = null;
    private TextView okFirstBtn = null;
    private GridViewForScrollView gridViewForScrollView = null;
    private CateGrayFirstAdapter cateGrayFirstAdapter = null;

    private List<CategoryBean.DataBean> categoryBeanBeanSecondList = new ArrayList<>();
    private LinearLayout secondCategrayParentLayout = null;
    private ListViewForScrollView listViewForScrollView = null;
    private ImageView delSecondImg = null;
    private TextView callbackFirstCategoryBtn = null;
    private TextView okSecondBtn = null;
    private CateGraySecondAdapter cateGraySecondAdapter = null;
    /**
     * Title of the first-level category the user last moved on from. A reload re-marks that
     * category as selected, and its presence lets the first OK button go on without a new tap.
     */
    private String backFirstCatagoryName = null;

    private BiddingCategrayInterface biddingCategrayInterface;
    /**
     * Null until the user taps a first-level cell. The OK button reports it to the listener.
     */
    private CategoryBean.DataBean curSelctFirstDataBean = null;
    /**
     * Passed unchanged to onBiddingCategrayOkOnClick together with the final pick.
     */
    boolean isFirstEqualsCategory = true;
    private NestedScrollView firstNestedScrollView = null;
    private NestedScrollView secondnestedScrollView = null;

    public void setBiddingCategrayInterface(BiddingCategrayInterface biddingCategrayInterface) {
        this.biddingCategrayInterface = biddingCategrayInterface;
    }

    public BiddingCategrayDialog(@NonNull Context context) {
        this(context, null);
    }

    public BiddingCategrayDialog(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The dialog helper is created before inflation. initView then adds both panels as children of
     * this view.
     */
    public BiddingCategrayDialog(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDialog();
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the layout immediately. The returned view is this
        // root, so the lookups below search both panels.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.bidding_categray_main_layout, this);
        initFirstLayout(view);
        initSecondLayout(view);
    }


    //初始化第一个布局
    private void initFirstLayout(View view) {
        firstCategrayParentLayout = view.findViewById(R.id.first_categray_parent_layout_id);
        firstNestedScrollView = view.findViewById(R.id.firstNestedScrollView_id);
        // Starts the first panel scrolled to its top.
        firstNestedScrollView.scrollTo(0, 0);
        gridViewForScrollView = view.findViewById(R.id.grideview_id);
        delFirstImg = view.findViewById(R.id.del_first_id);
        okFirstBtn = view.findViewById(R.id.ok_first_btn_id);
        delFirstImg.setOnClickListener(this);
        okFirstBtn.setOnClickListener(this);
        categoryBeanBeanFirstList = new ArrayList<>();
        cateGrayFirstAdapter = new CateGrayFirstAdapter(getContext(), categoryBeanBeanFirstList);
        gridViewForScrollView.setAdapter(cateGrayFirstAdapter);

        // A tap selects one cell. The pick is only recorded here; it takes effect when OK is
        // pressed.
        gridViewForScrollView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CategoryBean.DataBean dataBean = (CategoryBean.DataBean) parent.getItemAtPosition(position);
                // selectItem clears every other flag, and notifyDataSetChanged redraws the grid.
                // For example, tapping index 2 of 4 leaves only index 2 highlighted.
                cateGrayFirstAdapter.selectItem(position);
                cateGrayFirstAdapter.notifyDataSetChanged();
                curSelctFirstDataBean = dataBean;
            }
        });
    }

    //设置数据到一级分类列表控件上
    public void setDataToFirstCategrayView(List<CategoryBean.DataBean> categoryBeanBeanList) {
        // Clears and refills the shared list instead of replacing it, so the adapter sees the new
        // items.
        categoryBeanBeanFirstList.clear();
        for (int i = 0; i < categoryBeanBeanList.size(); i++) {
            CategoryBean.DataBean dataBean = categoryBeanBeanList.get(i);
//            如果与上一次选中的一级分类名称相同，就设置成选中
            if (backFirstCatagoryName != null && backFirstCatagoryName.equals(dataBean.title + "")) {
                dataBean.isSelect = true;
            }
            this.categoryBeanBeanFirstList.add(dataBean);
        }
        cateGrayFirstAdapter.notifyDataSetChanged();
    }

    //    初始化第二个布局
    private void initSecondLayout(View view) {
        secondCategrayParentLayout = view.findViewById(R.id.second_categray_parent_layout_id);
        secondnestedScrollView = view.findViewById(R.id.secondNestedScrollView_id);
        secondnestedScrollView.scrollTo(0, 0);
        listViewForScrollView = view.findViewById(R.id.list_id);
        delSecondImg = view.findViewById(R.id.del_second_id);
        callbackFirstCategoryBtn = view.findViewById(R.id.callback_first_category_btn_id);
        okSecondBtn = view.findViewById(R.id.ok_second_btn_id);
        delSecondImg.setOnClickListener(this);
        okSecondBtn.setOnClickListener(this);
        callbackFirstCategoryBtn.setOnClickListener(this);

        // Same shared-list setup as the first panel: the adapter and this field refer to one list.
        categoryBeanBeanSecondList = new ArrayList<>();
        cateGraySecondAdapter = new CateGraySecondAdapter(getContext(), categoryBeanBeanSecondList);
        listViewForScrollView.setAdapter(cateGraySecondAdapter);
    }

    //设置数据到二级分类列表控件上
    public void setDataToSecondCategrayView(List<CategoryBean.DataBean> categoryBeanBeanList) {
        // Replaces the groups in place. Each group's grid adapter is rebuilt when its row is next
        // drawn.
        categoryBeanBeanSecondList.clear();
        categoryBeanBeanSecondList.addAll(categoryBeanBeanList);
        cateGraySecondAdapter.notifyDataSetChanged();
    }

    //    显示一级分类布局
    public void showFirstLayout() {
        // bringToFront raises the panel to the top of this FrameLayout's stack. The other panel is
        // set INVISIBLE, so it stays laid out but is not drawn.
        if (firstCategrayParentLayout != null) {
            firstCategrayParentLayout.setVisibility(VISIBLE);
            firstCategrayParentLayout.bringToFront();
        }
        if (secondCategrayParentLayout != null) {
            secondCategrayParentLayout.setVisibility(INVISIBLE);
        }
    }

    //    显示二级分类布局
    public void showSecondLayout() {
        if (secondCategrayParentLayout != null) {
            secondCategrayParentLayout.setVisibility(VISIBLE);
            secondCategrayParentLayout.bringToFront();
        }
        if (firstCategrayParentLayout != null) {
            firstCategrayParentLayout.setVisibility(INVISIBLE);
        }
    }

    private void initDialog() {
        // Full screen width, anchored to the bottom, and it closes on a tap outside.
        dialogHelper = new DialogHelper.Builder()
                .setWidth(getResources().getDisplayMetrics().widthPixels)
                .setGravity(Gravity.BOTTOM)
                .setCancelableOutside(true).create();
    }

    public void dialogDiss() {
        if (dialogHelper != null) {
            dialogHelper.dismiss();
        }
    }

    public void showBiddingListDialog(FragmentManager supportFragmentManager) {
        // The height is worked out again on each show, so it follows the current screen height.
        dialogHelper.setHight(getViewHight());
        dialogHelper.setDialogView(this);
        dialogHelper.show(supportFragmentManager, "t");
    }

    private int getViewHight() {
        // The integer division runs before the multiply. A height of 2000 gives 666 * 2 = 1332,
        // and so does 1999.
        return (ScreenUtils.getScreenHeight(getContext()) / 3) * 2;
    }

    private void tipDialog(Context context) {
        new DialogHelper.Builder()
                .setWidth((int) (context.getResources().getDisplayMetrics().widthPixels * 0.7)).setDimAmount(0.6f)
                .setDalogAnimationRes(R.style.anim_menu_bottombar)
                .layoutResId(R.layout.dialog_bidding_switch_other_category_layout)
                .clickId(R.id.dialog_bidding_cancel, R.id.dialog_bidding_sure)
                .setOnViewClick(new DialogHelper.OnViewClick() {
                    @Override
                    public void click(View view, Dialog dialog) {
                        switch (view.getId()) {
                            case R.id.dialog_bidding_sure:
                                biddingSecondCategrayClick();//点击确定按钮后，直接跳转，所以这里隐藏当前dialog
                                dialog.dismiss();
                                break;
                            case R.id.dialog_bidding_cancel:
                                dialog.dismiss();
                                break;
                        }
                    }
                }).setGravity(Gravity.CENTER)
                .setCancelableOutside(true)
                .create().show(((AppCompatActivity) context).getSupportFragmentManager(), "product");
    }

    /**
     * 点击进入二级页面
     */
    private void biddingSecondCategrayClick() {
        // Always switches to the second panel. The listener call and the remembered title need a
        // tapped first-level bean. Without one, the panel shows whatever second-level data it last
        // held.
        showSecondLayout();
        if (curSelctFirstDataBean != null) {
            if (biddingCategrayInterface != null) {
                // The listener is expected to load the second-level groups for this bean and pass
                // them back through setDataToSecondCategrayView.
                biddingCategrayInterface.onBiddingSecondCategrayClick(curSelctFirstDataBean);
            }
            backFirstCatagoryName = curSelctFirstDataBean.title;
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of whichever of the five buttons was pressed.
        switch (v.getId()) {
            case R.id.del_first_id://关闭弹窗
                dialogDiss();
                break;
            case R.id.ok_first_btn_id://点击了一级分类布局的确定按钮
                // The toast appears only when there is neither a tap in this pass nor a category
                // remembered from an earlier pass. Either one lets the user go on.
                if (backFirstCatagoryName == null && curSelctFirstDataBean == null) {
                    Toast.makeText(getContext(), "请选择一项主类目", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    biddingSecondCategrayClick();
                }
                break;
            case R.id.ok_second_btn_id:
                // dataListBean is set by a tap in any second-level grid and cleared when the user
                // goes back. Null means no item has been picked.
                if (cateGraySecondAdapter.dataListBean == null) {
                    Toast.makeText(getContext(), "请选择一项业务", Toast.LENGTH_LONG).show();
                    return;
                }
                // The dialog is dismissed before the listener gets the parent group, the item and
                // the flag.
                dialogDiss();
                if (biddingCategrayInterface != null) {
                    biddingCategrayInterface.onBiddingCategrayOkOnClick(cateGraySecondAdapter.dataListParentBean, cateGraySecondAdapter.dataListBean, isFirstEqualsCategory);
                }
                break;
            case R.id.del_second_id:
                dialogDiss();//关闭弹窗
                break;
            case R.id.callback_first_category_btn_id:
                showFirstLayout();//点击返回按钮，返回到一级选择分类页面
                if (biddingCategrayInterface != null) {
                    // This whole reset runs only when a listener is set. Without one, going back
                    // just swaps the panels.
                    if (cateGraySecondAdapter != null) {
                        // Forgets the remembered row and cell, so the next grid tap starts a new
                        // selection.
                        cateGraySecondAdapter.curParentPosition = -1;
                        cateGraySecondAdapter.curPosition = -1;
                        if (cateGraySecondAdapter.getCount() > 0) {
                            // Reads the first-level name from the first group's object field. This
                            // needs that object to be a NewSearchKeywordCategoryBean.Content; any
                            // other type makes the cast throw.
                            CategoryBean.DataBean dataBean = (CategoryBean.DataBean) cateGraySecondAdapter.getItem(0);
                            NewSearchKeywordCategoryBean.Content object = (NewSearchKeywordCategoryBean.Content) dataBean.object;
                            backFirstCatagoryName = object.firstCategoryName;
                        }
                        // Clears the pick, so the second OK button asks again until a new item is
                        // tapped.
                        cateGraySecondAdapter.dataListBean = null;
                    }
                    biddingCategrayInterface.onBiddingFirstCategrayClick();
                }
                break;
        }
    }

    /**
     * Draws the first-level categories as fixed-height text cells from the list it shares with the
     * outer view.
     */
    public class CateGrayFirstAdapter extends BaseAdapter {

        private List<CategoryBean.DataBean> categoryBeanBeanList = null;
        private Context context = null;

        public CateGrayFirstAdapter(Context context, List<CategoryBean.DataBean> categoryBeanBeanList) {
            this.categoryBeanBeanList = categoryBeanBeanList;
            this.context = context;
        }

        @Override
        public int getCount() {
            return categoryBeanBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return categoryBeanBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CateGrayFirstAdapter.ViewHold viewHold = null;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.bidding_categray_first_adapter_layout, null);

                // Each cell is 35dp tall. It is set both as the minimum height and in the layout
                // params, so the cell keeps that height.
                int itemHeight = DensityUtil.dip2px(context, 35);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, itemHeight);
                convertView.setMinimumHeight(itemHeight);
                convertView.setLayoutParams(layoutParams);
                viewHold = new CateGrayFirstAdapter.ViewHold();
                viewHold.tv_name = convertView.findViewById(R.id.item_home_name);
                convertView.setTag(viewHold);
            } else {
                viewHold = (CateGrayFirstAdapter.ViewHold) convertView.getTag();
            }
            CategoryBean.DataBean dataBean = categoryBeanBeanList.get(position);
            viewHold.tv_name.setText(dataBean.title);
            // The cell view may be recycled, so both branches set the background and the text
            // color. This stops a reused cell from keeping the previous item's highlight.
            if (dataBean.isSelect) {
                viewHold.tv_name.setBackgroundResource(R.drawable.shape_bg_corner_categray_select);
                viewHold.tv_name.setTextColor(Color.WHITE);
            } else {
                viewHold.tv_name.setBackgroundResource(R.drawable.shape_bg_corner_categray);
                viewHold.tv_name.setTextColor(context.getResources().getColor(R.color.color_333333));
            }
            return convertView;
        }

        private class ViewHold {
            private TextView tv_name;
        }

        /**
         * Single choice: the flag is true only at position. A position outside the list clears
         * every flag.
         */
        public void selectItem(int position) {
            for (int i = 0; i < categoryBeanBeanList.size(); i++) {
                CategoryBean.DataBean dataBean = categoryBeanBeanList.get(i);
                if (position == i) {
                    dataBean.isSelect = true;
                } else {
                    dataBean.isSelect = false;
                }
            }
        }
    }

    /**
     * Each row shows a group title above a grid of that group's items. The adapter tracks one pick
     * across all grids: the item, its parent group, the cell and row indexes, and the grid adapter
     * that drew it.
     */
    public class CateGraySecondAdapter extends BaseAdapter {

        private List<CategoryBean.DataBean> categoryBeanBeanList = null;
        private Context context = null;
        /**
         * Public so the outer view can read the final pick and reset it when the user goes back.
         */
        public CategoryBean.DataBean.DataListBean dataListBean = null;
        public CategoryBean.DataBean dataListParentBean = null;
        public int curPosition = -1;
        public Integer curParentPosition = -1;
        /**
         * Kept so that moving the pick to another row can redraw the old row's grid and remove its
         * highlight.
         */
        private ProductListAdapter curProductListAdapter = null;

        public CateGraySecondAdapter(Context context, List<CategoryBean.DataBean> categoryBeanBeanList) {
            this.categoryBeanBeanList = categoryBeanBeanList;
            this.context = context;
        }

        @Override
        public int getCount() {
            return categoryBeanBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return categoryBeanBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHold hold = null;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.bidding_categray_second_adapter_layout, null);
                hold = new ViewHold();
                hold.gridView = convertView.findViewById(R.id.gridView);
                hold.relativeLayout = convertView.findViewById(R.id.GridViewForScrollView_parent_layout_id);
                hold.list_item = convertView.findViewById(R.id.list_item_id);
                hold.blank = convertView.findViewById(R.id.blank);
                hold.line_img = convertView.findViewById(R.id.line_id);
                convertView.setTag(hold);
                // Attached once per new row view. Recycled rows keep this listener, so the row
                // index comes from the grid's tag, which is refreshed on every bind, and not from
                // a captured position.
                hold.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//点击GridView触发点击事件
                        ProductListAdapter productListAdapter = (ProductListAdapter) parent.getAdapter();
                        GridViewForScrollView gridView = (GridViewForScrollView) parent;
                        Integer curTag = (Integer) gridView.getTag();
                        // The parent bean is taken from the row that holds the tapped grid.
                        CategoryBean.DataBean dataListParentBean = categoryBeanBeanList.get(curTag);//父层ListView中对应的数据
                        CategoryBean.DataBean.DataListBean preclickDataList = dataListBean;//上一次点击的数据结构
                        CategoryBean.DataBean.DataListBean clickView = (CategoryBean.DataBean.DataListBean) parent.getItemAtPosition(position);//这一次点击的数据结构
                        /*上一次点击父布局与本次父布局对比，如果不同，就将之前的取消选中并刷新*/
                        if (curParentPosition != curTag) {
                            // When the earlier pick sits in another row, its flag is cleared and
                            // its grid is redrawn through the adapter remembered from that tap.
                            if (dataListBean != null) {
                                dataListBean.isSelect = false;
                                curProductListAdapter.notifyDataSetChanged();
                            }
                        }
                        /*取消上一次点击项的选中，选中本次点击项*/
                        if (preclickDataList != null)
                            preclickDataList.isSelect = false;
                        if (clickView != null)
                            clickView.isSelect = true;

                        CateGraySecondAdapter.this.dataListParentBean = dataListParentBean;
                        dataListBean = clickView;
                        curPosition = position;
                        // Remember which parent row the current pick belongs to, for the next
                        // click.
                        curParentPosition = (Integer) gridView.getTag();
                        // Redraws the tapped grid and remembers its adapter for the next change of
                        // row.
                        productListAdapter.notifyDataSetChanged();
                        curProductListAdapter = productListAdapter;
                    }
                });
            } else {
                hold = (ViewHold) convertView.getTag();
            }
            // Binds the group title and builds a fresh grid adapter for this position on every
            // call.
            CategoryBean.DataBean dataBean = categoryBeanBeanList.get(position);
            hold.blank.setText(dataBean.title);
            // The grid adapter wraps the group's own dataList, so isSelect flags survive rebinding
            // and scrolling.
            ProductListAdapter productListAdapter = new ProductListAdapter(context, dataBean.dataList);
            // Tags the grid with its row index, which the click listener uses to find the parent
            // group.
            hold.gridView.setTag(position);
            hold.gridView.setAdapter(productListAdapter);
            productListAdapter.notifyDataSetChanged();
            return convertView;
        }

        private class ViewHold {
            private GridViewForScrollView gridView = null;
            private RelativeLayout relativeLayout = null;
            private LinearLayout list_item;
            private TextView blank, line_img;
        }


        /**
         * Draws one group's items in its grid. It reuses the first-level cell layout and the same
         * selected and normal styling.
         */
        public class ProductListAdapter extends BaseAdapter {
            private List<CategoryBean.DataBean.DataListBean> dataList = null;
            private Context context = null;

            public ProductListAdapter(Context context, List<CategoryBean.DataBean.DataListBean> categoryBeanBeanList) {
                this.dataList = categoryBeanBeanList;
                this.context = context;
            }

            @Override
            public int getCount() {
                return dataList.size();
            }

            @Override
            public Object getItem(int position) {
                return dataList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHold hold = null;
                if (convertView == null) {
                    // Unlike first-level cells, these cells get no fixed height and keep whatever
                    // height the inflated layout gives them.
                    convertView = View.inflate(context, R.layout.bidding_categray_first_adapter_layout, null);
                    hold = new ViewHold();
                    hold.tvName = convertView.findViewById(R.id.item_home_name);
                    convertView.setTag(hold);
                } else {
                    hold = (ViewHold) convertView.getTag();
                }
                CategoryBean.DataBean.DataListBean dataListBean = dataList.get(position);
                hold.tvName.setText(dataListBean.title);
                // Both branches set the style, so a recycled cell shows only this item's selection
                // state.
                if (dataListBean.isSelect) {
                    hold.tvName.setBackgroundResource(R.drawable.shape_bg_corner_categray_select);
                    hold.tvName.setTextColor(Color.WHITE);
                } else {
                    hold.tvName.setBackgroundResource(R.drawable.shape_bg_corner_categray);
                    hold.tvName.setTextColor(context.getResources().getColor(R.color.color_333333));
                }
                return convertView;
            }

            private class ViewHold {
                private TextView tvName;
            }
        }

    }

    /**
     * Callbacks to the host for the three moves that need outside work or results.
     */
    public interface BiddingCategrayInterface {
        /**
         * Called after the user goes back to the first panel and the second-level pick has been
         * reset.
         */
        void onBiddingFirstCategrayClick();

        /**
         * Called with the chosen first-level bean once the second panel is showing.
         */
        void onBiddingSecondCategrayClick(CategoryBean.DataBean curSelctFirstDataBean);

        /**
         * Called after the dialog is dismissed, with the picked item, its parent group and the
         * flag.
         */
        void onBiddingCategrayOkOnClick(CategoryBean.DataBean dataListParentBean, CategoryBean.DataBean.DataListBean dataListBean, boolean isFirstEqualsCategory);
    }
}
