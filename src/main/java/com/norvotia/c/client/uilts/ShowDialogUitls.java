/*
 * Shows a cancellable two-button dialog after service-provider verification. The right button
 * launches the provider app if its package is installed, or otherwise opens its download page. The
 * left button only closes the dialog.
 */
package com.norvotia.c.client.uilts;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.evlabex.eu.dialoglibray.ExitTipsDialog;

public class ShowDialogUitls {
    /**
     * 提示下载或打开服务者APP
     */
    public static void showExitConfirmDialog(Activity mActivity) {
        ExitTipsDialog exitTipsDialog = new ExitTipsDialog().builder(mActivity);
        exitTipsDialog.setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .withTitle("您已成功认证服务者\n是否下载或打开服务者APP")
                .setRightText("是").setLeftText("否")
                .setMyClickListener(new ExitTipsDialog.OnMyClickListener() {
                    @Override
                    public void onClickCommit(int resultId) {
                        // A resultId of 0 just dismisses the dialog, and 1 dismisses it before
                        // launching or downloading. Other values are ignored.
                        if (resultId == 0) {
                            exitTipsDialog.dissmiss();
                        } else if (1 == resultId) {
                            exitTipsDialog.dissmiss();
                           if(APPUtil.isInstallApp(mActivity,"com.norvotia.b.serv")){
                               APPUtil.startAppForPackage(mActivity, "com.norvotia.b.serv");
                           }else{
                               Uri uri = Uri.parse("https://h5.app.example/DownloadServer");
                               // ACTION_VIEW on an https Uri lets the system pick a browser.
                               // startActivity throws ActivityNotFoundException if nothing can
                               // handle it.
                               Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                               mActivity.startActivity(intent);
                           }
                        }
                    }
                }).show();
    }
}
