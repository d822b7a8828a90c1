/*
 * Shows whether system notifications are on for the app as a switch, and sends the user to the
 * system settings to change them. Tapping the switch, which has already flipped, opens a dialog
 * that can't be cancelled; confirming opens the settings. The switch is read again from
 * ServiceHelper.checkOpenNotifySetting when the dialog closes and on each onResume, so it shows
 * the real setting after the user returns. The presenter callbacks do nothing here.
 */
package com.norvotia.c.client.app.ui.my.msg;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.push.ServiceHelper;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.view.utils.StatusBarUtil;

/**
 * 消息页面设置页面
 *
 */
public class MsgCertenSettingActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView {

    /**
     * Boolean extra: true titles the screen "通知设置", false or missing titles it "消息".
     */
    public final static String EXTRA_FROM_SETTING="EXTRA_FROM_SETTING";
    @BindView(R.id.msg_certen_set_sw)
    Switch mSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_certen_setting);
        // setStatusBarStyle sets the title first, so initView can then override it from the extra.
        setStatusBarStyle();
        initView();
    }

    private void initView() {
        mSwitch.setChecked(ServiceHelper.checkOpenNotifySetting(this));
        mSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isChecked already holds the new state, so true means the user tried to switch
                // notifications on.
                openDialog(MsgCertenSettingActivity.this,mSwitch.isChecked());
            }
        });
        if(getIntent().getBooleanExtra(EXTRA_FROM_SETTING,false)){
            TextView tv = (TextView) findViewById(R.id.tv_title);
            tv.setText("通知设置");
        }else{
            TextView tv = (TextView) findViewById(R.id.tv_title);
            tv.setText("消息");
        }
    }
    /**
     * 点击开关弹窗提示
     * @param sw 开关当前是否选中
     */
    //弹窗
    private void openDialog(final Context context, final boolean sw) {
        String message;
        String pos_des;
        // true asks the user to go and turn notifications on; false asks them to confirm turning
        // them off.
        if(sw){
            message="你还没有打开通知消息，你将收不到通知消息，请去打开";
            pos_des="去打开";
        }else{
            message="你确定要关闭系统通知，你将收不到通知消息";
            pos_des="去关闭";
        }
        AlertDialog.Builder dialog =
                new AlertDialog.Builder(context);
        dialog.setTitle("");
        dialog.setMessage(message);
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton(pos_des, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ServiceHelper.openSetting(context);
                // A temporary value; the dismiss listener below sets the switch back from the real
                // setting.
                mSwitch.setChecked(!sw);
            }
        });
        // Together with the key listener, which swallows Back, this makes the two buttons the only
        // way to close the dialog.
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Both buttons dismiss, so the switch is read again after either one; Cancel
                // thereby undoes the flip.
                mSwitch.setChecked(ServiceHelper.checkOpenNotifySetting(MsgCertenSettingActivity.this));
            }
        });
        dialog.create().show();
    }

    private void setStatusBarStyle() {
        String des = "消息";

        TextView tv = (TextView) findViewById(R.id.tv_title);
        tv.setText(des);
        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        RelativeLayout rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rl_title.getLayoutParams();
        lp.topMargin = statusBarHeight;
        rl_title.setLayoutParams(lp);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onResume() {

        super.onResume();
        // Picks up any change the user made in the system settings before coming back.
        mSwitch.setChecked(ServiceHelper.checkOpenNotifySetting(this));
    }

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * No requests are sent from this screen, so there is nothing to handle.
     */
    @Override
    public void getDataSuccess(String result, String mothedName) {

    }

    @Override
    public void getDataFail(String errorCode, Object... errType) {

    }
}
