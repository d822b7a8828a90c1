package com.fenvirio.slthttp.callback;

import com.fenvirio.slthttp.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Callback of one request: hands the response body over as a String. Every event goes to the
 * ServerDataConvertAble with requstDataType as its first tag value. All but onBefore run on the
 * main thread.
 */
public class ServerDataConverter {

    /**
     * The caller's name for the request, handed back as tag[0].
     */
    public String requstDataType;

    private ServerDataConvertAble serverDataConvertAble;

    public void setOnServerDataConvertAble(ServerDataConvertAble serverDataConvertAble) {
        this.serverDataConvertAble = serverDataConvertAble;
    }

    public void onBefore(BaseRequest request) {
        if (serverDataConvertAble != null) serverDataConvertAble.onBefore(request, requstDataType);
    }

    public void onSuccess(String body, Call call, Response response) {
        if (serverDataConvertAble != null) serverDataConvertAble.onSuccess(body, call, response, requstDataType);
    }

    public void onError(Call call, Response response, Exception e) {
        if (serverDataConvertAble != null) serverDataConvertAble.onError(call, response, e, requstDataType);
    }

    public void onLocalNotNetWork() {
        if (serverDataConvertAble != null) serverDataConvertAble.onLocalNotNetWork(requstDataType);
    }

    public void onAfter(String body, Exception e) {
        if (serverDataConvertAble != null) serverDataConvertAble.onAfter(body, e, requstDataType);
    }

    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
        if (serverDataConvertAble != null) serverDataConvertAble.upProgress(currentSize, totalSize, progress, networkSpeed);
    }

    public interface ServerDataConvertAble {
        void onBefore(BaseRequest request, Object... tag);

        /**
         * A transport failure, or an HTTP 404 or 5xx answer (response is null for the former).
         */
        void onError(Call call, Response response, Exception e, Object... tag);

        void onSuccess(String body, Call call, Response response, Object... tag);

        /**
         * The device has no network: no request was sent.
         */
        void onLocalNotNetWork(Object... tag);

        void onAfter(String body, Exception e, Object... tag);

        void upProgress(long currentSize, long totalSize, float progress, long networkSpeed);
    }
}
