/*
 * Posts a throwable from the work-response flow to myShareError, which the feed handler also uses,
 * so both loads report failures through one LiveData.
 */
package com.aldafen.ssm.module.share.main.my.vm

import com.aldafen.ssm.module.share.main.zbj.bean.ZBJWorkResp
import kotlinx.coroutines.flow.FlowCollector

internal class WorksByUserIdErrorHandler(private val viewModel: MyShareViewModel) {
    suspend operator fun invoke(collector: FlowCollector<ZBJWorkResp?>, throwable: Throwable) {
        viewModel.myShareError.postValue(throwable)
    }
}
