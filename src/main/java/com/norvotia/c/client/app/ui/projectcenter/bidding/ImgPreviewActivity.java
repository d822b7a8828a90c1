/*
 * Full-screen preview that takes an image URL from the launching Intent. It closes with a toast
 * when the URL is missing or empty, and otherwise loads it with Glide into a GestureImageView.
 */
package com.norvotia.c.client.app.ui.projectcenter.bidding;

import android.app.Activity;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.norvotia.c.client.R;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.widget.GestureImageView;

public class ImgPreviewActivity extends Activity {
    /**
     * Extras key that callers use to pass the image URL.
     */
    public static String EXTRA_URL_IMG = "extra_url_img";
    private String mUrl;
    private GestureImageView gestureImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_preview);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mUrl = bundle.getString(EXTRA_URL_IMG, null);
        }
        if (StringUtils.isEmpty(mUrl)) {
            ToastUtil.getInstance().showToast(this, "图片不能为空");
            this.finish();
            // Returning here keeps initView from running after finish, since the URL is unusable.
            return;
        }
        initView();
    }

    private void initView() {
        gestureImageView = (GestureImageView) findViewById(R.id.img_preview);
        Glide.with(this).load(mUrl).into(gestureImageView);
    }
}
