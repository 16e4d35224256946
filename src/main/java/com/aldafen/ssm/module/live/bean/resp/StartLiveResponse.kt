/*
 * Carries the data for a started live show: its URL, record, chat and room ids, viewer figures and
 * host details.
 */
package com.aldafen.ssm.module.live.bean.resp

import com.aldafen.ssm.module.live.bean.LiveUserInfo

/**
 * Only the URL, ids, room number and host fields must be given; the rest default to empty, zero or
 * a null list.
 */
data class StartLiveResponse(
    val liveShowUrl: String,
    val liveRecordDetailId: Int,
    val chatId: Int,
    val roomNum: Int,
    val showViewNumStr: String = "",
    val viewUserList: ArrayList<LiveUserInfo>? = null,
    val viewUserTotal: String = "",
    val officialReminder: String = "",
    val charmValue: Long = 0L,
    val liveStartDate: Long = 0L,
    var hostUserId: Int,
    var hostName: String,
    var hostAvatar: String,
    var liveTitle: String = "",
    var liveCoverUrl: String = "",
)
