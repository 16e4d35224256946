/*
 * Single mutable payload for live-room messages, with fields for gifts, warnings, bans, kick-outs,
 * viewer and like counts and a top-N list; unset fields keep their zero, empty or null defaults.
 */
package com.aldafen.ssm.module.live.bean

class MsgContent : IMsgContent {
    override var roomNum = 0
    var live_id = 0
    var animationUrl = ""
    var effectUrl = ""
    var giftUrl = ""
    var text = ""
    var userId: Int = 0
    var warnReason = ""
    var prohibitLiveReason = ""
    /**
     * Null until a message carries a ranking list.
     */
    var topNList: ArrayList<LiveUserInfo>? = null
    var viewUserTotal: Int = 0

    // 点赞数
    var likeNum: Int = 0

    var banUserId: Int = 0
    /**
     * Defaults to true, unlike the other flag here.
     */
    var banFlag = true
    var banNickname = ""

    var level: Int = 0

    var avatar = ""
    var giftId = 0
    var giftName = ""
    var nickname = ""
    var giftCount = 0

    var rankNum = 0

    var kickOutUserId = 0

    var showViewNumStr = ""

    // 连击的次数
    var clickSize = 0

    var keepClicking: Boolean = false

}
