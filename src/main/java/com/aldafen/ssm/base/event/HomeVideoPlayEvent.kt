/*
 * Holds one pause flag, so two instances are equal exactly when their flags match.
 */
package com.aldafen.ssm.base.event

data class HomeVideoPlayEvent(val isPause: Boolean)
