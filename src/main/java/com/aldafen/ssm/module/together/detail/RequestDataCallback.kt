/*
 * Applies a fetched post detail to one page of the detail screen. A null result opens the
 * empty-detail route, posts a delete event for the post and finishes the activity. Otherwise
 * invite info and click handlers are bound, and on a first load (not a refresh) the banner at the
 * given position is updated and a history record is added.
 */
package com.aldafen.ssm.module.together.detail

import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostDel
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.together.databinding.TogetherItemTogetherDetailBinding

class RequestDataCallback(
    private val item: VideoDetailsBean,
    private val activity: TogetherDetailActivity,
    private val binding: TogetherItemTogetherDetailBinding,
    private val isRefresh: Boolean,
    private val position: Int
) : Function1<VideoDetailsBean?, Unit> {

    override fun invoke(bean: VideoDetailsBean?) {
        if (bean == null) {
            //为null退出详情页
            ARouter.getInstance().build("/module_ugsc/DetailEmptyActivity").navigation()
            // 通知详情删除
            RxBus.post(UpdatePostDel(item.postId.toString()))
            // The return is needed so nothing is bound to a page whose activity is finishing.
            activity.finish()
            return
        }
        // Run inside with(activity) so these binding calls resolve against the activity.
        with(activity) { binding.setInviteInfo(bean!!) }
        with(activity) { binding.setClick(bean!!) }

        // Refreshes skip the banner and history, so a post is recorded once per load, not per
        // refresh.
        if (!isRefresh) {
            //更新 Banner
            with(activity) { binding.updateBanner(bean!!, position) }
            //记录历史记录
            activity.mViewModel.addHistoryRecord(bean?.postId?.toString())
        }
    }
}
