/*
 * Fills each emitted work item's images from the view model's videoAndImages, then posts the whole
 * list to workListLiveData.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import com.aldafen.ssm.module.share.main.zbj.bean.ZBJShareInfoWorkBean

import kotlinx.coroutines.flow.FlowCollector

class GetByTypeCollector(private val model: ZBJViewModel) :
    FlowCollector<List<ZBJShareInfoWorkBean>?> {
    override suspend fun emit(value: List<ZBJShareInfoWorkBean>?) {
        value?.forEach {
            //视频和图片的统一信息
            it.images = model.videoAndImages(it)
        }
        // A null emission posts an empty list, so observers never receive null.
        model.workListLiveData.postValue(value ?: emptyList())
    }
}
