/*
 * A bottom-anchored dialog lets the user pick one coupon from a list and reports the chosen index
 * to the host. The host must call setDataList before the dialog builds its view. onCreateView then
 * either binds the list to a SelectCouponAdapter or shows an empty-state image. The commit button
 * reads the adapter's selected position and hands it to the OnCommitListener; the close icon only
 * dismisses. onStart sizes and places the window each time the dialog becomes visible.
 */
package com.norvotia.c.client.app.ui.my.myservice;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.my.myservice.adpter.SelectCouponAdapter;
import com.norvotia.c.client.mvp.bean.CategoryCouponBean;

import java.util.List;

public class SelectCouponDialog extends DialogFragment implements View.OnClickListener {

    private ImageView image_delete;
    private TextView tv_commit;
    private RecyclerView recyclerView;
    private ImageView image_no_coupon;
    private SelectCouponAdapter adapter;
    private OnCommitListener onCommitListener;
    private int selectPosition = -1;
    private List<CategoryCouponBean.Content.CouponItem> list;


    /**
     * The position passed is whatever the adapter reports as selected; the host activity treats -1
     * as "no coupon".
     */
    interface OnCommitListener {
        void onCommit(int position);
    }

    public void setOnCommitListener(OnCommitListener onCommitListener) {
        this.onCommitListener = onCommitListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.image_delete://关闭dialog
                dismiss();
                break;
            case R.id.tv_commit:
                // With no listener set, tapping commit does nothing and the dialog stays open.
                // With a listener but no adapter (empty list), the listener is skipped and the
                // dialog just closes.
                if (onCommitListener != null) {
                    if (adapter != null) {
                        int selectPosition = adapter.getSelectPosition();
                        onCommitListener.onCommit(selectPosition);
                    }
                    dismiss();
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_coupon, container, false);
        image_delete = view.findViewById(R.id.image_delete);
        tv_commit = view.findViewById(R.id.tv_commit);
        recyclerView = view.findViewById(R.id.recyclerView);
        image_no_coupon = view.findViewById(R.id.image_no_coupon);
        // A null or empty list leaves adapter null and shows only the empty-state image.
        if (list != null && list.size() > 0) {
            adapter = new SelectCouponAdapter(getActivity(), list);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(adapter);
            recyclerView.setVisibility(View.VISIBLE);
            image_no_coupon.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            image_no_coupon.setVisibility(View.VISIBLE);
        }
        tv_commit.setOnClickListener(this);
        image_delete.setOnClickListener(this);
        // Back press and outside touches cannot close the dialog, so it ends only through the
        // close icon or commit.
        setCancelable(false); // 点击外部退不出
        getDialog().setCanceledOnTouchOutside(false);// 点击外部不能取消
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            // Colour value 0 is fully transparent, so only the layout's own background shows.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            lp.width = dm.widthPixels; // 宽度
            // Height is set from the screen width, so the dialog is square; on a 1080px-wide
            // display it is 1080x1080, anchored at the bottom.
            lp.height = dm.widthPixels;
            lp.gravity = Gravity.BOTTOM; // 底部
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * Only the reference is stored, so the adapter and the caller share the same item objects and
     * their checked flags.
     */
    public void setDataList(List<CategoryCouponBean.Content.CouponItem> list) {
        this.list = list;
    }

}
