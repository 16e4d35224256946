/*
 * Shows a publish error message through the activity, always switching to the UI thread before
 * touching it.
 */
package com.aldafen.ssm.module.home.activity

internal class HomeActivityPostFeedErrorCallback(val activity: HomeActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.runOnUiThread {
            activity.showPublishErrorTip(it)
        }
    }
}
