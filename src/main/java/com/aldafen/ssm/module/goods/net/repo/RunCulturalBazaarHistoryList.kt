package com.aldafen.ssm.module.goods.net.repo

 /**
 * Suspending no-op block for the cultural bazaar history list request.
 */
internal suspend fun runCulturalBazaarHistoryList() {
}
