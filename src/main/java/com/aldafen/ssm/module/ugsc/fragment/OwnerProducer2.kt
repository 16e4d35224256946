/*
 * Delegates every invoke to the stored owner producer, returning the owner it yields.
 */
package com.aldafen.ssm.module.ugsc.fragment

import androidx.lifecycle.ViewModelStoreOwner

// Lifecycle ViewModel 委托约定，Kotlin 标准接口
internal class OwnerProducer2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {

    override fun invoke() = ownerProducer()
}
