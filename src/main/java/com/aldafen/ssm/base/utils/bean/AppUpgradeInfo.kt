package com.aldafen.ssm.base.utils.bean

/**
 * Latest app version as the version service returns it; downloadId is the DownloadManager id of
 * the package once a download starts.
 */
data class AppUpgradeInfo(
    var appVersion: String? = null,
    var alreadyLatest: Boolean? = null,
    var forceUpdate: Boolean? = null,
    var releaseNotes: String? = null,
    var androidDownUrl: String? = null,
    var releaseDate: String? = null,
    var downloadId: Long? = null
) {
    /** The same values under the names of the home screen's converter. */
    constructor(
        isForce: Boolean,
        isCanUpdate: Boolean,
        isShowTip: Boolean,
        isShowUpdateTip: Boolean,
        isLatestVersion: Boolean,
        updateLog: String?,
        versionName: String?,
        fileUrl: String?,
        fileSize: String?
    ) : this(
        appVersion = versionName,
        alreadyLatest = isLatestVersion,
        forceUpdate = isForce,
        releaseNotes = updateLog,
        androidDownUrl = fileUrl,
        releaseDate = fileSize
    )
}
