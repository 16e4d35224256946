/*
 * Callable object exposing a suspend invoke that returns without doing anything.
 */
package com.aldafen.ssm.module.together.vm

internal class GetTogetherBannerLambda() {

    suspend operator fun invoke() {

    }

}
