package com.aldafen.ssm.common.bean

/**
 * Pairs a videoId's upload address and auth with a reassignable postFeed.
 */
data class UGSCSdkVoucherBean(
    val requestId: String,
    val uploadAddress: String,
    val uploadAuth: String,
    val videoId: String,
    var postFeed: PostFeed
)
