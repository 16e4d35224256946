/*
 * Carries one integer room number; no range is enforced, so zero or negative values pass through.
 */
package com.aldafen.ssm.base.event

data class LiveFeedRefresh(val roomNum: Int)
