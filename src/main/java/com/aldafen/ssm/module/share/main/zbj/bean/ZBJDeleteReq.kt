/*
 * Carries the single non-null id of the target to delete.
 */
package com.aldafen.ssm.module.share.main.zbj.bean

data class ZBJDeleteReq(
    val targetId: String
)
