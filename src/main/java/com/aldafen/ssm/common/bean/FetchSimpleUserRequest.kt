/*
 * Wraps a list of user id strings; individual entries may be null.
 */
package com.aldafen.ssm.common.bean

data class FetchSimpleUserRequest(val userIdList: List<String?>)
