/*
 * Holds only a suspend invoke, which has no parameters and an empty body.
 */
package com.aldafen.ssm.module.together.vm

internal class FriendsLambda() {

    suspend operator fun invoke() {

    }

}
