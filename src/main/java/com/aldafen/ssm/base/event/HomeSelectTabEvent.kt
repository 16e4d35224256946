/*
 * Carries a position and two optional mutable strings, key and subKey, both null unless given.
 */
package com.aldafen.ssm.base.event

data class HomeSelectTabEvent(val position: Int, var key: String? = null, var subKey: String? = null)
