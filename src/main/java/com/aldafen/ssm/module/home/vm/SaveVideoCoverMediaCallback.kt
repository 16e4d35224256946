/*
 * Uploads a picked LocalMedia as a video cover through HomeViewModel, reporting a status code and
 * URL.
 */
package com.aldafen.ssm.module.home.vm

import com.luck.picture.lib.entity.LocalMedia

class SaveVideoCoverMediaCallback(
    private val callback: (Int, String?) -> Unit,
    private val viewModel: HomeViewModel
) : (LocalMedia?) -> Unit {
    override fun invoke(localMedia: LocalMedia?) {
        // Without media it reports code 1 and a null URL, skipping the upload.
        if (localMedia == null) {
            callback(1, null)
        } else {
            val localMediaList = arrayListOf<LocalMedia>()
            localMediaList.add(localMedia)
            viewModel.uploadVideoCover(localMediaList, SaveVideoCoverResultCallback(callback))
        }
    }
}
