/*
 * Shared base for the bidding step fragments. It inflates a layout chosen by the subclass once,
 * binds it with ButterKnife and wires a NetWorkPresenter. Replies come back through getDataSuccess
 * and getDataFail, which are empty here and left for subclasses to override. It also offers
 * helpers: a full-width bottom list dialog, an upload that posts image paths as files with fixed
 * form fields, and a popup offering camera or album. Both popup choices share one lazily created
 * TakePhotoUtilsToo instance.
 */
package com.norvotia.c.client.app.ui.projectcenter.bidding.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.app.ui.projectcenter.bidding.bean.BiddingUploadBean;
import com.norvotia.c.client.app.ui.projectcenter.bidding.dialog.DialogBiddingListView;
import com.norvotia.c.client.app.ui.projectcenter.bidding.view.BiddingItemLayout;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.uilts.TakePhotoUtilsToo;
import com.norvotia.c.client.view.dialog.DialogHelper;
import com.altetec.smoothtabllebarlibray.popupwindow.heardicon.MySelfUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BiddingBaseFragment extends MvpFragment<NetWorkPresenter>
        implements NetWorkView {

    boolean isSelected = false;
    TakePhotoUtilsToo takePhotoUtilsToo = null;
    //从相册选择头像
    View.OnClickListener selFromAlbumListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Closes the popup before the album opens; openPhoto creates the photo helper if it
            // doesn't exist yet.
            MySelfUtil.dismissPopupWindows();
            openPhoto();
        }
    };

    /**
     * Layout resource inflated by loadLayout; each subclass returns its own.
     */
    abstract int getLayoutId();

    /**
     * Supplies the page's data as a BiddingUploadBean; BiddingCreateFragment calls this on its
     * sibling fragments to gather every step before the summary.
     */
    abstract BiddingUploadBean getPageValue();

    @Override
    protected View loadLayout() {
        // Inflates only on the first call and reuses the inherited rootViewParent afterwards, so
        // the same view tree comes back when the fragment view is recreated; inflating with a null
        // parent means the root's XML layout params are not applied.
        if (rootViewParent == null) {
            rootViewParent = getLayoutInflater().inflate(getLayoutId(), null);
        }
        return rootViewParent;
    }

    @Override
    protected Unbinder binderView(View rootViewParent) {
        // Binds the @BindView fields and @OnClick methods of the concrete subclass, since this is
        // the runtime instance; the returned Unbinder clears them again.
        return ButterKnife.bind(this, rootViewParent);
    }

    @Override
    protected void initViewListerner() {

    }

    @Override
    protected void initDataView() {

    }

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    public void showLoading() {
        showProgressDialog("正在处理，请稍后...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    /**
     * Empty by default: replies are dropped unless a subclass overrides this and matches
     * requestApi, for example the key sent by upFiles.
     */
    @Override
    public void getDataSuccess(String data, String requestApi) {
    }

    @Override
    public void getDataFail(String msg) {

    }

    public void showBiddingListDialog(String label, List<String> list, boolean isCheckbox, final DialogBiddingListView.IItemClick mItemClick, DialogBiddingListView.IResulteCallback mIResulteCallback) {
        // Plain variant: no bottom note, no bottom button and no preset note text.
        showBiddingListDialog(label, list, isCheckbox, false, false, null, mItemClick, mIResulteCallback);
    }

    public void showBiddingListDialog(String label, List<String> list, boolean isCheckbox, boolean isButomBz, boolean isButomBtn, String bizValue, final DialogBiddingListView.IItemClick mItemClick, DialogBiddingListView.IResulteCallback mIResulteCallback) {
        // Full screen width, anchored at the bottom, closed by a touch outside.
        final DialogHelper dialog = new DialogHelper.Builder()
                .setWidth(getResources().getDisplayMetrics().widthPixels)
                .setGravity(Gravity.BOTTOM)
                .setCancelableOutside(true)
                .create();
        final DialogBiddingListView v = new DialogBiddingListView(getContext());
        v.setLabel(label);
        // A null or empty bizValue leaves the note view's existing text.
        if (!TextUtils.isEmpty(bizValue)) {
            v.getTvBz().setText(bizValue);
        }
        v.setCancelLisenter(new DialogBiddingListView.ICancelLisenter() {
            @Override
            public void cancel() {
                dialog.dismiss();
            }
        });
        v.setIsCheckbox(isCheckbox);
        v.setButomBz(isButomBz);
        v.setButtomBtn(isButomBtn);
        v.setmItemClick(new DialogBiddingListView.IItemClick() {
            @Override
            public void itemClick(View v, int pos) {
                // The dialog closes only after a non-null caller callback runs; with a null
                // callback a tap does nothing and the dialog stays open.
                if (mItemClick != null) {
                    mItemClick.itemClick(v, pos);
                    dialog.dismiss();
                }
            }
        });

        v.setResulteCallback(new DialogBiddingListView.IResulteCallback() {
            @Override
            public void result(String content) {
                // Same rule for the typed result: a null callback keeps the dialog open.
                if (mIResulteCallback != null) {
                    mIResulteCallback.result(content);
                    dialog.dismiss();
                }
            }
        });
        v.updateDatas(list);
        dialog.setDialogView(v);

        // The list is filled before the height is queried; -1 leaves the dialog at its default
        // height.
        if (v.getViewHight() != -1) {
            dialog.setHight(v.getViewHight());
        }
        // getActivity() is dereferenced, so the fragment must be attached when this is called.
        dialog.show(getActivity().getSupportFragmentManager(), "t");
    }

    protected void upFiles(List<String> files) {
        // Fixed form fields sent with every upload, independent of which files are passed.
        Map<String, String> fileParam = new HashMap<>();
        fileParam.put("modelId", "123321");
        fileParam.put("cut", "NOCUT");
        fileParam.put("width", "0");
        fileParam.put("higth", "0");
        fileParam.put("watermark", "NO");
        fileParam.put("fileType", "IMAGE");
        fileParam.put("fileFrom", "ANDROID");
        fileParam.put("userId", "0");

        // Each path becomes a File as given; an empty list still sends the request with no files.
        List<File> urlFiles = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            String s = files.get(i);
            urlFiles.add(new File(s));
        }
        //传文件数组
        mvpPresenter.loadDataPostFile(mActivity, "http://file.example/filemanage/uploadForm", fileParam, "/filemanage/uploadForm", urlFiles);
    }

    public void selcetPic(BiddingItemLayout item) {
        Log.e("sel", "-----BiddingItemLayout----");
    }

    /**
     * On API 23 and up only the camera grant is checked. When it is missing, the camera and both
     * storage permissions are requested under code 222 and a toast is shown. The popup is not
     * opened in that call, so the user has to trigger this again after granting. Below API 23 the
     * popup opens directly.
     */
    public void showEditHeadImgPopu() {
        //属于android6.0运行下
        if (Build.VERSION.SDK_INT >= 23) {
            //检测用户是否有拍照权限
            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                //请求权限
                ActivityCompat.requestPermissions(mActivity, new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE},
                        222);
                Toast.makeText(mActivity, "没有权限,请手动开启相机权限", Toast.LENGTH_SHORT).show();
            } else {
                MySelfUtil.showEditHeadImgPopu(mActivity, mActivity.getWindow().getDecorView(),
                        selFromAlbumListener, takePhotoListener);
            }
        } else {
            //系统不属于android6.0运行下
            MySelfUtil.showEditHeadImgPopu(mActivity, mActivity.getWindow().getDecorView(),
                    selFromAlbumListener, takePhotoListener);
        }
    }

    //拍照
    View.OnClickListener takePhotoListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The popup is closed before the camera starts; the helper is created lazily and
            // shared with openPhoto, so both paths use one instance.
            MySelfUtil.dismissPopupWindows();
            if (takePhotoUtilsToo == null) {
                takePhotoUtilsToo = new TakePhotoUtilsToo(getActivity());
            }
            takePhotoUtilsToo.showTakePicture();
        }
    };

    public void openPhoto() {
        // Same lazy creation as the camera listener; getActivity() must be non-null here.
        if (takePhotoUtilsToo == null) {
            takePhotoUtilsToo = new TakePhotoUtilsToo(getActivity());
        }
        takePhotoUtilsToo.getImageFromAlbum();
    }
}
