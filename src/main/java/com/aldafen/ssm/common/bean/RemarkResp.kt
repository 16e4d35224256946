package com.aldafen.ssm.common.bean

/**
 * 获取备注
 */
data class RemarkResp(

    val contentId: String,
    val targetUserIdRemarkMap: HashMap<Long, String>?
)
