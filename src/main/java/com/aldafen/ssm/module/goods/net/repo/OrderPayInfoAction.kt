/*
 * Declares a suspending invoke operator whose empty body returns at once.
 */
package com.aldafen.ssm.module.goods.net.repo

class OrderPayInfoAction {
    suspend operator fun invoke() {

    }
}
