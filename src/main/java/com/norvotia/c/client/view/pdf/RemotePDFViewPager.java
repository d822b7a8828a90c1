/*
 * The constructor builds a DownloadFile whose download starts a new thread, copies the HTTP
 * response to savePath in 8 KB chunks and posts every callback through a Handler on the main
 * looper. The listener's onProgressUpdate, onSuccess and onFailure therefore run on the UI thread.
 * The file goes into the cache folder under the name FileUtil extracts from url, and the download
 * starts as soon as the pager is built.
 */
package com.norvotia.c.client.view.pdf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.view.pdf.remote.DownloadFile;
import com.norvotia.c.client.view.pdf.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Pager for a PDF on the network. It downloads url into the cache folder under the URL's file name
 * on a background thread and reports progress, success or failure to the listener on the main
 * thread; the caller then sets a PDFPagerAdapter for that file name.
 */
public class RemotePDFViewPager extends ViewPager {

    public RemotePDFViewPager(Context context, String url, DownloadFile.Listener listener) {
        super(context);
        // The handler is tied to the main looper rather than the caller's, so callbacks reach the
        // UI thread while the network work runs on the new thread.
        final Handler main = new Handler(Looper.getMainLooper());
        final DownloadFile.Listener target = listener;
        DownloadFile downloader = new DownloadFile() {
            @Override
            public void download(final String url, final String savePath) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        HttpURLConnection conn = null;
                        InputStream in = null;
                        OutputStream out = null;
                        try {
                            // The request goes to the address BaseServicesAPI.server returns for
                            // url, while the saved file name comes from url itself.
                            conn = (HttpURLConnection) new URL(BaseServicesAPI.server(url)).openConnection();
                            // getContentLength gives -1 when the server sends no length; percent
                            // then stays 0 while the downloaded byte count still grows.
                            int total = conn.getContentLength();
                            in = conn.getInputStream();
                            out = new FileOutputStream(savePath);
                            byte[] buf = new byte[8192];
                            int len;
                            int done = 0;
                            while ((len = in.read(buf)) != -1) {
                                out.write(buf, 0, len);
                                done += len;
                                // The long product keeps done * 100 from overflowing int on large
                                // files; e.g. done 4096 of total 16384 gives 25.
                                final int percent = total > 0 ? (int) (done * 100L / total) : 0;
                                // The posted runnable runs later, after done may have moved on, so
                                // it captures a frozen copy.
                                final int downloaded = done;
                                main.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        target.onProgressUpdate(percent, downloaded);
                                    }
                                });
                            }
                            // Closing before onSuccess is posted means the file is complete on
                            // disk when the listener opens it.
                            out.close();
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    target.onSuccess(url, savePath);
                                }
                            });
                        } catch (final Exception e) {
                            // Any exception in the request, the reading or the writing ends up
                            // here and reaches onFailure on the main thread; bytes already written
                            // stay in the file.
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    target.onFailure(e);
                                }
                            });
                        } finally {
                            // Each close has its own try so that a failure in one does not skip
                            // the next, and disconnect runs last.
                            try { if (out != null) out.close(); } catch (Exception ignored) { }
                            try { if (in != null) in.close(); } catch (Exception ignored) { }
                            if (conn != null) conn.disconnect();
                        }
                    }
                }).start();
            }
        };
        // A null url is not parsed; its file name is left empty.
        String name = url == null ? "" : FileUtil.extractFileNameFromURL(url);
        // The download starts inside the constructor, so callbacks can arrive as soon as the main
        // thread is free again.
        downloader.download(url, new File(context.getCacheDir(), name).getAbsolutePath());
    }
}
