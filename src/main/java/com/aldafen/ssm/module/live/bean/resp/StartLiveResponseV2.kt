/*
 * Holds the data for a started live session: room and chat ids, counters, media URLs, title and
 * cover, plus an optional list of viewers.
 */
package com.aldafen.ssm.module.live.bean.resp

import com.aldafen.ssm.module.live.bean.LiveUserInfo

import java.util.ArrayList

/**
 * Counters default to zero and texts to empty, while viewUserList defaults to null. The var fields
 * (likes, viewer total, photo, title, cover) can change after construction, and liveCoverUrl has
 * no default, so callers must pass it.
 */
data class StartLiveResponseV2(
    val chatId: Int,
    val roomNum: Int,
    var likeNum: Int = 0,
    val charmValue: Long = 0L,
    val showExplainBtn: Boolean,
    var viewUserTotal: String = "",
    val officialReminder: String = "",
    val liveShowUrl: String,
    var livePhotoUrl: String,
    val liveStartDate: Long = 0,
    val categoryItemCode: String,
    val liveRecordDetailId: Int,
    val viewUserList: ArrayList<LiveUserInfo>? = null,
    var liveTitle: String = "",
    var liveCoverUrl: String?
)
