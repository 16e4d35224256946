/*
 * Posts each shop window state, which may be null, to the view model's _shopWindowState with no
 * filtering or transformation.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.module.my.bean.ShopWindowStateBean
import kotlinx.coroutines.flow.FlowCollector

internal class ShopWindowStatusCollector(private val viewModel: MyViewModel) : FlowCollector<ShopWindowStateBean?> {
    override suspend fun emit(value: ShopWindowStateBean?) {
        viewModel._shopWindowState.postValue(value)
    }
}
