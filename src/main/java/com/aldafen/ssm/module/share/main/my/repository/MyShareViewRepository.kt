/*
 * Wraps each ShareService call used for a user's shares, works, crowdfunding entries and project
 * history in a Flow. Every public method follows the same path. Inside the BaseRepository request
 * block it calls one mApi endpoint, passes the response code and message to
 * responseCodeExceptionHandler, then emits response.data once. The only shared state is the
 * injected mApi, which must be set before any returned flow is collected. Results reach callers as
 * the server returns them, with no caching or transformation here.
 */
package com.aldafen.ssm.module.share.main.my.repository

import com.aldafen.ssm.base.mvvm.m.BaseRepository
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.module.share.common.api.ShareService
import com.aldafen.ssm.module.share.common.bean.ProjectDeleteReqBean
import com.aldafen.ssm.module.share.common.bean.ShareZBJTypeBean
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingBeanResp
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingClose
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingType
import com.aldafen.ssm.module.share.main.my.bean.ShareByUserIdReq
import com.aldafen.ssm.module.share.main.zbj.bean.ShareAMixedBean
import com.aldafen.ssm.module.share.main.zbj.bean.ShareFeedBean
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJDeleteReq
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJFeedResp
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJPublishReq
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJWorkResp

import kotlinx.coroutines.flow.Flow

import javax.inject.Inject

class MyShareViewRepository @Inject constructor() : BaseRepository() {


    /**
     * Declared lateinit so the injector can assign it after construction; reading it before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApi: ShareService

    /**
     * Loads one page of share feed entries for the userId in the request; the flow yields the
     * ZBJFeedResp taken from response.data.
     */
    suspend fun getShareByUserId(req: ShareByUserIdReq): Flow<ZBJFeedResp> {

        /**
         * ----------------------------通用返回处理方式---------------------------- *
         */

        return request {
            // Paging and filter values are unpacked from the request bean in the order the
            // endpoint declares them; among the four methods that take ShareByUserIdReq, only this
            // one also sends shareInfoStatus.
            val response = mApi.getShareByUserId(
                req.pageNum, req.pageSize,
                req.userId, req.shareInfoStatus, req.searchContent
            )
            // Called before emit so that, if it throws for this code and message, no data is
            // emitted.
            responseCodeExceptionHandler(
                response.code,
                response.msg
            ) {
            }
            emit(response.data)
        }
    }

    /**
     * Same pattern as getShareByUserId but for crowdfunding entries, and no status filter is sent.
     */
    suspend fun getMyCrowdfund(req: ShareByUserIdReq): Flow<CrowdfundingBeanResp> {
        return request {
            val response = mApi.getMyCrowdfund(
                req.pageNum, req.pageSize,
                req.userId, req.searchContent
            )
            responseCodeExceptionHandler(
                response.code,
                response.msg
            ) {
            }
            emit(response.data)
        }
    }


    /**
     * Lists works, reading only page number, page size, user id and search text from the request
     * bean.
     */
    suspend fun getWorksByUserId(req: ShareByUserIdReq): Flow<ZBJWorkResp> {

        /**
         * ----------------------------通用返回处理方式---------------------------- *
         */

        return request {
            val response = mApi.getWorksByUserId(
                req.pageNum, req.pageSize,
                req.userId, req.searchContent
            )
            responseCodeExceptionHandler(
                response.code,
                response.msg
            ) {
            }
            emit(response.data)
        }
    }

    /**
     * Yields a plain List<ShareAMixedBean> rather than a paged wrapper type.
     */
    suspend fun getShareAMixturesByUserId(req: ShareByUserIdReq): Flow<List<ShareAMixedBean>> {
        return request {
            val response = mApi.getShareAMixturesByUserId(
                req.pageNum, req.pageSize,
                req.userId, req.searchContent
            )
            responseCodeExceptionHandler(
                response.code,
                response.msg
            ) {
            }
            emit(response.data)
        }
    }


    /**
     * Takes no arguments and yields the share type list exactly as the server returns it.
     */
    suspend fun getTypes(): Flow<List<ShareZBJTypeBean>> {
        return request {
            val response = mApi.getTypes()

            responseCodeExceptionHandler(
                response.code,
                response.msg
            ) {
            }

            emit(response.data)
        }

    }

