package com.aldafen.ssm.module.goods.net.repo

 /**
 * Suspending no-op block for the anti-bidding SKU match request.
 */
internal suspend fun runAntiBiddingSkuMatch() {
}
