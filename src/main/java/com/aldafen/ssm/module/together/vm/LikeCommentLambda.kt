/*
 * No fields here; calling the suspend invoke runs nothing and returns Unit.
 */
package com.aldafen.ssm.module.together.vm

internal class LikeCommentLambda() {

    suspend operator fun invoke() {

    }

}
