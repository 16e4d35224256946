/*
 * Gson shorthands to encode a value and decode a string into a reified type or list; each call
 * creates a new Gson unless one is passed.
 */
package com.aldafen.ssm.base.ktx

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun <T> T.jsonStr(
    gson: Gson = Gson()
): String {
    return gson.toJson(this)
}

inline fun <reified T> String.json(
    gson: Gson = Gson()
): T {
    return gson.fromJson(this, T::class.java)
}

inline fun <reified T> String.jsonList(
    gson: Gson = Gson()
): List<T> {
    val type = object : TypeToken<List<T>>() {}.type
    return gson.fromJson(this, type)
}
