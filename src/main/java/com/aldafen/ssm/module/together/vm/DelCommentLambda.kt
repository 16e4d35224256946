/*
 * Callable object with a suspend invoke that returns at once, touching nothing.
 */
package com.aldafen.ssm.module.together.vm

internal class DelCommentLambda() {

    suspend operator fun invoke() {

    }

}
