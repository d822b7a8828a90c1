/*
 * Builds the rows of a bidding attribute form from server attribute beans and reads the entered
 * values back out. initItemView picks a row style from the bean's attribute type: a pick list for
 * 1, 3 and 7, an inline edit box with a unit for 21, and a bottom-sheet text dialog for 2 and 22.
 * It stores that type as the layout's tag so getContent can later choose how to read the row.
 * Every click or focus on a row first asks the optional onItemLayoutClick gate, which can block
 * the interaction. The input-dialog view fields are shared by all rows handled by one instance and
 * are re-bound each time a dialog opens.
 */
package com.norvotia.c.client.app.ui.projectcenter.newbidding.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.projectcenter.bidding.view.BiddingItemLayout;
import com.norvotia.c.client.app.ui.projectcenter.newbidding.dialog.DialogBiddingSelect;
import com.norvotia.c.client.mvp.bean.BiddingZyqkResponse;
import com.norvotia.c.client.uilts.DensityUtil;
import com.norvotia.c.client.view.dialog.DialogHelper;

import java.util.Arrays;
import java.util.List;

public class BiddingItemUtilNew {
    private String TAG = BiddingItemUtilNew.class.getSimpleName();
    /**
     * Attribute type codes as they arrive in the bean's attributeType; initItemView and getContent
     * switch on these values.
     */
    public final static int VIEW_TYPE_1 = 1;
    public final static int VIEW_TYPE_2 = 2;
    public final static int VIEW_TYPE_21 = 21;
    public final static int VIEW_TYPE_22 = 22;
    public final static int VIEW_TYPE_3 = 3;
    public final static int VIEW_TYPE_4 = 4;
    public final static int VIEW_TYPE_5 = 5;
    public final static int VIEW_TYPE_6 = 6;
    public final static int VIEW_TYPE_7 = 7;
    public final static int VIEW_TYPE_8 = 8;
    public final static int VIEW_TYPE_9 = 9;
    private Context context;
    /**
     * The four view fields below are reassigned from the newest input dialog's views on each bind,
     * so the confirm button always reads the dialog that was bound last.
     */
    TextView inputTitleTv; // dialog_bidding_list_title 输入框中标题
    EditText inputTv; // bindding_qssqzs_bz_content 输入框
    LinearLayout down_dialog_demo_2_parent_lin =null;
    TextView down_dialog_demo_2_text=null;

    /**
     * The context is only stored here; the row-building methods take colors and sizes from each
     * layout's own context.
     */
    public BiddingItemUtilNew(Context context) {
        this.context = context;
    }

