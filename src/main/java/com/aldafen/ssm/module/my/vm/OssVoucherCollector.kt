/*
 * Forwards each emitted UGSCOSSConfigBean to the view model by posting it to ossconfig, keeping no
 * state itself.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import kotlinx.coroutines.flow.FlowCollector

internal class OssVoucherCollector(private val viewModel: MyViewModel) :
    FlowCollector<UGSCOSSConfigBean> {
    override suspend fun emit(value: UGSCOSSConfigBean) {
        viewModel.ossconfig.postValue(value)
    }
}
