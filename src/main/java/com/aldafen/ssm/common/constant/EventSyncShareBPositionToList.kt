/*
 * Same fields as the share A type, but a distinct type, so their values never compare equal.
 */
package com.aldafen.ssm.common.constant

data class EventSyncShareBPositionToList(
  val key: String,
  val position: Int
)
