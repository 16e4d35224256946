package com.aldafen.ssm.module.goods.net.repo

 /**
 * Suspending no-op block for the delete cultural bazaar history request.
 */
internal suspend fun runDelCulturalBazaarHistory() {
}
