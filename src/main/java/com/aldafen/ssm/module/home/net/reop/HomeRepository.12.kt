package com.aldafen.ssm.module.home.net.reop

import com.aldafen.ssm.common.bean.CriticizeFeedsResp
import com.aldafen.ssm.common.bean.CriticizeStarResp
import com.aldafen.ssm.common.bean.EmptyRequest
import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.common.viewmodel.HttpBaseRepository
import com.aldafen.ssm.module.home.net.HomeApiService
import com.aldafen.ssm.module.home.net.bean.ActivityLaunchPageResp
import com.aldafen.ssm.module.home.net.bean.SysActivityBannerResp
import com.aldafen.ssm.module.home.net.bean.SysActivityInfo
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HomeRepository : HttpBaseRepository() {


    /**
     * Field-injected, so it must be set before any request runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApi: HomeApiService

    /** 退出登录 */
    suspend fun logout(): Flow<String> = request<String> {
        val resp = mApi.logout(EmptyRequest())
        // The data is emitted only from within this block, so nothing reaches the flow unless the
        // handler runs it.
        responseCodeExceptionHandler(resp.code, resp.msg) {
            emit(resp.data)
        }
    }


    /** 我的关注 */
    suspend fun friends(pageNum: Int): Flow<FanListBean> = request<FanListBean> {
        val resp = mApi.friends(pageNum)
        responseCodeExceptionHandler(resp.code, resp.msg) {
        }
        // Unlike the other calls, the data is emitted after the handler returns rather than from
        // its block, so emitting here does not depend on whether that block is run.
        emit(resp.data)
    }

    /** 获取投票feeds */
    fun getCriticizeFeeds(): Flow<List<CriticizeFeedsResp>> = request<List<CriticizeFeedsResp>> {
        val resp = mApi.getCriticizeFeeds()
        responseCodeExceptionHandler(resp.code, resp.msg) {
            emit(resp.data)
        }
    }

    /** 获取投票星星 */
    fun getCriticizeStar(): Flow<CriticizeStarResp> = request<CriticizeStarResp> {
        val resp = mApi.getCriticizeStar()
        responseCodeExceptionHandler(resp.code, resp.msg) {
            emit(resp.data)
        }
    }

    /** 启动图 */
    fun getLaunchPage(): Flow<ActivityLaunchPageResp> = request<ActivityLaunchPageResp> {
        val resp = mApi.getLaunchPage()
        responseCodeExceptionHandler(resp.code, resp.msg) {
            emit(resp.data)
        }
    }

    /** 获取活动列表 */
    fun getActivityBannerList(): Flow<SysActivityBannerResp> = request<SysActivityBannerResp> {
        val resp = mApi.getActivityBannerList()
        responseCodeExceptionHandler(resp.code, resp.msg) {
        }
        // As in friends, the emit sits outside the handler's block and runs once the handler
        // returns.
        emit(resp.data)
    }

    /** 获取活动详细信息 */
    fun queryActivityDetail(activityId: Int): Flow<SysActivityInfo> = request<SysActivityInfo> {
        val resp = mApi.queryActivityDetail(activityId)
        responseCodeExceptionHandler(resp.code, resp.msg) {
            emit(resp.data)
        }
    }


}
