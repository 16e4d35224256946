/*
 * Posts the records of each non-null work response to myShareWorkLiveData; null emissions are
 * ignored, so the LiveData keeps its last list.
 */
package com.aldafen.ssm.module.share.main.my.vm

import com.aldafen.ssm.module.share.main.zbj.bean.ZBJWorkResp
import kotlinx.coroutines.flow.FlowCollector

internal class WorksByUserIdCollector(private val viewModel: MyShareViewModel) :
    FlowCollector<ZBJWorkResp?> {
    override suspend fun emit(value: ZBJWorkResp?) {
        if (value != null) {
            viewModel.myShareWorkLiveData.postValue(value.records)
        }
    }
}
