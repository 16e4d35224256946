/*
 * Callable object whose suspend invoke takes no arguments and does nothing.
 */
package com.aldafen.ssm.module.together.vm

internal class AddHistoryRecordLambda() {

    suspend operator fun invoke() {

    }

}
