package com.aldafen.ssm.module.ugsc.bean

/**
 * 不喜欢当前课剧请求
 *
 * reasonType: 0 不喜欢此类型 / 1 内容质量较差
 */
data class DislikeRequest(
    /** 资源类型 */
    val type: Int,
    /** 内容 ID */
    val postId: String?,
    /** 原因类型：0 不喜欢此类型 / 1 内容质量较差 */
    val reasonType: Int,
    /** 原因（字符串，可空） */
    val reason: String? = null
) {
    enum class ReasonType(val code: Int, val desc: String) {
        DontLikeKind(0, "不喜欢此类型"),
        ContentPoor(1, "内容质量较差");

        companion object {
            /**
             * An unknown code maps to DontLikeKind instead of throwing.
             */
            fun fromCode(code: Int): ReasonType = values().firstOrNull { it.code == code } ?: DontLikeKind
        }
    }
}
