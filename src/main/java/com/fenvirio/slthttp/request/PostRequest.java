/*
 * Picks the POST body when the request is built. A non-null json string wins and sends neither
 * params nor files; otherwise any files give a multipart body, and with neither, a url-encoded
 * form is sent. Files sit in two parallel lists, so index i pairs a part name with its file. Only
 * the multipart body is wrapped in ProgressRequestBody, so upProgress fires only for uploads with
 * files, on the main thread.
 */
package com.fenvirio.slthttp.request;

import com.fenvirio.slthttp.SltOKHttpUtils;
import com.fenvirio.slthttp.callback.ServerDataConverter;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * POST with one of three bodies: the JSON string given to upJson; multipart form-data when files
 * were added (the params as text parts); otherwise a url-encoded form of the params.
 */
public class PostRequest extends BaseRequest<PostRequest> {
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");

    private String json;
    /**
     * Always the same length as files, because addFileParams appends to both together.
     */
    private final List<String> fileKeys = new ArrayList<>();
    private final List<File> files = new ArrayList<>();

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    /**
     * Each file becomes a part named key; a null list adds nothing.
     */
    public PostRequest addFileParams(String key, List<File> fileList) {
        if (fileList != null) {
            for (File file : fileList) {
                // The key repeats per file: three files under "img" give three parts, all named
                // "img".
                fileKeys.add(key);
                files.add(file);
            }
        }
        return this;
    }

    @Override
    protected Request.Builder generateRequest(ServerDataConverter callback) {
        RequestBody body;
        if (json != null) {
            body = RequestBody.create(MEDIA_TYPE_JSON, json);
        } else if (!files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue());
            }
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                // Guessed from the name's extension; when URLConnection finds no match,
                // application/octet-stream is used.
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                // The file's bytes are read when the body is written, not here.
                multipart.addFormDataPart(fileKeys.get(i), file.getName(), RequestBody.create(mediaType, file));
            }
            body = new ProgressRequestBody(multipart.build(), callback);
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        }
        return new Request.Builder().url(url).post(body);
    }

    /**
     * Reports the bytes written to callback.upProgress on the main thread, at most every 100 ms
     * and once at the end.
     */
    private static class ProgressRequestBody extends RequestBody {
        private final RequestBody delegate;
        /**
         * Receives upProgress; the wrapper counts bytes and passes every write through unchanged.
         */
        private final ServerDataConverter callback;

        ProgressRequestBody(RequestBody delegate, ServerDataConverter callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // If the delegate reports -1 (unknown length), written never equals it and the
            // fraction passed is 0.
            final long total = contentLength();
            final long start = System.currentTimeMillis();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                // Fresh counters on each writeTo call, so a body written again, as by a retried
                // call, reports from zero.
                long written = 0;
                long lastReport = 0;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    long now = System.currentTimeMillis();
                    // lastReport starts at 0, so the first write reports. Reaching total forces a
                    // final report, even within 100 ms of the previous one.
                    if (now - lastReport >= 100 || written == total) {
                        lastReport = now;
                        final long current = written;
                        // Bytes per second since writeTo began: 50,000 bytes after 250 ms gives
                        // 200,000. max(1, ...) avoids dividing by zero within the first
                        // millisecond.
                        final long speed = current * 1000 / Math.max(1, now - start);
                        SltOKHttpUtils.getInstance().getDelivery().post(() ->
                                callback.upProgress(current, total, total > 0 ? current * 1.0f / total : 0, speed));
                    }
                }
            });
            delegate.writeTo(counting);
            // Without this flush, bytes still in the counting buffer would not reach the sink or
            // be counted, and the final report could be missed.
            counting.flush();
        }
    }
}
