/*
 * Posts the records of each non-null feed response to myShareDemandLiveData; a null response is
 * dropped, so the last posted list stays in place.
 */
package com.aldafen.ssm.module.share.main.my.vm

import com.aldafen.ssm.module.share.main.zbj.bean.ZBJFeedResp
import kotlinx.coroutines.flow.FlowCollector

internal class ShareByUserIdCollector(private val viewModel: MyShareViewModel) :
    FlowCollector<ZBJFeedResp?> {
    override suspend fun emit(value: ZBJFeedResp?) {
        if (value != null) {
            viewModel.myShareDemandLiveData.postValue(value.records)
        }
    }
}
