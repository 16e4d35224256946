/*
 * Ignores failures of the user-id home page lookup, with no toast and no state change.
 */
package com.aldafen.ssm.module.goods.vm

internal suspend fun merchantsHomePageByUserIdError(e: Throwable) {
}
