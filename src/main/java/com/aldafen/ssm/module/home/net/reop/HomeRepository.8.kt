package com.aldafen.ssm.module.home.net.reop

import com.aldafen.ssm.common.bean.AppVersionResponse
import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.QueryListResponse
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.common.viewmodel.HttpBaseRepository
import com.aldafen.ssm.module.home.net.HomeApiService
import com.aldafen.ssm.module.home.net.bean.PostTypeResponse
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 *@FileName: [com.aldafen.ssm.module.home.net.reop.HomeRepository]
 */
@Singleton
class HomeRepository @Inject constructor() : HttpBaseRepository() {

    /**
     * The constructor is empty, so mApi is injected only after construction. Any request made
     * before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApi: HomeApiService


    /**
     * 获取文章类型
     */
    suspend fun postType(groupId: String): Flow<PostTypeResponse> {
        return request<PostTypeResponse> {
            var postApi: BaseResponse<PostTypeResponse> = mApi.postType(groupId)
            // The code and msg are passed to responseCodeExceptionHandler before emit, so the data
            // is emitted only after that call returns. The empty exceptionCallback adds nothing of
            // its own.
            responseCodeExceptionHandler(
                code = postApi.code,
                msg = postApi.msg,
                exceptionCallback = { }
            )
            // This emits the data field alone, so collectors never see the code or msg.
            emit(postApi.data)
        }
    }


    /**
     * 不喜欢帖子
     */
    suspend fun dislikePost(postId: String): Flow<String> {
        return request<String> {
            var dislikePost: BaseResponse<String> = mApi.dislikePost(postId)
            responseCodeExceptionHandler(
                code = dislikePost.code,
                msg = dislikePost.msg,
                exceptionCallback = { }
            )
            emit(dislikePost.data)
        }
    }

    /**
     * 不喜欢作者
     */
    suspend fun dislikeAuthor(userId: String): Flow<String> {
        return request<String> {
            var dislikeAuthor: BaseResponse<String> = mApi.dislikeAuthor(userId)
            responseCodeExceptionHandler(
                code = dislikeAuthor.code,
                msg = dislikeAuthor.msg,
                exceptionCallback = { }
            )
            emit(dislikeAuthor.data)
        }
    }

    /**
     * 通过名称查询详细信息
     */
    suspend fun queryList(
        names: Array<String>,
        group: String
    ): Flow<List<QueryListResponse>> {
        return request<List<QueryListResponse>> {
            var queryList: BaseResponse<List<QueryListResponse>> =
                mApi.queryList(names, group)
            // Unlike postType and the dislike calls, this emits the data without passing the code
            // to responseCodeExceptionHandler.
            emit(queryList.data)
        }
    }

    /**
     *检查更新
     */
    suspend fun getLatestVersion(appVersion: String,ssmChannel:String): Flow<AppVersionResponse> {
        return request<AppVersionResponse> {
            // The platform argument is fixed to "android". Only the app version and channel come
            // from the caller.
            var latestVersion: BaseResponse<AppVersionResponse> =
                mApi.getLatestVersion(appVersion, "android",ssmChannel)
            emit(latestVersion.data)
        }
    }

    /**
     * 获取自定义广播的详情信息
     */
    suspend fun getPostType(postType: String): Flow<String> {
        return request<String> {
            var postDetail: BaseResponse<String> = mApi.getPostType(postType)
            emit(postDetail.data)
        }
    }

    suspend fun download(channel: String): Flow<String> {
        return request<String> {
            var download: BaseResponse<String> = mApi.download(channel)
            emit(download.data)
        }
    }

    suspend fun checkInInvite(postId: Int, checkIf: Boolean): Flow<String> {
        return request<String> {
            var checkIn: BaseResponse<String> = mApi.checkInInvite(postId, checkIf)
            emit(checkIn.data)
        }
    }

}
