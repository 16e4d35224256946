/*
 * Wraps the single cover URL string for a cover change request.
 */
package com.aldafen.ssm.module.live.bean.req

data class ChangeCoverUrlRequest(val coverUrl: String)
