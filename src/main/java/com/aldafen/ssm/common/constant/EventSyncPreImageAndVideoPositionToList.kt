/*
 * Immutable value pairing a key with a list position and a banner position.
 */
package com.aldafen.ssm.common.constant

data class EventSyncPreImageAndVideoPositionToList(
  val key: String,
  val position: Int,
  val bannerPos: Int,
)
