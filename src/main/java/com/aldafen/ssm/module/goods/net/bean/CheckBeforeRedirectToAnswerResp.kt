/*
 * Holds one nullable Boolean, so its value can be true, false or null.
 */
package com.aldafen.ssm.module.goods.net.bean

data class CheckBeforeRedirectToAnswerResp(
    val showAnswerInput: Boolean?,
)
