/*
 * Carries optional apply info and a cover URL, each null when absent.
 */
package com.aldafen.ssm.module.live.bean.resp

data class PreLiveResponse(
    val applyInfo : LiveApplyInfoResponse? = null ,
    val coverUrl: String? = null ,
)
