/*
 * Scans a code with the camera and carries the matching login through a server check and a user
 * confirmation. onResume starts the camera, and handleResult stops it, stores the scanned text in
 * rawResult and posts a status query. The status reply either restarts scanning, shows the expired
 * or confirm dialog, or finishes. Confirming posts the same stored text with status "2", and a
 * success reply finishes the activity. Replies are routed by the endpoint path used as their tag,
 * and rawResult is the state shared between the scan, the dialogs and the replies.
 */
package com.norvotia.c.client.app.ui.my.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.QrCodeStatusBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;
import com.google.zxing.Result;

import java.util.HashMap;
import java.util.Map;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.core.ViewFinderView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONException;

/**
 * Scans a QR code to confirm a login.
 */
public class CustomViewFinderScannerActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, ZXingScannerView.ResultHandler {
    /**
     * Built in onCreate with a square view finder and added to the content_frame container.
     */
    private ZXingScannerView mScannerView;
    /**
     * Text of the last scan. The confirm dialog sends it, and it is cleared to "" once a reply
     * settles the outcome.
     */
    private String rawResult = "";
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_custom_view_finder_scanner);
        ViewGroup contentFrame = (ViewGroup) findViewById(R.id.content_frame);
        // Anonymous subclass that replaces the default finder with the square one below.
        mScannerView = new ZXingScannerView(this) {
            @Override
            protected IViewFinder createViewFinderView(Context context) {
                return new CustomViewFinderView(context);
            }
        };
        contentFrame.addView(mScannerView);
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        mScannerView.startCamera(); // Start camera on resume
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera(); // Stop camera on pause
    }

    @Override
    public void handleResult(Result rawResult) {
        // Stored in the field because the confirm dialog, shown later from the status reply, needs
        // it.
        this.rawResult = rawResult.getText();
        requestQrCodeStatus(this.rawResult);
        // Stops the camera so no further scan arrives while the query is pending. Status 1, the
        // expired dialog's buttons or onResume start it again.
        mScannerView.stopCamera();
    }

    /**
     * View finder that only sets the square shape. onDraw just draws as the parent does.
     */
    private static class CustomViewFinderView extends ViewFinderView {
        public CustomViewFinderView(Context context) {
            super(context);
            init();
        }

        public CustomViewFinderView(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        private void init() {
            setSquareViewFinder(true);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
        }
    }

    @Override
    public void getDataSuccess(String baseJsonEntity, String tag) {
        if(tag.equals("/user/login/qr/status")){
            Log.e("baseJsonEntity",baseJsonEntity);

            try {
                QrCodeStatusBean codeStatusBean = JsonParser.getInstance().parserJson(baseJsonEntity,QrCodeStatusBean.class);
                // Only code "0" is acted on. For any other code nothing is shown and the camera
                // stays as it is.
                if("0".equals(codeStatusBean.code)) {
                    int status = codeStatusBean.getContent().getStatus();
                    if(status == -1){
                        // QR code expired
                        showInvalidateDialog();
                        rawResult= "";
                    }
                    else if(status == 0){
                        // Ready: confirm the login
                        showConfirmDialog();
                    }else if(status == 1){
                        // Status 1 restarts scanning and clears the stored text, so the next scan
                        // is queried fresh.
                        ToastUtil.getInstance().showToast(this,"扫描中");
                        mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
                        mScannerView.startCamera();
                        rawResult = "";
                    }
                    else if(status == 2){
                        // Status 2 means the login is already done, so the screen closes.
                        ToastUtil.getInstance().showToast(this,"已经登录");
                        rawResult = "";
                        finish();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }else if(tag.equals("/user/scan/qr")){
            Log.e("baseJsonEntity",baseJsonEntity);

            try {
                QrCodeStatusBean codeStatusBean = JsonParser.getInstance().parserJson(baseJsonEntity,QrCodeStatusBean.class);
                // Success of the confirmation closes the screen. Any other code leaves it open.
                if("0".equals(codeStatusBean.code)){
                    ToastUtil.getInstance().showToast(this,"恭喜您，登录成功");
                    rawResult = "";
                    finish();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean errorMode, String tag) {
        // Only shows the server's message. The camera and rawResult are left as they are.
        ToastUtil.getInstance().showToast(this,errorMode.msg);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * The positive button sends the stored scan text with status "2". The negative button only
     * closes the dialog.
     */
    private void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定要登录吗?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestQrCodeLogin(rawResult,"2");
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Not cancelable, and the back key is consumed, so the dialog closes only through one of
        // its two buttons.
        builder.setCancelable(false);
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else
                    return false;
            }
        });
        builder.show();
    }

    /**
     * Both buttons do the same thing: they restart scanning and close the dialog.
     */
    private void showInvalidateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("二维码失效，请刷新网页后重试");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mScannerView.setResultHandler(CustomViewFinderScannerActivity.this); // Register ourselves as a handler for scan results.
                mScannerView.startCamera();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mScannerView.setResultHandler(CustomViewFinderScannerActivity.this); // Register ourselves as a handler for scan results.
                mScannerView.startCamera();
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else
                    return false;
            }
        });
        builder.show();
    }

    // Queries the status of the scanned QR code
    private void requestQrCodeStatus(String qrCode) {
        Map mMap = new HashMap();
        // The scanned text is sent unchanged under "qrCode".
        mMap.put("qrCode", qrCode);
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/user/login/qr/status", mMap, "/user/login/qr/status");
    }
    // Sends the login confirmation for the scanned QR code
    private void requestQrCodeLogin(String qrCode,String status) {
        Map mMap = new HashMap();
        mMap.put("qrCode", qrCode);
        // The screen always passes "2", from the confirm dialog's positive button.
        mMap.put("status", status);
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/user/scan/qr", mMap, "/user/scan/qr");
    }
}
