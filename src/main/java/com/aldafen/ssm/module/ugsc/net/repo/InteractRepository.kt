/*
 * Sends like, favorite, follow and forward actions through two injected repositories, turning
 * integer post ids into strings for the behavior repository. Each call suspends until its flow
 * emits once and drops that value; first() throws NoSuchElementException if the flow completes
 * without emitting.
 */
package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.common.viewmodel.CommonBehaviorRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first

// 点赞/收藏/关注/转发的交互入口，每个操作只取结果流的第一个值
class InteractRepository @Inject constructor(
    private val ugsc: UgscRepository,
    private val behavior: CommonBehaviorRepository
) {
    suspend fun toggleLike(postId: Int, like: Boolean) {
        behavior.getPostLike(postId.toString(), like).first()
    }

    suspend fun toggleFavorite(postId: Int, favoriteIf: Int) {
        behavior.postFavorite(postId.toString(), favoriteIf).first()
    }

    suspend fun toggleFollow(userId: Int, cancel: Boolean) {
        ugsc.getFollowUsers(userId, cancel).first()
    }

    /**
     * Both optional targets default to null and are passed to postForward as given.
     */
    suspend fun forwardPost(
        postId: Int,
        userIds: List<Int>? = null,
        repostPlatform: String? = null
    ) {
        behavior.postForward(
            postId.toString(),
            userIds,
            repostPlatform
        ).first()
    }
}
