/*
 * Screen for filling in acceptance material as images: a three-column grid holds one placeholder
 * cell, and tapping a cell opens a popup to pick from the album or take a photo. Both popup
 * actions and the permission and activity-result callbacks share one lazily created
 * TakePhotoUtilsToo, which does the picking and holds the chosen path. addPhotoToImageList passes
 * a non-empty path to upFiles, which posts it with fixed form fields through the NetWorkPresenter
 * built in createPresenter. The NetWorkView callbacks on this class are left empty.
 */
package com.norvotia.c.client.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.market.adapter.BaseSingleItemAdapter;
import com.norvotia.c.client.market.bean.BaseBean;
import com.norvotia.c.client.market.view.RecyclerViewSpacesItemDecoration;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.TakePhotoUtilsToo;
import com.gyf.immersionbar.ImmersionBar;
import com.altetec.smoothtabllebarlibray.popupwindow.heardicon.MySelfUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketCheckActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView, View.OnClickListener {

    @BindView(R.id.market_back)
    ImageView market_back;
    @BindView(R.id.tv_title_market_center)
    TextView tv_title_market_center;
    /**
     * MarketCheckActivity_ViewBinding assigns these three fields, so they stay package-visible and
     * must match its ids and view types.
     */
    @BindView(R.id.market_check_rv)
    RecyclerView market_check_rv;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_check);
        // 设置沉浸式
        ImmersionBar.with(this).init();
        initView();

    }

    private void initView(){
        market_back.setOnClickListener(this);
        tv_title_market_center.setText("填写验收资料");
        List<BaseBean> single_datas= new ArrayList<>();
        //多添加一
        for (int i = 0; i < 0 + 1; i++) {
            BaseBean single_item_data= new BaseBean();
            single_datas.add(single_item_data);
        }

        HashMap<String, Integer> decorationParams= new HashMap<>();
        // Spacing values are passed by key to RecyclerViewSpacesItemDecoration: 15 for bottom and
        // 15 for left.
        decorationParams.put("bottom_decoration", 15);
        decorationParams.put("left_decoration", 15);
        market_check_rv.addItemDecoration(new RecyclerViewSpacesItemDecoration(decorationParams));
        // Three columns per row, so the single cell sits at the left of the first row.
        GridLayoutManager gridLayoutManager= new GridLayoutManager(this, 3);
        market_check_rv.setLayoutManager(gridLayoutManager);
        BaseSingleItemAdapter singleItemAdapter= new BaseSingleItemAdapter(R.layout.market_release_img_item,
                single_datas);
        market_check_rv.setAdapter(singleItemAdapter);
        singleItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //默认父布局是没有提供监听事件的，所以我们需要自己添加条目点击事件监听器
                showEditHeadImgPopu("");
            }
        });
    }

    private TakePhotoUtilsToo takePhotoUtilsToo;

    private void showEditHeadImgPopu(final String imagePath){
        // initView always passes an empty string, so the popup opens through the overload without
        // an image path; the other branch gives the popup a current image path.
        if(TextUtils.isEmpty(imagePath)){
            MySelfUtil.showEditHeadImgPopu(mActivity, mActivity.getWindow().getDecorView(),
                    selFromAlbumListener, takePhotoListener);
        }else{
            MySelfUtil.showEditHeadImgPopu(mActivity, mActivity.getWindow().getDecorView(),
                    selFromAlbumListener, takePhotoListener, imagePath);
        }
    }

    /**
     * Both popup listeners first close the popup, then create the shared helper if no earlier
     * action has done so; they differ only in starting album selection versus the camera.
     */
    View.OnClickListener selFromAlbumListener= new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MySelfUtil.dismissPopupWindows();
            //选择图片
            if(takePhotoUtilsToo == null){
                takePhotoUtilsToo= new TakePhotoUtilsToo(mActivity);
            }
            takePhotoUtilsToo.getImageFromAlbum();
        }
    };

    View.OnClickListener takePhotoListener= new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MySelfUtil.dismissPopupWindows();
            //拍照获取图片
            if(takePhotoUtilsToo == null){
                takePhotoUtilsToo= new TakePhotoUtilsToo(mActivity);
            }
            takePhotoUtilsToo.showTakePicture();
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results can reach a recreated activity whose field is null again, so the helper is
        // rebuilt before the call is forwarded to it.
        if(takePhotoUtilsToo == null){
            takePhotoUtilsToo= new TakePhotoUtilsToo(MarketCheckActivity.this);
        }
        takePhotoUtilsToo.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(takePhotoUtilsToo == null){
            takePhotoUtilsToo= new TakePhotoUtilsToo(MarketCheckActivity.this);
        }
        takePhotoUtilsToo.onActivityResult(requestCode, resultCode, data);
        // The path the helper set is logged and then cleared, so a later result that sets no path
        // does not reuse this one.
        Log.i("deli", "图片路径：" + takePhotoUtilsToo.path);
        takePhotoUtilsToo.path = null;
    }

    /**
     * Empty or null paths are ignored; any other path is uploaded under the form key lifePic.
     */
    public void addPhotoToImageList(String photoPath){
        if(!TextUtils.isEmpty(photoPath)){
            upFiles(photoPath, "lifePic");
        }
    }

    private void upFiles(String path, String keyName){
        if(TextUtils.isEmpty(path)){
            return;
        }
        // The form fields are the same constant strings on every upload; only the file and its key
        // vary.
        Map<String, String> mHashMap = new HashMap<>();
        mHashMap.put("modelId", "123321");
        mHashMap.put("cut", "NOCUT");
        mHashMap.put("width", "0");
        mHashMap.put("higth", "0");
        mHashMap.put("watermark", "NO");
        mHashMap.put("fileType", "IMAGE");
        mHashMap.put("fileFrom", "ANDROID");
        mHashMap.put("userId", "0");

        List<File> file_list= new ArrayList<>();
        file_list.add(new File(path));
        // The presenter, created in createPresenter with this activity as its view, posts the
        // single file to the uploadForm path under BaseServicesAPI.baseUrlImage.
        mvpPresenter.loadDataPostFile(mActivity, BaseServicesAPI.baseUrlImage + "/filemanage/uploadForm",
                mHashMap, keyName, file_list);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Nothing is done with any success data or tag passed in, nor with failures below.
     */
    @Override
    public void getDataSuccess(String data, String tag) {

    }

    @Override
    public void getDataFail(String tag, Object... data) {

    }

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    public void onClick(View view) {
        // Only the back icon is registered with this listener, and a click on it closes the
        // screen.
        switch (view.getId()){
            case R.id.market_back:
                MarketCheckActivity.this.finish();
                break;
        }
    }
}
