/*
 * Declares a download of a URL to a local path, with callbacks for success, failure and progress
 * as a percentage and a downloaded amount.
 */
package com.norvotia.c.client.view.pdf.remote;

/**
 * 下载远程文件
 */
public interface DownloadFile {

    void download(String url, String savePath);

    interface Listener {

        void onSuccess(String url, String filePath);

        void onFailure(Exception ex);

        /**
         * The progress of the download
         */
        void onProgressUpdate(int percentage, int downloaded);
    }
}
