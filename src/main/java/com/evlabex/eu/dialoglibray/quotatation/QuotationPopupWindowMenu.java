/*
 * Shows a full-screen popup for editing one quotation charge, using one of three layouts chosen by
 * the view type passed to the constructor. The constructor stores the charge values, inflates the
 * matching layout and sets the popup size, focus and animation. Each layout prefills its fields
 * from the stored values. The header and cancel views only dismiss the popup. Confirm checks the
 * amount and hands the result, together with the current item index, to the callback. Callers
 * should set the callback and the current item through the setters before the user confirms.
 */
package com.evlabex.eu.dialoglibray.quotatation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.evlabex.eu.dialoglibray.R;
import com.evlabex.eu.dialoglibray.bean.QuotationParameBean;

@SuppressLint("ViewConstructor")
public class QuotationPopupWindowMenu extends PopupWindow {
    // 编辑询价单
    public static final String SHOW_VIEW_TYPE_QCFWF="Ox1000";
    //新增选中的询价项
    public static final String SHOW_VIEW_TYPE_NEW_ADD_ITEM_FWF="Ox2000";
    //新增选中的询价项渣收运杂费
    public static final String SHOW_VIEW_TYPE_NEW_ADD_ITEM_ZYDX="Ox3000";
    /**
     * Charge values captured at construction. The init methods read them to prefill their layout,
     * and every confirm handler sends chargeName back unchanged as the second callback value.
     */
    public String chargeName;
    public String price;
    public String unit;
    /**
     * Used only by the fee layout that has a unit price and a count, where it prefills the count
     * field and is parsed as an integer for the initial total.
     */
    public String unitValue;
    public String feeDesc;

    /**
     * Static, so it holds the type of the most recently constructed popup across all instances.
     * The confirm handlers report their own type constants rather than reading this field.
     */
    private  static  String SHOW_VIEW_TYPE;

    private Context context;
    private  QuotationParameBean quotationParameBean;
    /**
     * Set through setCurrentSelectItem and sent as the last callback value. It stays null if the
     * setter was never called.
     */
    private String productName_quo_item_index;
    /**
     * Without a callback, confirm neither reports nor dismisses, so the popup stays open until the
     * header or cancel is tapped.
     */
    private QuotationPopupWindowMenuCallback quotationPopupWindowMenuCallback;
    private int screenWidth = 0;
    private int screenHeight = 0;

