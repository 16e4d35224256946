package com.aldafen.ssm.module.goods.vm

/**
 * Leaves antiBiddingBrandMatch at its previous value on any failure.
 */
internal suspend fun antiBiddingBrandSearchError(e: Throwable) {
    // Failures are silently ignored.
}
