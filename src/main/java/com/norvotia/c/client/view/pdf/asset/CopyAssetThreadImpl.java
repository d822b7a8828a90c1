/*
 * Copies an asset on a new background thread, then posts the outcome through the given Handler so
 * the listener runs on that Handler's thread. The listener defaults to a do-nothing
 * implementation, and a null Handler drops both callbacks. Each copy call starts its own thread,
 * so overlapping calls run at the same time and report in the order they finish.
 */
package com.norvotia.c.client.view.pdf.asset;

import android.content.Context;
import android.os.Handler;

import com.norvotia.c.client.view.pdf.util.FileUtil;

import java.io.IOException;

public class CopyAssetThreadImpl implements CopyAsset {

    Context context;
    Handler uiThread;
    Listener listener = new NullListener();

    public CopyAssetThreadImpl(Context context, Handler uiThread) {
        this.context = context;
        this.uiThread = uiThread;
    }

    public CopyAssetThreadImpl(Context context, Handler uiThread, Listener listener) {
        this.context = context;
        this.uiThread = uiThread;
        // A null listener keeps the NullListener default, so the posted callbacks never call
        // through null.
        if (listener != null) {
            this.listener = listener;
        }
    }

    @Override
    public void copy(final String assetName, final String savePath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    FileUtil.copyAsset(context, assetName,  savePath);
                    notifySuccess(assetName, savePath);
                } catch (IOException e) {
                    notifyError(e);
                }
            }
        }).start();
    }

    private void notifySuccess(final String assetName, final String savePath) {
        if (uiThread == null) {
            return;
        }
        uiThread.post(new Runnable() {
            @Override
            public void run() {
                listener.success(assetName, savePath);
            }
        });
    }

    private void notifyError(final IOException e) {
        if (uiThread == null) {
            return;
        }
        uiThread.post(new Runnable() {
            @Override
            public void run() {
                listener.failure(e);
            }
        });
    }

    protected class NullListener implements Listener {

        @Override
        public void success(String assetName, String savePath) {

        }

        @Override
        public void failure(Exception ex) {

        }
    }
}
