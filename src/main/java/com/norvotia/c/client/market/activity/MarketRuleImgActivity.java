/*
 * Shows one image under a title: onCreate reads the "htmlUrl" and "title" intent extras, puts the
 * title in the header text view and has Glide load the address as a bitmap into the image view.
 * The back icon and the hardware back key both close the activity.
 */
package com.norvotia.c.client.market.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.norvotia.c.client.R;
import com.gyf.immersionbar.ImmersionBar;

public class MarketRuleImgActivity extends AppCompatActivity {
    TextView tvTitleMarketCenter;
    private String webUrl;
    private ImageView ivImgUrlShow;
    private ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_rule_img);

        tvTitleMarketCenter = findViewById(R.id.tv_title_market_center);
        ivImgUrlShow = findViewById(R.id.iv_img_url_show);
        ivBack = findViewById(R.id.market_back);
        ImmersionBar.with(this).init();
        webUrl = getIntent().getStringExtra("htmlUrl");
        String title = getIntent().getStringExtra("title");

        tvTitleMarketCenter.setText(title);
        Log.i("sun", "地址==" + webUrl);
        //返回
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (!webUrl.startsWith("http")) {
            webUrl = "http://" + webUrl;
        }
        Glide.with(this).asBitmap().load(webUrl).into(ivImgUrlShow);


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and closes the activity. Every other key returns false without
        // reaching the superclass handler.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            finish();
            return true;
        }

        return false;
    }


}
