/*
 * Stores both invite codes and a JSON copy of the emitted base info through SpUtils. It runs the
 * callback, if one was given, only after all three writes.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.bean.MyPersonalCenterBean

import kotlinx.coroutines.flow.FlowCollector

class PostMyPersonalCollector(private val callback: (() -> Unit)?) : FlowCollector<MyPersonalCenterBean> {
    override suspend fun emit(value: MyPersonalCenterBean) {
        SpUtils.putString("INVITECODE", value.baseInfo.inviteCode)
        // A null bound invite code is stored as an empty string.
        SpUtils.putString("BINDINVITECODE", value.baseInfo.bindInviteCode ?: "")
        SpUtils.putString("key_user_info", GsonUtils.get().toJson(value.baseInfo))
        callback?.invoke()
    }
}
