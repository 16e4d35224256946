/*
 * Reacts to each stage of an OSS upload for a post. Progress updates the home fragment's round
 * progress. The map-form success hands the post to postFeedCreate, and for video posts it first
 * builds a cover image from the upload entries. Failure hides the publish view and shows a toast,
 * while the list-form success and onSuccessben only log.
 */
package com.aldafen.ssm.module.home.activity

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.aliyun.OSSUtil
import com.aldafen.ssm.common.aliyun.OssAddBean
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean

class OssConfigUploadCallback(
    private val bean: UGSCOSSConfigBean,
    private val activity: HomeActivity,
) : OSSUtil.OSSUploadHelperCallback {

    override fun onSuccess(allPath: MutableList<String>) {
        // 全部上传成功，回调
        L.e("上传成功" + allPath)
    }

    override fun onSuccess(allPathMap: MutableMap<String, String>) {
        L.e("onSuccess:" + allPathMap.size)
        if (bean.postFeed.type == "视频") {
            //封装文件封面
            var imagex: ImageX? = null
            bean.postFeed.upload?.forEach {
                // Each pass overwrites imagex, so only the last upload entry becomes the cover.
                // The url tries customData first, then the uploaded path keyed by availablePath,
                // then an empty string. With a null or empty upload list, videoImage is set to
                // null.
                imagex = ImageX(
                    height = it.height,
                    name = System.currentTimeMillis().toString(),
                    url = it.customData ?: allPathMap[it.availablePath] ?: "",
                    width = it.width
                )
            }

            bean.postFeed.videoImage = imagex
            activity.postFeedCreate(bean.postFeed)
        } else {
            activity.postFeedCreate(bean.postFeed)
        }
    }

    override fun onSuccessben(allossbean: List<OssAddBean>?) {
        L.e("onSuccessben:" + allossbean?.size)
    }

    override fun onFailure(clientException: ClientException?, serviceException: ServiceException?) {
        // 上传失败
        L.e("onFailure:" + clientException?.message)
        // The progress is set to 100 only after the publish view is hidden.
        activity.runOnUiThread {
            toast("发布失败，请稍后再试")
            activity.homeFragment.showPublish(false)
            activity.homeFragment.updateRoundProgressPercent(100)
        }
    }

    override fun onProgres(progress: Int) {
        activity.runOnUiThread {
            // Capped at 99, so a report of 100 shows as 99. Full progress comes only from the
            // failure path.
            activity.homeFragment.updateRoundProgressPercent(if (progress > 99) 99 else progress)
        }
    }
}
