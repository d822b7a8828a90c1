package com.fenvirio.slthttp.request;

import com.fenvirio.slthttp.callback.ServerDataConverter;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * GET: the params go into the query string, URL-encoded as UTF-8, after any query the url has.
 */
public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder generateRequest(ServerDataConverter callback) {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
            urlBuilder.addQueryParameter(e.getKey(), e.getValue());
        }
        return new Request.Builder().url(urlBuilder.build()).get();
    }
}
