/*
 * Stores a non-null id as the post's postId, then shows its publish notification. A null id does
 * nothing.
 */
package com.aldafen.ssm.module.home.activity

import com.aldafen.ssm.common.bean.PostFeed

internal class PostFeedIdCallback(
    val feed: PostFeed,
    val activity: HomeActivity
) :
    (String?) -> Unit {
    override fun invoke(it: String?) {
        it?.let {
            feed.postId = it
            activity.showPublishNotification(feed)
        }
    }

}
