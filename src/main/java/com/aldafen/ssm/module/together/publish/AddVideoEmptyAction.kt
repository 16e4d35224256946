/*
 * A stateless callback with no arguments whose invoke does nothing at all.
 */
package com.aldafen.ssm.module.together.publish

internal object AddVideoEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
