/*
 * Holds a single nullable error message, which is its only field.
 */
package com.aldafen.ssm.module.goods.net.bean

data class CheckBeforeAnswerResp(
    val errorMsg: String?
)
