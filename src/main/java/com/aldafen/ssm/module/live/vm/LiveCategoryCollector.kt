/*
 * Feeds the category list from each emitted response into the view model's categoryList LiveData.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.module.live.bean.resp.LiveCategoryResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class LiveCategoryCollector<T>(private val viewModel: LiveViewModel) : FlowCollector<LiveCategoryResp?> {
    override suspend fun emit(value: LiveCategoryResp?) {
        // setValue must run on the main thread, so this switch lets the flow emit from any
        // dispatcher; a null response stores null.
        withContext(Dispatchers.Main){
            viewModel.categoryList.setValue(value?.categoryList)
        }
    }
}
