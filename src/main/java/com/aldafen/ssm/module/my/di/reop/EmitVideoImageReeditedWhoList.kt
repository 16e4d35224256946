/*
 * Takes an already received response holding a list of VideoImageReeditedBean and emits its data
 * list, unchanged, to the flow collector.
 */
package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.module.my.activity.myvideoimage.VideoImageReeditedBean

import java.util.ArrayList

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ArrayList<VideoImageReeditedBean>>.emitVideoImageReeditedWhoList(
    r: BaseResponse<ArrayList<VideoImageReeditedBean>>
) {
    emit(r.data)
}
