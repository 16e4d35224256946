/*
 * Flattens one fetched share record into the view model's adapter list: the record first, then its
 * work items, each copying the record's status, price, public-benefit flag and owner id.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.aldafen.ssm.module.share.main.zbj.bean.ShareFeedBean
import kotlinx.coroutines.flow.FlowCollector

internal class ShareInfoDetailCollector(private val viewModel: ZBJViewModel) :
    FlowCollector<ShareFeedBean?> {

    override suspend fun emit(value: ShareFeedBean?) {
        // A null record posts an error and no list, so the feed LiveData keeps its previous value.
        if (value == null) {
            viewModel.ZBJPublishError.postValue(Throwable("数据为空或异常"))
            return
        }
        val list = mutableListOf<MultiItemEntity>()
        list.add(value)
        value.images = viewModel.videoAndImages(value)
        // Each work item takes over the state of the share info it belongs to
        value.shareInfoWorkRsps?.forEach {
            it.images = viewModel.videoAndImages(it)
            it.shareInfoStatus = value.shareInfoStatus
            it.shareInfoBudgetaryPrice = value.shareInfoBudgetaryPrice
            it.shareInfoIsPublicBenefit = value.shareInfoIsPublicBenefit
            it.shareInfoUserId = value.userInfo?.userId
        }
        val shareInfoWorkRsps = value.shareInfoWorkRsps
        // With no works, the posted list holds only the share record.
        if (!shareInfoWorkRsps.isNullOrEmpty()) {
            list.addAll(shareInfoWorkRsps)
        }

        // postValue lets this collector run on any thread.
        viewModel.ZBJFeedLiveData.postValue(list)
    }
}
