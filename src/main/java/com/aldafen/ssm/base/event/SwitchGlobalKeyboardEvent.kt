package com.aldafen.ssm.base.event

/** Asks the global input panel to close ([isClose] true) or open. */
data class SwitchGlobalKeyboardEvent(val isClose: Boolean)
