/*
 * Pairs a numeric server response code with its display message.
 */
package com.aldafen.ssm.common.helper

/**
 * 返回code接口
 */
interface IResponseCode {
    val code: Int
    val message: String
}
