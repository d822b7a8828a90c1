/*
 * Collects a service provider's real name, ID number and three ID photos (front, back, hand-held),
 * then submits them. On creation it loads saved values from /user/v2/getSvcuserAuthInfo; each
 * photo is uploaded to the file service, and save posts everything to /user/v2/svcuserInfoAuth,
 * whose success opens ServiceAuthStepTwoActivity. Every network reply returns through
 * getDataSuccess and is routed by a tag string: the endpoint path, or "cardFrontPic",
 * "cardBackPic" or "cardHoldPic" for uploads. currentClickPosition, set when a photo slot is
 * tapped, decides which slot a picked photo or a preview deletion applies to. Each slot keeps a
 * remote URL, which save needs, and a local path, which save uses to retry an upload.
 */
package com.norvotia.c.client.app.ui.my.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.SaveInfoDto;
import com.norvotia.c.client.mvp.bean.ServiceAuthInfoBean;
import com.norvotia.c.client.mvp.bean.UploadPictureBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.EditTextUtils;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.RexUtils;
import com.norvotia.c.client.uilts.TakePhotoUtilsToo;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBarNew;
import com.altetec.smoothtabllebarlibray.popupwindow.heardicon.MySelfUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceAuthStepOneActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {

  @BindView(R.id.et_name)
  EditText etName;
  @BindView(R.id.et_card)
  EditText etCard;
  @BindView(R.id.iv_cd_one)
  ImageView ivCdOne;
  @BindView(R.id.iv_cd_two)
  ImageView ivCdTwo;
  @BindView(R.id.iv_cd_three)
  ImageView ivCdThree;
  @BindView(R.id.tv_save)
  TextView tvSave;
  @BindView(R.id.ll_root_layout)
  LinearLayout llRootLayout;


  private TitleBarNew titleBarNew;
  /**
   * Must be set before the picker or preview opens, because onActivityResult and
   * addPhotoToImageList read it later to choose the slot.
   */
  private int currentClickPosition = 1;//当前点击的证件照类型 1为头像面 2为国徽面 3为手持照


  /**
   * A non-empty URL means the photo is already on the server, from a load or an upload; tapping
   * that slot then opens the preview instead of the picker.
   */
  private String cardFrontPic = null;//身份证正面照URL地址
  private String cardBackPic = null;//身份证反面照URL地址
  private String cardHoldPic = null;//手持证件照 URL地址
  /**
   * Set when a photo is picked, and cleared when the preview deletes it; save re-uploads from here
   * while the matching URL is still empty.
   */
  private String cardFrontPicPath = null;//身份证正面照本地路径
  private String cardBackPicPath = null;//身份证反面照本地路径
  private String cardHoldPicPath = null;//手持证件照本地路径
  /**
   * Sent to the preview screen under the extra key "realAuthStatus", not the realAuthStatus field.
   */
  private int authStatus;//传给大图预览界面
  /**
   * Values 1 or 2 disable both text fields in setData, and save then sends null for name and card
   * number.
   */
  private int realAuthStatus = 0;//为1或2时不能修改姓名和身份证号

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_service_auth_step_one);

    titleBarNew = new TitleBarNew(mActivity);
    titleBarNew.setTitleText("认证成为服务者");

    EditTextUtils.setLimitChineseLetter(this, etName, "只支持中英文输入");

    // The reply arrives asynchronously in getDataSuccess under the tag
    // "/user/v2/getSvcuserAuthInfo".
    getSvcuserAuthInfoData();

  }

  private void getSvcuserAuthInfoData() {
    mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/user/v2/getSvcuserAuthInfo", null,
            "/user/v2/getSvcuserAuthInfo");
  }

  @Override
  protected NetWorkNewPresenter createPresenter() {
    return new NetWorkNewPresenter(this);
  }

  /**
   * Any exception here, such as a null parse result or null content, is printed and swallowed, so
   * the screen keeps whatever was applied before it.
   */
  @Override
  public void getDataSuccess(String result, String url) {
    try {
      if (url.equals("/user/v2/getSvcuserAuthInfo")) {
        final ServiceAuthInfoBean serviceAuthInfoBean = JsonParser.getInstance().parserJson(result, ServiceAuthInfoBean.class);
        final ServiceAuthInfoBean.ContentBean content = serviceAuthInfoBean.getContent();
        setData(content);
      } else if (url.equals("/user/v2/svcuserInfoAuth")) {//提交成功后 跳到下一步
        Intent intent = new Intent(ServiceAuthStepOneActivity.this, ServiceAuthStepTwoActivity.class);
        startActivity(intent);
      } else if ("cardFrontPic".equals(url)) {//身份证正面照
        // Only the first entry's fileUrl is used; an empty or missing list leaves the slot URL
        // empty, so the next save tries this upload again.
        final UploadPictureBean uploadPictureBean = JsonParser.getInstance().parserJson(result, UploadPictureBean.class);
        if (uploadPictureBean != null) {
          if (uploadPictureBean.content != null && uploadPictureBean.content.size() >= 1) {
            cardFrontPic = uploadPictureBean.content.get(0).fileUrl;
            setImage(cardFrontPic, ivCdOne, R.drawable.bg_zhengmianzhao_left);
          }
        }
      } else if ("cardBackPic".equals(url)) {//身份证反面照
        final UploadPictureBean uploadPictureBean = JsonParser.getInstance().parserJson(result, UploadPictureBean.class);
        if (uploadPictureBean != null) {
          if (uploadPictureBean.content != null && uploadPictureBean.content.size() >= 1) {
            cardBackPic = uploadPictureBean.content.get(0).fileUrl;
            setImage(cardBackPic, ivCdTwo, R.drawable.bg_fanmianzhao_left);
          }
        }
      } else if ("cardHoldPic".equals(url)) {//手持证件照
        final UploadPictureBean uploadPictureBean = JsonParser.getInstance().parserJson(result, UploadPictureBean.class);
        if (uploadPictureBean != null) {
          if (uploadPictureBean.content != null && uploadPictureBean.content.size() >= 1) {
            cardHoldPic = uploadPictureBean.content.get(0).fileUrl;
            setImage(cardHoldPic, ivCdThree, R.drawable.bg_shouchizhao_left);
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Overwrites all three URLs with whatever the server holds, including null, but sets no local
   * paths, so a slot with no server photo needs a fresh pick before save can upload it.
   */
  private void setData(ServiceAuthInfoBean.ContentBean content) {
    etName.setText(content.getUserName());
    etCard.setText(content.getCardNo());
    cardFrontPic = content.getCardFrontPic();
    cardBackPic = content.getCardBackPic();
    cardHoldPic = content.getCardHoldPic();
    setImage(content.getCardFrontPic(), ivCdOne, R.drawable.bg_zhengmianzhao_left);
    setImage(content.getCardBackPic(), ivCdTwo, R.drawable.bg_fanmianzhao_left);
    setImage(content.getCardHoldPic(), ivCdThree, R.drawable.bg_shouchizhao_left);

    realAuthStatus = content.getRealAuthStatus();
    authStatus = content.getAuthStatus();

    if (realAuthStatus == 2 || realAuthStatus == 1) {
      etCard.setEnabled(false);
      etName.setEnabled(false);
    }

  }

  /**
   * An empty URL skips loading and leaves the view's current drawable; the given resource serves
   * as both placeholder and error image.
   */
  private void setImage(String url, ImageView imageView, int error) {
    if (!TextUtils.isEmpty(url)) {
      final RequestOptions requestOptions = new RequestOptions();
      requestOptions.centerCrop().placeholder(error).error(error);
      Glide.with(this)
              .load(url)
              .apply(requestOptions)
              .into(imageView);
    }
  }

  @Override
  public void getDataFail(BaseErrorDataModleBean baseErrorDataModleBean, String url) {
    // Shows the server message for any failing request, whatever its tag.
    ToastUtil.getInstance().showToast(ServiceAuthStepOneActivity.this, baseErrorDataModleBean.msg);
  }


  @Override
  public void showLoading() {
    showParentLoading();
  }

  @Override
  public void hideLoading() {
    hideParentLoading();
  }


  @Override
  protected void setStatusBar() {
    super.setStatusBar();

    StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
    StatusBarUtil.setLightMode(this);
  }

  /**
   * Each photo slot opens the picker when its URL is empty, or else the preview via
   * startActivityForResult; the preview's RESULT_CODE is handled as a deletion in
   * onActivityResult.
   */
  @OnClick({R.id.iv_cd_one, R.id.iv_cd_three, R.id.iv_cd_two, R.id.tv_save})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_cd_one://身份证正面照
        currentClickPosition = 1;
        if (TextUtils.isEmpty(cardFrontPic)) {//如果没有设置路径　调到选择界面
          showEditHeadImgPopu("");
        } else {//有的话调到查看界面
          final Intent intent = new Intent(this, ImagePreviewActivity.class);
          intent.putExtra("image_url", cardFrontPic);
          intent.putExtra("realAuthStatus", authStatus);
          startActivityForResult(intent, ImagePreviewActivity.REQUEST_CODE);
        }
        break;
      case R.id.iv_cd_two://身份证反面照
        currentClickPosition = 2;
        if (TextUtils.isEmpty(cardBackPic)) {//如果没有设置路径　调到选择界面
          showEditHeadImgPopu("");
        } else {//有的话调到查看界面
          final Intent intent = new Intent(this, ImagePreviewActivity.class);
          intent.putExtra("image_url", cardBackPic);
          intent.putExtra("realAuthStatus", authStatus);
          startActivityForResult(intent, ImagePreviewActivity.REQUEST_CODE);
        }
        break;
      case R.id.iv_cd_three://手持证件照
        currentClickPosition = 3;
        if (TextUtils.isEmpty(cardHoldPic)) {//如果没有设置路径　调到选择界面
          // Only the hand-held slot passes a tip; the others pass "", which selects the popup
          // overload without a tip.
          showEditHeadImgPopu("为确保人证清晰请严格按照示例上传图片，使用后置摄像头拍摄。");
        } else {//有的话调到查看界面
          final Intent intent = new Intent(this, ImagePreviewActivity.class);
          intent.putExtra("image_url", cardHoldPic);
          intent.putExtra("realAuthStatus", authStatus);
          startActivityForResult(intent, ImagePreviewActivity.REQUEST_CODE);
        }
        break;
      case R.id.tv_save:
        //调用接口　通过了认证后　就不能修改了
        String userName = null;
        String cardNo = null;
        // When locked, userName and cardNo stay null and are sent that way in the DTO.
        if (realAuthStatus == 1 || realAuthStatus == 2) {
          //姓名和身份证号不再提交
        } else {
          userName = etName.getText().toString().trim();//姓名
          if (TextUtils.isEmpty(userName)) {
            ToastUtil.getInstance().showToast(ServiceAuthStepOneActivity.this, "请输入身份证真实姓名");
            return;
          }

          cardNo = etCard.getText().toString().trim();//身份证号码
          if (TextUtils.isEmpty(cardNo)) {
            ToastUtil.getInstance().showToast(ServiceAuthStepOneActivity.this, "请输入真实身份证号");
            return;
          } else if (!RexUtils.isIdNum(cardNo)) {
            ToastUtil.getInstance().showToast(ServiceAuthStepOneActivity.this, "身份证号格式不正确,请重新填写");
            return;
          }
        }

        // Each tap performs at most one step: the first slot with an empty URL is uploaded from
        // its local path and the method returns. Example: front uploaded, back empty → this tap
        // uploads the back; the next tap uploads the hand-held photo; a third tap submits. If that
        // slot's path is also empty, upFiles only shows a toast.
        if (TextUtils.isEmpty(cardFrontPic)) {//上传身份证正面照
          upFiles(cardFrontPicPath, "cardFrontPic");
          return;
        } else if (TextUtils.isEmpty(cardBackPic)) {//上传身份证反面照
          upFiles(cardBackPicPath, "cardBackPic");
          return;
        } else if (TextUtils.isEmpty(cardHoldPic)) {//上传手持证件照
          upFiles(cardHoldPicPath, "cardHoldPic");
          return;
        }
        final SaveInfoDto saveInfoDto = new SaveInfoDto();


        saveInfoDto.userName = userName;
        saveInfoDto.cardNo = cardNo;
        saveInfoDto.cardHoldPic = cardHoldPic;
        saveInfoDto.cardBackPic = cardBackPic;
        saveInfoDto.cardFrontPic = cardFrontPic;
        saveInfoDto.isSubmit = "0";


        final String saveInfoJson = JsonParser.getInstance().parserObj2Json(saveInfoDto);


        final HashMap<String, String> params = new HashMap<>();
        // The whole DTO travels as one JSON string under the single key "parame_enrty".
        params.put("parame_enrty", saveInfoJson);

        mvpPresenter.loadDataPostJson(ServiceAuthStepOneActivity.this, BaseServicesAPI.getBaseUrl() + "/user/v2/svcuserInfoAuth", params,
                "/user/v2/svcuserInfoAuth");
        break;
    }
  }

  /**
   * An empty tip picks the overload without tip text; both anchor the popup to the decor view and
   * use the same album and camera listeners.
   */
  private void showEditHeadImgPopu(String tip) {
    if (!TextUtils.isEmpty(tip)) {
      MySelfUtil.showEditHeadImgPopu(mActivity, mActivity.getWindow().getDecorView(),
              selFromAlbumListener, takePhotoListener, tip);
    } else {
      MySelfUtil.showEditHeadImgPopu(mActivity, mActivity.getWindow().getDecorView(),
              selFromAlbumListener, takePhotoListener);
    }
  }


  //拍照
  TakePhotoUtilsToo takePhotoUtilsToo = null;//选择图片和拍照

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // The helper is created lazily in each callback that needs it, since any of these may be the
    // first to run.
    if (takePhotoUtilsToo == null) {
      takePhotoUtilsToo = new TakePhotoUtilsToo(ServiceAuthStepOneActivity.this);
    }
    takePhotoUtilsToo.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  /**
   * 选择从相册
   */
  View.OnClickListener selFromAlbumListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // Dismisses the chooser popup before starting the album picker so it does not stay over the
      // next screen.
      MySelfUtil.dismissPopupWindows();
      if (takePhotoUtilsToo == null) {
        takePhotoUtilsToo = new TakePhotoUtilsToo(mActivity);
      }
      takePhotoUtilsToo.getImageFromAlbum();
    }
  };


  /**
   * 选择从相机
   */
  View.OnClickListener takePhotoListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      MySelfUtil.dismissPopupWindows();
      if (takePhotoUtilsToo == null) {
        takePhotoUtilsToo = new TakePhotoUtilsToo(mActivity);
      }
      takePhotoUtilsToo.showTakePicture();
    }
  };

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Preview results are handled here and return early, so they never reach the photo helper or
    // trigger an upload.
    if (requestCode == ImagePreviewActivity.REQUEST_CODE) {
      if (resultCode == ImagePreviewActivity.RESULT_CODE) {//从查看大图删除过来的图片
        // Clearing both URL and path returns the slot to its placeholder and makes the next tap
        // open the picker.
        switch (currentClickPosition) {
          case 1://去掉身份证正面图片
            cardFrontPic = null;
            cardFrontPicPath = null;
            ivCdOne.setImageResource(R.drawable.bg_zhengmianzhao_left);
            break;
          case 2:
            cardBackPic = null;
            cardBackPicPath = null;
            ivCdTwo.setImageResource(R.drawable.bg_fanmianzhao_left);
            break;
          case 3:
            cardHoldPic = null;
            cardHoldPicPath = null;
            ivCdThree.setImageResource(R.drawable.bg_shouchizhao_left);
            break;
        }
      }
      return;
    }
    if (takePhotoUtilsToo == null) {
      takePhotoUtilsToo = new TakePhotoUtilsToo(ServiceAuthStepOneActivity.this);
    }
    // Every other result, including a cancelled pick, reaches addPhotoToImageList; the helper's
    // path is reset afterwards, so a result that yields no new photo gives an empty path and
    // upFiles only shows a toast.
    takePhotoUtilsToo.onActivityResult(requestCode, resultCode, data);
    addPhotoToImageList(takePhotoUtilsToo.path);

    takePhotoUtilsToo.path = "";
  }


  /**
   * Records the path for the current slot and starts its upload at once; the slot URL is filled
   * when the reply comes back.
   */
  public void addPhotoToImageList(String url) {
    switch (currentClickPosition) {
      case 1://身份证正面上传
        cardFrontPicPath = url;
        upFiles(url, "cardFrontPic");
        break;
      case 2://身份证反面上传
        cardBackPicPath = url;
        upFiles(url, "cardBackPic");
        break;
      case 3://身份证手持照上传
        cardHoldPicPath = url;
        upFiles(url, "cardHoldPic");
        break;
    }
  }

  /**
   * The url argument is the reply tag, not an address; getDataSuccess uses it to choose the slot
   * that receives the returned fileUrl.
   */
  private void upFiles(String path, String url) {
    if (TextUtils.isEmpty(path)) {
      ToastUtil.getInstance().showToast(ServiceAuthStepOneActivity.this, "请先上传图片");
      return;
    }

    String modelCode = "123321";
    String cut = "NOCUT";
    String width = "0";
    String higth = "0";
    String watermark = "NO";
    String fileType = "IMAGE";
    String fileFrom = "ANDROID";
    String userId = "0";
    Map<String, String> map = new HashMap<>();
    map.put("modelId", modelCode);
    map.put("cut", cut);
    map.put("width", width);
    map.put("higth", higth);
    map.put("watermark", watermark);
    map.put("fileType", fileType);
    map.put("fileFrom", fileFrom);
    map.put("userId", userId);


    List<File> fileList = new ArrayList<>();
    File file = new File(path);
    fileList.add(file);
    // Sends one file with fixed form fields to the image host, separate from the base URL used for
    // the other endpoints.
    mvpPresenter.loadDataPostFile(mActivity, BaseServicesAPI.baseUrlImage + "/filemanage/uploadForm", map,
            url, fileList);
  }

}
