/*
 * Collects a flow of nullable strings and shows the publish notification for the captured post
 * whenever a non-null value arrives. Null values are ignored.
 */
package com.aldafen.ssm.module.home.activity

import com.aldafen.ssm.common.bean.PostFeed

import kotlinx.coroutines.flow.FlowCollector

internal class PostFeedEmitCollector(val activity: HomeActivity, val bean: PostFeed) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (value != null) {
            activity.showPublishNotification(bean)
        }
    }
}
