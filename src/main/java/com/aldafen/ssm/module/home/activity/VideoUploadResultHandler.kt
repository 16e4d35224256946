/*
 * Function object that routes video-upload results to the home screen. Success runs the supplied
 * callback. Failure logs the error, hides the publish state, sets progress to 100 and shows a
 * toast. Progress updates the round indicator.
 */
package com.aldafen.ssm.module.home.activity

import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.aliyun.VodUploadResult

private class VideoUploadResultHandler(
    val callback: () -> Unit,
    val activity: HomeActivity
) :
    (VodUploadResult) -> Unit {
    override fun invoke(result: VodUploadResult) {
        if (result == VodUploadResult.Success) {
            // Unlike the other branches, this is not posted to the UI thread.
            callback.invoke()
        } else if (result is VodUploadResult.Failure) {
            L.e("上传失败：" + result.code + " and " + result.message)
            activity.runOnUiThread {
                activity.homeFragment.showPublish(false)
                activity.homeFragment.updateRoundProgressPercent(100)
                toast("发布失败，请稍后再试")
            }
        } else if (result is VodUploadResult.Progress) {
            activity.runOnUiThread {
                // Progress is capped at 99, so 100 shows as 99. Here only the failure branch sets
                // 100.
                activity.homeFragment.updateRoundProgressPercent(
                    if (result.percent > 99) 99 else result.percent
                )
            }
        }
    }
}
