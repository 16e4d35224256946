/*
 * Stateless singleton callback that takes no arguments and does nothing when invoked.
 */
package com.aldafen.ssm.module.my.fragment

internal object NoOpAction1 : Function0<Unit> {
    override fun invoke() = Unit
}
