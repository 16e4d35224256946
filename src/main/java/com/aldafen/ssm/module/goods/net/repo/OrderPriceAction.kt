/*
 * Declares a suspending invoke operator whose empty body returns at once.
 */
package com.aldafen.ssm.module.goods.net.repo

class OrderPriceAction {
    suspend operator fun invoke() {

    }
}
