/*
 * Pairs the two share info kinds with integer codes 1 and 2 and description strings.
 */
package com.aldafen.ssm.module.share.common.bean

enum class ShareInfoType(val code: Int, val des: String) {
    NEED(1, "寻求创意"),
    SOLUTION(2, "解决方案")
}
