/*
 * Two screen orientations, portrait and landscape, for the feed UI state.
 */
package com.aldafen.ssm.module.ugsc.feed.state

enum class Orientation { PORTRAIT, LANDSCAPE }
