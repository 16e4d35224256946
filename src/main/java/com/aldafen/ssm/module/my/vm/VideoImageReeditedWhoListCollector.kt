/*
 * Passes each emitted list of VideoImageReeditedBean items unchanged to the constructor callback;
 * unlike some collectors here, it posts nothing to a view model.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.module.my.activity.myvideoimage.VideoImageReeditedBean
import kotlinx.coroutines.flow.FlowCollector

internal class VideoImageReeditedWhoListCollector(private val callback: (ArrayList<VideoImageReeditedBean>) -> Unit) :
    FlowCollector<ArrayList<VideoImageReeditedBean>> {
    override suspend fun emit(value: ArrayList<VideoImageReeditedBean>) {
        callback.invoke(value)
    }
}
