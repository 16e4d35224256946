/*
 * Builds display items from one emitted crowdfunding feed and posts the item list and the feed to
 * the model's two details LiveData fields. The feed's images, and each trend's images, are rebuilt
 * from their video info. Each trend is then added, followed by one CrowdfundingDiv(1) at the end.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingDiv
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingTrend
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.FlowCollector

class CrowdfundingDetailsCollector(private val model: CrowdfundingViewModel): FlowCollector<CrowdfundingFeedBean> {
    override suspend fun emit(value: CrowdfundingFeedBean) {
        val list = mutableListOf<MultiItemEntity>()
        // Every createTime must match this pattern exactly, or LocalDateTime.parse throws and emit
        // fails before anything is posted.
        val fmt = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        value.also {
            it.images = model.videoAndImages(it.images, it.videoInfo)

            // Each trend gets its year and "month-day" split out of its creation time
            it.recordRsps?.forEach { trend: CrowdfundingTrend ->
                trend.images = model.videoAndImages(trend.images, trend.videoInfo)
                val itemData = LocalDateTime.parse(trend.createTime, fmt)
                trend.year = itemData.year.toString()
                // The parts are not zero-padded: month 3 and day 5 give "3-5".
                trend.day = "${itemData.monthValue}-${itemData.dayOfMonth}"
                list.add(trend)
            }
            // The divider is added even when recordRsps is null or empty, so the list always has
            // at least one item.
            list.add(CrowdfundingDiv(1))
        }

        model.crowdfundingDetailsLiveData.postValue(list)
        model.crowdfundingDetailsLiveDataV2.postValue(value)
    }
}
