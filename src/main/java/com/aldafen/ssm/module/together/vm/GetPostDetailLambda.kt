/*
 * Callable object whose suspend invoke completes immediately without any side effects.
 */
package com.aldafen.ssm.module.together.vm

internal class GetPostDetailLambda() {

    suspend operator fun invoke() {

    }

}
