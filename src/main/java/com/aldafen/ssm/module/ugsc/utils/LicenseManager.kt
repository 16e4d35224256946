/*
 * Singleton object that groups the license setup calls so callers reach them without creating an
 * instance.
 */
package com.aldafen.ssm.module.ugsc.utils

import android.content.Context

object LicenseManager {

    /** ugcLicence */
    fun setUgcLicense(context: Context) {
    }

    /** xmagicLicence */
    fun setXMagicLicense() {
    }

    fun setLicense(context: Context) {
    }

}
