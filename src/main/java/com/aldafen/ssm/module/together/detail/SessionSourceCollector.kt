/*
 * Feeds a flow of posts into the session: each non-null post replaces dataList with a one-item
 * list, and null emissions leave it unchanged.
 */
package com.aldafen.ssm.module.together.detail

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.sync.DataSession
import com.aldafen.ssm.common.sync.ISyncItem
import kotlinx.coroutines.flow.FlowCollector

class SessionSourceCollector(private val session: DataSession<ISyncItem>) : FlowCollector<VideoDetailsBean?> {
    override suspend fun emit(it: VideoDetailsBean?) {
        it ?: return
        session.dataList.value = listOf(it)
    }
}
