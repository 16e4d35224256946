/*
 * Keeps objects in an in-memory map under string keys: put returns the key, get reads the value
 * back, and remove drops it.
 */
package com.aldafen.ssm.common.route

import android.content.Context
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class DataCacheServiceImpl : IDataCacheService {
    // 使用 ConcurrentHashMap 保证多线程安全
    // 容量无限制，仅保存在内存中
    private val cache = ConcurrentHashMap<String, Any>()

    override fun init(context: Context?) {
        // 无需初始化
    }

    override fun <T> put(data: T): String {
        // 生成唯一 Key，避免冲突
        val key = "cache_" + UUID.randomUUID().toString().replace("-", "")
        // A null value is not stored, but its new key is still returned, so get on that key yields
        // null.
        if (data != null) {
            cache[key] = data
        }
        return key
    }

    override fun <T> put(key: String, data: T): String {
        if (data != null) {
            cache[key] = data
        } else {
            cache.remove(key)
        }
        return key
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: String): T? {
        // T is erased, so a type mismatch is not caught here and fails only where the caller uses
        // the result.
        return cache[key] as? T
    }

    override fun remove(key: String) {
        cache.remove(key)
    }
}
