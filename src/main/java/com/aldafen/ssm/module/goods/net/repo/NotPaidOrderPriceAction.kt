/*
 * Declares a suspending invoke operator whose empty body returns at once.
 */
package com.aldafen.ssm.module.goods.net.repo

class NotPaidOrderPriceAction {
    suspend operator fun invoke() {

    }
}
