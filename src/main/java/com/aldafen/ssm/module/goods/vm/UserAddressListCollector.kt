package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.common.bean.AddressRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class UserAddressListCollector(private val result: Ref.ObjectRef<AddressRequest>, private val viewModel: HomeTraditionalCultureOrderViewModel) :
    FlowCollector<ArrayList<AddressRequest>> {

    override suspend fun emit(value: ArrayList<AddressRequest>) {
        value?.let {
            if (it.isNotEmpty()) {
                // Prefers the address with defaultIf == 1, else the first one; an empty list
                // leaves result unchanged and skips the main-thread update.
                result.element = it.firstOrNull { address ->
                    address.defaultIf == 1
                } ?: it[0]  // Fallback to the first address if no default is found
                // Perform UI-related updating on the main thread
                withContext(Dispatchers.Main, userAddressBlock(viewModel, result))
            }
        }
    }
}

/** Main-thread step of UserAddressListCollector: publishes the picked address. */
internal fun userAddressBlock(
    viewModel: HomeTraditionalCultureOrderViewModel,
    result: Ref.ObjectRef<AddressRequest>
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { viewModel._userAddress.value = result.element }
