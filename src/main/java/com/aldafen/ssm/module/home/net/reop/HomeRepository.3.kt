package com.aldafen.ssm.module.home.net.reop

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.common.ui.comment.PostDetailBean
import com.aldafen.ssm.common.viewmodel.HttpBaseRepository
import com.aldafen.ssm.module.home.net.HomeApiService
import com.aldafen.ssm.module.home.net.bean.FeedListBean
import com.aldafen.ssm.module.home.net.bean.PostFeedListBody
import com.aldafen.ssm.module.home.net.bean.UserDetailBean
import com.aldafen.ssm.module.home.net.bean.group.GroupDetailBean
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class HomeRepository :
    HttpBaseRepository() {

    /**
     * Must be assigned before the first request; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mApi: HomeApiService

    /**
     * 获取位置动态列表
     * 成功返回数据：FeedListBean
     */
    suspend fun postLbsfeeds(body: PostFeedListBody): Flow<FeedListBean> =
        request {
            mApi.postLbsfeeds(body).run {
                // The code check runs before emit, so data is emitted only if this call returns;
                // the empty lambda adds no handling of its own.
                responseCodeExceptionHandler(code, msg, exceptionHandler = { })
                emit(data)
            }
        }

    /**
     * 获取用户资料
     * 成功返回数据：UserDetailBean
     */
    suspend fun getUserDetail(body: String): Flow<UserDetailBean> =
        request {
            mApi.getUserDetail(body).run {
                responseCodeExceptionHandler(code, msg, exceptionHandler = { })
                emit(data)
            }
        }

    /**
     * 获取群详情
     * 成功返回数据：GroupDetailBean
     */
    suspend fun getGroupDetail(groupId: String): Flow<GroupDetailBean> =
        request {
            mApi.getGroupDetail(groupId).run {
                responseCodeExceptionHandler(code, msg, exceptionHandler = { })
                emit(data)
            }
        }

    // Emits the data directly, without checking the response code
    suspend fun getPostDetail(postId: String, userId:Int?): Flow<PostDetailBean> = request {
        mApi.getPostDetail(postId, userId).run {
            emit(data)
        }
    }

    /**
     * Overload chosen by the userId type: a String picks this VideoDetailsBean version, which
     * checks the response code, while an Int or null picks the unchecked PostDetailBean version
     * above.
     */
    suspend fun getPostDetail(postId: String,userId:String): Flow<VideoDetailsBean> = request {
        mApi.getPostDetail(postId, userId).run {
            responseCodeExceptionHandler(code, msg, exceptionHandler = { })
            emit(data)
        }
    }


    /**
     * 获取群邀请链接
     * 成功返回数据：String
     */
    suspend fun getJoinInvitation(postId: String): Flow<String> =
        request {
            mApi.getJoinInvitation(postId).run {
                responseCodeExceptionHandler(code, msg, exceptionHandler = { })
                emit(data)
            }
        }
}
