/*
 * Holds share text, type, rule and invoice fields, a location, and media references, including a
 * picture-library LocalMedia item.
 */
package com.aldafen.ssm.module.share.main.zbj.bean

import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.Location

data class ZBJPublishReq(
    val haveVideo: Int?,
    val shareInfoTitle: String?,
    val shareInfoContent: String?,
    val shareTypeId: Int?,
    val location: Location?,
    val shareInfoBudgetaryPrice: String?,
    var images: List<ImageX>?,
    var videoImage: ImageX?,
    var videoId: String?,
    val shareInfoDeadline: String?,
    val shareInfoSupplementary: String?,
    val shareInfoType: Int?,
    val shareInfoTypeDesc: String?,
    val shareInfoIsPublicBenefit: Int?,
    val shareInfoRule: Int?,
    val shareInfoRuleSelfContent: String?,
    val shareInfoNeedInvoice: Int?,
    val shareInfoInvoiceType: Int?,
    val shareInfoMail: String?,
    val shareInfoId: String?,
    val shareInfoWorkContent: String?,
    val saveDraft: Int? = null,
    var videoLocalMedia: LocalMedia? = null
)
