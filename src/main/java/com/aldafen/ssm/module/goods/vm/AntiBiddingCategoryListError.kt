package com.aldafen.ssm.module.goods.vm

/**
 * Leaves antiBiddingCategory at its previous value on any failure.
 */
internal suspend fun antiBiddingCategoryListError(e: Throwable) {
    // Failures are silently ignored.
}
