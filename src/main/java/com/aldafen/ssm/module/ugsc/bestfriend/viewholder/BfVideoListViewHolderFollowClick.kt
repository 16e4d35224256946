package com.aldafen.ssm.module.ugsc.bestfriend.viewholder

import com.aldafen.ssm.common.bean.RecommendUserResBean
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.utils.aRouterJumpUserHome

internal class BfVideoListViewHolderFollowClick(
    private val recommendUser: RecommendUserResBean,
    private val holder: BfVideoListViewHolder
) : (Int, Int) -> Unit {
    // 0 opens the recommended user's home page (unless it is the current user); 1 and 2 are forwarded to the holder's callback
    override fun invoke(p1: Int, p2: Int) {
        // Any other value of p1 does nothing, and p2 is never read.
        if (p1 == 0) {
            if (recommendUser.userId != SpManager.userId()) {
                aRouterJumpUserHome(recommendUser.userId)
            }
        } else if (p1 == 1) {
            // Throws if videoInfo is null; 37 and 38 reach the callback unchanged as its third
            // argument.
            holder.callback.invoke(0, holder.videoInfo!!, 37)
        } else if (p1 == 2) {
            holder.callback.invoke(0, holder.videoInfo!!, 38)
        }
    }
}
