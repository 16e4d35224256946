/*
 * Request body naming a behavior type, its target id and target type.
 */
package com.aldafen.ssm.common.bean

data class BehaviorRecordRequestBody(
    val type: Int,
    val targetId: Any,
    val targetType: Int
) {

    companion object {
        const val TYPE_FOLLOW = 3
        //targetType目标类型 2-品牌
        const val TARGET_TYPE_BRAND = 2
    }
}
