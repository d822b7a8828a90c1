/*
 * Shows a three-page image guide and, until the user accepts, a consent dialog for the
 * registration and privacy agreements. onCreate sets up a full-screen window with no title, then
 * wires the listeners, fills the pager and builds the dialog. The page-change listener records the
 * selected page in currentPosition, and the button click reads it. Only on the last page does the
 * click store the app version name and open the main screen. Accepting the dialog stores a flag so
 * that later visits skip it.
 */
package com.norvotia.c.client.app.ui.splash;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.login.activity.RegisterProtocolActivity;
import com.norvotia.c.client.app.ui.main.MainFragmentActivity;
import com.norvotia.c.client.app.ui.splash.adapter.GuidePagerAdapter;
import com.norvotia.c.client.constant.Constant;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.APPUtil;
import com.norvotia.c.client.uilts.ActivityManagerUtil;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.evlabex.eu.dialoglibray.dialog.gloable.ProtocolDialog;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView,View.OnClickListener{

       @BindView(R.id.guide_viewpager)
       ViewPager guide_viewpager;

       @BindView(R.id.ll_button_click)
       LinearLayout ll_button_click;


       /**
        * Drawable ids in page order; the list size decides which index counts as the last page, so
        * adding an image moves the point where the button proceeds.
        */
       private List<Integer> idRes = new ArrayList<>();

       private GuidePagerAdapter adapter;

       /**
        * Index of the page last reported by onPageSelected; it stays 0 until the user changes
        * page, which matches the pager's first page.
        */
       private int currentPosition;

       @Override
       protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          //全屏无标题
             getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                     WindowManager.LayoutParams.FLAG_FULLSCREEN);
             // requestWindowFeature must run before setContentView or Android throws, so the
             // layout is set only after both window settings.
             requestWindowFeature(Window.FEATURE_NO_TITLE);
          setContentView(R.layout.activity_guide);
          // These calls touch the bound pager and button, so they come after setContentView has
          // created the views.
          initListener();
          initPager();
          initProtocolDialog();
       }

    private void initProtocolDialog() {

        // Only a stored 1 skips the dialog; any other value, including the 0 fallback, builds it
        // again, so a user who declines sees it on the next visit.
        int isShowProtocolDialog = SharedPreferencesTool.getInstance(this).getInt("isShowProtocolDialog", 0);
        if (isShowProtocolDialog == 1) return;

           ProtocolDialog protocolDialog = new ProtocolDialog();
        SpannableString spannable = new SpannableString("请您务必审慎阅读、充分了解\"用户注册协议\"和\"隐私协议\"各项条款，包括但不限于：" +
                "为了向您提供内容分享、发标等服务获取您的设备信息、操作日志等个人信息。您可以在手机的系统设置中变更和管理您的授权。" +
                "阅读《用户注册协议》和《隐私协议》了解详细信息。如您同意，请点击\"同意\"开始接受我们的服务。");

        //改变文字字体颜色
        ForegroundColorSpan agreementColorSpan = new ForegroundColorSpan(Color.parseColor("#3D7EFF"));
        ForegroundColorSpan privacyColorSpan = new ForegroundColorSpan(Color.parseColor("#3D7EFF"));
        // Each span runs from the first 《 of a title to one past its closing 》, because the end
        // index is exclusive. The titles earlier in the text sit in plain quotes with no 《, so
        // indexOf lands on the bracketed ones. For example, 《用户注册协议》 is 8 characters, so end minus
        // start is 8.
        spannable.setSpan(agreementColorSpan,spannable.toString().indexOf("《用"),spannable.toString().indexOf("》和")+1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannable.setSpan(privacyColorSpan,spannable.toString().indexOf("《隐"),spannable.toString().indexOf("》了")+1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Opens the registration agreement in RegisterProtocolActivity, passing the page address
        // and the screen title as extras.
        ClickableSpan agreementClick = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent intent=new Intent(GuideActivity.this, RegisterProtocolActivity.class);
                intent.putExtra("htmlUrl", Constant.REGISTER_PROTOCOL);
                intent.putExtra("extra_params_title","用户注册协议");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#3D7EFF"));
                ds.setUnderlineText(false);      //是否加下划线(true加入，false默认无不加)
                ds.clearShadowLayer();           //去除阴影
            }
        };

        ClickableSpan privacyClick = new ClickableSpan() {
            @Override
            public void onClick(View view) {  //点击事件处理
                Intent intent = new Intent(GuideActivity.this, RegisterProtocolActivity.class);
                intent.putExtra("htmlUrl", Constant.PROTOCOL_PRIVACY);
                intent.putExtra("extra_params_title", "隐私协议");
                GuideActivity.this.startActivity(intent);
            }

            public void updateDrawState(@NonNull TextPaint textPaint) { //去除下划线，以及改变颜色
                super.updateDrawState(textPaint);
                textPaint.setColor(Color.parseColor("#3D7EFF"));
                textPaint.setUnderlineText(false);
                textPaint.clearShadowLayer();
            }
        };
        // The clickable spans cover exactly the ranges of the colour spans, so the blue text and
        // the tappable text are the same.
        spannable.setSpan(agreementClick,spannable.toString().indexOf("《用"),spannable.toString().indexOf("》和")+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(privacyClick, spannable.toString().indexOf("《隐"), spannable.toString().indexOf("》了")+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        protocolDialog.create(this, "隐私协议和登陆注册协议",spannable);
        protocolDialog.setProtocolDialogInterface(new ProtocolDialog.ProtocolDialogInterface() {
            @Override
            public void sureOnClick(View view) {
                // The flag is saved only on agreement, so the check at the top of this method
                // skips the dialog from then on.
                SharedPreferencesTool.getInstance(GuideActivity.this).putInt("isShowProtocolDialog",1);
                protocolDialog.dimissDialog();
            }
            @Override
            public void cancelOnClick(View view) {
                // Declining leaves the flag unset before finishAllActivity runs, so the dialog is
                // built again the next time this screen opens.
                protocolDialog.dimissDialog();
                ActivityManagerUtil.getInstance().finishAllActivity();
            }
        });
    }

    private void initPager() {

          idRes.add(R.mipmap.img_guard_11);
          idRes.add(R.mipmap.img_guard_22);
          idRes.add(R.mipmap.img_guard_33);
          adapter = new GuidePagerAdapter(this,idRes);
          guide_viewpager.setAdapter(adapter);
       }

       private void initListener() {
          ll_button_click.setOnClickListener(this);
          // onPageSelected is the only callback with a body; it keeps currentPosition in step with
          // swipes, and the button depends on it.
          guide_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
             @Override
             public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

             }

             @Override
             public void onPageSelected(int position) {
                currentPosition = position;
             }

             @Override
             public void onPageScrollStateChanged(int state) {

             }
          });
       }

       @Override
       public void onClick(View v) {
          switch (v.getId()) {
             case R.id.ll_button_click:
                // With three images the button acts only at index 2, and on earlier pages a tap
                // does nothing. It saves the current version name under SAVED_VERSION_NAME, then
                // finish removes the guide so Back from the main screen does not return here.
                if (currentPosition == idRes.size() - 1) {
                   SharedPreferencesTool.getInstance(this).putString(GloableConstans.SAVED_VERSION_NAME, APPUtil.getAppVersionName(getApplicationContext()));
                   startActivity(new Intent(this, MainFragmentActivity.class));
                   finish();
                }
                break;
          }
       }

       @Override
       protected NetWorkPresenter createPresenter() {
          // Gives the presenter this activity as its NetWorkView, which is why the class
          // implements the callbacks below.
          return new NetWorkPresenter(this);
       }

       @Override
       public void showLoading() {

       }

       @Override
       public void hideLoading() {

       }

       @Override
       public void getDataSuccess(String putDate, String type) {

       }

       @Override
       public void getDataFail(String msg, Object... args) {

       }
    }
