/*
 * Groups five personal fields, and every one of them may be null.
 */
package com.aldafen.ssm.common.bean

data class PrivacyBeanResponse(
    val mobile: String?,
    val name: String?,
    val idCard: String?,
    val wechatName: String?,
    val qqName: String?
)
