/*
 * Routes each message-related network call through BaseRepository's request builder and emits the
 * result to the collector. mApi is field-injected, so the injector must set it before any method
 * runs. Most methods pass the whole response to responseCodeExceptionHandler with an empty
 * callback, then emit its data field. refuseInviteJoin and getJoinInvitation emit only inside that
 * callback, and only when the code is 200. checkGoodsDetail skips the code check and emits the
 * response object itself.
 */
package com.aldafen.ssm.module.message.di.reop

import com.aldafen.ssm.base.mvvm.m.BaseRepository
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.module.message.di.bean.CustomerSendRequest
import com.aldafen.ssm.module.message.di.bean.MessageAggregateListPost
import com.aldafen.ssm.module.message.net.MessageApiService
import javax.inject.Inject

@Suppress("EXPERIMENTAL_API_USAGE")
class MessageRepository @Inject constructor() : BaseRepository() {

    /**
     * Being lateinit, reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApi: MessageApiService

    suspend fun postOverViewMessage() = request {
        // The also block runs the code check on the full response, and only then is data read from
        // it, so the check always comes before the emit.
        val unNullableBean = mApi.postOverViewMessage().also {
            responseCodeExceptionHandler(it.code, it.msg) {}
        }.data
        emit(unNullableBean)
    }

    /**
     * The body string is forwarded unchanged to the API.
     */
    suspend fun readAllByAggregateType(body: String) = request {
        val unNullableBean = mApi.readAllByAggregateType(body).also {
            responseCodeExceptionHandler(it.code, it.msg) {}
        }.data
        emit(unNullableBean)
    }

    suspend fun postPageAggregateList(body: MessageAggregateListPost) = request {
        val unNullableBean = mApi.postPageAggregateList(body).also {
            responseCodeExceptionHandler(it.code, it.msg) {}
        }.data
        emit(unNullableBean)
    }

    suspend fun follow(followedUserId: Int, cancel: String) = request {
        val unNullableBean = mApi.follow(followedUserId, cancel).also {
            responseCodeExceptionHandler(it.code, it.msg) {}
        }.data
        emit(unNullableBean)
    }

    suspend fun followedUserId(followedUserId: Int, cancel: String) = request {
        val unNullableBean = mApi.followedUserId(followedUserId, cancel).also {
            responseCodeExceptionHandler(it.code, it.msg) {}
        }.data
        emit(unNullableBean)
    }

    suspend fun refuseInviteJoin(msgId: Int) = request {
        mApi.refuseInviteJoin(msgId).also {
            // only a successful response is passed on
            responseCodeExceptionHandler(it.code, it.msg) {
                // If the handler invokes this callback with a code other than 200, such as 500,
                // nothing is emitted and the collector receives no value from this call.
                if (it.code == 200) {
                    emit(it.data)
                }
            }
        }
    }

    /**
     * All three ids are forwarded unchanged to the API, in the same order.
     */
    suspend fun getJoinInvitation(postId: Int, inviteUserId: Int, msgId: Int) = request {
        mApi.getJoinInvitation(postId, inviteUserId, msgId).also {
            // only a successful response is passed on
            responseCodeExceptionHandler(it.code, it.msg) {
                if (it.code == 200) {
                    emit(it.data)
                }
            }
        }
    }

    suspend fun sendCustomerMsg(body: CustomerSendRequest) = request {
        val unNullableBean = mApi.sendCustomerMsg(body).also {
            responseCodeExceptionHandler(it.code, it.msg) {}
        }.data
        emit(unNullableBean)
    }

    /**
     * 获取对话内容
     */
    suspend fun queryCustomerHistory(
        historyMaxId: String?, merchantId: String,
        userId: String
    ) = request {
        // A null historyMaxId is passed through unchanged to the API call.
        val unNullableBean = mApi.queryCustomerHistory(historyMaxId, merchantId, userId).also {
            responseCodeExceptionHandler(it.code, it.msg) {}
        }.data
        emit(unNullableBean)
    }

    /**
     * 拉取最新的指定用户的聊天记录
     */
    suspend fun queryNewestCustomerMsg(
        latestMessageId: String?, merchantId: String,
        userId: String
    ) = request {
        // A null latestMessageId is forwarded to the API as null.
        val unNullableBean =
            mApi.queryNewestCustomerMsg(latestMessageId, merchantId, userId).also {
                responseCodeExceptionHandler(it.code, it.msg) {}
            }.data
        emit(unNullableBean)
    }

    /**
     * pageNum is passed straight through with no bounds check.
     */
    suspend fun customerConversationList(pageNum: Int) = request {
        val unNullableBean = mApi.customerConversationList(pageNum).also {
            responseCodeExceptionHandler(it.code, it.msg) {}
        }.data
        emit(unNullableBean)
    }

    suspend fun checkOrderIsExist(orderId: String) = request {
        val unNullableBean = mApi.checkOrderIsExist(orderId).also {
            responseCodeExceptionHandler(it.code, it.msg) {}
        }.data
        emit(unNullableBean)
    }

    suspend fun checkGoodsDetail(goodsId: Int, activityId: Int?) = request {
        // No responseCodeExceptionHandler call is made here, so the response is emitted whatever
        // its code, and activityId may be null.
        val nullableBean = mApi.checkGoodsDetail(goodsId, activityId)
        emit(nullableBean)
    }
}
