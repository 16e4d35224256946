package com.aldafen.ssm.module.share.main.zbj.bean

/**
 * status and statusDesc are var, so equals and hashCode use whatever values they hold at the time
 * of comparison.
 */
data class ShareAMixedUIModel(
    val type: Int,
    val id: String?,
    val title: String?,
    val imageUrl: String?,
    val time: String?,
    var status: Int?,
    var statusDesc: String?,
    val sourceId: String?,
    val sourceTitle: String?,
    val likes: Int?,
    val shareInfoIsPublicBenefit: Int?,
    val shareInfoAuditStatus: Int?,
    val invoiceStatus: Int?,
    val shareInfoWorkRspsSize: Int?
) {

    /**
     *  Type 0 uses its own id, any other type uses the source id
     */
    val shareInfoId: String?
        // Null when the chosen field is null; the other id is never used as a fallback.
        get() = if (type == 0) {
            id
        } else {
            sourceId
        }
}
