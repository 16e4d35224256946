/*
 * Suspends while forwarding each inner index from the session to the current page's banner;
 * returns at once when session is null.
 */
package com.aldafen.ssm.module.together.detail

suspend fun TogetherDetailActivity.collectCurrentInnerIndex() {
    session?.currentInnerIndex
        ?.collect(InnerIndexCollector(this)) // 内层
}