    public QuotationPopupWindowMenu(
                                final Context context            ,String showViewType,
                                String chargeName,
                                String price,
                                String unit,
                                String unitValue,
                                String feeDesc) {
        super(context);
        this.context=context;
        SHOW_VIEW_TYPE=showViewType;//页面类型
        this.chargeName =chargeName;
        this.price =price;
        this.unit =unit;
        this.unitValue =unitValue;
        this.feeDesc =feeDesc;
        View                rootView   = null        ;
        // Only the three type constants build a view. A null or unmatched type leaves rootView
        // null, so no content view is set, although size, focus and animation are still applied.
        if (SHOW_VIEW_TYPE!=null){
            if (SHOW_VIEW_TYPE.equals(SHOW_VIEW_TYPE_QCFWF)){
                //初始化前处理费
                rootView=initQuChengServiceFei();
            }else if (SHOW_VIEW_TYPE.equals(SHOW_VIEW_TYPE_NEW_ADD_ITEM_FWF)){
                rootView=initNewADDItemServiceFei();
            }else if (SHOW_VIEW_TYPE.equals(SHOW_VIEW_TYPE_NEW_ADD_ITEM_ZYDX)){
                rootView=initZYADDItemServiceFei();
            }
        }else {
            rootView=null;
        }
        WindowManager          windowManager    = (WindowManager)         context       .getSystemService (context.WINDOW_SERVICE);
        screenWidth = windowManager                   .getDefaultDisplay      ()                  .getWidth ();
        screenHeight = windowManager                        .getDefaultDisplay      ()                  .getHeight();
        // Skipped when no layout matched, so setContentView never receives null.
        if(rootView!=null)
        this   .setContentView    (rootView);
        // 设置SelectPicPopupWindow弹出窗体的宽
        this   .setWidth          (ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体的高
        this   .setHeight         (ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体可点击
        this   .setFocusable      (true);
        // Lets the content view take focus in touch mode, so its edit fields can receive input
        // inside the focusable popup.
        if(rootView!=null)
            rootView.setFocusableInTouchMode(true);
        // 设置SelectPicPopupWindow弹出窗体动画效果
        this   .setAnimationStyle (R.style.PopupAnimation);
        ColorDrawable          dw               = null;
        // 设置SelectPicPopupWindow弹出窗体的背景
        this   .setBackgroundDrawable           (dw);
    }


    /*
     * 前处理费
     */
    private View initQuChengServiceFei() {
        // Inflates the charge layout with no parent, so the popup is its only container. The name,
        // amount and remark are prefilled from chargeName, price and feeDesc.
        LayoutInflater mInflater         = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View                    popupWindowView = mInflater.inflate(R.layout.quotation_popupwindow_item_qcfwf_layout, null);
        LinearLayout header=(LinearLayout)popupWindowView.findViewById(R.id.header_id);
        TextView            filterCancel    = (TextView)        popupWindowView .findViewById(R.id.filter_cancel);
        TextView           filterSure =(TextView)        popupWindowView .findViewById(R.id.filter_sure);

        final     EditText   jineEdit   = (EditText)   popupWindowView .findViewById(R.id.jine_edit_id);
        final    EditText   beizhuEdit   = (EditText)   popupWindowView .findViewById(R.id.beizhu_edit_id);

        TextView           name   = (TextView)   popupWindowView .findViewById(R.id.name_id);
        name.setText(chargeName);
        jineEdit.setText(price);
        beizhuEdit.setText(feeDesc);
        // Tapping the header area dismisses the popup the same way cancel does, without reporting
        // anything.
        header    .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuotationPopupWindowMenu.this.dismiss();
            }
        });
        filterCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuotationPopupWindowMenu.this.dismiss();
            }
        });
        filterSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //金额
                String jineString=jineEdit.getText().toString();
                String beizhuString=beizhuEdit.getText().toString();
                // Only an exactly empty amount is rejected. Any other text, including non-numeric
                // text, is passed on as typed.
                if (jineString!=null&&jineString.equals("")){
                    Toast.makeText(context,"请输入金额",Toast.LENGTH_LONG).show();
                }else {
                    if (quotationPopupWindowMenuCallback!=null){
                        // The amount fills both the total slot and the unit-price slot, and the
                        // two slots after them get empty strings, in the order listed on the
                        // callback interface.
                        quotationPopupWindowMenuCallback.quoWinCallback(SHOW_VIEW_TYPE_QCFWF,chargeName,jineString,jineString,"","",beizhuString,productName_quo_item_index);
                        QuotationPopupWindowMenu.this.dismiss();
                    }
                }
            }
        });
        return popupWindowView  ;
    }
    /*
     * 询价单内新增服务费
     */
    private View initNewADDItemServiceFei() {
        // Follows the same flow as the editing layout, but uses the add-item layout and reports
        // SHOW_VIEW_TYPE_NEW_ADD_ITEM_FWF as the first callback value.
        LayoutInflater mInflater         = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View                    popupWindowView = mInflater.inflate(R.layout.quotation_popupwindow_item_new_add_layout, null);
        LinearLayout header=(LinearLayout)popupWindowView.findViewById(R.id.header_id);
        TextView            filterCancel    = (TextView)        popupWindowView .findViewById(R.id.filter_cancel);
        TextView           filterSure =(TextView)        popupWindowView .findViewById(R.id.filter_sure);

        final     EditText   jineEdit   = (EditText)   popupWindowView .findViewById(R.id.jine_edit_id);
        final    EditText   beizhuEdit   = (EditText)   popupWindowView .findViewById(R.id.beizhu_edit_id);

        TextView           name   = (TextView)   popupWindowView .findViewById(R.id.name_id);
        name.setText(chargeName);
        jineEdit.setText(price);
        beizhuEdit.setText(feeDesc);
        header    .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuotationPopupWindowMenu.this.dismiss();
            }
        });
        filterCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuotationPopupWindowMenu.this.dismiss();
            }
        });
        filterSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //金额
                String jineString=jineEdit.getText().toString();
                String beizhuString=beizhuEdit.getText().toString();
                // As in the editing layout, only an empty amount triggers the prompt. Otherwise
                // the typed text goes out as both total and unit price.
                if (jineString!=null&&jineString.equals("")){
                    Toast.makeText(context,"请输入金额",Toast.LENGTH_LONG).show();
                }else {
                    if (quotationPopupWindowMenuCallback!=null){
                        quotationPopupWindowMenuCallback.quoWinCallback(SHOW_VIEW_TYPE_NEW_ADD_ITEM_FWF,chargeName,jineString,jineString,"","",beizhuString,productName_quo_item_index);
                        QuotationPopupWindowMenu.this.dismiss();
                    }
                }
            }
        });
        return popupWindowView  ;
    }
    /*
     * 询价单内新增服务费 -渣收运杂费
     */
    private View initZYADDItemServiceFei() {
        LayoutInflater mInflater         = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // This layout adds unit-price and count fields, and its total is derived from them instead
        // of being typed.
        View                    popupWindowView = mInflater.inflate(R.layout.quotation_popupwindow_item_zy_layout, null);
        LinearLayout header=(LinearLayout)popupWindowView.findViewById(R.id.header_id);
        TextView            filterCancel    = (TextView)        popupWindowView .findViewById(R.id.filter_cancel);
        TextView           filterSure =(TextView)        popupWindowView .findViewById(R.id.filter_sure);

        // A plain TextView here, so the user cannot edit the total directly. It is only set from
        // unit price times count.
        final     TextView   jineEdit   = (TextView)   popupWindowView .findViewById(R.id.jine_edit_id);
        final    EditText   beizhuEdit   = (EditText)   popupWindowView .findViewById(R.id.beizhu_edit_id);
        //单价、人数
        final     EditText   edit_price_no   = (EditText)   popupWindowView .findViewById(R.id.edit_price_no_id);
        final     EditText   edit_ren_num   = (EditText)   popupWindowView .findViewById(R.id.edit_ren_num_id);
        TextView           name   = (TextView)   popupWindowView .findViewById(R.id.name_id);

        name.setText(chargeName);
        // A null or empty price or unitValue counts as 0. For example, price "50" and unitValue
        // "3" show a total of 150, while an empty count shows 0.
        Integer price_int= 0;
        if ((price!=null)&&!"".equals(price)){
            price_int=Integer.valueOf(price);
        }
        Integer ren_num= 0;
        if ((unitValue!=null)&&!"".equals(unitValue)){
            ren_num=Integer.valueOf(unitValue);
        }
        jineEdit.setText(""+price_int*ren_num);
        beizhuEdit.setText(feeDesc);
        // The input fields get the raw strings, so an empty count stays empty here even though the
        // initial total shows 0.
        edit_price_no.setText(price);
        edit_ren_num.setText(unitValue);
        header    .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuotationPopupWindowMenu.this.dismiss();
            }
        });
        filterCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuotationPopupWindowMenu.this.dismiss();
            }
        });
        filterSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //金额
                String beizhuString=beizhuEdit.getText().toString();
                String price_str=edit_price_no.getText().toString();
                String ren_num_str=edit_ren_num.getText().toString();
                // The total is recomputed from the current fields on confirm, so edits to unit
                // price or count take effect without a text watcher. Non-integer text asks for an
                // amount; an empty field leaves the total empty.
                Integer price_int= 0;
                Integer ren_num= 0;
                try {
                    if ((price_str!=null)&&!"".equals(price_str)){
                        price_int=Integer.valueOf(price_str);
                    }
                    if ((ren_num_str!=null)&&!"".equals(ren_num_str)){
                        ren_num=Integer.valueOf(ren_num_str);
                    }
                } catch (NumberFormatException e) {
                    Toast.makeText(context,"请输入金额",Toast.LENGTH_LONG).show();
                    return;
                }
                // Either field being empty gives an empty total, which the check below rejects.
                // For example, "80" and "2" give "160", while "80" with an empty count gives "".
                jineEdit.setText("".equals(price_str)||"".equals(ren_num_str)?"":""+price_int*ren_num);
                //计算
                String jineString=jineEdit.getText().toString();
                if (jineString!=null&&jineString.equals("")){
                    Toast.makeText(context,"请输入金额",Toast.LENGTH_LONG).show();
                }else {
                    if (quotationPopupWindowMenuCallback!=null){
                        // Unlike the other two layouts, unit price and count are sent as typed in
                        // their own slots, after the computed total, and the slot between them is
                        // empty.
                        quotationPopupWindowMenuCallback.quoWinCallback(SHOW_VIEW_TYPE_NEW_ADD_ITEM_ZYDX,chargeName,jineString,price_str,"",ren_num_str,beizhuString,productName_quo_item_index);
                        QuotationPopupWindowMenu.this.dismiss();
                    }
                }
            }
        });
        return popupWindowView  ;
    }

    /**
     * Records which quotation item is being edited. Call it before confirm so the callback's last
     * value is not null.
     */
    public void setCurrentSelectItem(String productName_quo_item_index_par){
        this.productName_quo_item_index=productName_quo_item_index_par;
    }
    public void setQuotationPopupWindowMenuCallback(QuotationPopupWindowMenuCallback quotationPopupWindowMenuCallback){
        this.quotationPopupWindowMenuCallback=quotationPopupWindowMenuCallback;
    }
    /**
     * Receives eight values in the order given by the comment below. The first value is one of the
     * three type constants, so a receiver can tell which layout confirmed.
     */
    public interface QuotationPopupWindowMenuCallback{
        //页面类型 ， 名称，  总金额，  单价，    ，人数，备注，商检(当前编辑项)
        public void quoWinCallback(Object... values);
    }
}
