/*
 * Stores the fetched personal-center profile in shared preferences, then refreshes analytics
 * properties and signals completion through an optional callback.
 */
package com.aldafen.ssm.module.login.vm

import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.bean.MyPersonalCenterBean
import com.aldafen.ssm.common.manage.SpManager
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import kotlinx.coroutines.flow.FlowCollector

class PostMyPersonalCollector(
    private val callback: (() -> Unit)?
) : FlowCollector<MyPersonalCenterBean?> {
    override suspend fun emit(it: MyPersonalCenterBean?) {
        // A null result skips the storing and the callback entirely, so the caller is not
        // notified.
        it?.let {
            SpUtils.putString("INVITECODE", it.baseInfo.inviteCode)
            SpUtils.putString("BINDINVITECODE", it.baseInfo.bindInviteCode ?: "")
            SpUtils.putString("key_user_info", GsonUtils.get().toJson(it.baseInfo))
            // Sets analytics dynamic public properties from SpManager's user id, coordinates and
            // OAID.
            SensorsAnalyticsAPI.getInstance().setDynamicPublicProperties(
                SpManager.userId(),
                SpManager.longitude(),
                SpManager.latitude(),
                SpManager.oaid()
            )
            callback?.invoke()
        }
    }
}
