/*
 * Pairs an exit flag with a group id; data-class equality compares both fields.
 */
package com.aldafen.ssm.base.event

data class ExitGroupBeanEvent(val isExit: Boolean, val groupId: String)
