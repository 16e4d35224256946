/*
 * Finishes a publish after image upload by setting the post's images, then launching the create
 * request in the view model scope.
 */
package com.aldafen.ssm.module.home.vm

import androidx.lifecycle.viewModelScope

import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.PostFeed

import kotlinx.coroutines.launch

/**
 * 多图片上传完成回调
 */
internal class PublishImagesCallback(
    private val images: List<LocalMedia>,
    private val postFeed: PostFeed,
    private val viewModel: HomeViewModel,
    private val callback: (String?) -> Unit
) : (List<ImageX>, Map<String, String>) -> Unit {

    override fun invoke(item: List<ImageX>, map: Map<String, String>) {
        // When the uploaded count differs from the picked count, the list is rebuilt from the
        // local media instead of using item.
        if (item.size != images.size) {
            images.forEach {
                // Paths not starting with http count as local and are swapped for the uploaded URL
                // keyed by availablePath; a missing key leaves an empty path.
                if (!it.path.startsWith("http")) {
                    it.path = map[it.availablePath] ?: ""
                }
            }

            // The name is the text after the last slash, so "x/y/b.jpg" gives "b.jpg".
            postFeed.images = images.map { ImageX(it.height, it.path.substringAfterLast("/"), it.path, it.width) }

        } else {
            postFeed.images = item
        }
        // invoke is not suspending, so a coroutine is launched; it is cancelled with the view
        // model scope.
        viewModel.viewModelScope.launch {
            PublishFeedTask(viewModel, postFeed, callback).run()
        }
    }
}
