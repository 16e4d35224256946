package com.aldafen.ssm.module.live.activity

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.live.bean.resp.RecommendLiveResponse

fun VideoDetailsBean.toRecommendLiveResponse(): RecommendLiveResponse {
    // Null text fields become empty strings, and customUserId is always empty.
    return RecommendLiveResponse(
        customUserId = "",
        liveCoverUrl = livePhotoUrl ?: "",
        liveOnUrl = liveShowUrl ?: "",
        liveTitle = title ?: "",
        roomNum = roomNum
    )
}
