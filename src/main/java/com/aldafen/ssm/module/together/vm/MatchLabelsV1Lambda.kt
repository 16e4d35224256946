/*
 * Callable object whose parameterless suspend invoke has an empty body and no effects.
 */
package com.aldafen.ssm.module.together.vm

internal class MatchLabelsV1Lambda() {

    suspend operator fun invoke() {

    }

}
