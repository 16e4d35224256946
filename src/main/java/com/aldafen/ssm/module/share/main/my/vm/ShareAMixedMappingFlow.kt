/*
 * A cold flow of UI model lists: each collect call collects the upstream once and sends every
 * emission through ShareAMixedMappingCollector to the caller's collector.
 */
package com.aldafen.ssm.module.share.main.my.vm

import com.aldafen.ssm.module.share.main.zbj.bean.ShareAMixedBean
import com.aldafen.ssm.module.share.main.zbj.bean.ShareAMixedUIModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShareAMixedMappingFlow(
    private val upstream: Flow<List<ShareAMixedBean>?>
) : Flow<List<ShareAMixedUIModel>?> {
    override suspend fun collect(collector: FlowCollector<List<ShareAMixedUIModel>?>) {
        upstream.collect(ShareAMixedMappingCollector(collector))
    }
}
