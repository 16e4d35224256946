/*
 * Posts a positive LocationResultEvent on RxBus each time it is invoked.
 */
package com.aldafen.ssm.module.home.activity

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.LocationResultEvent

internal object LocationResultCallback : () -> Unit {
    override fun invoke() {
        RxBus.post(LocationResultEvent(true))
    }
}
