/*
 * Self-contained dialog panel that inflates a title bar, a RecyclerView list, a remark input area
 * and a bottom button, and wires them to a DialogBiddingAdapter. Callers fill it with updateDatas,
 * choose check mode with setIsCheckbox or the deprecated setCheckbox, and register callbacks for
 * cancel, item clicks and the bottom button. The bottom button hands the adapter's comma-joined
 * checked names to IResulteCallback, or null when nothing is checked. getViewHight estimates how
 * tall the panel should be from the item count and the visible sections, capped at 70% of the
 * screen height.
 */
package com.norvotia.c.client.app.ui.projectcenter.bidding.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.uilts.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class DialogBiddingListView extends FrameLayout {

    private FrameLayout dialogTitleLayout;
    private LinearLayout dialogButtomLayout;
    private RecyclerView mDialogRc;
    private TextView tvTitle;
    private Button btnButtom;
    private LinearLayout dialogBiddingBzLayout;
    private EditText etBz;
    private TextView tvBz;

    /**
     * List owned by this view and shared with the adapter; updateDatas refills it in place instead
     * of replacing it.
     */
    private List<String> mdatas;
    private DialogBiddingAdapter mAdapter;
    /**
     * Still false when initView builds the adapter, so the list always starts without checkboxes
     * until a setter enables them.
     */
    private boolean isCheckbox = false;
    private String mLabel;
    private IResulteCallback mResulteCallback;

    public interface IItemClick {
        void itemClick(View view, int position);
    }

    private ICancelLisenter mCancelLisenter;
    private IItemClick mItemClick;
    private boolean btnButtomShow = false;

    public DialogBiddingListView(@NonNull Context context) {
        this(context, null);
    }

    public DialogBiddingListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DialogBiddingListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Looks up every child view right after inflating. The cancel and bottom-button listeners are
     * attached to the inflated views themselves, so swapping the view fields later through the
     * setters below does not move these listeners.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_bidding_list, this);
        dialogTitleLayout = (FrameLayout) findViewById(R.id.dialog_title_layout);
        dialogButtomLayout = (LinearLayout) findViewById(R.id.dialog_bidding_buttom_layotu);
        mDialogRc = (RecyclerView) findViewById(R.id.dialog_bidding_list_rc);
        tvTitle = findViewById(R.id.dialog_bidding_list_title);
        dialogBiddingBzLayout = (LinearLayout) findViewById(R.id.dialog_bidding_input_bz);
        etBz = (EditText) findViewById(R.id.item_bidding_text_content);
        tvBz = (TextView) findViewById(R.id.item_bidding_text_content_dre);
        btnButtom = (Button) findViewById(R.id.dialog_bidding_buttom_btn);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mDialogRc.setLayoutManager(manager);
        mdatas = new ArrayList<>();
        mAdapter = new DialogBiddingAdapter(mdatas, isCheckbox);
        mDialogRc.setAdapter(mAdapter);
        findViewById(R.id.dialog_bidding_list_title_left_img).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCancelLisenter != null) {
                    mCancelLisenter.cancel();
                }
            }
        });
        findViewById(R.id.dialog_bidding_buttom_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mResulteCallback != null) {
                    // Passes the checked item names, comma-joined in list order, or null when none
                    // are checked or check mode was never enabled.
                    mResulteCallback.result(mAdapter.getSelectPos());
                }
            }
        });

    }

    public void updateDatas(List<String> datas) {
        mAdapter.updateData(datas);
    }

    public boolean isCheckbox() {
        return isCheckbox;
    }

    /**
     * Enables or disables checkboxes on the rows and rebinds them, but unlike setCheckbox it
     * leaves the bottom layout's visibility unchanged.
     */
    public void setIsCheckbox(boolean isCheckbox) {
        this.isCheckbox = isCheckbox;
        mAdapter.setmCh(this.isCheckbox);
        mAdapter.update();
    }

    public void setButtomBtn(boolean btnButtomShow) {
        if (btnButtomShow) {
            btnButtom.setVisibility(View.VISIBLE);
        } else {
            btnButtom.setVisibility(View.GONE);
        }
    }

    public void setButomBz(boolean show) {
        if (show) {
            dialogBiddingBzLayout.setVisibility(VISIBLE);
        } else {
            dialogBiddingBzLayout.setVisibility(GONE);
        }
    }

    /**
     * Besides switching check mode, shows the bottom layout only in check mode, which also decides
     * whether getViewHight counts the remark area and the button.
     */
    @Deprecated
    public void setCheckbox(boolean ch) {
        this.isCheckbox = ch;
        mAdapter.setmCh(isCheckbox);
        if (isCheckbox) {
            dialogButtomLayout.setVisibility(View.VISIBLE);
        } else {
            dialogButtomLayout.setVisibility(View.GONE);
        }
        mAdapter.update();
    }


    /**
     * An empty or null label leaves the current title text in place, although the field is still
     * overwritten.
     */
    public void setLabel(String label) {
        this.mLabel = label;
        if (!TextUtils.isEmpty(this.mLabel)) {
            tvTitle.setText(this.mLabel);
        }
    }

    public void setCancelLisenter(ICancelLisenter mCancelLisenter) {
        this.mCancelLisenter = mCancelLisenter;
    }

    public void setResulteCallback(IResulteCallback mResulteCallback) {
        this.mResulteCallback = mResulteCallback;
    }

    public interface ICancelLisenter {
        void cancel();
    }

    public interface IResulteCallback {
        void result(String positon);
    }


    /**
     * Stores the listener and passes it straight to the adapter, whose row click handler calls it
     * with the clicked adapter position.
     */
    public void setmItemClick(IItemClick mItemClick) {
        this.mItemClick = mItemClick;
        mAdapter.setIteClick(this.mItemClick);
    }

    /**
     * Allows 48dp for each item plus one extra 48dp slot. The remark area (106dp) and the button
     * (48dp) count only when the bottom layout is visible as well. Example: 5 items give 288dp,
     * and with both extras visible 442dp, before capping at 70% of the screen height.
     */
    public int getViewHight() {

        int height = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.7);
        int count = mAdapter.getItemCount();
        LinearLayout buttomLayout = this.dialogButtomLayout;
        int itemheight = DensityUtil.dip2px(getContext(), (count + 1) * 48);
        if (buttomLayout.getVisibility() == View.VISIBLE) {
            if (dialogBiddingBzLayout.getVisibility() == View.VISIBLE) {
                itemheight = itemheight + DensityUtil.dip2px(getContext(), 106);
            }
            if (btnButtom.getVisibility() == View.VISIBLE) {
                itemheight = itemheight + DensityUtil.dip2px(getContext(), 48);
            }
        }
        return itemheight >= height ? height : itemheight;
    }

    public FrameLayout getDialogTitleLayout() {
        return dialogTitleLayout;
    }

    /**
     * Replaces only the stored reference; the inflated view stays in the layout, and none of these
     * setters re-inflate or re-attach listeners.
     */
    public void setDialogTitleLayout(FrameLayout dialogTitleLayout) {
        this.dialogTitleLayout = dialogTitleLayout;
    }

    public LinearLayout getDialogButtomLayout() {
        return dialogButtomLayout;
    }

    public void setDialogButtomLayout(LinearLayout dialogButtomLayout) {
        this.dialogButtomLayout = dialogButtomLayout;
    }

    public RecyclerView getmDialogRc() {
        return mDialogRc;
    }

    public void setmDialogRc(RecyclerView mDialogRc) {
        this.mDialogRc = mDialogRc;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public void setTvTitle(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }

    public Button getBtnButtom() {
        return btnButtom;
    }

    public void setBtnButtom(Button btnButtom) {
        this.btnButtom = btnButtom;
    }

    public LinearLayout getDialogBiddingBzLayout() {
        return dialogBiddingBzLayout;
    }

    public void setDialogBiddingBzLayout(LinearLayout dialogBiddingBzLayout) {
        this.dialogBiddingBzLayout = dialogBiddingBzLayout;
    }

    public EditText getEtBz() {
        return etBz;
    }

    public void setEtBz(EditText etBz) {
        this.etBz = etBz;
    }

    public TextView getTvBz() {
        return tvBz;
    }

    public void setTvBz(TextView tvBz) {
        this.tvBz = tvBz;
    }
}
