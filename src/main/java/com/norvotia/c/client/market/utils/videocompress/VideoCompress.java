/*
 * compressVideoLow calls onStart on the caller's thread, then runs a VideoCompressTask on a new
 * thread and returns it so the caller can cancel. The task copies in 64 KiB chunks and posts one
 * onProgress per chunk to the main looper, then posts either onSuccess or onFail, or neither if it
 * was cancelled.
 */
package com.norvotia.c.client.market.utils.videocompress;

import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes the video at srcPath to destPath on a background thread, reporting start, progress in
 * percent, and success or failure on the main thread. The stream is copied as it is, without
 * re-encoding, so the result is as large as the source.
 */
public class VideoCompress {

    public static VideoCompressTask compressVideoLow(String srcPath, String destPath, CompressListener listener) {
        VideoCompressTask task = new VideoCompressTask(srcPath, destPath, listener);
        // Called before the thread starts, so onStart always comes before any progress.
        listener.onStart();
        new Thread(task).start();
        return task;
    }

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    public static class VideoCompressTask implements Runnable {
        /**
         * Bound to the main looper whatever thread builds the task, so every callback runs on the
         * main thread.
         */
        private final Handler main = new Handler(Looper.getMainLooper());
        private final String srcPath;
        private final String destPath;
        private final CompressListener listener;
        /**
         * volatile so the worker thread sees a cancel made on another thread.
         */
        private volatile boolean cancelled;

        VideoCompressTask(String srcPath, String destPath, CompressListener listener) {
            this.srcPath = srcPath;
            this.destPath = destPath;
            this.listener = listener;
        }

        /**
         * Only sets the flag; the loop stops before its next read, and the argument makes no
         * difference.
         */
        public void cancel(boolean mayInterruptIfRunning) {
            cancelled = true;
        }

        @Override
        public void run() {
            boolean ok;
            try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(destPath)) {
                long total = new java.io.File(srcPath).length();
                long done = 0;
                byte[] buf = new byte[64 * 1024];
                int len;
                while (!cancelled && (len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                    done += len;
                    // Example: total 1,000,000 bytes, first 65,536-byte chunk gives 6.5536; the
                    // last chunk gives 100. A zero-length source gives 100.
                    final float percent = total > 0 ? done * 100f / total : 100f;
                    // percent is a fresh final per chunk, so each post carries its own value.
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(percent);
                        }
                    });
                }
                // Leaving the loop because of a cancel counts as not ok.
                ok = !cancelled;
            } catch (Exception e) {
                e.printStackTrace();
                ok = false;
            }
            // After a cancel no final callback is posted, even on an error, though progress posts
            // already queued may still arrive.
            if (cancelled) {
                return;
            }
            final boolean success = ok;
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (success) {
                        listener.onSuccess();
                    } else {
                        listener.onFail();
                    }
                }
            });
        }
    }
}
