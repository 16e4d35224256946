package com.aldafen.ssm.base.utils

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcelable
import com.aldafen.ssm.base.BaseApplication
import com.tencent.mmkv.MMKV

/**
 * Key-value store of the app, kept in SharedPreferences of BaseApplication.context.
 * initMMKV and putParcelable serve the MMKV store that some screens read directly.
 */
object SpUtils {
    private const val NAME = "ssm_sp"
    private val sp: SharedPreferences by lazy {
        BaseApplication.context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
    }

    fun initMMKV(context: Context): String = MMKV.initialize(context)

    fun put(key: String, value: Any?) {
        val e = sp.edit()
        when (value) {
            null -> e.remove(key)
            is String -> e.putString(key, value)
            is Int -> e.putInt(key, value)
            is Long -> e.putLong(key, value)
            is Float -> e.putFloat(key, value)
            is Double -> e.putLong(key, value.toRawBits())
            is Boolean -> e.putBoolean(key, value)
            else -> e.putString(key, value.toString())
        }
        e.apply()
    }

    fun putString(key: String, value: String?) = put(key, value)
    fun putBoolean(key: String, value: Boolean) = put(key, value)
    fun putInt(key: String, value: Int) = put(key, value)
    fun putLong(key: String, value: Long) = put(key, value)
    fun putFloat(key: String, value: Float) = put(key, value)
    fun putDouble(key: String, value: Double) = put(key, value)

    fun putParcelable(key: String, value: Parcelable?) {
        MMKV.defaultMMKV()?.encode(key, value)
    }

    fun getString(key: String, default: String = ""): String = sp.all[key]?.toString() ?: default
    fun getBoolean(key: String, default: Boolean = false): Boolean = sp.getBoolean(key, default)
    fun getInt(key: String, default: Int = 0): Int = sp.getInt(key, default)
    fun getLong(key: String, default: Long = 0L): Long = sp.getLong(key, default)
    fun getFloat(key: String, default: Float = 0f): Float = sp.getFloat(key, default)
    fun getDouble(key: String, default: Double = 0.0): Double =
        if (sp.contains(key)) Double.fromBits(sp.getLong(key, 0L)) else default

    fun contains(key: String): Boolean = sp.contains(key)

    fun remove(key: String) = sp.edit().remove(key).apply()
}
