/*
 * Carries a type code, and loginResponse and errorMsg default to null when omitted.
 */
package com.aldafen.ssm.common.bean

data class VerifyCodeForChangeMobileResponse(val type: Int, val loginResponse: LoginResponse? = null, val errorMsg: String? = null)
