package com.aldafen.ssm.module.goods.vm

/**
 * A failed delete leaves culturalBazaarHistory untouched and shows no toast.
 */
internal suspend fun delCulturalBazaarHistoryError(e: Throwable) {
    // Failures are silently ignored.
}
