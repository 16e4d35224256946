package com.aldafen.ssm.common.utils

/**
 * 功能开关。
 */
object FeatureFlags {
    /**
     * 再编辑功能开关。
     */
    const val ENABLE_EDIT_AGAIN = false
}
