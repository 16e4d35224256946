/*
 * Follows the viewed user through the view model, passing "true"; the callback it hands over then
 * re-checks follow status and updates counters.
 */
package com.aldafen.ssm.module.my.activity.home

private class FollowUserAction(
    private val activity: OtherHomeDetailActivity,
) : () -> Unit {

    override fun invoke() {
        activity.mViewModel.followedUserId(activity.userId, "true") {
            activity.checkFollowStatus(activity.userId, true)
            activity.updateUserCounter()
        }
    }
}
