/*
 * Bundles a new mobile number with its mobileCode string as one request body.
 */
package com.aldafen.ssm.common.bean

data class PostBindPhone(
    val newMobile: String,
    val mobileCode: String
)
