/*
 * Emits the user category payload of a response into a flow collector, ignoring the response code.
 */
package com.aldafen.ssm.module.goods.net.repo

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.module.goods.net.bean.UserCategoryBean
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<UserCategoryBean>.emitUserCategoryList(response: BaseResponse<UserCategoryBean>) {
    emit(response.data)
}
