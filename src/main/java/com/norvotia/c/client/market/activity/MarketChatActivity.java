/*
 * Hosts a MarketEaseChatFragment inside an EaseUI base activity. onCreate sets the layout, makes
 * the window resize for the soft keyboard and colours the status bar. initView then copies the
 * userId, chatter_name and detailNo extras from the launching intent into the fragment's arguments
 * and places the fragment in market_chat_container.
 */
package com.norvotia.c.client.market.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.norvotia.c.client.R;
import com.norvotia.c.client.market.fragment.MarketEaseChatFragment;
import com.norvotia.c.client.market.utils.StatusBarUtil;
import com.hyphenate.easeui.ui.EaseBaseActivity;

public class MarketChatActivity extends EaseBaseActivity {

    private MarketEaseChatFragment chatFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_chat);
        //设置软键盘跟随输入条高度进行滑动
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        StatusBarUtil.setStatusBar(Color.parseColor("#FF8938"),this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and restart only log at error level and change no state.
        Log.e("onResume", "onResume");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("onRestart", "onRestart");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent delivered to a running instance is not forwarded, so the fragment keeps the
        // extras it received at creation.
        super.onNewIntent(intent);
    }



    private void initView(){
        Intent intent = getIntent();
        // Absent extras come through as null and are passed on as null arguments.
        String userId = intent.getStringExtra("userId");
        String chatter_name = intent.getStringExtra("chatter_name");
        String detailNo = intent.getStringExtra("detailNo");
        chatFragment = new MarketEaseChatFragment();
        Bundle b = new Bundle();
        b.putString("userId", userId);
        b.putString("chatter_name", chatter_name);
        b.putString("detailNo",detailNo);
        chatFragment.setArguments(b);
        getSupportFragmentManager().beginTransaction().replace(R.id.market_chat_container,chatFragment).commit();
    }

}
