/*
 * Stamps each non-null config bean with the postFeed given at construction, then hands it to the
 * callback.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean

import kotlinx.coroutines.flow.FlowCollector

internal class OssVoucherCollector(private val postFeed: PostFeed, private val callback: (UGSCOSSConfigBean) -> Unit) :
    FlowCollector<UGSCOSSConfigBean?> {
    override suspend fun emit(value: UGSCOSSConfigBean?) {
        // A null value is dropped, so the callback never sees one.
        value?.let {
            it.postFeed = postFeed
            callback(it)
        }
    }
}
