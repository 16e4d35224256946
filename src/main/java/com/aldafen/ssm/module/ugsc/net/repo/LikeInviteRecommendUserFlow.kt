/*
 * Flow step that calls either the like or the unlike invite-recommend-user endpoint with a user id
 * and a post id. It passes the code and message to responseCodeExceptionHandler with an empty
 * block, then emits response.data.
 */
package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import kotlinx.coroutines.flow.FlowCollector

/**
 * 发送flow:点赞或取消点赞邀请推荐用户,处理响应码后发送返回的数据
 */
internal suspend fun FlowCollector<String>.likeInviteRecommendUserFlow(
    repo: UgscRepository,
    isLike: Boolean,
    recommandUserId: Int,
    postId: Int
) {
    if (isLike) {
        val response = repo.mApi.likeInviteRecommendUser(recommandUserId, postId)
        // 成功时不做处理,数据在下面直接发送
        responseCodeExceptionHandler(response.code, response.msg) {
        }
        // This emit sits after the handler call rather than inside its block, so it runs whenever
        // that call returns normally.
        emit(response.data)
    } else {
        val response = repo.mApi.unLikeInviteRecommendUser(recommandUserId, postId)
        // 成功时不做处理,数据在下面直接发送
        responseCodeExceptionHandler(response.code, response.msg) {

        }
        emit(response.data)
    }
}
