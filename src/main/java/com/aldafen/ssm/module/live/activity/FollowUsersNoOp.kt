/*
 * No-argument callback; invoking it does nothing and returns Unit.
 */
package com.aldafen.ssm.module.live.activity

internal object FollowUsersNoOp : () -> Unit {

    override fun invoke() = Unit
}
