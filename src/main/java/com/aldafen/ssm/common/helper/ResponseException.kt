package com.aldafen.ssm.common.helper

/**
 * 服务端返回错误异常
 * @param type IResponseCode  错误码
 * @param msg String  错误信息
 */
class ResponseException(val type: IResponseCode, val msg: String) : Exception(), IResponseException
