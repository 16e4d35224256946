/*
 * Callable via its suspend invoke operator, which does no work and returns.
 */
package com.aldafen.ssm.module.together.vm

internal class GetFollowUsersLambda() {

    suspend operator fun invoke() {

    }

}
