package com.aldafen.ssm.base.event

/** A bottom tab of the home screen was double clicked; [key] names the tab. */
data class HomeTabDoubleClickEvent(val key: String)
