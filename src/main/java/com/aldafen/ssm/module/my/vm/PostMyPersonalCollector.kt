/*
 * Handles a loaded personal-center result by posting it, even when null, to the view model's
 * personalCenterBean, then firing the callback. For a non-null value it then launches a coroutine
 * on the IO dispatcher that writes the invite code, bind invite code, base info as JSON and avatar
 * through SpUtils. The callback runs before that coroutine is launched, so code reacting to it
 * cannot rely on those stored strings being updated yet.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.bean.MyPersonalCenterBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class PostMyPersonalCollector(
    private val viewModel: MyViewModel,
    private val callback: () -> Unit,
    private val scope: CoroutineScope
) : FlowCollector<MyPersonalCenterBean?> {
    override suspend fun emit(value: MyPersonalCenterBean?) {
        viewModel.personalCenterBean.postValue(value)
        callback()
        if (value != null) {
            // Persist the user's base info off the main thread
            scope.launch(Dispatchers.IO) {
                SpUtils.putString(
                    "INVITECODE",
                    value.baseInfo.inviteCode
                )
                SpUtils.putString(
                    "BINDINVITECODE",
                    value.baseInfo.bindInviteCode ?: ""
                )
                SpUtils.putString(
                    "key_user_info",
                    GsonUtils.get().toJson(value.baseInfo)
                )
                SpUtils.putString("AVATAR", value.baseInfo.avatar)
            }
        }
    }
}
