package com.aldafen.ssm.module.share.main.zbj.bean

/**
 * @description: 选为素材入参
 *
 * @param shareInfoId 作品分享内容id
 * @param shareInfoWorkId 作品id
 *
 */
data class ZBJSelectWorkReq(val shareInfoId: String?, val shareInfoWorkId: String?)
