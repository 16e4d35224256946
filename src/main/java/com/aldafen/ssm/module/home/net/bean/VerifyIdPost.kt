/*
 * Holds a real name and certificate number, sent together for verification.
 */
package com.aldafen.ssm.module.home.net.bean

data class VerifyIdPost(
    val realName: String,
    val certNum: String,
)
