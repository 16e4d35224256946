/*
 * Requests one page of recommended items for a category code and type through the repository's
 * API, then emits that page's data to the collector passed to invoke.
 */
package com.aldafen.ssm.module.goods.net.repo

import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.RecommendItemBeanList
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import kotlinx.coroutines.flow.FlowCollector

class RecommendListFlow(
    private val repository: GoodsRepository,
    private val pageNum: Int,     //具体第几页
    private val categoryCode: String,
    private val type: Int
) {
    suspend operator fun invoke(
        collector: FlowCollector<RecommendItemBeanList?>
    ) {
        L.e("tabList--->>>HomeRepository---getRecommendList===---pageNum=$pageNum")
        val response = repository.mApi.getRecommendList(categoryCode, type, pageNum)
        // The emit runs only inside the block handed to responseCodeExceptionHandler, so that
        // helper decides from the code and message whether data reaches the collector.
        responseCodeExceptionHandler(response.code, response.msg) {
            collector.emit(response.data)
        }
    }
}