    /**
     * Same as getTypes, but for crowdfunding types.
     */
    suspend fun getCrowdfundingType(): Flow<List<CrowdfundingType>> {
        return request {
            val response = mApi.getCrowdfundingType()

            responseCodeExceptionHandler(
                response.code,
                response.msg
            ) {
            }

            emit(response.data)
        }

    }

    /**
     * Sends the whole ZBJDeleteReq to the endpoint; the flow yields the server's String data.
     */
    suspend fun deleteShareInfo(req: ZBJDeleteReq): Flow<String> {
        return request {
            val response = mApi.deleteShareInfo(req)

            responseCodeExceptionHandler(
                response.code,
                response.msg
            ) {
            }

            emit(response.data)
        }
    }

    /**
     * Takes the same request type as deleteShareInfo but calls the works endpoint, so swapping the
     * two calls would delete from the wrong list.
     */
    suspend fun deleteShareInfoWork(req: ZBJDeleteReq): Flow<String> {
        return request {
            val response = mApi.deleteShareInfoWork(req)

            responseCodeExceptionHandler(
                response.code,
                response.msg
            ) {
            }

            emit(response.data)
        }
    }

    /**
     * 关闭项目
     */
    suspend fun shareClose(req: ZBJDeleteReq): Flow<String> {
        // Reuses ZBJDeleteReq as the body for the close call.
        return request {
            val response = mApi.shareClose(req)

            responseCodeExceptionHandler(
                response.code,
                response.msg
            ) {
            }

            emit(response.data)
        }
    }


    /**
     * Sends the edited publish request and yields the ShareFeedBean the server returns.
     */
    suspend fun modifyShareInfo(req: ZBJPublishReq): Flow<ShareFeedBean> {
        return request {
            val response = mApi.modifyShareInfo(req)

            responseCodeExceptionHandler(
                response.code,
                response.msg
            ) {
            }

            emit(response.data)
        }
    }

    /**
     * Fetches a single entry by its id string.
     */
    suspend fun getShareInfoDetail(shareInfoId: String): Flow<ShareFeedBean> {
        return request {
            val response = mApi.getShareInfoDetail(shareInfoId)

            responseCodeExceptionHandler(
                response.code,
                response.msg
            ) {
            }

            emit(response.data)
        }
    }


    /**
     * 关闭号筹信息
     */
    suspend fun close(shareId: String): Flow<String> {
        return request {
            // Wraps the bare id in CrowdfundingClose because the endpoint takes that bean, not a
            // string.
            val response = mApi.close(CrowdfundingClose(shareId))

            responseCodeExceptionHandler(
                response.code,
                response.msg
            ) {
            }

            emit(response.data)
        }
    }


    /**
     * 删除号筹信息
     */
    suspend fun del(shareId: String): Flow<String> {
        return request {
            // Sends the same CrowdfundingClose bean as close, but to the delete endpoint.
            val response = mApi.del(CrowdfundingClose(shareId))

            responseCodeExceptionHandler(
                response.code,
                response.msg
            ) {
            }

            emit(response.data)
        }
    }


    /**
     * 查询历史项目
     */
    suspend fun queryHistoryProject(
        pageNum: Int, pageSize: Int,
        searchWord: String?, userId: Int, targetType: Int
    ): Flow<CrowdfundingBeanResp> {
        return request {
            // Delegates to queryHistoryProject2; searchWord may be null and is passed through
            // unchanged.
            val response = mApi.queryHistoryProject2(
                pageNum, pageSize,
                searchWord, userId, targetType
            )

            responseCodeExceptionHandler(
                response.code,
                response.msg
            ) {
            }

            emit(response.data)
        }
    }


    /**
     * 清空历史项目
     */
    suspend fun deleteHistoryProject(userId: Int, targetType: Int): Flow<Any> {
        return request {
            // Builds the body with named arguments, because userId and targetType are both Int and
            // could otherwise be swapped without any compile error.
            val response = mApi.deleteHistoryProject(
                ProjectDeleteReqBean(
                    userId = userId,
                    targetType = targetType
                )
            )

            responseCodeExceptionHandler(
                response.code,
                response.msg
            ) {
            }

            // The flow is typed Any, so callers get whatever data the response carries.
            emit(response.data)
        }
    }

}
