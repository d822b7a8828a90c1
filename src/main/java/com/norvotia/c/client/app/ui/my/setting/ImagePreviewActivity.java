/*
 * Shows one image full-size and can hand a delete request back to the screen that opened it.
 * initView loads the URL from the IMAGE_URL extra into the gesture image view with Glide and shows
 * the delete button only when realAuthStatus is 0 or 3. Tapping delete returns RESULT_CODE with
 * the starting intent and closes the screen.
 */
package com.norvotia.c.client.app.ui.my.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.GestureImageView;
import com.norvotia.c.client.view.widget.TitleBarNew;

public class ImagePreviewActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {
    @BindView(R.id.imageViewShow)
    GestureImageView imageViewShow;
    @BindView(R.id.imageViewDelete)
    ImageView imageViewDelete;
    private TitleBarNew titleBarNew;
    /**
     * Extra key plus request and result codes shared with callers. The caller gets RESULT_CODE,
     * 1001, only after a delete tap.
     */
    public static final String IMAGE_URL = "image_url";
    public static final int REQUEST_CODE = 1000;
    public static final int RESULT_CODE = 1001;

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        initView();
        initListener();
    }

    private void initView() {
        titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setTitleText("图片预览");
        String imgUrl = getIntent().getStringExtra(IMAGE_URL);
        // A missing extra counts as 0, so the delete button shows by default; a status of 1 or 2,
        // for example, hides it.
        int realAuthStatus = getIntent().getIntExtra("realAuthStatus", 0);
        if (realAuthStatus == 0 || realAuthStatus == 3) {
            imageViewDelete.setVisibility(View.VISIBLE);
        } else {
            imageViewDelete.setVisibility(View.GONE);
        }
        Glide.with(mActivity)
                .load(imgUrl)
                .into(imageViewShow);
    }

    private void initListener() {
        imageViewDelete.setOnClickListener(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String bean, String type) {

    }

    @Override
    public void getDataFail(BaseErrorDataModleBean model, String type) {

    }

    @Override
    protected void setStatusBar() {
        // Sets a white status bar and light mode through StatusBarUtil.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageViewDelete) {
            // Passes back the intent this screen was started with, so the caller receives its own
            // extras, IMAGE_URL included. Nothing is deleted here, and the toast only confirms the
            // request.
            setResult(RESULT_CODE, getIntent());
            ToastUtil.getInstance().showToast(this, "删除成功");
            finish();
        }
    }
}
