/*
 * Process-wide registry of sessions keyed by id in a ConcurrentHashMap. createSession replaces any
 * session already stored under that id, and clearSession drops it.
 */
package com.aldafen.ssm.common.sync

import java.util.concurrent.ConcurrentHashMap

object GlobalSessionManager {
    private val sessions = ConcurrentHashMap<String, DataSession<*>>()
    fun <T : ISyncItem> createSession(sessionId: String, loader: ISessionBridge<T>): DataSession<T> {
        val session = DataSession(sessionId, loader)
        sessions[sessionId] = session
        return session
    }

    fun<T : ISyncItem> getSession(sessionId: String) : DataSession<T>?{
        @Suppress("UNCHECKED_CAST")
        return sessions[sessionId] as? DataSession<T>
    }

    fun<T : ISyncItem> getSessionItem(sessionId: String): T? {
        @Suppress("UNCHECKED_CAST")
        val session = sessions[sessionId] as? DataSession<T> ?: return null
        // Returns null if the id is unknown or the current index is outside the list.
        return session.dataList.value.getOrNull(session.currentIndex.value)
    }

    fun clearSession(sessionId: String) {
        sessions.remove(sessionId)
    }
}
