/*
 * Posts each emitted brand story into GoodsViewModel's _brandStory, which must therefore stay
 * visible to this package.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.module.goods.net.bean.BrandStory

import kotlinx.coroutines.flow.FlowCollector

internal class BrandStoryCollector<T>(
    private val model: GoodsViewModel,
) : FlowCollector<BrandStory> {

    override suspend fun emit(story: BrandStory) {
        model._brandStory.postValue(story)
    }
}
