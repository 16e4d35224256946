/*
 * Wraps ownerProducer so that it is called again each time the lambda runs.
 */
package com.aldafen.ssm.module.live.activity

import androidx.lifecycle.ViewModelStoreOwner

fun fragmentOwnerProducer(ownerProducer: () -> ViewModelStoreOwner) =
    { ownerProducer.invoke() }
