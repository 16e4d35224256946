/*
 * Turns the flow-returning network calls of UgscRepository and CommonBehaviorRepository into
 * suspend functions for the video feed, profile lists, topic pages and post actions. Each method
 * collects only the first value its flow emits. Loaders use firstOrNull, so an empty flow gives
 * null or an empty list. Action calls use first, so an empty flow throws NoSuchElementException to
 * the caller. The class holds no state of its own, so its methods can be called in any order.
 */
package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.common.bean.BuyCultureVideoResponse
import com.aldafen.ssm.common.bean.HistoryRecordReq
import com.aldafen.ssm.common.bean.ReCommandRequest
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.bean.VideoExtraContentResBean
import com.aldafen.ssm.common.ui.comment.PostDetailBean
import com.aldafen.ssm.common.viewmodel.CommonBehaviorRepository
import com.aldafen.ssm.module.ugsc.bean.DislikeAuthorRequest
import com.aldafen.ssm.module.ugsc.bean.DislikeRequest
import com.aldafen.ssm.module.ugsc.feed.toVideoBeanList
import com.aldafen.ssm.module.ugsc.topic.bean.TopicBean
import com.aldafen.ssm.module.ugsc.topic.bean.TopicReq
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import javax.inject.Inject

/**
 * 视频 Feed 流相关 Repository。
 */
class FeedRepository @Inject constructor(
    private val ugsc: UgscRepository,
    private val behavior: CommonBehaviorRepository,
) {

    /**
     * If the flow completes without emitting, this returns an empty list rather than null, so
     * callers can add the results without a null check.
     */
    suspend fun loadRecommendFeed(params: ReCommandRequest): ArrayList<VideoDetailsBean> =
        ugsc.recommendFeedsByVideo(params).firstOrNull() ?: arrayListOf()

    suspend fun loadPostDetail(
        userId: String?,
        postId: String?,
        excludePostIds: String?,
    ): VideoDetailsBean? = ugsc.getPostDetail(userId, postId, excludePostIds).firstOrNull()

    /**
     * 单条详情拉取。直接返回 [PostDetailBean]，不做 VideoDetailsBean 转换。
     */
    suspend fun loadPostDetailByPostId(postId: String?, userId: Int): PostDetailBean? =
        ugsc.getPostDetail(postId, userId).firstOrNull()

    suspend fun loadVideoExtraContent(postId: Int): VideoExtraContentResBean? =
        ugsc.getVideoExtraContent(postId).firstOrNull()

    /**
     * Unlike the loaders, this has no fallback: an empty flow throws instead of reporting false.
     */
    suspend fun checkIsLiving(roomNum: Int): Boolean =
        ugsc.checkIsLiving(roomNum).first()

    suspend fun deletePost(postId: String?) {
        // The emitted value is discarded. first() only suspends until the request produces a
        // result, and any error from the flow propagates out.
        ugsc.postDelete(postId).first()
    }

    suspend fun dislikePost(
        type: VideoDetailsBean.FeedFlowType,
        postId: String?,
        reasonType: DislikeRequest.ReasonType = DislikeRequest.ReasonType.DontLikeKind,
        reason: String? = null,
    ) {
        // The enums are reduced to their code values here. When the caller gives only the flow
        // type and post, reasonType defaults to DontLikeKind and reason to null.
        ugsc.dislikePost(
            DislikeRequest(
                type.code,
                postId,
                reasonType.code,
                reason,
            )
        ).first()
    }

    suspend fun dislikeAuthor(userId: String?, reason: String? = null) {
        ugsc.dislikeAuthor(DislikeAuthorRequest(userId, reason)).first()
    }

    /** 上报历史记录；postId 为空时跳过。 */
    suspend fun addHistoryRecord(postId: String) {
        if (postId.isEmpty()) return
        // postId must be numeric. "123" becomes 123L, but a string such as "abc" makes toLong
        // throw NumberFormatException before any request is sent.
        ugsc.addHistoryRecord(HistoryRecordReq(0, postId.toLong())).first()
    }

    /** 上报帖子再编辑事件。 */
    suspend fun addPostAgainEdit(postId: Int) {
        behavior.addPostAgainEdit(postId).first()
    }

    /** 用户主页-已创作列表。 */
    suspend fun loadProfileCreated(
        pageNum: Int,
        pageSize: Int,
        userId: String?,
        layoutIf: Boolean,
    ): ArrayList<VideoDetailsBean> {
        // A null result is replaced with an empty list before toVideoBeanList runs, so the
        // conversion always receives a list. The liked and collected loaders below follow the same
        // pattern.
        val list = ugsc.postMyCreated(pageNum, pageSize, userId, layoutIf).firstOrNull() ?: arrayListOf()
        return list.toVideoBeanList()
    }

    /** 用户主页-已喜欢列表。 */
    suspend fun loadProfileLiked(
        pageNum: Int,
        pageSize: Int,
        userId: String?,
        layoutIf: Boolean,
    ): ArrayList<VideoDetailsBean> {
        val list = ugsc.likedPost(pageNum, pageSize, userId, layoutIf).firstOrNull() ?: arrayListOf()
        return list.toVideoBeanList()
    }

    /** 用户主页-已收藏列表。 */
    suspend fun loadProfileCollected(
        pageNum: Int,
        pageSize: Int,
        userId: String?,
        layoutIf: Boolean,
    ): ArrayList<VideoDetailsBean> {
        val list = ugsc.favoritePost(pageNum, pageSize, userId, layoutIf).firstOrNull() ?: arrayListOf()
        return list.toVideoBeanList()
    }

    /** Topic 详情页列表：拉取话题筛选结果，切出 postDetailList。 */
    suspend fun loadTopicFeed(req: TopicReq): List<VideoDetailsBean> {
        val bean: TopicBean? =
            ugsc.searchLabelFeeds(req).firstOrNull()
        // toMutableList copies the topic's postDetailList. A null bean and a null list both give
        // an empty ArrayList.
        return bean?.postDetailList?.toMutableList() ?: arrayListOf()
    }

    /** 作者视频的已购列表。 */
    suspend fun loadAlreadyBought(
        posterUserId: Int,
        pageNum: Int,
        pageSize: Int = 10,
    ): BuyCultureVideoResponse? =
        ugsc.alreadyBuy(posterUserId, pageNum, pageSize).firstOrNull()

    /** 按作者拉取视频列表。 */
    suspend fun loadPosterFreeList(
        posterUserId: Int,
        pageNum: Int,
        pageSize: Int = 10,
    ): BuyCultureVideoResponse? =
        ugsc.allByPosterUserId(posterUserId, pageNum, pageSize).firstOrNull()

}
