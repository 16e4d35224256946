/*
 * Turns emitted simple user records into IM UserInfo objects. It then refreshes the
 * RongUserInfoManager cache with the whole list in a single call.
 */
package com.aldafen.ssm.module.home.vm

import android.net.Uri
import com.aldafen.ssm.common.bean.SimpleUserInfo
import com.aldafen.ssm.common.manage.UserRemarkManager
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.UserInfo
import kotlinx.coroutines.flow.FlowCollector

object UserInfoCacheCollector : FlowCollector<List<SimpleUserInfo>?> {
    override suspend fun emit(value: List<SimpleUserInfo>?) {
        // Null or empty lists are skipped, so the cache is never refreshed with an empty list.
        value?.takeIf { it.isNotEmpty() }?.let { list ->
            list.filterNotNull().map { item ->
                val avatarUrl = if (item.avatar.isNotEmpty()) item.avatar
                else "https://platform-static.example/app-logo.png"
                // A blank avatar falls back to a fixed logo URL, and the name comes from
                // UserRemarkManager using the id and nickname.
                UserInfo(
                    item.userId.toString(),
                    UserRemarkManager.getDisplayName(item.userId, item.nickname),
                    Uri.parse(avatarUrl)
                )
            }.let {
                RongUserInfoManager.getInstance().refreshUserInfoListCache(it)
            }
        }
    }
}
