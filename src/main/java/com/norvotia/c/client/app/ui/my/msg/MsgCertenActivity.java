/*
 * Message-centre screen that hosts a single message fragment and builds its own title bar.
 * onCreate sets the layout, then sets up the title bar and status bar, and then places the
 * fragment. The title bar shows a title, a back button that finishes the activity, and a settings
 * icon that opens MsgCertenSettingActivity. It is pushed below the status bar by the status bar's
 * height. The presenter callbacks have empty bodies.
 */
package com.norvotia.c.client.app.ui.my.msg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.view.utils.StatusBarUtil;

public class MsgCertenActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView {

    @BindView(R.id.smartRefreshLayout_msg_certen_rc)
    RecyclerView rcMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_certen);
        // Must come after setContentView: the findViewById calls inside would return null before
        // the layout is set, and the first setText would throw.
        setStatusBarStyle();
        initFragment();
    }

    private void initFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in the container, so if the activity is recreated
        // with saved state, a new instance still takes the place of the restored one.
        transaction.replace(R.id.msg_fragment_conatainer, MsgFragmentFragment.getInstance(MsgFragmentFragment.VIEW_FORM_MSG));
        // commit is asynchronous, so the fragment is attached after onCreate returns, not on this
        // line.
        transaction.commit();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String data, String url) {

    }

    @Override
    public void getDataFail(String data, Object... args) {

    }

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    //状态栏设置
    private void setStatusBarStyle() {
        TextView textView = findViewById(R.id.tv_title);
        textView.setText("消息");
        ImageView imageView = findViewById(R.id.image_right);
        imageView.setImageResource(R.drawable.icon_top_setting);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MsgCertenActivity.this, MsgCertenSettingActivity.class);
                // The settings screen is always opened from here with EXTRA_FROM_SETTING set to
                // false.
                intent.putExtra("EXTRA_FROM_SETTING", false);
                startActivity(intent);
            }
        });
        View back = findViewById(R.id.image_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        int statusbarHeight = StatusBarUtil.getStatusBarHeight(this);
        RelativeLayout relativeLayout = findViewById(R.id.rl_title);
        // The cast requires rl_title's parent to be a LinearLayout; any other parent makes this
        // line throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        // The title bar's top margin equals the status bar height, so it starts just below it; for
        // example, a 72 px status bar gives a 72 px margin.
        layoutParams.topMargin = statusbarHeight;
        relativeLayout.setLayoutParams(layoutParams);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }
}
