package com.aldafen.ssm.base.event

/** A bottom tab of the home screen was clicked; [key] names the tab. */
data class MainTabClickEvent(val key: String)
