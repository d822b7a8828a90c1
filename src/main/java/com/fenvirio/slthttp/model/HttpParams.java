package com.fenvirio.slthttp.model;

import java.util.LinkedHashMap;

/**
 * Text parameters in insertion order: the query of a GET, the fields of a form or multipart POST.
 */
public class HttpParams {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            urlParamsMap.put(key, value);
        }
    }
}
