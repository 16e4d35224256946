/*
 * Keeps per-user remark strings, keyed by target user id, in an in-memory ConcurrentHashMap
 * mirrored to preferences as a Gson JSON string plus a content id. Every public method except
 * clearAll and the remarkVersion getter first calls loadLocalIfNeeded, which fills the map from
 * storage once (getRemark does so after its null and self checks). Each mutation rewrites the
 * stored JSON and increments remarkVersion, so a holder of an older version number can tell the
 * remarks changed. getRemark returns null for the signed-in user's own id, so getDisplayName shows
 * the plain nickname for self.
 */
package com.aldafen.ssm.common.manage

import com.google.gson.reflect.TypeToken
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.SpUtils
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

object UserRemarkManager {
    private val remarkMap = ConcurrentHashMap<Long, String>()
    private val remarkMapType: Type = object : TypeToken<Map<Long, String>>() {}.type
    /**
     * Volatile so the unsynchronized first check in loadLocalIfNeeded sees a true written under
     * the lock by another thread.
     */
    @Volatile
    private var loaded: Boolean = false
    private val remarkVersionHolder = AtomicLong(0L)

    val remarkVersion: Long
        get() = remarkVersionHolder.get()

    /**
     * Double-checked: the outer check skips locking once loaded, the inner one stops a second
     * thread from reloading after the first finished.
     */
    fun loadLocalIfNeeded() {
        if (loaded) return
        synchronized(this) {
            if (loaded) return
            val local = SpUtils.getString("key_user_remark_json", "").orEmpty()
            if (local.isNotBlank()) {
                // A parse failure yields an empty map instead of throwing; blank remarks are
                // dropped on load just as in replaceAll.
                val parsed = runCatching {
                    GsonUtils.get().gson.fromJson<Map<Long, String>>(local, remarkMapType)
                }.getOrNull().orEmpty()
                remarkMap.clear()
                parsed.filterValues { it.isNotBlank() }.forEach { (k, v) -> remarkMap[k] = v }
            }
            loaded = true
        }
    }

    fun getContentId(): String? {
        loadLocalIfNeeded()
        return SpUtils.getString("key_user_remark_content_id", "").orEmpty().ifBlank { null }
    }

    fun replaceAll(contentId: String, map: Map<Long, String>) {
        loadLocalIfNeeded()
        remarkMap.clear()
        map.filterValues { it.isNotBlank() }.forEach { (k, v) -> remarkMap[k] = v }
        save(contentId)
        increaseRemarkVersion()
    }

    fun clear(contentId: String) {
        loadLocalIfNeeded()
        remarkMap.clear()
        save(contentId)
        increaseRemarkVersion()
    }

    fun clearAll() {
        remarkMap.clear()
        SpUtils.putString("key_user_remark_content_id", null)
        SpUtils.putString("key_user_remark_json", null)
        increaseRemarkVersion()
    }

    fun updateLocal(targetUserId: Long, nicknameRemark: String, contentId: String?) {
        loadLocalIfNeeded()
        if (nicknameRemark.isBlank()) {
            remarkMap.remove(targetUserId)
        } else {
            remarkMap[targetUserId] = nicknameRemark
        }
        // With no contentId given, the stored one is written back; if none is stored, save leaves
        // the id key untouched.
        save(contentId ?: getContentId())
        increaseRemarkVersion()
    }

    fun getRemark(targetUserId: Long?): String? {
        if (targetUserId == null) return null
        if (targetUserId == SpManager.userId().toLong()) return null
        loadLocalIfNeeded()
        return remarkMap[targetUserId]?.takeIf { it.isNotBlank() }
    }

    fun getDisplayName(targetUserId: Long?, nickname: String?): String {
        return getRemark(targetUserId) ?: nickname.orEmpty()
    }

    fun getDisplayName(targetUserId: Int?, nickname: String?): String =
        getDisplayName(targetUserId?.toLong(), nickname)

    private fun save(contentId: String?) {
        // The content id is written only when non-blank, so a null or blank argument keeps the
        // previously stored id.
        if (!contentId.isNullOrBlank()) {
            SpUtils.putString("key_user_remark_content_id", contentId)
        }
        val json = GsonUtils.get().toJson(HashMap(remarkMap))
        if (json != null) {
            SpUtils.putString("key_user_remark_json", json)
        }
    }

    private fun increaseRemarkVersion() {
        remarkVersionHolder.incrementAndGet()
    }
}
