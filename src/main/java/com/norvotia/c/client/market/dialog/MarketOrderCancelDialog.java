/*
 * Bottom dialog fragment that lists cancellation reasons and returns the chosen one. The reason
 * texts come from a string-array resource whose id arrives in the arguments under dataArray,
 * together with an optional title and button labels. onViewCreated first builds the views and
 * adapter, then loads that data. Tapping a row selects it alone, and the reason 其他 reveals a text
 * field whose content replaces the reason on submit. Submit passes the selected bean to the
 * callback from setReasonsSelectedCallBack and dismisses, so that callback has to be set before
 * the user can submit.
 */
package com.norvotia.c.client.market.dialog;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.adapter.MarketCancelOrderReasonsAdapter;
import com.norvotia.c.client.uilts.ToastUtil;
import com.evlabex.eu.dialoglibray.bean.OrderCancleBean;

import java.util.ArrayList;
import java.util.List;

public class MarketOrderCancelDialog extends DialogFragment {

    private TextView market_tv_reasons_submit;
    private TextView market_tv_dialog_title;
    private TextView market_tv_reasons_cancel;
    private RecyclerView rv_market_cancel_order_reasons;
    private MarketCancelOrderReasonsAdapter adapter;
    /**
     * getData and setData replace this reference and give the new list to the adapter; the click
     * handler marks choices in whichever list is current.
     */
    private List<OrderCancleBean> list = new ArrayList<>();
    /**
     * Row last tapped; it stays null until a tap, and submit then shows a prompt instead of
     * calling back.
     */
    private OrderCancleBean selectedBean;
    private ReasonsSelectedCallBack mCallBack;
    /**
     * Labels read from the arguments; an empty or absent one keeps the layout's default text.
     */
    private String title, positiveAction, negativeAction;
    private LinearLayout llOtherReason;
    private EditText etOtherReason;

    public interface ReasonsSelectedCallBack {
        void onReasonsSelected(OrderCancleBean reasons);
    }

    /**
     * Android recreates fragments through a public no-argument constructor, so settings reach this
     * fragment through its arguments, not constructor parameters.
     */
    public MarketOrderCancelDialog() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.market_order_cancel_reason, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        getData();
    }

    private void getData() {
        // Arguments are required, and dataArray must hold a string-array resource id: a missing
        // key reads as 0, and getStringArray then throws Resources.NotFoundException.
        Bundle arguments = getArguments();
        int dataArray = arguments.getInt("dataArray");
        title = arguments.getString("title");
        positiveAction = arguments.getString("positiveAction");
        negativeAction = arguments.getString("negativeAction");

        if (!TextUtils.isEmpty(title)){
            market_tv_dialog_title.setText(title);
        }

        if (!TextUtils.isEmpty(positiveAction)){
            market_tv_reasons_submit.setText(positiveAction);
        }

        if (!TextUtils.isEmpty(negativeAction)){
            market_tv_reasons_cancel.setText(negativeAction);
        }

        String[] orderCancleReasons = getResources().getStringArray(dataArray);
        // Each reason starts unselected. Rows are built into a fresh list, which is handed to the
        // adapter below.
        list = new ArrayList<>();
        for (int i=0;i<orderCancleReasons.length;i++){
            OrderCancleBean orderCancleBean = new OrderCancleBean();
            orderCancleBean.setChoose(false);
            orderCancleBean.setReason(orderCancleReasons[i]);
            list.add(orderCancleBean);
        }
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();
    }

    private void initView(View view) {
        market_tv_dialog_title = (TextView) view.findViewById(R.id.market_tv_dialog_title);
        llOtherReason = view.findViewById(R.id.ll_other_reason);
        etOtherReason = view.findViewById(R.id.et_other_reason);
        rv_market_cancel_order_reasons = (RecyclerView) view.findViewById(R.id.rv_market_cancel_order_reasons);
        rv_market_cancel_order_reasons.setLayoutManager(new LinearLayoutManager(view.getContext()));
        adapter = new MarketCancelOrderReasonsAdapter(R.layout.market_orders_cancel_reasons_item, list);
        rv_market_cancel_order_reasons.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: with three rows, tapping position 1 marks row 1 chosen and rows 0 and 2
                // unchosen, so after a tap exactly one row is marked.
                selectedBean = (OrderCancleBean) adapter.getData().get(position);
                for (int i=0;i<list.size();i++){
                    OrderCancleBean cancleBean = list.get(i);
                    if (i==position){
                        cancleBean.setChoose(true);
                    }else {
                        cancleBean.setChoose(false);
                    }
                }
                // Only the exact text 其他 opens the free-text field; tapping any other row hides it
                // again.
                if (TextUtils.equals(selectedBean.getReason(),"其他")){

                    llOtherReason.setVisibility(View.VISIBLE);
                }else {

                    llOtherReason.setVisibility(View.GONE);
                }
                // The same list is handed back and fully redrawn so that every row's choose flag
                // shows.
                MarketOrderCancelDialog.this.adapter.setNewData(list);
                MarketOrderCancelDialog.this.adapter.notifyDataSetChanged();
            }
        });
        market_tv_reasons_submit = (TextView) view.findViewById(R.id.market_tv_reasons_submit);
        market_tv_reasons_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedBean != null) {
                    // For 其他 the typed text is required. An empty field keeps the dialog open with
                    // the field still visible, because the return skips the hide below.
                    if (TextUtils.equals(selectedBean.getReason(),"其他")){
                        String otherReason = etOtherReason.getText().toString();
                        if (TextUtils.isEmpty(otherReason)){
                            ToastUtil.getInstance().showToast(getActivity(),"请输入其他原因");
                            return;
                        }
                        // Overwrites the bean's reason, so after a successful submit this list
                        // entry no longer reads 其他.
                        selectedBean.setReason(otherReason);
                    }
                    mCallBack.onReasonsSelected(selectedBean);
                    dismiss();
                } else {
                    ToastUtil.getInstance().showToast(getActivity(), "请选择取消原因");
                }
                // Reached both after a successful submit and after the no-selection prompt.
                llOtherReason.setVisibility(View.GONE);
            }
        });
        market_tv_reasons_cancel = (TextView) view.findViewById(R.id.market_tv_reasons_cancel);
        market_tv_reasons_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llOtherReason.setVisibility(View.GONE);
                dismiss();
            }
        });
    }

    @Override
    public void show(FragmentManager manager, String title) {
        super.show(manager, title);
    }

    /**
     * Uses the adapter created in initView, so this works only after onViewCreated; the given list
     * then replaces the one built from resources.
     */
    public void setData(List<OrderCancleBean> data) {
        list = data;
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();
    }

    public void setReasonsSelectedCallBack(ReasonsSelectedCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing happens in onStart, when the dialog's window exists. The window gets a white
        // background, the screen's pixel width and bottom gravity.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
            WindowManager.LayoutParams params = window.getAttributes();
            DisplayMetrics outMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            params.width = outMetrics.widthPixels;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
