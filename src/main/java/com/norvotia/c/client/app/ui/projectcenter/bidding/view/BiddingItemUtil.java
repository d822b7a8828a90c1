/*
 * Builds and reads back one attribute row of a bidding form, chosen by a numeric type code.
 * initItemView sets the label of a BiddingItemLayout from a template attribute bean and then,
 * switching on the bean's attribute type, sets up a check box, text area, pick list, edit field or
 * picture row. getContent later reads the row's answer by switching on the layout's tag instead,
 * so that tag must hold the matching code. Pick-list rows open the fragment's list dialog and
 * write the choice back into the row, and picture rows hand the layout to the fragment.
 */
package com.norvotia.c.client.app.ui.projectcenter.bidding.view;

import android.text.TextUtils;
import android.view.View;

import com.norvotia.c.client.app.ui.projectcenter.bidding.dialog.DialogBiddingListView;
import com.norvotia.c.client.app.ui.projectcenter.bidding.fragment.BiddingBaseFragment;
import com.norvotia.c.client.mvp.bean.BiddingZyqkResponse;

import java.util.Arrays;
import java.util.List;

public class BiddingItemUtil {
    /**
     * Codes shared by the bean's attribute type and the layout tag; 4, 6, 8 and 9 match no case in
     * either method, and 5 has no case in getContent.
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


    /**
     * Returns null for a null layout or a tag with no case, so callers must handle null.
     */
    public String getContent(BiddingItemLayout biddingItemLayout) {
        String res = null;
        if (biddingItemLayout == null)
            return res;
        // The tag must be an Integer: unboxing a null tag throws NullPointerException, and any
        // other type throws ClassCastException.
        switch ((int) biddingItemLayout.getTag()) {
            case VIEW_TYPE_1:
                // Check box rows report "1" when checked and "0" otherwise.
                res = biddingItemLayout.getCheckBox().isChecked() ? "1" : "0";
                break;
            case VIEW_TYPE_2:
            case VIEW_TYPE_3:
            case VIEW_TYPE_21:
            case VIEW_TYPE_22:
            case VIEW_TYPE_7:
                res = biddingItemLayout.getContent();
                break;
        }
        return res;
    }

    /**
     * Sets up one attribute row by its type: 1 a check box, 2 a text area, 3 and 7 a pick list
     * (3 with several choices) of the comma-separated attribute value, 21 an edit field with the
     * value as unit, 22 an edit field, 5 a picture form whose add tile asks the fragment for a
     * picture.
     */
    public void initItemView(final BiddingBaseFragment fragment, final BiddingItemLayout layout,
                             final BiddingZyqkResponse.ContentBean.ProductServiceTemplateListBean.ProductConstantAttributeVosBean bean) {
        // The bean is dereferenced at once, so it must be non-null; every type gets the label, and
        // codes with no case get nothing more.
        String name = bean.getAttributeName();
        String value = bean.getAttributeValue();
        layout.getTvLabel().setText(name);
        switch (bean.getAttributeType()) {
            case VIEW_TYPE_1:
                layout.initCheckBox();
                break;
            case VIEW_TYPE_2:
                layout.setmItemViewType(BiddingItemLayout.ITEM_TYPE_1);
                layout.initView();
                layout.getTvTextLabel().setText(name);
                // An empty attribute value falls back to the fixed prompt, otherwise the value
                // itself becomes the hint.
                layout.getTvTextContent().setHint(TextUtils.isEmpty(value) ? "请填写备注" : value);
                break;
            case VIEW_TYPE_3:
            case VIEW_TYPE_7:
                layout.initTv();
                layout.setContentGravity(BiddingItemLayout.CONTENT_GRAVITY_RIGHT);
                layout.getTvContent().setHint("请选择");
                layout.getImgRight().setVisibility(View.VISIBLE);
                // Only type 3 lets the dialog pick several entries; type 7 passes false.
                final boolean several = bean.getAttributeType() == VIEW_TYPE_3;
                layout.setIContentClickListener(new BiddingItemLayout.IContentClickListener() {
                    @Override
                    public void click(View view) {
                        // The value is read again at click time, so an empty value opens no
                        // dialog.
                        if (TextUtils.isEmpty(bean.getAttributeValue())) {
                            return;
                        }
                        // A limit of -1 keeps trailing empty entries, e.g. "a,b," gives ["a", "b",
                        // ""].
                        final List<String> datas = Arrays.asList(bean.getAttributeValue().split(",", -1));
                        fragment.showBiddingListDialog(bean.getAttributeName(), datas, several, new DialogBiddingListView.IItemClick() {
                            @Override
                            public void itemClick(View v, int position) {
                                // A single item click writes that entry's text into the row.
                                layout.getTvContent().setText(datas.get(position));
                            }
                        }, new DialogBiddingListView.IResulteCallback() {
                            @Override
                            public void result(String content) {
                                // The result callback writes the dialog's combined text, replacing
                                // any earlier item text.
                                layout.getTvContent().setText(content);
                            }
                        });
                    }
                });
                break;
            case VIEW_TYPE_21:
                layout.initEtUnit();
                layout.setContentGravity(BiddingItemLayout.CONTENT_GRAVITY_RIGHT);
                layout.getEtContent().setHint("请输入");
                // The attribute value is shown as the unit beside the edit field, not as a hint.
                layout.getTvunit().setText(value);
                break;
            case VIEW_TYPE_22:
                layout.initEt();
                layout.setContentGravity(BiddingItemLayout.CONTENT_GRAVITY_RIGHT);
                layout.getEtContent().setHint(TextUtils.isEmpty(value) ? "请输入" : value);
                break;
            case VIEW_TYPE_5:
                layout.initPicView();
                layout.getTvPicLabel().setText(name);
                layout.getPicItemLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The layout itself is passed so the fragment can place the picture in
                        // this row.
                        fragment.selcetPic(layout);
                    }
                });
                break;
        }
    }
}
