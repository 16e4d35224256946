package com.aldafen.ssm.base.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Shared Gson. Java so that results keep platform types: callers treat them as nullable or not.
 */
public final class GsonUtils {
    private static final GsonUtils INSTANCE = new GsonUtils();
    private final Gson gson = new Gson();

    private GsonUtils() {
    }

    public static GsonUtils get() {
        return INSTANCE;
    }

    public Gson getGson() {
        return gson;
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    public <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public <T> T jsonToBean(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /** JSON from a web page may arrive as a JSON string that holds the object text. */
    public <T> T fromJsJson(String json, Class<T> clazz) {
        String text = json;
        if (json != null && json.trim().startsWith("\"")) {
            text = gson.fromJson(json, String.class);
        }
        return gson.fromJson(text, clazz);
    }

    /** A list of [clazz]; a [clazz] that is itself a list (a bean extending ArrayList) is the whole list. */
    @SuppressWarnings("unchecked")
    public <T> List<T> parseJsonToList(String json, Class<T> clazz) {
        if (List.class.isAssignableFrom(clazz)) return (List<T>) gson.fromJson(json, clazz);
        return gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
