/*
 * Carries a position and one read-only optional key, null unless given.
 */
package com.aldafen.ssm.base.event

data class HomeTabSelectEvent(val position: Int, val key: String? = null)
