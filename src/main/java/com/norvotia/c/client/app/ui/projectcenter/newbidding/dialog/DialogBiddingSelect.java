/*
 * Bottom-sheet picker that lists strings and returns the user's choice. It wraps a RecyclerView
 * with DialogBiddingSelectAdapter and shows itself through a DialogHelper. The view type decides
 * the mode. Single mode shows a close icon in the title and reports row taps through IItemClick.
 * The other modes hide that icon, show the bottom layout, and the sure button passes the adapter's
 * comma-joined selection to IResulteCallback. Callers configure it with setViewType, setDatas,
 * updateCheckItem, setTitle and updateBeizhu before showBiddingListDialog, because the dialog
 * height is computed at show time from the item count and from which layouts are visible.
 */
package com.norvotia.c.client.app.ui.projectcenter.newbidding.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.uilts.DensityUtil;
import com.norvotia.c.client.view.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @explain dialog
 */
public class DialogBiddingSelect extends FrameLayout {
    //单选
    public static int VIEW_TYPE_SIGLE = 0;
    //多选
    public static int VIEW_TYPE_CHECKBOX = 1;
    //单选+checkbox
    public static int VIEW_TYPE_CHECKBOX_SINGLE = 2;
    //打开dialog时点击事件
    private IItemClick mItemClick;
    //dialog
    private DialogHelper mDialog;
    //布局view type
    private int mViewType = VIEW_TYPE_SIGLE;
    //标题
    private TextView tvDialogTitle ,tvBeizhu ,tvBeizhuLabel,btnCancle ,btnSure;
    /**
     * beizhuLayout holds the remark label and text, and its visibility adds 130dp to the computed
     * height. buttomBtnLayout adds 60dp when visible.
     */
    private LinearLayout beizhuLayout , buttomBtnLayout;
    //标题左侧图片
    private ImageView imgTitleCancle;
    //recyclerView
    private RecyclerView rvDialog;
    /**
     * Container whose visibility setViewType toggles. getViewHight only counts the remark and
     * button heights while this is visible.
     */
    private LinearLayout buttomLayout ;
    //Adapter
    private DialogBiddingSelectAdapter mAdapter;
    //选择回调
    private IResulteCallback mResulteCallback;

    public DialogBiddingSelect(@NonNull Context context) {
        this(context,null);
    }

    public DialogBiddingSelect(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * initDialog runs before initView, so mDialog already exists when the cancel listeners are
     * wired.
     */
    public DialogBiddingSelect(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDialog();
        initView();
    }

    private LinearLayout down_dialog_demo_1_parent_lin = null;
    private TextView down_dialog_demo_1_text = null;
    private RelativeLayout down_dialog_demo_3_parent_lin = null;
    private TextView down_dialog_demo_3_text = null;


    private void initView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bidding_list_new,this);
        tvDialogTitle = view.findViewById(R.id.dialog_bidding_list_title);
        imgTitleCancle = view.findViewById(R.id.dialog_bidding_list_title_left_img);
        rvDialog = view.findViewById(R.id.dialog_bidding_list_rc);
        buttomLayout = view.findViewById(R.id.dialog_bidding_buttom_layotu);
        beizhuLayout = view.findViewById(R.id.dialog_bidding_input_bz);
        tvBeizhuLabel = view.findViewById(R.id.item_bidding_text_lable);
        tvBeizhu = view.findViewById(R.id.item_bidding_text_content_dre);
        buttomBtnLayout = view.findViewById(R.id.item_bidding_buttom_btn_layout);
        btnCancle = view.findViewById(R.id.dialog_bidding_buttom_btn_cancle);
        btnSure = view.findViewById(R.id.dialog_bidding_buttom_btn_sure);

        // These two description blocks are driven only by setDownDemoText.
        down_dialog_demo_1_parent_lin = (LinearLayout) view.findViewById(R.id.down_dialog_demo_1_parent_id);
        down_dialog_demo_1_text = (TextView) view.findViewById(R.id.down_dialog_demo_1_id);

        down_dialog_demo_3_parent_lin = (RelativeLayout) view.findViewById(R.id.down_dialog_demo_3_parent_id);
        down_dialog_demo_3_text = (TextView) view.findViewById(R.id.down_dialog_demo_3_id);


        // This repeats the lookup done above and yields the same view.
        beizhuLayout = (LinearLayout) view.findViewById(R.id.dialog_bidding_input_bz);



        imgTitleCancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mDialog != null){
                    mDialog.dismiss();
                }
            }
        });
        btnCancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mDialog != null){
                    mDialog.dismiss();
                }
            }
        });
        // The result is delivered and the dialog dismissed only when a callback is set; otherwise
        // the tap does nothing. getSelectPos can pass null when no row was ever checked.
        btnSure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mResulteCallback != null){
                    mResulteCallback.result(mAdapter.getSelectPos());
                    if(mDialog != null){
                        mDialog.dismiss();
                    }
                }
            }
        });

        // The adapter starts with an empty list and the default single type. setViewType and
        // setDatas later change it in place rather than replacing it.
        mAdapter = new DialogBiddingSelectAdapter(getContext(),new ArrayList<SelectDataBean>(),mViewType);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDialog.setLayoutManager(linearLayoutManager);
        rvDialog.setAdapter(mAdapter);

    }

    //设置布局类型
    public void setViewType(int viewType){
        // Any type other than single switches to the check-box layout: the title close icon goes
        // away and the bottom layout appears. The adapter is updated last so the rows rebind in
        // the new mode.
        mViewType = viewType;
        if(viewType != VIEW_TYPE_SIGLE){
            imgTitleCancle.setVisibility(GONE);
            buttomLayout.setVisibility(VISIBLE);
        } else{
            imgTitleCancle.setVisibility(VISIBLE);
            buttomLayout.setVisibility(GONE);
        }
        mAdapter.updateViewType(viewType);
    }

    //设置内容
    public void setDatas(List<String> dataList){
        // Replacing the data also clears the adapter's selection, so updateCheckItem must be
        // called after this, not before.
        if(mAdapter != null){
            mAdapter.updateData(dataList);
        }
    }


    /**
     * An empty describe hides both blocks. Otherwise both get the same text, and demo 1 is hidden
     * whenever demo 3 is visible. No branch makes either block visible again.
     */
    public void setDownDemoText(String describe,int show){
        // An empty describe (null or "") hides demo 3.
        if(!TextUtils.isEmpty(describe)){
            down_dialog_demo_3_text.setText(describe);
        }else{
            down_dialog_demo_3_parent_lin.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(describe)){
            down_dialog_demo_1_text.setText(describe);
            // Demo 1 is hidden whenever demo 3 is still visible.
            if(down_dialog_demo_3_parent_lin.getVisibility() == View.VISIBLE){
                down_dialog_demo_1_parent_lin.setVisibility(View.GONE);
            }
        }else{
            down_dialog_demo_1_parent_lin.setVisibility(View.GONE);
        }


    }

    //回显已选中的条目
    public void updateCheckItem(String selects){
        if(mAdapter != null){
            // The adapter ignores this unless the view type is VIEW_TYPE_CHECKBOX, so setViewType
            // has to come first.
            mAdapter.updateCheckItem(selects);
        }
    }

    //设置Dialog标题
    public void setTitle(String title){
        // A null or empty title leaves the previous title text in place.
        if(!TextUtils.isEmpty(title)){
            tvDialogTitle.setText(title);
        }
    }

    public void updateBeizhu(String bz){
        // Hiding the remark block also removes its 130dp from the next height calculation.
        if(TextUtils.isEmpty(bz)){
            beizhuLayout.setVisibility(GONE);
        }else{
            beizhuLayout.setVisibility(VISIBLE);
            tvBeizhu.setText(bz);
        }
    }

    private void initDialog() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        mDialog = new DialogHelper.Builder()
                .setWidth(metrics.widthPixels)
                .setGravity(Gravity.BOTTOM)
                .setCancelableOutside(true)
                .create();
    }

    public void dialogDiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void showBiddingListDialog(FragmentManager manager) {
        // The height must be taken after data and view type are set, since getViewHight reads the
        // adapter's item count and layout visibility at this moment.
        mDialog.setHight(getViewHight());
        mDialog.setDialogView(this);
        mDialog.show(manager,"t");
    }

    private int getViewHight(){
        DisplayMetrics metric = getContext().getResources().getDisplayMetrics();
        int screenHigh = metric.heightPixels;
        // The cap is 70% of the screen height, truncated, so a 2400 px screen caps at 1680 px.
        int maxHeight = (int) (screenHigh * 0.7);
        int count = mAdapter.getItemCount();
        // Each row counts as 60dp, plus 60dp for the title. For 3 items that is 60 + 180 = 240dp.
        // In check-box mode, a visible remark and button row bring it to 240 + 130 + 60 = 430dp
        // before the cap.
        int hight = DensityUtil.dip2px(getContext(),60 + 60 * count);
        if(buttomLayout.getVisibility() == VISIBLE){
            if(beizhuLayout.getVisibility() == VISIBLE){
                hight = hight + DensityUtil.dip2px(getContext(),130);
            }
            if(buttomBtnLayout.getVisibility() == VISIBLE){
                hight = hight + DensityUtil.dip2px(getContext(),60);
            }
        }
        if(hight >= maxHeight){
            hight = maxHeight;
        }
        return hight;
    }

    public interface IResulteCallback{
        /**
         * Receives the adapter's comma-joined text of the checked rows, or null when nothing was
         * ever checked.
         */
        void result(String resulte);
    }

    public void setResulteCallback(IResulteCallback iResulteCallback){
        this.mResulteCallback = iResulteCallback;
    }

    public void setmItemClick(IItemClick mItemClick) {
        this.mItemClick = mItemClick;
        // The listener is forwarded to the adapter, which calls it for taps on plain rows in
        // single mode.
        mAdapter.setIteClick(mItemClick);
    }

    public interface IItemClick{
        public void itemClick(View view,int position);
    }


}
