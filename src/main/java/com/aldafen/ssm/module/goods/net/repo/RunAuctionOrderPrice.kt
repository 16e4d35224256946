package com.aldafen.ssm.module.goods.net.repo

/**
 * Suspending no-op block for the auction order price request.
 */
internal suspend fun runAuctionOrderPrice() {
}
