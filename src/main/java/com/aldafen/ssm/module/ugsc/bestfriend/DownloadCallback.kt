/*
 * Reacts to download progress reports for a video the user wants to edit.
 */
package com.aldafen.ssm.module.ugsc.bestfriend

import com.aldafen.ssm.base.upgrade.LoadingDialog
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.helper.RouterHelper

internal class DownloadCallback(
    private val dialog: LoadingDialog,
    private val fragment: BestFriendListFragment,
    private val bean: VideoDetailsBean,
) : (Int, String, Int) -> Unit {
    // status: 0 = finished, 1 = failed, 2 = progress update
    override fun invoke(status: Int, path: String, progress: Int) {
        // Only statuses 0 and 1 dismiss the loading dialog and clear the fragment's
        // isDownloadVideo flag; status 2 only moves the progress bar, and any other status is
        // ignored.
        when (status) {
            0 -> {
                dialog.dismiss()
                // The editor receives the downloaded file path plus the whole bean serialized as
                // JSON.
                RouterHelper.toEditVideo(fragment.requireActivity(), path, GsonUtils.get().toJson(bean))
                fragment.isDownloadVideo = false
            }

            1 -> {
                dialog.dismiss()
                "视频资源下载失败".toast()
                fragment.isDownloadVideo = false
            }

            2 -> {
                dialog.setProgress(progress)
            }
        }
    }
}
