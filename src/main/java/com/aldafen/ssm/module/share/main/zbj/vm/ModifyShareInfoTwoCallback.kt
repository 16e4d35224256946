/*
 * Sends an edited share once its images are uploaded. It puts the final image list on the request,
 * then runs the modify call in the view model's scope and passes each result to the callback.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import androidx.lifecycle.viewModelScope
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.module.share.main.zbj.bean.ShareFeedBean
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJPublishReq
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

internal class ModifyShareInfoTwoCallback(
    private val images: MutableList<LocalMedia>,
    private val req: ZBJPublishReq,
    private val model: ZBJViewModel,
    private val callback: (ShareFeedBean) -> Unit,
) : (List<ImageX>, Map<String, String>) -> Unit {
    override fun invoke(item: List<ImageX>, map: Map<String, String>) {
        // Sizes differ when some picked images were already remote. For example, 3 picked with one
        // http path give only 2 uploads, so the list is rebuilt from all picks in order.
        if (item.size != images.size) {
            // Local files are replaced by their uploaded addresses before the request is rebuilt
            for (element in images) {
                if (!element.path.startsWith("http")) {
                    // This mutates the caller's LocalMedia objects, and a local path missing from
                    // the map becomes an empty string.
                    element.path = map[element.availablePath] ?: ""
                }
            }
            req.images = images.map {
                // The name field is the text after the path's last slash.
                ImageX(it.height, it.path.substringAfterLast("/"), it.path, it.width)
            }
        } else {
            req.images = item
        }
        // Flow errors go to the error handler, so the callback receives only emitted results.
        model.viewModelScope.launch {
            model.mRepository.modifyShareInfo(req)
                .catch(ModifyShareInfoTwoErrorHandler(model))
                .collect {
                    callback(it)
                }
        }
    }
}
