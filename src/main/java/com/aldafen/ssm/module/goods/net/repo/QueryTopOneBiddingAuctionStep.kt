/*
 * Declares a suspending step with an empty body, so calling it has no effect.
 */
package com.aldafen.ssm.module.goods.net.repo

internal suspend fun queryTopOneBiddingAuctionStep() {
}
