/*
 * Holds a user's personal-center data: base info, counters, labels and an integer block status,
 * plus an enum of block states.
 */
package com.aldafen.ssm.common.bean

import com.aldafen.ssm.common.ui.comment.Counter

data class MyPersonalCenterBean(
    val baseInfo: BaseInfo,
    val counter: Counter,
    val labels: ArrayList<String>,
    val blockStatus: Int
) {
    /**
     * Each entry pairs an integer code from 0 to 4 with a description.
     */
    enum class BlackStatusEnum(val status: Int, val desc: String) {
        NO(0, "无拉黑"),
        I_BLACK_TA(1, "我拉黑了对方"),
        TA_BLACK_I(2, "对方拉黑了我"),
        I_BLACK_TA_FOREVER(3, "我永不相见了对方"),
        TA_BLACK_I_FOREVER(4, "对方永不相见了我")
    }
}
