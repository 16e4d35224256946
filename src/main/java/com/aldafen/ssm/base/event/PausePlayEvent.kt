/*
 * Carries a single flag telling receivers whether playback should be paused.
 */
package com.aldafen.ssm.base.event

data class PausePlayEvent(val isPause: Boolean)
