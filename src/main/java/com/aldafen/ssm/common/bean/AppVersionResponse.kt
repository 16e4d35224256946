package com.aldafen.ssm.common.bean

/**
 * Latest app version as the server reports it.
 */
data class AppVersionResponse(
    val appVersion: String = "",
    val alreadyLatest: Boolean = true,
    val forceUpdate: Boolean? = null,
    val releaseNotes: String? = null,
    val androidDownUrl: String? = null,
    val releaseDate: String? = null,
    val remindTimes: String = ""
)
