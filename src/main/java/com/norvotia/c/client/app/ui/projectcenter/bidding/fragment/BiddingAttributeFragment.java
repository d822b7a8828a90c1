/*
 * Bidding step page for a single service template. A position and a template bean arrive through
 * the fragment arguments, and one BiddingItemLayout row is built for each non-null template
 * attribute. On next, the rows are collected into the shared BiddingUploadBean held by
 * BiddingActivity, which is then told to advance. Picture rows pass through selcetPic and then
 * onActivityResult, which shows a thumbnail and uploads the file; getDataSuccess later writes the
 * returned URL into that thumbnail's tag. getPage serves both strict submission and lenient
 * reading, and it writes the bean back to the activity each time.
 */
package com.norvotia.c.client.app.ui.projectcenter.bidding.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.projectcenter.bidding.BiddingActivity;
import com.norvotia.c.client.app.ui.projectcenter.bidding.bean.BiddingUploadBean;
import com.norvotia.c.client.app.ui.projectcenter.bidding.view.BiddingItemLayout;
import com.norvotia.c.client.app.ui.projectcenter.bidding.view.BiddingItemUtil;
import com.norvotia.c.client.mvp.bean.BiddingZyqkResponse;
import com.norvotia.c.client.mvp.bean.UploadPictureBean;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.uilts.TakePhotoUtilsToo;
import com.norvotia.c.client.uilts.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BiddingAttributeFragment extends BiddingBaseFragment {
    /**
     * Argument key for the position; written by getInstance and read in onCreate.
     */
    public static String EXTRRA_BIDDING_POS = "extrra_bidding_pos";
    public static String EXTRRA_BIDDING_DATA = "extrra_bidding_data";
    /**
     * Passed to nextFragment; it is 0 when the arguments lack it.
     */
    private int mPos;
    /**
     * Null when no arguments were given, in which case initDataView builds nothing.
     */
    private BiddingZyqkResponse.ContentBean.ProductServiceTemplateListBean mTempBean;
    @BindView(R.id.bidding_s_label)
    BiddingItemLayout itemLabel;
    @BindView(R.id.bidding_s_contaner)
    LinearLayout zyqkContainer;
    /**
     * The row whose picture was last requested; onActivityResult and getDataSuccess both act on
     * it.
     */
    BiddingItemLayout mBiddingItemLayoutPic;
    /**
     * Null before the first collection, so that first remove matches nothing and the list grows by
     * one.
     */
    private BiddingUploadBean.OrdersTemplateDtoListBean mAddedDtoListBean;

    /**
     * Passing values as arguments lets the framework restore them when it recreates the fragment.
     */
    public static BiddingAttributeFragment getInstance(int pos, BiddingZyqkResponse.ContentBean.ProductServiceTemplateListBean  dataBean) {
        BiddingAttributeFragment  fragment = new BiddingAttributeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRRA_BIDDING_POS, pos);
        bundle.putSerializable(EXTRRA_BIDDING_DATA, dataBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    int getLayoutId() {
        return R.layout.fragment_bidding_second;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPos = bundle.getInt(EXTRRA_BIDDING_POS, 0);
            mTempBean = (BiddingZyqkResponse.ContentBean.ProductServiceTemplateListBean) bundle.getSerializable(EXTRRA_BIDDING_DATA);
        }
    }

    @Override
    protected void initDataView() {
        if (mTempBean != null) {
            itemLabel.getTvLabel().setText(mTempBean.getServiceTemplateName());
            initView();
        }
    }

    /**
     * Clears the container first so that repeated calls do not duplicate rows; null attributes are
     * skipped, so the row count can be lower than the list size.
     */
    private void initView() {
        List<BiddingZyqkResponse.ContentBean.ProductServiceTemplateListBean.ProductConstantAttributeVosBean> list = mTempBean.getProductConstantAttributeVos();
        if (list != null && list.size() > 0) {
            BiddingZyqkResponse.ContentBean.ProductServiceTemplateListBean.ProductConstantAttributeVosBean bean = null;
            BiddingItemUtil util = new BiddingItemUtil();
            zyqkContainer.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                bean = list.get(i);
                if(bean!=null) {
                    BiddingItemLayout itemLayout = new BiddingItemLayout(getContext());
                    util.initItemView(this, itemLayout, bean);
                    // getPage casts this tag back to int, so it must stay an Integer.
                    itemLayout.setTag(bean.getAttributeType());
                    zyqkContainer.addView(itemLayout);
                }
            }

        }
    }

    /**
     * Strict mode returns null at the first incomplete row, before the shared bean is changed, so
     * a failed attempt leaves it as it was; with no rows at all, the page still advances.
     */
    @OnClick(R.id.bidding_btn)
    public void next() {
        if (getPage(true) != null) {
            ((BiddingActivity) getContext()).nextFragment(mPos);
        } else {
            ToastUtil.getInstance().showToast(getContext(), "请完善属性后在提交");
        }
    }

    @Override
    public BiddingUploadBean getPageValue() {
        return getPage(false);
    }

    private BiddingUploadBean getPage(boolean isSubmit) {
        // Requires the fragment to be attached to a BiddingActivity; the returned bean is that
        // same shared instance.
        BiddingUploadBean bean = ((BiddingActivity) getActivity()).getmBiddingUploadBean();

        // With no rows, the bean is returned unchanged, even in strict mode.
        if (zyqkContainer.getChildCount() > 0) {
            BiddingItemLayout item = null;
            List<BiddingUploadBean.OrdersTemplateDtoListBean> otDtoListBeans = bean.getOrdersTemplateDtoList();
            // A fresh list is used when none exists yet; it is stored back on the bean further
            // down.
            if (otDtoListBeans == null) {
                otDtoListBeans = new ArrayList<>();
            }
            // Each call replaces the entry this fragment added before, so this template keeps one
            // entry.
            BiddingUploadBean.OrdersTemplateDtoListBean otDtoListBean = new BiddingUploadBean.OrdersTemplateDtoListBean();
            otDtoListBean.setProductNo(((BiddingActivity)getActivity()).getmProductNo());
            otDtoListBean.setServiceTemplateName(itemLabel.getTvLabel().getText().toString());
            List<BiddingUploadBean.OrdersTemplateDtoListBean.SaveOrdersAttributeDtoListBean> dtoListBeanList=new ArrayList<>();
            for (int i = 0; i < zyqkContainer.getChildCount(); i++) {
                BiddingUploadBean.OrdersTemplateDtoListBean.SaveOrdersAttributeDtoListBean listBean = new BiddingUploadBean.OrdersTemplateDtoListBean.SaveOrdersAttributeDtoListBean();
                item = (BiddingItemLayout) zyqkContainer.getChildAt(i);
                int attributeType=(int)item.getTag();
                listBean.setAttributeTypePage(attributeType+"");
                // The name is set only when the label has text, so otherwise it stays unset.
                if(!TextUtils.isEmpty(item.getTvLabel().getText().toString())){
                    listBean.setAttributeName(item.getTvLabel().getText().toString());
                }
                // In strict mode, a row fails here whenever getContent is empty, before the switch
                // consults the source specific to its type.
                if(!TextUtils.isEmpty(item.getContent())){
                    listBean.setAttributeValue(item.getContent());
                } else {
                    if(isSubmit)
                        return null;

                }
                // Maps the row type to the upload type: for example, a tag of 21 gives
                // attributeTypePage "21" and attributeType "1" with getContent; type 2 takes the
                // text-layout content, and type 5 gives "3" with the picture data. Any other type
                // leaves attributeType unset.
                switch (attributeType) {
                    case 1:
                    case 21:
                    case 22:
                    case 3:
                    case 7:
                        if(isSubmit&&StringUtils.isEmpty(item.getContent())){
                            return null;
                        }
                        listBean.setAttributeType("1");
                        listBean.setAttributeValue(item.getContent());

                        break;
                    case 2:
                        if(isSubmit&&StringUtils.isEmpty(item.getTextLayoutContent())){
                            return null;
                        }
                        listBean.setAttributeType("1");
                        listBean.setAttributeValue(item.getTextLayoutContent());

                        break;
                    case 5:
                        if(isSubmit&&StringUtils.isEmpty(item.getPicDate())){
                            return null;
                        }
                        listBean.setAttributeType("3");
                        listBean.setAttributeValue(item.getPicDate());
                        break;
                }


                // Every row is added, including those with empty values in lenient mode.
                dtoListBeanList.add(listBean);
            }
            otDtoListBean.setSaveOrdersAttributeDtoList(dtoListBeanList);
            otDtoListBeans.remove(mAddedDtoListBean);
            otDtoListBeans.add(otDtoListBean);
            // Remembered so that the next call can remove this entry before adding its
            // replacement.
            mAddedDtoListBean = otDtoListBean;
            bean.setOrdersTemplateDtoList(otDtoListBeans);
            ((BiddingActivity) getActivity()).setmBiddingUploadBean(bean);
            JsonParser.getInstance().parserObj2Json(bean);
        }
        return bean;
    }

    @Override
    public void selcetPic(BiddingItemLayout item) {
        // Marks that this fragment started the picture request, so that onActivityResult acts only
        // on its own result.
        isSelected = true;
        this.mBiddingItemLayoutPic = item;
        showEditHeadImgPopu();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 22 is handled; the flag is cleared so that one result is processed
        // once.
        if (requestCode == 22) {
            if(!isSelected) return;
            isSelected=false;
            // Created on demand when no helper exists yet.
            if (takePhotoUtilsToo == null) {
                takePhotoUtilsToo = new TakePhotoUtilsToo(getActivity());
            }
            Bitmap bitmap = takePhotoUtilsToo.onActivityResult(requestCode, resultCode, data);
            if (bitmap != null) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.lauyout_bidding_pic_item, null);
                ImageView imageView = view.findViewById(R.id.bidding_pic);
                ImageView imgDel = view.findViewById(R.id.bidding_pic_del);
                imageView.setImageBitmap(bitmap);
                // Inserts before the last child so that the last child stays at the end: with 3
                // children, the new view goes to index 2, and with none, it is simply appended.
                if (mBiddingItemLayoutPic != null) {
                    int count = mBiddingItemLayoutPic.getPicContainer().getChildCount();
                    if (count == 0) {
                        mBiddingItemLayoutPic.getPicContainer().addView(view);
                    } else {
                        mBiddingItemLayoutPic.getPicContainer().addView(view, count - 1);
                    }
                    imgDel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removes this thumbnail from the container of the row stored in
                            // mBiddingItemLayoutPic at the time of the click.
                            mBiddingItemLayoutPic.getPicContainer().removeView(view);
                        }
                    });
                    String path = takePhotoUtilsToo.path;
                    // With an empty path, the thumbnail stays in place but nothing is uploaded.
                    if(TextUtils.isEmpty(path)){
                        ToastUtil.getInstance().showToast(getContext(),"选择图片失败");
                        return;
                    }
                    List<String> list=new ArrayList<>();
                    list.clear();
                    list.add(path);
                    upFiles(list);
                }
            }
        }
    }

    @Override
    public void getDataSuccess(String result, String tag) {
        // Replies with any other tag are ignored.
        if ("/filemanage/uploadForm".equals(tag)) {
            try {
                // Parse errors are caught and printed only, so the thumbnail keeps no URL tag.
                UploadPictureBean bean = JsonParser.getInstance().parserJson(result, UploadPictureBean.class);
                // Only the first returned file is used.
                if (bean != null && bean.content != null && bean.content.size() > 0) {
                    if (mBiddingItemLayoutPic != null) {
                        int count = mBiddingItemLayoutPic.getPicContainer().getChildCount();
                        if (!TextUtils.isEmpty(bean.content.get(0).fileUrl)) {
                            // The newest picture sits just before the last child, so with 4
                            // children it is index 2, or index 0 when it is the only child.
                            // Its tag receives the URL.
                            mBiddingItemLayoutPic.getPicContainer().getChildAt(Math.max(count - 2, 0)).setTag(bean.content.get(0).fileUrl);
                        }

                    }


                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
