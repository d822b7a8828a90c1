package com.fenvirio.slthttp;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fenvirio.slthttp.cache.CacheMode;
import com.fenvirio.slthttp.model.HttpHeaders;
import com.fenvirio.slthttp.request.GetRequest;
import com.fenvirio.slthttp.request.PostRequest;
import com.fenvirio.slthttp.utils.OkLogger;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Entry point of the HTTP helper over OkHttp: global settings (timeouts, common headers, retries,
 * logging), the request builders and cancel by tag. Results reach the callbacks on the main thread.
 */
public class SltOKHttpUtils {
    private static Application context;
    private static SltOKHttpUtils instance;

    private final Handler mDelivery = new Handler(Looper.getMainLooper());
    /**
     * One dispatcher for every client built, so cancelTag sees all calls.
     */
    private final OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder().dispatcher(new Dispatcher());
    private OkHttpClient okHttpClient;
    private final HttpHeaders mCommonHeaders = new HttpHeaders();
    private CacheMode mCacheMode = CacheMode.NO_CACHE;
    private int mRetryCount = 0;
    private boolean logging;

    public static void init(Application app) {
        context = app;
    }

    public static Context getContext() {
        return context;
    }

    public static synchronized SltOKHttpUtils getInstance() {
        if (instance == null) {
            instance = new SltOKHttpUtils();
        }
        return instance;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public Handler getDelivery() {
        return mDelivery;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = okHttpClientBuilder.build();
        }
        return okHttpClient;
    }

    /**
     * Turns logging on or off; when on, each request and response line is logged at the given level.
     */
    public SltOKHttpUtils debug(String tag, final Level level, boolean isPrintException) {
        OkLogger.debug(tag, isPrintException);
        if (isPrintException && !logging && level != Level.OFF) {
            logging = true;
            okHttpClientBuilder.addInterceptor(chain -> {
                Request request = chain.request();
                long start = System.nanoTime();
                OkLogger.i("--> " + request.method() + " " + request.url());
                Response response = chain.proceed(request);
                OkLogger.i("<-- " + response.code() + " " + request.url() + " (" + (System.nanoTime() - start) / 1000000 + "ms)");
                return response;
            });
            okHttpClient = null;
        }
        return this;
    }

    public SltOKHttpUtils setConnectTimeout(long connectTimeout) {
        okHttpClientBuilder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        okHttpClient = null;
        return this;
    }

    public SltOKHttpUtils setReadTimeOut(long readTimeOut) {
        okHttpClientBuilder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        okHttpClient = null;
        return this;
    }

    public SltOKHttpUtils setWriteTimeOut(long writeTimeout) {
        okHttpClientBuilder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        okHttpClient = null;
        return this;
    }

    public SltOKHttpUtils setCacheMode(CacheMode cacheMode) {
        mCacheMode = cacheMode;
        return this;
    }

    public CacheMode getCacheMode() {
        return mCacheMode;
    }

    /**
     * How many times a request that failed in transport is sent again before onError.
     */
    public SltOKHttpUtils setRetryCount(int retryCount) {
        mRetryCount = retryCount;
        return this;
    }

    public int getRetryCount() {
        return mRetryCount;
    }

    /**
     * Headers sent with every request; a request's own header of the same name wins.
     */
    public SltOKHttpUtils addCommonHeaders(HttpHeaders headers) {
        mCommonHeaders.put(headers);
        return this;
    }

    public HttpHeaders getCommonHeaders() {
        return mCommonHeaders;
    }

    /**
     * Cancels the queued and running requests whose tag equals the given one; their callbacks are
     * not called.
     */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        Dispatcher dispatcher = getOkHttpClient().dispatcher();
        for (Call call : dispatcher.queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : dispatcher.runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }
}
