/*
 * Serializes any value to JSON through two lazily built Gson instances that keep null fields and
 * skip HTML escaping; the log variant also pretty-prints.
 */
package com.aldafen.ssm.base.ktx

import com.google.gson.Gson
import com.google.gson.GsonBuilder

private val globalGson: Gson by lazy {
    GsonBuilder()
        .serializeNulls()
        .disableHtmlEscaping()
        .create()
}

fun Any?.toJson(): String {
    return if (this == null) {
        "null"
    } else try {
        globalGson.toJson(this)
    } catch (e: Exception) {
        e.printStackTrace()
        "{}"
    }
}

private val globalLogGson: Gson by lazy {
    GsonBuilder()
        .serializeNulls()
        .disableHtmlEscaping()
        .setPrettyPrinting()
        .create()
}

fun Any?.toJsonLog(): String {
    return if (this == null) {
        "null"
    } else try {
        globalLogGson.toJson(this)
    } catch (e: Exception) {
        e.printStackTrace()
        "{}"
    }
}
