/*
 * Callback that re-checks the viewed user's follow status, passing true, and then updates their
 * counters.
 */
package com.aldafen.ssm.module.my.activity.home

internal class FollowStatusRefreshAction(
    private val activity: OtherHomeDetailActivity,
) : () -> Unit {

    override fun invoke() {
        activity.checkFollowStatus(activity.userId, true)
        activity.updateUserCounter()
    }
}
