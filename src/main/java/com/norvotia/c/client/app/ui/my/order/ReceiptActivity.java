/*
 * Shows a PDF fetched from a URL passed in the launching intent, under a title bar whose text also
 * comes from the intent. onCreate shows a blocking progress dialog, prepares the title bar, then
 * builds a RemotePDFViewPager with this activity as its download listener. Later, onSuccess or
 * onFailure dismisses the dialog, and onSuccess attaches a page adapter and puts the pager into
 * the ll_pdf container. The presenter and loading callbacks do nothing.
 */
package com.norvotia.c.client.app.ui.my.order;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.view.pdf.RemotePDFViewPager;
import com.norvotia.c.client.view.pdf.adapter.PDFPagerAdapter;
import com.norvotia.c.client.view.pdf.remote.DownloadFile;
import com.norvotia.c.client.view.pdf.util.FileUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;

public class ReceiptActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, DownloadFile.Listener  {

    @BindView(R.id.imaage_delete)
    ImageView imaage_delete;
    @BindView(R.id.ll_pdf)
    LinearLayout ll_pdf;
    private String title;
    String url;
    PDFPagerAdapter adapter;
    RemotePDFViewPager remotePDFViewPager;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recepit);
        // Either extra may be null; setStatusBarStyle shows a null title as an empty string.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setTitle("提示");
        progressDialog.setMessage("请稍后...");
        progressDialog.setCanceledOnTouchOutside(false);
        // With both cancel flags off, the dialog stays up until a download callback dismisses it
        // or the activity finishes.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Must follow setContentView, because it looks up the title views in the inflated layout.
        setStatusBarStyle();
        // Passing this as the listener sends the download's onSuccess, onFailure and
        // onProgressUpdate callbacks to this activity.
        remotePDFViewPager =
                new RemotePDFViewPager(this, url, this);
        imaage_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void getDataSuccess(String data, String requestCode) {
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean t, String requestCode) {}

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The adapter receives only the file name taken from the callback's url, which shadows the
        // field of the same name.
        adapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(adapter);
        // Clearing the container first keeps a second success from adding the pager again, which
        // Android rejects while the pager still has a parent.
        ll_pdf.removeAllViews();
        ll_pdf.addView(remotePDFViewPager,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onFailure(Exception e) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        e.printStackTrace();
    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }


    /*
     * 动态设置status bar 背景、字体颜色
     */
    private void setStatusBarStyle() {
        ((TextView) (findViewById(R.id.tv_title))).setText(title == null ? "" : title);
        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        int statusBarHeight1 = StatusBarUtil.getStatusBarHeight(this);
        //注意设置高度
        RelativeLayout rl_title = findViewById(R.id.rl_title);
        // The cast requires rl_title's parent to be a LinearLayout; a top margin equal to the
        // status bar height keeps the title below the status bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_title.getLayoutParams();
        params.topMargin = statusBarHeight1;
        rl_title.setLayoutParams(params);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

}
