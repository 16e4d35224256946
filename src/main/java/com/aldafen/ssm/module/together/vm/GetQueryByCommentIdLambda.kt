/*
 * Holds no fields; its suspend invoke runs an empty body and returns.
 */
package com.aldafen.ssm.module.together.vm

internal class GetQueryByCommentIdLambda() {

    suspend operator fun invoke() {

    }

}
