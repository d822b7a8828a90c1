/*
 * Builds a form of attribute rows from server templates and later reads the entered values back
 * into upload beans. updateAttribute adds one vertical group per template to the container and
 * turns each attribute into a BiddingItemLayout. Picture attributes are set up here and forward
 * taps to IUpload, and all other kinds are set up by BiddingItemUtilNew. Each row is tagged with
 * its attribute type, and getAttributeData walks the same groups in the same order, using that tag
 * to pick the field that holds the value. onItemLayoutClick is read when updateAttribute runs, and
 * mProductNo is read when getAttributeData runs.
 */
package com.norvotia.c.client.app.ui.projectcenter.newbidding.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.projectcenter.bidding.bean.BiddingUploadBean;
import com.norvotia.c.client.app.ui.projectcenter.bidding.view.BiddingItemLayout;
import com.norvotia.c.client.mvp.bean.BiddingZyqkResponse;
import com.norvotia.c.client.uilts.DensityUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BiddingAttributeView extends FrameLayout {
    /**
     * Kept for constructing BiddingItemUtilNew.
     */
    Context context;
    private LinearLayout attributeContanar;
    private LinearLayout attributeTempLable;
    /**
     * The single label whose text becomes the template name of every collected template.
     */
    private TextView tvLable;
    private int tagEnd = -1;

    public BiddingAttributeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public BiddingAttributeView(@NonNull Context context) {
        this(context, null);
    }

    public BiddingAttributeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.bidding_new_zihiz, this);
        attributeContanar = view.findViewById(R.id.bidding_new_attributeview_container);
        attributeTempLable = view.findViewById(R.id.bidding_new_attributeview_temp_label_layout);
        tvLable = view.findViewById(R.id.bidding_new_attributeview_temp_label);
    }

    private String mProductNo;

    public void setmProductNo(String mProductNo) {
        this.mProductNo = mProductNo;
    }

    public void updateAttribute(FragmentManager fm, List<BiddingZyqkResponse.ContentBean.ProductServiceTemplateListBean> list) {
        // A null or empty list returns before clearing, which leaves any rows from an earlier call
        // in place.
        if (list == null) {
            return;
        }
        if (list.size() == 0) {
            return;
        }
        // Clears the earlier groups so that repeated calls don't stack rows.
        attributeContanar.removeAllViews();
        for (int index = 0; index < list.size(); index++) {
            List<BiddingZyqkResponse.ContentBean.ProductServiceTemplateListBean.ProductConstantAttributeVosBean> mList = list.get(index).getProductConstantAttributeVos();
            // Templates without attributes add no group, so the number of groups can be lower than
            // the list size.
            if (mList == null) {
                continue;
            }
            if (mList.size() == 0) {
                continue;
            }
            LinearLayout mLinear = new LinearLayout(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            mLinear.setLayoutParams(params);
            mLinear.setOrientation(LinearLayout.VERTICAL);
            // One helper per template; the click callback is handed over only if it was set before
            // this call.
            BiddingItemUtilNew itemUtil = new BiddingItemUtilNew(context);
            if (onItemLayoutClick!= null){
                itemUtil.setOnItemLayoutClick(onItemLayoutClick);
            }
            for (int i = 0; i < mList.size(); i++) {
                BiddingZyqkResponse.ContentBean.ProductServiceTemplateListBean.ProductConstantAttributeVosBean mBean = mList.get(i);
                if (mBean == null) {
                    continue;
                }
                // Types 6, 4 and 9 get no row, so getAttributeData never sees them.
                if (mBean.getAttributeType() == 6 || mBean.getAttributeType() == 4 || mBean.getAttributeType() == 9) {
                    continue;
                }
                BiddingItemLayout item = new BiddingItemLayout(getContext());

                //图片
                if (mBean.getAttributeType() == 5){
                    // Picture row: right-aligned content, an arrow icon, grey 14dp label, and a
                    // tap on the picture area passes this row to IUpload.
                    item.setContentGravity(BiddingItemLayout.CONTENT_GRAVITY_RIGHT);
                    item.setmItemViewType(BiddingItemLayout.ITEM_TYPE_0);
                    item.initPicContainer();
                    item.getImgRight().setVisibility(View.VISIBLE);
                    item.getImgRight().setImageResource(R.drawable.icon_arrow_right);
                    item.getTvLabel().setTextColor(item.getContext().getResources().getColor(R.color.color_666666));
                    item.getTvLabel().setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dip2px(item.getContext(), 14f));
                    item.getTvLabel().setText(mBean.getAttributeName());
                    item.getPicItemLayout().setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (upload != null){
                                // upload is read at tap time, so setUpload may be called after the
                                // rows are built.
                                upload.upLoad(item);
                            }
                        }
                    });
                    if (!TextUtils.isEmpty(mBean.getAttributeName())){
                        item.getTvLabel().setText(mBean.getAttributeName());
                    }
                } else {
                    itemUtil.initItemView(fm, item, mBean);
                }

                // The label carries the attribute number; the row itself carries the type as a
                // boxed Integer, which getAttributeData unboxes.
                item.getTvLabel().setTag(mBean.getAttributeNo());
                item.setTag(mBean.getAttributeType());
                mLinear.addView(item);
            }
            attributeContanar.addView(mLinear);
        }
    }

    private IUpload upload;

    public void setUpload(IUpload upload) {
        this.upload = upload;
    }

    public interface IUpload {
        void upLoad(BiddingItemLayout item);
    }

    /**
     * 获取页面数据
     */
    public List<BiddingUploadBean.OrdersTemplateDtoListBean> getAttributeData() {
        // One bean per group, in the order the groups were added; an empty container yields an
        // empty list.
        List<BiddingUploadBean.OrdersTemplateDtoListBean> listTemp = new ArrayList<>();
        for (int a = 0; a < attributeContanar.getChildCount(); a++) {
            BiddingUploadBean.OrdersTemplateDtoListBean mBean = new BiddingUploadBean.OrdersTemplateDtoListBean();
            mBean.setProductNo(mProductNo);
            // Every template gets the same name, taken from the one label.
            mBean.setServiceTemplateName(tvLable.getText().toString());
            LinearLayout attributeItemLayout = (LinearLayout) attributeContanar.getChildAt(a);
            List<BiddingUploadBean.OrdersTemplateDtoListBean.SaveOrdersAttributeDtoListBean> attributeList = new ArrayList<>();
            for (int b = 0; b < attributeItemLayout.getChildCount(); b++) {
                BiddingUploadBean.OrdersTemplateDtoListBean.SaveOrdersAttributeDtoListBean attributeBean = new BiddingUploadBean.OrdersTemplateDtoListBean.SaveOrdersAttributeDtoListBean();
                BiddingItemLayout item = (BiddingItemLayout) attributeItemLayout.getChildAt(b);
                // Every child row must carry an Integer type tag, as set by updateAttribute.
                int typeNum = (int) item.getTag();
                attributeBean.setAttributeTypePage(typeNum + "");
                if (!TextUtils.isEmpty(item.getTvLabel().getText().toString())) {
                    attributeBean.setAttributeName(item.getTvLabel().getText().toString());
                }
                // Text-entry kinds. For type 21, content "120" with unit label "kg" stores
                // "120kg"; types 1, 3 and 7 store the content as it is.
                if (typeNum == 1 || typeNum == 3 || typeNum == 7 || typeNum == 21) {
                    if (StringUtils.isEmpty(item.getContent())) {
                        // Any required value left empty stops collection and returns null for the
                        // whole form rather than a partial list, so callers must check for null.
                        return null;
                    }
                    String unit = "";
                    if (typeNum == 21) {
                        unit = item.getTvunit().getText().toString();
                    }
                    attributeBean.setAttributeType("1");
                    attributeBean.setAttributeValue(item.getContent() + unit);
                } else if (typeNum == 22 || typeNum == 2) {
                    if (StringUtils.isEmpty(item.getTvContent().getText().toString())) {
                        return null;
                    }
                    attributeBean.setAttributeType("1");
                    attributeBean.setAttributeValue(item.getTvContent().getText().toString());
                } else if (typeNum == 5){
                    if (StringUtils.isEmpty(item.getPicDate1())) {
                        return null;
                    }
                    attributeBean.setAttributeType("3");
                    attributeBean.setAttributeValue(item.getPicDate1());
                }
                // Rows of any other type still produce a bean that holds only the page type, the
                // label and the product number.
                attributeBean.setProductNo(mProductNo);
                attributeList.add(attributeBean);
            }
            mBean.setSaveOrdersAttributeDtoList(attributeList);
            listTemp.add(mBean);
        }
        JsonParser.getInstance().parserObj2Json(listTemp);
        return listTemp;
    }

    /**
     * Passed only to rows built after it is set.
     */
    private OnItemLayoutClick onItemLayoutClick;

    public void setOnItemLayoutClick(OnItemLayoutClick onItemLayoutClick) {
        this.onItemLayoutClick = onItemLayoutClick;
    }

    public interface OnItemLayoutClick {
        boolean onBiddingAttributeViewClick();
    }
}
