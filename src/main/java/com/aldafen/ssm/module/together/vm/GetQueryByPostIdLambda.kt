/*
 * Callable object whose suspend invoke accepts nothing and performs no work.
 */
package com.aldafen.ssm.module.together.vm

internal class GetQueryByPostIdLambda() {

    suspend operator fun invoke() {

    }

}
