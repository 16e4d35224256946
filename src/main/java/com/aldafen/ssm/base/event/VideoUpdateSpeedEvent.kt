/*
 * Immutable event carrying a playback speed value as a Float.
 */
package com.aldafen.ssm.base.event

data class VideoUpdateSpeedEvent(val speed: Float)
