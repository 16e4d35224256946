/*
 * Applies a finished like toggle to a work item. It flips the liked flag, creates a zeroed counter
 * if none exists and moves the like count up or down, never below zero. It then redraws the item's
 * row.
 */
package com.aldafen.ssm.module.share.main.my

import com.aldafen.ssm.common.bean.ShareCounter
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJShareInfoWorkBean

internal class WorkLikeCallback(
    private val item: ZBJShareInfoWorkBean,
    private val activity: MyDemandDetailActivity,
    private val position: Int
) : (String?) -> Unit {

    override fun invoke(result: String?) {
        // A null result leaves the item and its row untouched.
        if (result == null) return

        item.haveWorkLiked = !(item.haveWorkLiked ?: false)
        if (item.counter == null) {
            item.counter = ShareCounter(0, 0, 0, 0, 0, 0)
        }

        if (item.haveWorkLiked!!) {
            item.counter!!.likes += 1
        } else {
            if (item.counter!!.likes > 0) {
                item.counter!!.likes -= 1
            } else {
                item.counter!!.likes = 0
            }
        }

        activity.adapter.notifyItemChanged(position)
    }

}
