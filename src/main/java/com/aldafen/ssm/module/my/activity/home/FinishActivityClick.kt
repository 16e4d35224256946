/*
 * Click callback that ignores the clicked view and finishes the given OtherHomeDetailActivity.
 */
package com.aldafen.ssm.module.my.activity.home

import android.view.View

private class FinishActivityClick(
    private val activity: OtherHomeDetailActivity,
) : (android.view.View) -> Unit {

    override fun invoke(view: View) {
        activity.finish()
    }
}
