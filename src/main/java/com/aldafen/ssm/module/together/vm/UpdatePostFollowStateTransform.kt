/*
 * Writes followStatus onto every post whose creator has the given userId, so all of that author's
 * posts in the list show the same follow state. Other posts are returned unchanged.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.bean.VideoDetailsBean

/**
 * 更新可见帖子总的关注状态
 */
internal class UpdatePostFollowStateTransform(
    private val userId: Int,
    private val followStatus: String,
) : (List<VideoDetailsBean>) -> List<VideoDetailsBean> {

    override fun invoke(currentList: List<VideoDetailsBean>): List<VideoDetailsBean> {
        return currentList.map { detailsBean ->
            if (detailsBean.creator?.userId == userId) { // 找到作者id匹配的帖子
                // Posts whose extraInfo is null keep it null, so they receive no follow status.
                val updatedExtraInfo = detailsBean.extraInfo?.copy(
                    followStatus = followStatus // 更新关注类型
                ) // 扩展信息为空时保持为空
                detailsBean.copy(extraInfo = updatedExtraInfo)
            } else {
                detailsBean // 保持原有不变
            }
        }
    }
}
