/*
 * Passes each emitted list of collection entries to the callback as is, one call per emission; the
 * flow type is non-null, so this collector never passes null.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.module.my.activity.myvideoimage.MyVideoImageCollectionBean
import kotlinx.coroutines.flow.FlowCollector

internal class CollectionListCollector(
    private val callback: (List<MyVideoImageCollectionBean>?) -> Unit
) : FlowCollector<ArrayList<MyVideoImageCollectionBean>> {
    override suspend fun emit(value: ArrayList<MyVideoImageCollectionBean>) {
        callback.invoke(value)
    }
}
