/*
 * Second stateless singleton callback with no arguments; invoking it has no effect.
 */
package com.aldafen.ssm.module.my.fragment

internal object NoOpAction2 : Function0<Unit> {
    override fun invoke() = Unit
}
