/*
 * Turns a followed-merchants flow failure into a toast of the exception message, and nothing is
 * emitted to the collector.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.my.bean.MerchantListBean

import java.util.ArrayList

import kotlinx.coroutines.flow.FlowCollector

/**
 * 处理商家关注错误
 */
class MerchantsFollowedErrorHandler {

    suspend operator fun invoke(collector: FlowCollector<ArrayList<MerchantListBean>>, e: Throwable) {
        toastBlack(e.message ?: "")
    }
}
