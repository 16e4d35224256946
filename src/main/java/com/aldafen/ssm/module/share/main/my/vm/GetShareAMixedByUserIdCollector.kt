package com.aldafen.ssm.module.share.main.my.vm

import com.aldafen.ssm.module.share.main.zbj.bean.ShareAMixedUIModel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Posts each non-null list of ShareAMixedUIModel items to the view model's shareAMixedLiveData.
 */
class GetShareAMixedByUserIdCollector(private val model: MyShareViewModel) :
    FlowCollector<List<ShareAMixedUIModel>?> {
    override suspend fun emit(value: List<ShareAMixedUIModel>?) {
        // A null emission is skipped, but an empty list is still posted and so reaches observers.
        value?.run {
            model.shareAMixedLiveData.postValue(value)
        }
    }
}
