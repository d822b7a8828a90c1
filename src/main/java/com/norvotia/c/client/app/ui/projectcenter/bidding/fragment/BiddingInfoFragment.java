/*
 * Android fragment for the first page of a bidding order. It collects the handling company, bid
 * area, bid period, addresses, the contact person, an optional inviter phone and fee payer, and a
 * photographed authorization certificate. On start it requests an authorization template image and
 * pre-fills fields from the logged-in user. Server replies for the template, the photo upload and
 * the email send all come back through getDataSuccess, which tells them apart by their path tag.
 * getMesssgeBean checks every field in page order and, only when check is false, writes them into
 * the BiddingUploadBean held by the host BiddingActivity.
 */
package com.norvotia.c.client.app.ui.projectcenter.bidding.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.home.CityListActivity;
import com.norvotia.c.client.app.ui.projectcenter.bidding.BiddingActivity;
import com.norvotia.c.client.app.ui.projectcenter.bidding.ImgPreviewActivity;
import com.norvotia.c.client.app.ui.projectcenter.bidding.bean.BiddingUploadBean;
import com.norvotia.c.client.app.ui.projectcenter.bidding.dialog.DialogBiddingListView;
import com.norvotia.c.client.app.ui.projectcenter.bidding.view.BiddingItemLayout;
import com.norvotia.c.client.mvp.bean.AreaListBean;
import com.norvotia.c.client.mvp.bean.BaseDataModleBean;
import com.norvotia.c.client.mvp.bean.CreateAuthorImgResponseBean;
import com.norvotia.c.client.mvp.bean.UploadPictureBean;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.RexUtils;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.uilts.TakePhotoUtilsToo;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.uilts.UserHelper;
import com.norvotia.c.client.view.dialog.DialogHelper;
import com.norvotia.c.client.view.widget.NodeProgressView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 基本信息
 */
public class BiddingInfoFragment extends BiddingBaseFragment {

    @BindView(R.id.bidding_node_prograss)
    NodeProgressView nodeProgressView;

    /**
     * Invitation section holding the inviter phone and fee-payer choice; initYY shows or hides it
     * from the host's mIsChosen.
     */
    @BindView(R.id.bind_yyfwz_layout)
    LinearLayout yyLyout;
    @BindView(R.id.bidding_ptfwj_group)
    RadioGroup rgYyPingzhifuj;
    @BindView(R.id.bind_yyfwzPhone)
    BiddingItemLayout itemYyPhone;
    @BindView(R.id.bidding_sex_group)
    RadioGroup rgSex;

    @BindView(R.id.bind_banliqiye)
    BiddingItemLayout itemBlqy;
    @BindView(R.id.bind_fb_adress)
    BiddingItemLayout itemFbdq;
    @BindView(R.id.bind_fb_date_num)
    BiddingItemLayout itemFbDateNum;
    @BindView(R.id.bind_bl_adress)
    BiddingItemLayout itemBldz;
    @BindView(R.id.bind_lxr)
    BiddingItemLayout itemLxr;
    @BindView(R.id.bind_fb_adress_container)
    LinearLayout adressLayout;
    @BindView(R.id.bind_phone)
    BiddingItemLayout itemLxrsj;
    @BindView(R.id.bind_lxrAdress)
    BiddingItemLayout itemLxrAdress;
    @BindView(R.id.bind_lxrqyzw)
    BiddingItemLayout itemLxrzw;

    @BindView(R.id.bidding_sqzs_img)
    ImageView imgSqzs;
    @BindView(R.id.bidding_sqzs_upload)
    ImageView imgSqzsUpload;
    @BindView(R.id.bindding_qssqzs_bz_content)
    EditText etZdysxbz;

    /**
     * Kept as a field so getDataSuccess and getDataFail can close the email dialog after the
     * request finishes.
     */
    DialogHelper mSendEmailDialog;
    EditText etEmail;
    /**
     * URL of the uploaded certificate from the upload reply; getMesssgeBean refuses to continue
     * while it is empty.
     */
    private String mSqzsImgPath;
    /**
     * Template image URL from the warrant reply, passed to the preview screen; it stays null until
     * that request succeeds.
     */
    private String mAuthoreImgUrl;
    /**
     * Fee-payer flag: 1 when the "me" radio is checked, 0 otherwise; the default of 1 applies if
     * the user never touches the group.
     */
    private int mPtzfj = 1;

    /**
     * Contact sex sent with the contact: 1 for male, 0 otherwise, including when nothing was
     * picked.
     */
    private int mSex;
    /**
     * Third segment of the chosen area's id string; 0 until an area is picked, -1 if that segment
     * is not a number.
     */
    private int mDistrictCode = 0;