    /**
     * Styles one row for one attribute. Types other than 1, 2, 3, 7, 21 and 22 get only the label
     * text and the type tag, with no click or input behaviour. The layout's tag is written before
     * any branch so that getContent works for every type.
     */
    public void initItemView(FragmentManager fragmentManager, final BiddingItemLayout layout, BiddingZyqkResponse.ContentBean.ProductServiceTemplateListBean.ProductConstantAttributeVosBean bean) {
        if (!TextUtils.isEmpty(bean.getAttributeName())) {
            layout.getTvLabel().setText(bean.getAttributeName());
        }
        // The int is boxed to an Integer tag; getContent unboxes it again, so this must run before
        // any getContent call on the row.
        layout.setTag(bean.getAttributeType());
        if (bean.getAttributeType() == VIEW_TYPE_1 || bean.getAttributeType() == VIEW_TYPE_3 || bean.getAttributeType() == VIEW_TYPE_7) {
            commSelectItem(fragmentManager, layout, bean);
        } else if (bean.getAttributeType() == VIEW_TYPE_21) {
            // Type 21 is an inline edit box with a unit: attributeDescribe feeds the input hint
            // and attributeValue feeds the unit text.
            layout.setContentGravity(BiddingItemLayout.CONTENT_GRAVITY_RIGHT);
            layout.setmItemViewType(BiddingItemLayout.ITEM_TYPE_0);
            layout.initEtUnit();
            layout.getTvunit().setTextColor(layout.getContext().getResources().getColor(R.color.color_999999));
            layout.getTvunit().setHintTextColor(layout.getContext().getResources().getColor(R.color.color_333333));
            if (!TextUtils.isEmpty(bean.getAttributeDescribe())) {
                layout.getEtContent().setHint(bean.getAttributeDescribe());
            } else {
                layout.getEtContent().setHint("请输入");
            }
            layout.getEtContent().setTextColor(layout.getContext().getResources().getColor(R.color.color_999999));
            layout.getEtContent().setHintTextColor(layout.getContext().getResources().getColor(R.color.color_999999));
            // Focus is checked rather than clicks because the row is typed into directly. On
            // gaining focus the gate is asked, and a false answer clears focus so no typing
            // happens. Losing focus is ignored.
            layout.getEtContent().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    Log.i("onEditorAction", "hasFocus : " + hasFocus);
                    if (hasFocus == true) {
                        if (onItemLayoutClick != null) {
                            boolean isAlloFocu = onItemLayoutClick.onBiddingAttributeViewClick();
                            if (!isAlloFocu) {
                                v.clearFocus();
                                return;
                            }
                        }else {
                            boolean isAlloFocu = true;
                            if (!isAlloFocu) {
                                return;
                            }
                        }
                    }
                }
            });
            // An empty attributeValue leaves the unit text view as it is.
            if (!TextUtils.isEmpty(bean.getAttributeValue())) {
                layout.getTvunit().setText(bean.getAttributeValue());
            }

            layout.getTvLabel().setTextColor(layout.getContext().getResources().getColor(R.color.color_666666));
            // DensityUtil converts 14dp to pixels, so the size is passed as COMPLEX_UNIT_PX to
            // stop Android from scaling it a second time.
            layout.getTvLabel().setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dip2px(layout.getContext(), 14));
            layout.getTvLabel().setText(bean.getAttributeName());

        } else if (bean.getAttributeType() == VIEW_TYPE_2 || bean.getAttributeType() == VIEW_TYPE_22) {
            // Types 2 and 22 share one dialog flow and differ only in the dialog hint fallback
            // shown further down.
            initInputDialogItem(fragmentManager, layout, bean);
        }
    }

    /**
     * @param fragmentManager
     * @param itemLayout
     * @param bean            模拟type2的输入框
     */
    private void initInputDialogItem(final FragmentManager fragmentManager, final BiddingItemLayout itemLayout, final BiddingZyqkResponse.ContentBean.ProductServiceTemplateListBean.ProductConstantAttributeVosBean bean) {
        itemLayout.setContentGravity(BiddingItemLayout.CONTENT_GRAVITY_RIGHT);
        itemLayout.setmItemViewType(BiddingItemLayout.ITEM_TYPE_0);
        itemLayout.initItemView();
        itemLayout.getImgRight().setVisibility(View.VISIBLE);
        itemLayout.getImgRight().setImageResource(R.drawable.icon_arrow_right);
        // These color calls are overridden a few lines down, so the content text and hint both end
        // up as color_999999.
        itemLayout.getTvContent().setHintTextColor(itemLayout.getContext().getResources().getColor(R.color.color_333333));
        itemLayout.getTvContent().setTextColor(itemLayout.getContext().getResources().getColor(R.color.color_333333));
        itemLayout.getTvContent().setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dip2px(itemLayout.getContext(), 14));
        itemLayout.getTvContent().setHint("请输入");

        // A single line, at most 10 ems wide, with a trailing ellipsis, so long input is cut short
        // on the row while the full text stays in the text and tag.
        itemLayout.getTvContent().setSingleLine(true);
        itemLayout.getTvContent().setMaxEms(10);
        itemLayout.getTvContent().setEllipsize(TextUtils.TruncateAt.END);


        itemLayout.getTvContent().setTextColor(itemLayout.getContext().getResources().getColor(R.color.color_999999));
        itemLayout.getTvContent().setHintTextColor(itemLayout.getContext().getResources().getColor(R.color.color_999999));

        itemLayout.getTvLabel().setTextColor(itemLayout.getContext().getResources().getColor(R.color.color_666666));
        itemLayout.getTvLabel().setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dip2px(itemLayout.getContext(), 14));
        itemLayout.getTvLabel().setText(bean.getAttributeName());

        // The listener reads onItemLayoutClick when the row is clicked, not when it is built, so a
        // gate set after this call still applies.
        itemLayout.setIContentClickListener(new BiddingItemLayout.IContentClickListener() {

            @Override
            public void click(View view) {
                if(onItemLayoutClick!=null&&!onItemLayoutClick.onBiddingAttributeViewClick()){
                    return;
                }
                // A new full-width dialog is built on every click. It sits at the bottom with a
                // 0.6 dim and closes on an outside tap.
                new DialogHelper.Builder()
                        .setWidth(DensityUtil.getScreenWidth(itemLayout.getContext()))
                        .setGravity(Gravity.BOTTOM)
                        .setCancelableOutside(true)
                        .setDimAmount(0.6f)
                        .setDalogAnimationRes(R.style.anim_menu_bottombar)
                        .layoutResId(R.layout.dialog_bidding_new_input)
                        .bindView(new DialogHelper.IBindView() {
                            @Override
                            public void bindView(View v) {

                                inputTitleTv = v.findViewById(R.id.dialog_bidding_list_title);
                                inputTv = v.findViewById(R.id.bindding_qssqzs_bz_content);
                                down_dialog_demo_2_parent_lin = v.findViewById(R.id.down_dialog_demo_2_parent_id);
                                down_dialog_demo_2_text = v.findViewById(R.id.down_dialog_demo_2_id);
                                if (!TextUtils.isEmpty(bean.getAttributeName())) {
                                    inputTitleTv.setText(bean.getAttributeName());
                                }
                                // The dialog hint comes from attributeValue. When that is empty,
                                // type 22 falls back to "请输入" and type 2 keeps the layout file's
                                // own hint.
                                if (!TextUtils.isEmpty(bean.getAttributeValue())) {
                                    inputTv.setHint(bean.getAttributeValue());
                                } else if (bean.getAttributeType() == VIEW_TYPE_22) {
                                    inputTv.setHint("请输入");
                                }

                                // Prefills the dialog with the row's current content and puts the
                                // cursor after it; for content "abc" the selection goes to index
                                // 3.
                                if (!TextUtils.isEmpty(itemLayout.getContent())) {
                                    inputTv.setText(itemLayout.getContent());
                                    inputTv.setSelection(itemLayout.getContent().length());
                                }

                                // attributeDescribe fills the example area under the input, and
                                // the whole area is hidden when there is no description.
                                if (!TextUtils.isEmpty(bean.getAttributeDescribe())) {
                                    down_dialog_demo_2_text.setText(bean.getAttributeDescribe());
                                }else {
                                    down_dialog_demo_2_parent_lin.setVisibility(View.GONE);
                                }
                            }
                        })
                        .clickId(R.id.dialog_bidding_buttom_btn_cancle,
                                R.id.dialog_bidding_buttom_btn_sure)
                        .setOnViewClick(new DialogHelper.OnViewClick() {
                            @Override
                            public void click(View view, Dialog dialog) {
                                switch (view.getId()) {

                                    case R.id.dialog_bidding_buttom_btn_cancle:
                                        dialog.dismiss();
                                        break;
                                    case R.id.dialog_bidding_buttom_btn_sure:
                                        // An empty input leaves the row unchanged, so a confirmed
                                        // value cannot be cleared back to blank through this
                                        // dialog.
                                        if (!TextUtils.isEmpty(inputTv.getText())) {
                                            itemLayout.getTvContent().setText(inputTv.getText());
                                            itemLayout.getTvContent().setTag(inputTv.getText());
                                        }
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        })
                        .setCancelableOutside(true)
                        .create().show(fragmentManager, "input");
            }
        });
    }

    /**
     * 单选多选的list
     * @param fragmentManager
     * @param itemLayout
     * @param bean
     */
    public void commSelectItem(final FragmentManager fragmentManager, final BiddingItemLayout itemLayout, BiddingZyqkResponse.ContentBean.ProductServiceTemplateListBean.ProductConstantAttributeVosBean bean) {
        itemLayout.setContentGravity(BiddingItemLayout.CONTENT_GRAVITY_RIGHT);
        itemLayout.setmItemViewType(BiddingItemLayout.ITEM_TYPE_0);
        itemLayout.initItemView();
        itemLayout.getImgRight().setVisibility(View.VISIBLE);
        itemLayout.getImgRight().setImageResource(R.drawable.icon_arrow_right);
        itemLayout.getTvContent().setHintTextColor(itemLayout.getContext().getResources().getColor(R.color.color_333333));
        itemLayout.getTvContent().setTextColor(itemLayout.getContext().getResources().getColor(R.color.color_333333));

        itemLayout.getTvContent().setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dip2px(itemLayout.getContext(), 14));
        itemLayout.getTvContent().setHint("请选择");
        itemLayout.getTvContent().setSingleLine(true);
        itemLayout.getTvContent().setMaxEms(10);
        itemLayout.getTvContent().setEllipsize(TextUtils.TruncateAt.END);

        // As in the input row, these later color calls override the color_333333 set above.
        itemLayout.getTvContent().setTextColor(itemLayout.getContext().getResources().getColor(R.color.color_999999));
        itemLayout.getTvContent().setHintTextColor(itemLayout.getContext().getResources().getColor(R.color.color_999999));


        itemLayout.getTvLabel().setTextColor(itemLayout.getContext().getResources().getColor(R.color.color_666666));
        itemLayout.getTvLabel().setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dip2px(itemLayout.getContext(), 14));
        itemLayout.getTvLabel().setText(bean.getAttributeName());


        itemLayout.setIContentClickListener(new BiddingItemLayout.IContentClickListener() {
            @Override
            public void click(View view) {
                if(onItemLayoutClick!=null&&!onItemLayoutClick.onBiddingAttributeViewClick()){
                    return;
                }
                String attributeValue = bean.getAttributeValue();
                // With no options there is nothing to show, so the click does nothing and no
                // dialog opens.
                if (TextUtils.isEmpty(attributeValue)) {
                    return;
                }
                // The -1 limit keeps trailing empty entries: "A,B," splits into "A", "B" and ""
                // (three options), while a plain split would drop the last one.
                final List<String> datas = Arrays.asList(attributeValue.split(",", -1));
                if (datas == null) {
                    return;
                }
                final DialogBiddingSelect select = new DialogBiddingSelect(itemLayout.getContext());
                select.setTitle(bean.getAttributeName());
                int attributeType = bean.getAttributeType();
                // Types 1 and 7 get the same single-choice setup. Type 3 gets the checkbox mode,
                // and each mode passes attributeDescribe as the text shown under the list.
                if (attributeType == VIEW_TYPE_1) {
                    select.setViewType(DialogBiddingSelect.VIEW_TYPE_SIGLE);
                    select.setDownDemoText(bean.getAttributeDescribe(),DialogBiddingSelect.VIEW_TYPE_SIGLE);
                } else if (attributeType == VIEW_TYPE_3) {
                    select.setViewType(DialogBiddingSelect.VIEW_TYPE_CHECKBOX);
                    select.setDownDemoText(bean.getAttributeDescribe(),DialogBiddingSelect.VIEW_TYPE_CHECKBOX);
                } else if (attributeType == VIEW_TYPE_7) {
                    select.setViewType(DialogBiddingSelect.VIEW_TYPE_SIGLE);
                    select.setDownDemoText(bean.getAttributeDescribe(),DialogBiddingSelect.VIEW_TYPE_SIGLE);
                }
                select.setDatas(datas);
                // Only the checkbox mode is told the current row text, so earlier picks can be
                // marked again; the text is passed whole as the row shows it.
                if (attributeType == VIEW_TYPE_3) {
                    select.updateCheckItem(itemLayout.getTvContent().getText().toString());
                }
                // A single tap writes the option at that position from the split list, then closes
                // the dialog.
                select.setmItemClick(new DialogBiddingSelect.IItemClick() {
                    @Override
                    public void itemClick(View view, int postion) {
                        itemLayout.getTvContent().setText(datas.get(postion));
                        itemLayout.getTvContent().setTag(datas.get(postion));
                        select.dialogDiss();
                    }
                });
                // A string handed back through this callback replaces the row text and tag as it
                // is, with no splitting or checking here.
                select.setResulteCallback(new DialogBiddingSelect.IResulteCallback() {
                    @Override
                    public void result(String s) {
                        itemLayout.getTvContent().setText(s);
                        itemLayout.getTvContent().setTag(s);
                    }
                });

                select.showBiddingListDialog(fragmentManager);
            }
        });
    }

    /**
     * Switches the layout to its single-dialog mode, hides the item text view, and shows the arrow
     * and the "请选择" hint. The click listener splits attributeValue the same way as commSelectItem.
     */
    private void initType1(final BiddingItemLayout layout, final BiddingZyqkResponse.ContentBean.ProductServiceTemplateListBean.ProductConstantAttributeVosBean bean) {
        layout.initSingleDialog();

        layout.getItemTextView().setVisibility(View.GONE);
        layout.getImgRight().setVisibility(View.VISIBLE);
        layout.getImgRight().setImageResource(R.drawable.icon_arrow_right);
        if (!TextUtils.isEmpty(bean.getAttributeName())) {
            layout.getTvLabel().setText(bean.getAttributeName());
        }
        layout.getTvContent().setHint("请选择");
        layout.setIContentClickListener(new BiddingItemLayout.IContentClickListener() {
            @Override
            public void click(View view) {
                String attributeValue = bean.getAttributeValue();
                if (TextUtils.isEmpty(attributeValue)) {
                    return;
                }
                final List<String> datas = Arrays.asList(attributeValue.split(",", -1));
                if (datas == null) {
                    return;
                }
                if (TextUtils.isEmpty(bean.getAttributeDescribe())) {

                } else {

                }
            }
        });
    }

    /**
     * Switches the layout to ITEM_TYPE_1 and its text view. Here attributeValue is the hint, with
     * "请填写备注" when the value is empty.
     */
    private void initType2(final BiddingItemLayout layout, BiddingZyqkResponse.ContentBean.ProductServiceTemplateListBean.ProductConstantAttributeVosBean bean) {
        layout.setmItemViewType(BiddingItemLayout.ITEM_TYPE_1);
        layout.initView();

        if (!TextUtils.isEmpty(bean.getAttributeName())) {
            layout.getTvTextLabel().setText(bean.getAttributeName());
        }
        if (!TextUtils.isEmpty(bean.getAttributeValue())) {
            layout.getTvTextContent().setHint(bean.getAttributeValue());
        } else {
            layout.getTvTextContent().setHint("请填写备注");
        }
    }

    /**
     * Builds the inline edit-with-unit row: attributeValue becomes the unit text and the input
     * hint is fixed to "请输入".
     */
    private void initType21(BiddingItemLayout layout, BiddingZyqkResponse.ContentBean.ProductServiceTemplateListBean.ProductConstantAttributeVosBean bean) {
        if (!TextUtils.isEmpty(bean.getAttributeName())) {
            layout.getTvLabel().setText(bean.getAttributeName());
        }
        layout.initEtUnit();
        layout.getEtContent().setHint("请输入");
        if (!TextUtils.isEmpty(bean.getAttributeValue())) {
            layout.getTvunit().setText(bean.getAttributeValue());
        }
    }

    /**
     * Builds a plain edit-text row whose hint is attributeValue, or "请输入" when that is empty.
     */
    private void initType22(final BiddingItemLayout layout, final BiddingZyqkResponse.ContentBean.ProductServiceTemplateListBean.ProductConstantAttributeVosBean bean) {
        if (!TextUtils.isEmpty(bean.getAttributeName())) {
            layout.getTvLabel().setText(bean.getAttributeName());
        }
        layout.initEt();
        if (!TextUtils.isEmpty(bean.getAttributeValue())) {
            layout.getEtContent().setHint(bean.getAttributeValue());
        } else {
            layout.getEtContent().setHint("请输入");
        }
    }

    /**
     * Shows the arrow and the "请选择" hint on the content view, and installs a click listener that
     * splits attributeValue on commas keeping empty entries.
     */
    private void initType3(final BiddingItemLayout layout, BiddingZyqkResponse.ContentBean.ProductServiceTemplateListBean.ProductConstantAttributeVosBean bean) {
        if (!TextUtils.isEmpty(bean.getAttributeName())) {
            layout.getTvLabel().setText(bean.getAttributeName());
        }
        layout.getImgRight().setVisibility(View.VISIBLE);
        layout.getImgRight().setImageResource(R.drawable.icon_arrow_right);
        layout.getTvContent().setHint("请选择");
        layout.setIContentClickListener(new BiddingItemLayout.IContentClickListener() {
            @Override
            public void click(View view) {
                String attributeValue = bean.getAttributeValue();
                if (TextUtils.isEmpty(attributeValue)) {
                    return;
                }
                final List<String> datas = Arrays.asList(attributeValue.split(",", -1));
                if (datas == null) {
                    return;
                }
            }
        });
    }


    private void initType4(BiddingItemLayout layout, BiddingZyqkResponse.ContentBean.ProductServiceTemplateListBean.ProductConstantAttributeVosBean bean) {
    }

    /**
     * Switches the layout to its picture view and puts the attribute name on the picture label
     * when one is given.
     */
    private void initType5(BiddingItemLayout layout, BiddingZyqkResponse.ContentBean.ProductServiceTemplateListBean.ProductConstantAttributeVosBean bean) {
        layout.initPicView();
        if (!TextUtils.isEmpty(bean.getAttributeName())) {
            layout.getTvPicLabel().setText(bean.getAttributeName());
        }
    }

    private void initType6(BiddingItemLayout layout, BiddingZyqkResponse.ContentBean.ProductServiceTemplateListBean.ProductConstantAttributeVosBean bean) {
    }

    /**
     * Applies the same arrow, label and hint setup as initType3, with a listener that splits the
     * comma-separated options in the same way.
     */
    private void initType7(final BiddingItemLayout layout, final BiddingZyqkResponse.ContentBean.ProductServiceTemplateListBean.ProductConstantAttributeVosBean bean) {

        layout.getImgRight().setVisibility(View.VISIBLE);
        layout.getImgRight().setImageResource(R.drawable.icon_arrow_right);
        if (!TextUtils.isEmpty(bean.getAttributeName())) {
            layout.getTvLabel().setText(bean.getAttributeName());
        }
        layout.getTvContent().setHint("请选择");
        layout.setIContentClickListener(new BiddingItemLayout.IContentClickListener() {
            @Override
            public void click(View view) {
                String attributeValue = bean.getAttributeValue();
                if (TextUtils.isEmpty(attributeValue)) {
                    return;
                }
                final List<String> datas = Arrays.asList(attributeValue.split(",", -1));
                if (datas == null) {
                    return;
                }
            }
        });
    }

    private void initType9(BiddingItemLayout layout, BiddingZyqkResponse.ContentBean.ProductServiceTemplateListBean.ProductConstantAttributeVosBean bean) {
    }

    /**
     * Returns the row's entered text according to the type tag written by initItemView. A null
     * layout gives null, and types 4, 5, 6, 8, 9 and unknown codes also give null. The tag must
     * already hold an Integer, because casting a missing or non-Integer tag to int throws.
     */
    public String getContent(BiddingItemLayout layout) {
        if (layout == null) {
            return null;
        }
        int type = (int) layout.getTag();
        String result = null;
        switch (type) {
            case VIEW_TYPE_1:
                // Type 1 is built as a single-choice pick list, so the picked text is read.
                result = layout.getContent();
                break;
            // Types 2, 3, 7, 21 and 22 all read the same layout content, whether it was filled by
            // a dialog, a pick list or direct typing.
            case VIEW_TYPE_2:
                result = layout.getContent();
                break;
            case VIEW_TYPE_3:
                result = layout.getContent();
                break;
            case 4:

                break;
            case 5:
                break;
            case 6:

                break;
            case 7:
                result = layout.getContent();
                break;
            case 8:

                break;
            case 9:

                break;
            case VIEW_TYPE_21:
                result = layout.getContent();
                break;
            case VIEW_TYPE_22:
                result = layout.getContent();
                break;
        }
        return result;
    }

    /**
     * Installs the gate asked before every row click and before type 21 rows take focus. Rows set
     * up earlier also use it, because their listeners read the field when the event happens.
     */
    public void setOnItemLayoutClick(BiddingAttributeView.OnItemLayoutClick onItemLayoutClick) {
        this.onItemLayoutClick = onItemLayoutClick;
    }


    /**
     * When null, every click and focus goes ahead without being asked.
     */
    BiddingAttributeView.OnItemLayoutClick onItemLayoutClick = null;

}
