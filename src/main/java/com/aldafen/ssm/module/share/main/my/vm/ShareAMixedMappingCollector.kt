/*
 * Wraps a downstream collector of UI models and turns each received list of mixed beans into one
 * ShareAMixedUIModel per bean before forwarding it. Order and length are kept, and a null list is
 * forwarded as null. ShareAMixedMappingFlow puts this collector between an upstream flow and the
 * caller.
 */
package com.aldafen.ssm.module.share.main.my.vm

import com.aldafen.ssm.module.share.main.zbj.bean.ShareAMixedBean
import com.aldafen.ssm.module.share.main.zbj.bean.ShareAMixedUIModel
import kotlinx.coroutines.flow.FlowCollector

class ShareAMixedMappingCollector(private val collector: FlowCollector<List<ShareAMixedUIModel>?>) :
    FlowCollector<List<ShareAMixedBean>?> {
    override suspend fun emit(value: List<ShareAMixedBean>?) {
        // Type 0 is a share, any other type is a work; the cover falls back to the video image
        collector.emit(value?.map {
            // The type is copied into the model unchanged so consumers can tell the two layouts
            // apart. Only exactly 0 takes the share branch; 1 or -1 both take the work branch.
            if (it.type == 0) {
                // run binds the possibly null shareDataRsp as this. If it is null, every share
                // field becomes null but a model carrying the type is still emitted, so the list
                // never shrinks.
                it.shareDataRsp.run {
                    ShareAMixedUIModel(
                        type = it.type,
                        id = this?.shareInfoId,
                        title = this?.shareInfoTitle,
                        imageUrl = this?.let { result -> (result.images?.firstOrNull()?.url ?: result.videoInfo?.image?.url) },
                        time = this?.createTime,
                        status = this?.shareInfoStatus,
                        statusDesc = this?.shareInfoStatusDesc,
                        sourceId = null,
                        sourceTitle = null,
                        likes = this?.counter?.likes,
                        shareInfoIsPublicBenefit = this?.shareInfoIsPublicBenefit,
                        shareInfoAuditStatus = this?.shareInfoAuditStatus,
                        invoiceStatus = this?.invoiceStatus,
                        shareInfoWorkRspsSize = this?.shareInfoWorkRsps?.size
                    )
                }
            } else {
                // Work rows put the originating share's id and the source user's nickname into
                // sourceId and sourceTitle. The share-only status, audit, invoice and work-count
                // fields stay null.
                it.shareWorkRsp.run {
                    ShareAMixedUIModel(
                        type = it.type,
                        id = this?.shareInfoWorkId,
                        title = this?.shareInfoWorkContent,
                        imageUrl = this?.let { result -> (result.images?.firstOrNull()?.url ?: result.videoInfo?.image?.url) },
                        time = this?.createTime,
                        status = null,
                        statusDesc = this?.shareInfoWorkStatusDesc,
                        sourceId = this?.shareInfoId,
                        sourceTitle = this?.sourceUserNickname,
                        likes = this?.counter?.likes,
                        shareInfoIsPublicBenefit = null,
                        shareInfoAuditStatus = null,
                        invoiceStatus = null,
                        shareInfoWorkRspsSize = null
                    )
                }
            }
        })
    }
}
