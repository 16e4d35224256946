/*
 * Takes a follow-status event and discards it, with no side effects.
 */
package com.aldafen.ssm.module.ugsc.fragment

import com.aldafen.ssm.base.event.AttentBeanEvent

internal object AttentEventIgnorer : (AttentBeanEvent) -> Unit {
    override fun invoke(event: AttentBeanEvent) = Unit
}
