/*
 * Wraps one shared Gson that turns JSON text into objects of a given class, and turns objects or
 * string maps back into JSON. The only way to get an instance is getInstance, which also creates
 * the Gson, so the instance methods never find it unset.
 */
package com.norvotia.c.client.uilts;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;
import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONException;

/**
 * json解析类
 */
public class JsonParser {
    private static JsonParser instance;
    private static Gson gson;

    private JsonParser() {

    }

    public static JsonParser getInstance() {
        if (instance == null) {
            gson = new Gson();
            instance = new JsonParser();
        }
        return instance;
    }

    public <T> T parserJson(String result,
                                     Class<T> beanClass) throws JSONException, NullPointerException {
        return gson.fromJson(result, beanClass);
    }


    /**
     * json解析类型
     */
    public class TaskFlag {


    }

    /**
     * 对象转JSon
     *
     * @return JSon数据对象
     */
    public String parserObj2Json(Object t) {
        return gson.toJson(t);
    }

    public String mapToJson(Map<String, String> map) {
        // Replaces the shared Gson with a fresh one before serializing.
        gson = new Gson();
        return gson.toJson(map);
    }
}
