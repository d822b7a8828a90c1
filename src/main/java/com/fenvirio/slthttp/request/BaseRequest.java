/*
 * Holds one request's url, tag, headers and text params; execute turns them into an OkHttp call
 * and reports through a ServerDataConverter. Subclasses only choose the method and body in
 * generateRequest, while execute adds the merged headers and the tag that SltOKHttpUtils.cancelTag
 * matches. onBefore runs on the caller's thread. Once the network check fails or the call is
 * enqueued, one of onLocalNotNetWork, onSuccess or onError is posted to the main-thread handler,
 * followed by onAfter, unless the call was cancelled.
 */
package com.fenvirio.slthttp.request;

import android.os.Handler;

import com.fenvirio.slthttp.SltOKHttpUtils;
import com.fenvirio.slthttp.callback.ServerDataConverter;
import com.fenvirio.slthttp.model.HttpHeaders;
import com.fenvirio.slthttp.model.HttpParams;
import com.fenvirio.slthttp.utils.NetUtils;
import com.fenvirio.slthttp.utils.OkLogger;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One request being built: url, tag, headers and text params; execute sends it asynchronously.
 * R is the concrete builder, so the chained calls keep its type.
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest> {
    protected String url;
    protected Object tag;
    protected final HttpHeaders headers = new HttpHeaders();
    protected final HttpParams params = new HttpParams();

    public BaseRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /**
     * Adds every entry; a null map adds nothing.
     */
    public R params(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                // A null value is skipped; HttpParams also drops a null key.
                if (entry.getValue() != null) params.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return (R) this;
    }

    protected abstract Request.Builder generateRequest(ServerDataConverter callback);

    /**
     * Common headers first, then this request's own, which replace a common one of the same name.
     */
    protected Headers buildHeaders() {
        Headers.Builder builder = new Headers.Builder();
        for (Map.Entry<String, String> e : SltOKHttpUtils.getInstance().getCommonHeaders().headersMap.entrySet()) {
            builder.set(e.getKey(), e.getValue());
        }
        // Runs after the common headers, so set replaces a common header of the same name.
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
            builder.set(e.getKey(), e.getValue());
        }
        return builder.build();
    }

    public void execute(final ServerDataConverter callback) {
        final SltOKHttpUtils utils = SltOKHttpUtils.getInstance();
        final Handler delivery = utils.getDelivery();
        callback.onBefore(this);
        // The check runs only once init has stored an Application; without it the request goes
        // straight to OkHttp.
        if (SltOKHttpUtils.getContext() != null && !NetUtils.isAccessNetwork(SltOKHttpUtils.getContext())) {
            delivery.post(() -> {
                callback.onLocalNotNetWork();
                callback.onAfter(null, null);
            });
            return;
        }
        // headers() replaces any header set on the builder before it; the tag is what cancelTag
        // compares with equals.
        Request request = generateRequest(callback).headers(buildHeaders()).tag(tag).build();
        utils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            // Shared by every retry, since each clone is enqueued with this same callback; with a
            // retry count of 2, the third transport failure reaches onError.
            int retried = 0;

            @Override
            public void onFailure(Call call, IOException e) {
                // A cancelled call reports nothing, not even onAfter.
                if (call.isCanceled()) return;
                if (retried < utils.getRetryCount()) {
                    retried++;
                    // A call runs only once, so the retry sends a copy; it keeps the tag, so
                    // cancelTag can still stop it.
                    call.clone().enqueue(this);
                    return;
                }
                OkLogger.e(e);
                deliverError(call, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (call.isCanceled()) {
                    response.close();
                    return;
                }
                int code = response.code();
                // Only 404 and 5xx are failures; any other code, 401 for instance, is delivered as
                // a successful body.
                if (code == 404 || code >= 500) {
                    response.close();
                    deliverError(call, response, new IOException("server error, code " + code));
                    return;
                }
                try {
                    // Read on OkHttp's worker thread so the main thread does no I/O; string() also
                    // closes the body.
                    final String body = response.body().string();
                    delivery.post(() -> {
                        callback.onSuccess(body, call, response);
                        callback.onAfter(body, null);
                    });
                } catch (IOException e) {
                    deliverError(call, response, e);
                }
            }

            private void deliverError(Call call, Response response, Exception e) {
                delivery.post(() -> {
                    callback.onError(call, response, e);
                    callback.onAfter(null, e);
                });
            }
        });
    }
}
