/*
 * Posts each emitted user-info list, null included, to the view model's LiveData; postValue allows
 * emitting off the main thread.
 */
package com.aldafen.ssm.module.message.vm

import com.aldafen.ssm.common.bean.SimpleUserInfo
import kotlinx.coroutines.flow.FlowCollector

class FetchBaseUserInfosCollector(private val viewModel: MessageViewModel) :
    FlowCollector<List<SimpleUserInfo?>?> {
    override suspend fun emit(result: List<SimpleUserInfo?>?) {
        viewModel.simpleUserList.postValue(result)
    }
}
