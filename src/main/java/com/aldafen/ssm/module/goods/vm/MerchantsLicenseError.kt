/*
 * Drops license lookup failures silently, so _merchantsLicense gets no new value.
 */
package com.aldafen.ssm.module.goods.vm

internal suspend fun merchantsLicenseError(e: Throwable) {
}
