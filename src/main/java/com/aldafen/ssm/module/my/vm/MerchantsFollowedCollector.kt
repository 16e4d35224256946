/*
 * Hands each followed-merchants list emitted by a flow straight to a callback.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.module.my.bean.MerchantListBean

import java.util.ArrayList

import kotlinx.coroutines.flow.FlowCollector

/**
 * 处理商家关注
 */
class MerchantsFollowedCollector(private val callback: (ArrayList<MerchantListBean>) -> Unit) :
    FlowCollector<ArrayList<MerchantListBean>> {
    /**
     * The value type is non-null, so every emission reaches the callback.
     */
    override suspend fun emit(value: ArrayList<MerchantListBean>) {
        callback(value)
    }
}
