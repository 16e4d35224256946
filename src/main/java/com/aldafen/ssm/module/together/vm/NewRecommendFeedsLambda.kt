/*
 * Suspend invoke operator that takes no arguments and returns at once, doing nothing.
 */
package com.aldafen.ssm.module.together.vm

internal class NewRecommendFeedsLambda() {

    suspend operator fun invoke() {

    }

}
