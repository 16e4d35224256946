/*
 * Names three version status strings: alpha, beta and release.
 */
package com.aldafen.ssm.base.constant

object VersionStatus {
    const val ALPHA = "VERSION_STATUS_ALPHA"
    const val BETA = "VERSION_STATUS_BETA"
    const val RELEASE = "VERSION_STATUS_RELEASE"
}
