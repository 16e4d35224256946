/*
 * Forwards a response's user list to a flow collector when the response code is 200.
 */
package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.User
import kotlinx.coroutines.flow.FlowCollector
import java.util.ArrayList

internal class FindUserByLikeNicknameEmitter(
    private val response: BaseResponse<ArrayList<User>>,
    private val collector: FlowCollector<ArrayList<User>>,
) {
    suspend operator fun invoke() {
        // Any other code makes this call emit nothing at all.
        if (response.code == 200) collector.emit(response.data)
    }
}