    /**
     * Every cast to BiddingActivity in this fragment assumes it is hosted by that activity, since
     * mIsChosen and the product name come from it.
     */
    @Override
    public void initDataView() {
        getAuthImage();

        initYY();

        if (UserHelper.getUserInfo() != null && UserHelper.getUserInfo().content != null) {
            // User type 0 hides the handling-company row, but its text is still filled below, so
            // getMesssgeBean reads the same value either way.
            if (UserHelper.getUserInfo().content.getUserTypeInter() == 0) {
                itemBlqy.setVisibility(View.GONE);
            }
            itemBlqy.getTvContent().setText(UserHelper.getUserInfo().content.companyName);
            itemBldz.getEtContent().setText(UserHelper.getUserInfo().content.regAddr);
        } else {
            ToastUtil.getInstance().showToast(getContext(), "无法获取办理企业");
        }

        itemFbdq.setIContentClickListener(new BiddingItemLayout.IContentClickListener() {
            @Override
            public void click(View itemView) {
                Intent intent = new Intent(getContext(), CityListActivity.class);
                // The city list's reply is recognised in onActivityResult by result code 10000,
                // not by this request code.
                startActivityForResult(intent, 1010);
            }
        });


        itemLxrzw.setIContentClickListener(new BiddingItemLayout.IContentClickListener() {
            @Override
            public void click(View itemView) {
                // Positions come from a string array resource; the chosen position's text is
                // copied into the row.
                final List<String> datas = Arrays.asList(getResources().getStringArray(R.array.bidding_lxr_zw));
                showBiddingListDialog("联系人企业职务", datas, false, new DialogBiddingListView.IItemClick() {
                    @Override
                    public void itemClick(View itemView, int position) {
                        itemLxrzw.getTvContent().setText(datas.get(position));
                    }
                },null);
            }
        });
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.bidding_sex_m)
                    mSex = 1;
                else
                    mSex = 0;
            }
        });


    }

    /**
     * Values of mIsChosen other than the two constants leave the section as the layout declares
     * it, with no listener attached.
     */
    private void initYY() {
        if (((BiddingActivity) getActivity()).mIsChosen == BiddingActivity.ORDER_ISCHOSEN_0)
            yyLyout.setVisibility(View.GONE);
        else if (((BiddingActivity) getActivity()).mIsChosen == BiddingActivity.ORDER_ISCHOSEN_1) {
            yyLyout.setVisibility(View.VISIBLE);
            rgYyPingzhifuj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.bidding_ptfwj_me)
                        mPtzfj = 1;
                    else
                        mPtzfj = 0;
                }
            });

        }
    }

    @OnClick(R.id.bidding_sqzs_upload)
    public void seleclPic() {
        // Marks that a photo pick is in progress; onActivityResult ignores camera results unless
        // this flag is set.
        isSelected = true;
        showEditHeadImgPopu();
    }

    @OnClick(R.id.bind_email)
    void sendEmailDialog() {
        // Dialog width is 70% of the screen, e.g. 0.7 × 1080 px = 756 px.
        final int w = (int) (0.7 * getResources().getDisplayMetrics().widthPixels);
        mSendEmailDialog = new DialogHelper.Builder()
                .setWidth(w)
                .layoutResId(R.layout.dialog_send_mail)
                .bindView(new DialogHelper.IBindView() {
                    @Override
                    public void bindView(View itemView) {
                        // etEmail is only assigned once the dialog view is bound, so sendEmail can
                        // only read it from inside this click handler.
                        etEmail = (EditText) itemView.findViewById(R.id.dialog_send_email_et);
                        etEmail.setSelection(0);
                    }
                })
                .clickId(R.id.dialog_send_email_cancel, R.id.dialog_send_email_send)
                .setOnViewClick(new DialogHelper.OnViewClick() {
                    @Override
                    public void click(View view, Dialog dialog) {
                        switch (view.getId()) {
                            case R.id.dialog_send_email_cancel:
                                dialog.dismiss();
                                break;
                            case R.id.dialog_send_email_send:
                                // The dialog is dismissed right after sendEmail even when
                                // validation fails, so a bad address means reopening the dialog.
                                String email = etEmail.getText().toString();
                                sendEmail(email);
                                dialog.dismiss();
                                break;
                        }
                    }
                })
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(true)
                .create();

        mSendEmailDialog.show(getActivity().getSupportFragmentManager(), "sendEmail");
    }

    /**
     * An empty address or one rejected by RexUtils.checkEmail stops here with a toast and sends no
     * request.
     */
    private void sendEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            ToastUtil.getInstance().showToast(getContext(), "请输入邮箱地址");
            return;
        }
        if (!RexUtils.checkEmail(email)) {
            ToastUtil.getInstance().showToast(getContext(), "请输入正确格式的邮箱地址");
            return;
        }
        // The third argument of loadDataPostJson is the tag that getDataSuccess matches to pick
        // the reply handler.
        Map<String, Object> params = new HashMap<>();
        params.put("productName", ((BiddingActivity) getActivity()).getmProductcName());
        params.put("emailAddress", email);
        mvpPresenter.loadDataPostJson(getContext(), "http://zuul.service.example/getwap/orders/authoriztion/email/send",
                params, "/orders/authoriztion/email/send");

    }


    /**
     * Skipped without a logged-in user. User type 0 sends userName as the company name, other
     * types send companyName; appending "" turns a null value into the text "null".
     */
    private void getAuthImage() {
        if (UserHelper.getUserInfo() == null || UserHelper.getUserInfo().content == null)
            return;
        Map<String, Object> params = new HashMap<>();
        params.put("productName", ((BiddingActivity) getActivity()).getmProductcName());
        if (UserHelper.getUserInfo().content.getUserTypeInter() == 0)
            params.put("companyName", UserHelper.getUserInfo().content.userName + "");
        else
            params.put("companyName", UserHelper.getUserInfo().content.companyName + "");

        mvpPresenter.loadDataPostJson(getContext(), "http://file.service.example/filemanage/warrant/make",
                params, "/filemanage/warrant/make");

    }

    /**
     * Replies are dispatched on the tag passed with the request. A tag that matches none of the
     * three branches is ignored.
     */
    @Override
    public void getDataSuccess(String data, String url) {
        if ("/filemanage/uploadForm".equals(url)) {
            try {
                UploadPictureBean tempBean = JsonParser.getInstance().parserJson(data, UploadPictureBean.class);
                // Only the first uploaded file's URL is kept; an empty list or missing content
                // throws and ends in the failure toast.
                mSqzsImgPath = tempBean.content.get(0).fileUrl;
                Glide.with(getContext()).load(mSqzsImgPath).into(imgSqzsUpload);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.getInstance().showToast(getContext(), "上传授权证书失败...");
            }
        } else if ("/filemanage/warrant/make".equals(url)) {
            try {
                CreateAuthorImgResponseBean tempBean = JsonParser.getInstance().parserJson(data, CreateAuthorImgResponseBean.class);
                // A null bean, content or fileUrl leaves mAuthoreImgUrl unset, so the preview
                // opens without an image.
                if (tempBean == null || tempBean.getContent() == null || tempBean.getContent().getFileUrl() == null) {
                    ToastUtil.getInstance().showToast(getContext(), "获取授权书模板失败...");
                } else {
                    mAuthoreImgUrl = tempBean.getContent().getFileUrl();
                    Glide.with(getContext()).load(tempBean.getContent().getFileUrl()).into(imgSqzs);
                }

            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.getInstance().showToast(getContext(), "获取授权书模板失败...");
            }

        } else if (("/orders/authoriztion/email/send").equals(url)) {
            try {
                BaseDataModleBean tempBean = JsonParser.getInstance().parserJson(data, BaseDataModleBean.class);

                // Only a reply code of exactly "0" counts as sent; a parse exception closes the
                // dialog without any toast.
                if (tempBean == null || tempBean.code == null || !tempBean.code.equals("0")) {
                    ToastUtil.getInstance().showToast(getContext(), "发送失败...");
                } else {
                    ToastUtil.getInstance().showToast(getContext(), "已发送发到你邮箱,请注意查收...");
                    if (mSendEmailDialog != null)
                        mSendEmailDialog.dismiss();
                }
            } catch (Exception e) {
                if (mSendEmailDialog != null)
                    mSendEmailDialog.dismiss();
                e.printStackTrace();

            }


        }
    }

    /**
     * Any failed request closes the email dialog if one was created, even when the failed request
     * was the template or the upload.
     */
    @Override
    public void getDataFail(String errorMessage) {
        if (mSendEmailDialog != null)
            mSendEmailDialog.dismiss();
        Toast.makeText(getContext(), "error : " + errorMessage, Toast.LENGTH_LONG).show();


    }

    /**
     * Local path of the last camera photo, read from takePhotoUtilsToo after it handles the
     * result.
     */
    public String imgPath = null;
    public Uri imageUri = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 10000 means an area was chosen, whatever the request code.
        if (resultCode == 10000) {
            getSelcetAdress(data);
        } else {
            // The flag is cleared before handling so a later unrelated result is not treated as a
            // photo.
            if (!isSelected)
                return;
            isSelected = false;
            switch (requestCode) {
                // Camera
                case 22:
                    // 从相机中返回来
                    if (takePhotoUtilsToo == null) {
                        // Created lazily because the result can arrive before the helper exists;
                        // the helper exposes the captured file through path.
                        takePhotoUtilsToo = new TakePhotoUtilsToo(getActivity());
                    }
                    takePhotoUtilsToo.onActivityResult(requestCode, resultCode, data);

                    // 保存路径
                    imgPath = null;
                    imgPath = takePhotoUtilsToo.path;
                    if (!TextUtils.isEmpty(imgPath)) {
                        // A single-item list is uploaded; the reply tagged
                        // "/filemanage/uploadForm" sets mSqzsImgPath.
                        ArrayList<String> paths = new ArrayList<String>();
                        paths.clear();
                        paths.add(imgPath);
                        upFiles(paths);
                    } else {
                        ToastUtil.getInstance().showToast(getActivity(), "获取图片失败...");
                    }
                    return;
            }

        }
    }

    /**
     * Reads the serialized area from the "AreaListBean_tag" extra. A null intent or missing extra
     * changes nothing.
     */
    private void getSelcetAdress(Intent data) {
        if (data == null) {
            return;
        }
        AreaListBean.Content.AreaDictionaryVO mAreaDictionaryVO = (AreaListBean.Content.AreaDictionaryVO) data.getSerializableExtra("AreaListBean_tag");
        if (mAreaDictionaryVO != null) {
            String idStr = mAreaDictionaryVO.cityAreaIdArrayStr;
            String resultst = mAreaDictionaryVO.resultCityArrayStr;
            if (!TextUtils.isEmpty(idStr)) {
                // Limit -1 keeps trailing empty segments, so "1-2-" yields three parts and the
                // empty third part fails parsing, setting mDistrictCode to -1; "1-2-3" gives 3.
                String[] codesStr = idStr.split("-", -1);
                if (codesStr != null && codesStr.length >= 3) {
                    try {
                        mDistrictCode = Integer.parseInt(codesStr[2]);
                    } catch (Exception e) {
                        mDistrictCode = -1;
                        e.printStackTrace();
                    }

                }
            }

            if (!TextUtils.isEmpty(resultst)) {
                // Names are joined without separators: "A-B-C" shows "ABC", and segments after the
                // third are dropped. With fewer than three segments the row text is not changed.
                String[] resultStr = resultst.split("-", -1);
                if (resultStr != null && resultStr.length >= 3) {
                    resultst = resultStr[0] + resultStr[1] + resultStr[2];
                    itemFbdq.getTvContent().setText(resultst);
                }
            }
        }

    }

    /**
     * Validation only (check true): the shared bean is not written here before moving on through
     * getZyqkData.
     */
    @OnClick(R.id.bidding_next_step)
    public void next() {
        BiddingUploadBean temp = getMesssgeBean(((BiddingActivity) getActivity()).getmBiddingUploadBean(), true);
        if (temp == null)
            return;
        BiddingActivity biddingActivity = (BiddingActivity) getContext();
        biddingActivity.getZyqkData();
    }

    /**
     * Called by the host to collect this page; with check false the fields are copied into the
     * activity's bean.
     */
    @Override
    public BiddingUploadBean getPageValue() {
        BiddingUploadBean upBean = ((BiddingActivity) getActivity()).getmBiddingUploadBean();
        return getMesssgeBean(upBean, false);
    }

    /**
     * Checks run in page order and stop at the first failure, which shows a toast and returns
     * null, so callers must handle null.
     */
    private BiddingUploadBean getMesssgeBean(BiddingUploadBean upBean, boolean check) {
        // The inviter phone is required and must pass RexUtils.isPhone only when the order is in
        // the ORDER_ISCHOSEN_1 state.
        if (((BiddingActivity) getActivity()).mIsChosen == BiddingActivity.ORDER_ISCHOSEN_1) {
            if (TextUtils.isEmpty(itemYyPhone.getContent())) {
                ToastUtil.getInstance().showToast(getContext(), "请输入邀约者手机号");
                return null;
            }
            if (!RexUtils.isPhone(itemYyPhone.getContent())) {
                ToastUtil.getInstance().showToast(getContext(), "请正确格式的手机号");
                return null;
            }
        }


        if (TextUtils.isEmpty(itemBlqy.getContent()))
            upBean.setEnterpriseName(itemBlqy.getContent());
        if (TextUtils.isEmpty(itemFbdq.getContent())) {
            ToastUtil.getInstance().showToast(getContext(), "请输入发标地区");
            return null;
        }
        if (TextUtils.isEmpty(itemBldz.getContent())) {
            ToastUtil.getInstance().showToast(getContext(), "请输入办理地址");
            return null;
        }
        if (TextUtils.isEmpty(itemFbDateNum.getContent())) {
            ToastUtil.getInstance().showToast(getContext(), "请输入发标周期");
            return null;
        }

        // The period must parse as an int from 1 to 365; e.g. "0" and "400" are rejected and "abc"
        // goes to the catch.
        try {
            int tenderDays = Integer.parseInt(itemFbDateNum.getContent());
            if (tenderDays <= 0) {
                ToastUtil.getInstance().showToast(getContext(), "发标周期不能小于0天");
                return null;
            } else if (tenderDays > 365) {
                ToastUtil.getInstance().showToast(getContext(), "发标周期不能大于365天");
                return null;
            }
        } catch (Exception e) {
            ToastUtil.getInstance().showToast(getContext(), "输入发标周期有误...");
            // A non-numeric period also resets tenderDays on the shared bean to 0 before returning
            // null.
            upBean.setTenderDays(0);
            e.printStackTrace();
            return null;
        }

        if (TextUtils.isEmpty(itemLxr.getContent())) {
            ToastUtil.getInstance().showToast(getContext(), "请输入联系人");
            return null;
        }
        if (TextUtils.isEmpty(itemLxrsj.getContent())) {
            ToastUtil.getInstance().showToast(getContext(), "请输入联系人手机号");
            return null;
        }
        if (!RexUtils.isPhone(itemLxrsj.getContent())) {
            ToastUtil.getInstance().showToast(getContext(), "请正确格式的手机号");
            return null;
        }
        if (TextUtils.isEmpty(itemLxrAdress.getContent())) {
            ToastUtil.getInstance().showToast(getContext(), "请输入联系人地址");
            return null;
        }
        if (TextUtils.isEmpty(itemLxrzw.getContent())) {
            ToastUtil.getInstance().showToast(getContext(), "请选择联系人职务");
            return null;
        }
        if (TextUtils.isEmpty(mSqzsImgPath)) {
            ToastUtil.getInstance().showToast(getContext(), "请上传授权证书");
            return null;
        }
        // By here every required field has passed, so parsing the period again cannot fail.
        if (!check) {
            upBean.setEnterpriseName(itemBlqy.getContent());
            upBean.setDealAddress(itemFbdq.getContent());
            upBean.setDealAddressNo(mDistrictCode + "");
            upBean.setTenderDays(Integer.parseInt(itemFbDateNum.getContent()));
            // Builds a new one-item contact list, replacing any contacts the bean held before.
            List<BiddingUploadBean.OrdersContractsBean> contractList = new ArrayList<>();
            BiddingUploadBean.OrdersContractsBean contract = new BiddingUploadBean.OrdersContractsBean();

            contract.setContacts(itemLxr.getContent());
            contract.setContactsSex(mSex);
            contract.setContactsPhone(itemLxrsj.getContent());
            contract.setContactsAddr(itemLxrAdress.getContent());
            contract.setOperatingAddr(itemBldz.getContent());
            contract.setContactsPost(itemLxrzw.getContent());
            contract.setCertificateAuthorization(mSqzsImgPath);
            contractList.add(contract);
            upBean.setOrdersContracts(contractList);

            // An empty memo leaves any memo already on the bean untouched.
            if (!StringUtils.isEmpty(etZdysxbz.getText().toString()))
                upBean.setOrderMemo(etZdysxbz.getText().toString());

            // Inviter phone and fee payer are only written for ORDER_ISCHOSEN_1 orders; otherwise
            // earlier values on the bean stay.
            if (((BiddingActivity) getActivity()).mIsChosen == BiddingActivity.ORDER_ISCHOSEN_1) {
                upBean.setChosenPhone(itemYyPhone.getContent());
                upBean.setCommissionUser(mPtzfj);
            }

            ((BiddingActivity) getActivity()).setmBiddingUploadBean(upBean);
        }
        return upBean;
    }

    /**
     * Tapping the template image opens the preview with mAuthoreImgUrl.
     */
    @OnClick(R.id.bidding_sqzs_img)
    void toPreview() {
        startActivity(new Intent(getContext(), ImgPreviewActivity.class).putExtra(ImgPreviewActivity.EXTRA_URL_IMG, mAuthoreImgUrl));
    }

    @Override
    int getLayoutId() {
        return R.layout.fragment_bidding_first;
    }
}
