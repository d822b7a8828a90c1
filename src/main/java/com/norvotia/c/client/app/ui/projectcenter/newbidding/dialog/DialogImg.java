/*
 * Shows a grid of image paths with an add tile at the end, plus cancel and confirm buttons, inside
 * a dialog pinned to the bottom of the screen. The constructor builds the DialogHelper first and
 * then inflates the layout, so the dialog exists before any click listener can fire. Callers fill
 * the grid with addData or setData, register their listeners, and then call showBiddingListDialog,
 * which sizes the dialog from the item count at that moment. Confirm hands the dialog and the
 * adapter's own path list to ISureListener and leaves dismissal to that listener, while cancel
 * dismisses directly.
 */
package com.norvotia.c.client.app.ui.projectcenter.newbidding.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.uilts.DensityUtil;
import com.norvotia.c.client.view.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class DialogImg extends FrameLayout {
    private TextView tvTitle, btnCancle, btnSure;
    private RecyclerView rcList;
    /**
     * Tapping confirm does nothing while this is null.
     */
    private ISureListener iSureListener;

    public void setiSureListener(ISureListener iSureListener) {
        this.iSureListener = iSureListener;
    }

    public interface ISureListener {
        void sure(DialogHelper mHelper, List<String> list);
    }

    /**
     * Holds the path list; its item count is one more than the number of paths because of the add
     * tile.
     */
    DialogImgUploadAdapter mAdapter;
    private DialogHelper mDialog;

    public DialogImg(@NonNull Context context) {
        this(context, null);
    }

    public DialogImg(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DialogImg(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The dialog is built before the view so mDialog is already set when the button listeners
        // are attached.
        initDialog();
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_img_upload, this);
        tvTitle = view.findViewById(R.id.dialog_bidding_list_title);
        rcList = view.findViewById(R.id.dialog_bidding_list_rc);
        btnCancle = view.findViewById(R.id.dialog_bidding_buttom_btn_cancle);
        btnSure = view.findViewById(R.id.dialog_bidding_buttom_btn_sure);
        btnCancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });

        btnSure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iSureListener != null) {
                    // Passes the adapter's live list rather than a copy, so changes the listener
                    // makes to it change the grid's data.
                    iSureListener.sure(mDialog, mAdapter.getDatas());
                }
            }
        });

        // Starts empty, with four columns per row and vertical scrolling.
        mAdapter = new DialogImgUploadAdapter(getContext(), new ArrayList<String>());
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false);
        rcList.setLayoutManager(manager);
        rcList.setAdapter(mAdapter);
    }

    public void setTvTitle(String str) {
        // A null or empty title keeps the layout's default text.
        if (!TextUtils.isEmpty(str)) {
            tvTitle.setText(str);
        }
    }

    public void addData(String str) {
        mAdapter.addData(str);
    }

    public void setData(List<String> list) {
        // The adapter copies the entries into its own list; a null list is ignored.
        mAdapter.update(list);
    }



    private void initDialog() {
        // Full screen width, anchored to the bottom, and closable by touching outside.
        mDialog = new DialogHelper.Builder().
                setWidth(getResources().getDisplayMetrics().widthPixels)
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
        // The height is set only here, from the item count at show time, so fill the data before
        // calling this.
        mDialog.setHight(getViewHight());
        mDialog.setDialogView(this);
        mDialog.show(manager, "t");

    }


    /**
     * num equals the number of paths, because getItemCount adds one for the add tile. Up to eight
     * paths return 260dp. With more paths, 260dp is still returned unless it is taller than the
     * whole screen, in which case 70% of the screen height is used; for example, a 2000px screen
     * gives 1400px.
     */
    private int getViewHight() {
        int screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        double scaledHeight = screenHeight * 0.7;
        int maxHeight = (int) scaledHeight;
        int num = mAdapter.getItemCount() - 1;
        int defaultHeight = DensityUtil.dip2px(getContext(), 260);
        if (num <= 8) {
            return defaultHeight;
        }
        if (defaultHeight > screenHeight) {
            return maxHeight;
        }
        return defaultHeight;
    }

    public interface IAddImg {
        void addImg();
    }

    private IAddImg mAddImg;

    /**
     * Also forwarded to the adapter, which calls it when the add tile is tapped.
     */
    public void setAddImg(IAddImg mAddImg) {
        this.mAddImg = mAddImg;
        mAdapter.setmAddImg(mAddImg);
    }
}
