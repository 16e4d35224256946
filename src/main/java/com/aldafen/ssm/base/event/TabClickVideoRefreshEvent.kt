package com.aldafen.ssm.base.event

/** A tab was clicked again; the page created for [key] refreshes. */
data class TabClickVideoRefreshEvent(val key: String)
