/*
 * Builds a bottom-anchored quotation dialog with two forms: a per-person form whose total is
 * recomputed live as count times unit price, and an "other" form that takes a single amount.
 * buidler inflates the layout, reuses or creates the Dialog, binds views, sets up the tab bar,
 * prefills fields, attaches listeners and sizes the window, and show then displays it. The mode
 * held in flag decides which form's fields the confirm button validates and hands to
 * QuotationNewDialogCallback. The callback must be registered before the dialog closes, because
 * both the confirm handler and the dismiss listener call it.
 */
package com.evlabex.eu.dialoglibray.quotatation;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlabex.eu.dialoglibray.R;
import com.evlabex.eu.dialoglibray.utils.EmojiFilter;
import com.evlabex.eu.dialoglibray.utils.ScreenUtils;
import com.evlabex.eu.dialoglibray.utils.Util;
import com.altetec.smoothtabllebarlibray.SmoothTablleBar;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class QuotationNewDialog {

    /**
     * Created only when null, so a repeated buidler call reuses it with new content; it is set to
     * null after cancel or confirm, after which show does nothing until buidler runs again.
     */
    private Dialog dialog;
    private Context mContext;
    private QuotationNewDialogCallback quotationNewDialogCallback;

    private SmoothTablleBar smoothTablleBar;
    private View viewTop;
    private LinearLayout rlLayoutPeople, rlLayoutAther;
    private EditText etNameRy, etPeopleCountRy, etPriceRy, etBeizhuRy, etNameQt, etTotalYuanQt, etBeizhuQt;
    private TextView tvCancel, tvSure, tvTotalYuanRy, tvBeizhuSizeRy, tvBeizhuSizeQt, tvPriceRy, tvPeopleCount, tvPeopleDanweiRy;
    private ImageButton ivClearRy, ivClearQt;
    /**
     * Chosen layout: 1 shows the tab bar so the user can switch forms, 2 shows only the per-person
     * form, 3 shows only the "other" form.
     */
    private int type = 1;
    /**
     * Read by the confirm handler; initView sets it from type, and tab clicks change it
     * afterwards.
     */
    private int flag = 2;// 2 人员报价，3 其他报价
    /**
     * Cap on remark length, also used as the denominator of the "n/100" counters.
     */
    private int INPUT_MAX_LENGTH = 100;
    /**
     * Any value other than 1 leaves the per-person name editable and its clear button visible.
     */
    private int fromType = 0;// 1 时名称不可编辑

    /**
     * initView must run before setTableBar and initData because they use the bound views and the
     * flag derived from type. initListener runs after initData, so prefilling the count and price
     * does not fire the total watchers, and the passed total is shown as given. A fresh view is
     * inflated on every call even when the dialog is reused. Returns this so show can be chained.
     */
    public QuotationNewDialog buidler(Context mContext, int type, String name, String total, String beizhu, String people, String price, String danwei, String peopleCount, int fromType) {
        this.mContext = mContext;
        this.type = type;
        this.fromType = fromType;
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_quotation_new, null);
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.CenterDialogStyle);
        }
        dialog.setContentView(view);
        initView(view);
        setTableBar();
        initData(name, total, beizhu, people, price, danwei, peopleCount);
        initListener();
        // Pins the window to the bottom edge at full screen width and a fixed height of 500dp
        // converted to pixels.
        Window win = dialog.getWindow();
        win.setGravity(Gravity.BOTTOM);
        int screenWidth = Util.getScreenWidth(mContext);
        int screenHeight = Util.getScreenHeight(mContext);
        WindowManager.LayoutParams winParam = win.getAttributes();

        winParam.width = screenWidth;
        winParam.height = ScreenUtils.dip2px(mContext, 500);
        win.setAttributes(winParam);
        // Back press closes the dialog, but touches outside it are ignored.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        // cancel() also dismisses, so this fires on every close, including after a successful
        // confirm, where Cancle runs right after callback.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                quotationNewDialogCallback.Cancle();
            }
        });

        return this;
    }

    private void initView(View view) {
        smoothTablleBar = view.findViewById(R.id.smoothtabllebar);
        viewTop = view.findViewById(R.id.view);
        rlLayoutPeople = view.findViewById(R.id.ll_layout_people);
        rlLayoutAther = view.findViewById(R.id.ll_layout_ather);
        etNameRy = view.findViewById(R.id.et_name_ry);
        ivClearRy = view.findViewById(R.id.iv_clear_ry);
        tvTotalYuanRy = view.findViewById(R.id.tv_total_yuan_ry);
        etPeopleCountRy = view.findViewById(R.id.et_people_count_ry);
        etPriceRy = view.findViewById(R.id.et_price_ry);
        etBeizhuRy = view.findViewById(R.id.et_beizhu_ry);
        tvBeizhuSizeRy = view.findViewById(R.id.tv_beizhu_size_ry);
        tvPriceRy = view.findViewById(R.id.tv_price_ry);
        tvPeopleCount = view.findViewById(R.id.tv_people_count);
        tvPeopleDanweiRy = view.findViewById(R.id.tv_people_danwei_ry);

        etNameQt = view.findViewById(R.id.et_name_qt);
        ivClearQt = view.findViewById(R.id.iv_clear_qt);
        etTotalYuanQt = view.findViewById(R.id.et_total_yuan_qt);
        etBeizhuQt = view.findViewById(R.id.et_beizhu_qt);
        tvBeizhuSizeQt = view.findViewById(R.id.tv_beizhu_size_qt);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvSure = view.findViewById(R.id.tv_sure);

        // For type 1, both forms keep their inflated visibility and flag starts at 2, matching tab
        // 0 selected in setTableBar.
        if (type == 1) {
            flag = 2;
            smoothTablleBar.setVisibility(View.VISIBLE);
            viewTop.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            flag = type;
            smoothTablleBar.setVisibility(View.GONE);
            viewTop.setVisibility(View.GONE);
            rlLayoutPeople.setVisibility(View.VISIBLE);
            rlLayoutAther.setVisibility(View.GONE);
        } else if (type == 3) {
            flag = type;
            smoothTablleBar.setVisibility(View.GONE);
            viewTop.setVisibility(View.GONE);
            rlLayoutAther.setVisibility(View.VISIBLE);
            rlLayoutPeople.setVisibility(View.GONE);
        }

        if (fromType == 1) {
            //人员报价的名称不可编辑、不可清除
            ivClearRy.setVisibility(View.GONE);
            etNameRy.setEnabled(false);
        } else {
            etNameRy.setEnabled(true);
            ivClearRy.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only non-empty values are written, so empty arguments keep the layout defaults, and type 1
     * fills nothing. For type 3, total must be numeric because Double.valueOf throws
     * NumberFormatException otherwise, and the fraction is dropped: "12.8" shows as "12".
     */
    private void initData(String name, String total, String beizhu, String people, String price, String danwei, String peopleCount) {
        if (type == 2) {
            if (!TextUtils.isEmpty(name)) {
                etNameRy.setText(name);
            }
            if (!TextUtils.isEmpty(total)) {
                tvTotalYuanRy.setText(total);
            }
            if (!TextUtils.isEmpty(people)) {
                etPeopleCountRy.setText(people);
            }
            if (!TextUtils.isEmpty(beizhu)) {
                etBeizhuRy.setText(beizhu);
            }
            if (!TextUtils.isEmpty(price)) {
                etPriceRy.setText(price);
            }
            // The unit also labels the price: danwei "天" gives "元/天", and no unit falls back to
            // "元/人".
            if (!TextUtils.isEmpty(danwei)) {
                tvPeopleDanweiRy.setText(danwei);
                tvPriceRy.setText("元/" + danwei);
            } else {
                tvPriceRy.setText("元" + "/" + "人");
            }
            if (!TextUtils.isEmpty(peopleCount)) {
                tvPeopleCount.setText(peopleCount);
            } else {
                tvPeopleCount.setText("人数");
            }
        } else if (type == 3) {
            if (!TextUtils.isEmpty(name)) {
                etNameQt.setText(name);
            }
            if (!TextUtils.isEmpty(total)) {
                int num = (int) Double.valueOf(total).doubleValue();
                etTotalYuanQt.setText("" + num);
            }
            if (!TextUtils.isEmpty(beizhu)) {
                etBeizhuQt.setText(beizhu);
            }
        }
    }

    /**
     * Sets up two tabs, index 0 for the per-person form and index 1 for the "other" form. This
     * runs for every type, even when the bar is hidden.
     */
    private void setTableBar() {

        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        smoothTablleBar.setScreenWidth(screenWidth);
        List<String> mlist = new ArrayList<String>();
        mlist.add("人员报价");
        mlist.add("其他报价");
        smoothTablleBar.setCurrentTextSize(14);
        smoothTablleBar.isTextViewMaxAndSmall(false);
        smoothTablleBar.setTextOneSelectColor(R.color.color_3D7EFF);
        smoothTablleBar.setTextUnSelectDefalteColor(R.color.app_color_49506A);
        smoothTablleBar.onSelectItem(0);
        smoothTablleBar.isTextStyle(false);
        smoothTablleBar.initNavFromDataToUI(mlist);
        //回调
        smoothTablleBar.setOnSmoothTablleBarOnClickListener(new SmoothTablleBar.SmoothTablleBarOnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked tab's tag is its index: 0 selects flag 2, and any other index
                // selects flag 3.
                if ((int) v.getTag() == 0) {
                    flag = 2;
                    rlLayoutPeople.setVisibility(View.VISIBLE);
                    rlLayoutAther.setVisibility(View.GONE);
                } else {
                    flag = 3;
                    rlLayoutAther.setVisibility(View.VISIBLE);
                    rlLayoutPeople.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initListener() {

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nulling after cancel makes a later show a no-op until buidler rebuilds the
                // dialog.
                dialog.cancel();
                dialog = null;
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The per-person total comes from the computed label, not from user typing. It
                // must be non-empty and above zero: 3 people at 150.5 gives "451.50" and passes,
                // while an empty count gives "0.00" and is rejected. People and price are passed
                // as typed.
                if (flag == 2) {
                    String name = etNameRy.getText().toString().trim();
                    String total = tvTotalYuanRy.getText().toString().trim();
                    String people = etPeopleCountRy.getText().toString().trim();
                    String price = etPriceRy.getText().toString().trim();
                    String beizhu = etBeizhuRy.getText().toString().trim();

                    if (TextUtils.isEmpty(name)) {
                        Toast.makeText(mContext, "请输入名称", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!TextUtils.isEmpty(total)) {
                        double totalPrice = Double.valueOf(total);
                        if (totalPrice <= 0) {
                            Toast.makeText(mContext, "请输入金额，不能小于等于0", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            quotationNewDialogCallback.callback(flag, name, total, beizhu, people, price);
                        }
                    } else {
                        Toast.makeText(mContext, "请输入金额，不能小于等于0", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (flag == 3) {
                    // parseValue maps non-numeric text to 0, so it is rejected here. Only a
                    // parseable positive amount reaches parseDouble below, and both the total and
                    // price arguments get the same formatted amount, with people left empty.
                    String name = etNameQt.getText().toString().trim();
                    String total = etTotalYuanQt.getText().toString().trim();
                    String beizhu = etBeizhuQt.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        Toast.makeText(mContext, "请输入名称", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(total)) {
                        Toast.makeText(mContext, "请输入金额", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        double totalPrice = parseValue(total);
                        if (totalPrice <= 0) {
                            Toast.makeText(mContext, "请输入金额，不能小于等于0", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            double totalYuan = Double.parseDouble(total);
                            quotationNewDialogCallback.callback(flag, name, Util.formatValue(totalYuan), beizhu, "", Util.formatValue(totalYuan));
                        }
                    }
                }
                // Reached only after the callback has run, or when flag is neither 2 nor 3; each
                // validation failure returns earlier and keeps the dialog open.
                dialog.cancel();
                dialog = null;
            }
        });

        etPriceRy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Double people = 0D;
                Double price = 0D;
                if (!etPeopleCountRy.getText().toString().equals("")) {
                    people = parseValue(etPeopleCountRy.getText().toString());
                }
                if (!s.toString().equals("")) {
                    price = parseValue(s.toString());
                }
                Double total = people * price;
                tvTotalYuanRy.setText("" + formatValue(total));

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etPeopleCountRy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Double price = 0D;
                Double people = 0D;
                if (!etPriceRy.getText().toString().equals("")) {
                    price = parseValue(etPriceRy.getText().toString());
                }
                if (!s.toString().equals("")) {
                    people = parseValue(s.toString());
                }
                Double total = price * people;
                tvTotalYuanRy.setText("" + formatValue(total));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Each remark field gets its own counter; the Ry pair belongs to the per-person form and
        // the Qt pair to the "other" form.
        onTextChangedListener(etBeizhuRy, tvBeizhuSizeRy);
        onTextChangedListener(etBeizhuQt, tvBeizhuSizeQt);

        //清除名称
        ivClearQt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etNameQt.setText("");
            }
        });

        ivClearRy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etNameRy.setText("");

            }
        });

    }

    /**
     * Cuts any existing text to INPUT_MAX_LENGTH, shows the counter, and replaces the field's
     * input filters with the emoji filter alone. The watcher trims longer input, for example a
     * 130-character paste, back to 100 characters. That setText re-enters the watcher with exactly
     * 100 characters, where the else branch updates the counter to "100/100".
     */
    private void onTextChangedListener(EditText editText, TextView textView) {
        String textStr = editText.getText().toString();
        // 限制最大字数
        if (textStr.length() > INPUT_MAX_LENGTH) {
            textStr = textStr.substring(0, INPUT_MAX_LENGTH);
        }
        textView.setText(textStr.length() + "/" + INPUT_MAX_LENGTH);
        editText.setFilters(new InputFilter[]{new EmojiFilter()});
        editText.setText(textStr);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > INPUT_MAX_LENGTH) {
                    String editable = s.toString();
                    String newStr = editable.subSequence(0, INPUT_MAX_LENGTH).toString();
                    // Skipping setText when the text is already trimmed stops the watcher from
                    // re-triggering itself without end; moving the selection keeps the cursor at
                    // the end instead of at the start.
                    if (!editText.getText().toString().equals(newStr)) {
                        editText.setText(newStr);
                        Editable newEditable = editText.getText();
                        int newLength = newEditable.toString().length();
                        editText.setSelection(newLength);
                    }
                } else {
                    textView.setText(editText.getText().toString().length() + "/" + INPUT_MAX_LENGTH);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    // 格式化数字
    public static String formatValue(double dig) {
        // Locale.ROOT forces '.' as the decimal separator on any device locale, so the output
        // parses back with Double.valueOf in the confirm handler. The pattern has no grouping and
        // always two decimals: 7 gives "7.00" and 1234.5 gives "1234.50", rounded half-even.
        DecimalFormat df = new DecimalFormat("###0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));// 格式化小数
        return df.format(dig);
    }

    /**
     * Any text that Double.parseDouble rejects, such as "." or "-", yields 0 instead of throwing,
     * so partial input while typing keeps the total at zero.
     */
    private static double parseValue(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0D;
        }
    }

    /**
     * Shows only a dialog built by buidler and not yet closed; calling it twice does not show it
     * twice.
     */
    public void show() {
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }


    /**
     * Must be called before the dialog closes or confirms, since both paths invoke the callback.
     */
    public void setQuotationNewDialogCallback(QuotationNewDialogCallback quotationNewDialogCallback) {
        this.quotationNewDialogCallback = quotationNewDialogCallback;
    }

    /**
     * callback receives flag 2 with the name, the computed total, and the typed people and price,
     * or flag 3 with an empty people and the formatted amount as both total and price. Cancle
     * fires on every dismissal.
     */
    public interface QuotationNewDialogCallback {
        void callback(int flag, String name, String total, String beizhu, String people, String price);

        void Cancle();
    }
}
