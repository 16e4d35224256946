/*
 * Casts whatever the producer returns to ViewModelStoreOwner on each call; any other type throws
 * ClassCastException.
 */
package com.aldafen.ssm.module.home.fragment

import androidx.lifecycle.ViewModelStoreOwner

private class HomeNewFragmentOwnerProvider(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
