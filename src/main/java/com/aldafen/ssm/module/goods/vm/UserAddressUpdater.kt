/*
 * Copies the address held in a shared reference cell into the view model's _userAddress value, so
 * observers of that value get the result.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.common.bean.AddressRequest
import kotlinx.coroutines.CoroutineScope

// 协程任务，用于更新地址结果
class UserAddressUpdater(
    private val viewModel: HomeTraditionalCultureOrderViewModel,
    private val result: kotlin.jvm.internal.Ref.ObjectRef<AddressRequest?>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A null element sets _userAddress to null.
        viewModel._userAddress.value = result.element
    }
}
