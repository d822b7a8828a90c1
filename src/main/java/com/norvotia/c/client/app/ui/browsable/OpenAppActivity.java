/*
 * Finishes at once after routing. If MainFragmentActivity is already running, it lets
 * OpenAppSkipUtils read the scheme and jump straight to the target page. Otherwise it reads the
 * scheme and starts SplashActivity, carrying the skip, param and options values that
 * OpenAppSkipUtils holds.
 */
package com.norvotia.c.client.app.ui.browsable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.norvotia.c.client.app.ui.main.MainFragmentActivity;
import com.norvotia.c.client.app.ui.splash.SplashActivity;
import com.norvotia.c.client.uilts.ActivityManagerUtil;
import com.norvotia.c.client.uilts.OpenAppSkipUtils;

public class OpenAppActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBundleData();
        boolean mainActivity = ActivityManagerUtil.getInstance().isExistMainActivity(this, MainFragmentActivity.class);
        if(mainActivity){
            OpenAppSkipUtils.openToPageScheme(OpenAppActivity.this);
            OpenAppSkipUtils.skipToPage(OpenAppActivity.this);
        } else {

            Log.e("SplashActivity","=====");
            // openToPageScheme runs first so the static skip, param and options fields are filled
            // before they are copied into the intent extras.
            OpenAppSkipUtils.openToPageScheme(OpenAppActivity.this);
            Intent intent = new Intent(OpenAppActivity.this, SplashActivity.class);
            intent.putExtra("skip", OpenAppSkipUtils.skip);
            intent.putExtra("param", OpenAppSkipUtils.param);
            intent.putExtra("options", OpenAppSkipUtils.options);
            startActivity(intent);
        }
        // Finishing in both branches keeps this routing screen out of the back stack.
        finish();
    }



    private void getBundleData() {

        getIntent();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }



}
