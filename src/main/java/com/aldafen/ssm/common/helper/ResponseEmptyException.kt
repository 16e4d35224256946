package com.aldafen.ssm.common.helper

/**
 * 服务端返回为空异常
 */
class ResponseEmptyException() : Exception(), IResponseException
