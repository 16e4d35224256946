package com.aldafen.ssm.common.viewmodel

/**
 * A refused or empty answer of the server, with its code.
 */
class ApiException(val code: Int, message: String?) : Exception(message)
