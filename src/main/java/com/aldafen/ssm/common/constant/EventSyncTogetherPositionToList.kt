/*
 * Immutable value pairing a key with a list position, as its own type.
 */
package com.aldafen.ssm.common.constant

data class EventSyncTogetherPositionToList(
  val key: String,
  val position: Int
)
