/*
 * Shared function object whose invoke does nothing, for callers that need an empty action.
 */
package com.aldafen.ssm.module.home.vm

object InsertFailMessageNoOp : () -> Unit {
    override fun invoke() {}
}
