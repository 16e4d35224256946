/*
 * Immutable value holding a key, a nullable set id and a banner position.
 */
package com.aldafen.ssm.common.constant

data class EventSyncPreImageSetBannerPos(
  val key: String,
  val setId: String?,
  val bannerPos: Int,
)
