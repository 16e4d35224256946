/*
 * Holds a type code with bingInfo and loginInfo UserInfo records.
 */
package com.aldafen.ssm.common.bean

data class BindFailBeanResponse(val type: Int, val bingInfo: UserInfo, val loginInfo: UserInfo)
