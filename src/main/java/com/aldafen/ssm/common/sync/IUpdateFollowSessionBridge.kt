/*
 * Session bridge that can also push a user's follow status change.
 */
package com.aldafen.ssm.common.sync

/**
 * 简单的统一接口，统一给关注信息操作的业务页面使用
 */
interface IUpdateFollowSessionBridge<T : ISyncItem> : ISessionBridge<T> {
    fun updateFollowStatus(userId: Int, followStatus: String)
}
